/*
 * A settings row for a template's brand image. setPTTagData shows an on or off switch icon from
 * the record's isBrandLogo flag, and loads the brand image or a placeholder. Tapping the row opens
 * the picture page. Tapping the switch toggles the flag in the held record and redraws, unless no
 * brand image is stored, in which case it also opens the picture page. setPTTagData must be called
 * before the switch is tapped, because onClick reads the held record.
 */
package com.android.project.ui.pingtu.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.db.bean.PTModelBean;
import com.android.project.ui.interinface.ViewClickListener;
import com.android.project.ui.main.set.PictureUtilActivity;
import com.android.project.ui.main.watermark.dialog.BaseDialogView;
import com.android.project.util.GlidUtil;

public class PTBrandHeadView extends BaseDialogView {
    @BindView(R.id.view_brandheader_selectImg)
    ImageView selectImg;
    @BindView(R.id.view_brandheader_title)
    TextView title;
    @BindView(R.id.view_brandheader_decText)
    TextView decText;
    @BindView(R.id.view_brandheader_brandImg)
    ImageView brandImg;

    private ViewClickListener viewClickListener;
    private PTModelBean ptModelBean;

    private int state = 0;

    public PTBrandHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.BrandHeadView);
        // Index 0 is the first attribute of the BrandHeadView styleable; the field's default of 0
        // is kept when the attribute is absent.
        state = array.getInt(0, state);
        array.recycle();
        // Only the XML constructor sets this title text; the one-argument constructor leaves the
        // title as laid out.
        title.setText("品牌图片");
    }

    public PTBrandHeadView(Context context) {
        super(context);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.view_brandheader;
    }

    @Override
    protected void initViewsAndEvents() {
    }

    public void setPTTagData(PTModelBean ptModelBean) {
        this.ptModelBean = ptModelBean;
        if (ptModelBean.isBrandLogo) {
            selectImg.setImageResource(R.drawable.item_buildedit_switchbtn_p);
        } else {
            selectImg.setImageResource(R.drawable.item_buildedit_switchbtn_n);
        }
        if (ptModelBean.brandLogo != null) {
            GlidUtil.showZhiJiaoIcon(ptModelBean.brandLogo, brandImg);
            brandImg.setBackgroundResource(R.drawable.back_watermark_item);
        } else {
            // With no stored image, a placeholder background and an empty image resource are shown
            // in place of a loaded logo.
            brandImg.setBackgroundResource(R.drawable.logo_pic);
            brandImg.setImageResource(R.drawable.back_empty);
        }
    }

    @OnClick({R.id.view_brandheader_rootRel, R.id.view_brandheader_selectImg})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_brandheader_rootRel:
                intoBrandLogoPage();
                break;
            case R.id.view_brandheader_selectImg:
                // Without a brand image the switch cannot be turned on, so the tap leads to
                // choosing one first.
                if (TextUtils.isEmpty(ptModelBean.brandLogo)) {
                    intoBrandLogoPage();
                } else {
                    // Only the in-memory record is changed; nothing in this class saves it.
                    ptModelBean.isBrandLogo = !ptModelBean.isBrandLogo;
                    setPTTagData(ptModelBean);
                }
                break;
            default:
                break;
        }
    }

    private void intoBrandLogoPage() {

        // The context is cast to Activity, so this view must be created with an Activity as its
        // context.
        PictureUtilActivity.jump((Activity) getContext(), 1, null, 1000);
    }

    public void setViewClickListener(ViewClickListener viewClickListener) {
        this.viewClickListener = viewClickListener;
    }
}
