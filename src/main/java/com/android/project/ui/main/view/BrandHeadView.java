/*
 * Shows a brand logo row with a switch for whether the logo is applied. The switch is fed from one
 * of two sources: a preset watermark whose selection BrandLogoHelper stores under a key, or a team
 * bean whose isBrandLogo field holds it. A null teamBean marks preset mode, and setPresionWMData
 * forces that mode by clearing it. Tapping the row opens the brand picture screen. Tapping the
 * switch does the same when no logo exists yet; otherwise it flips the selection, redraws from the
 * source and notifies the listener.
 */
package com.android.project.ui.main.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.pro.bean.teamwm.BaseTeamBean;
import com.android.project.pro.bean.teamwm.BrandPreviewItemBean;
import com.android.project.ui.listener.BrandHeadClickListener;
import com.android.project.ui.main.team.teamwatermark.BrandPictureActivity;
import com.android.project.ui.main.watermark.dialog.BaseDialogView;
import com.android.project.ui.main.watermark.util.BrandLogoHelper;
import com.android.project.util.GlidUtil;

/**
 * desc   : 品牌图层 自定义view
 */
public class BrandHeadView extends BaseDialogView {

    @BindView(R.id.view_brandheader_selectImg)
    ImageView selectImg;
    @BindView(R.id.view_brandheader_title)
    TextView title;
    @BindView(R.id.view_brandheader_decText)
    TextView decText;
    @BindView(R.id.view_brandheader_brandImg)
    ImageView brandImg;

    /**
     * Read from the first attribute of the styleable. The values 0 and 1 set the header texts, and
     * any other value leaves the layout's text.
     */
    private int style;
    /**
     * True when the current source parses to a preview that has a logo url. It decides whether the
     * switch toggles or opens the picture screen.
     */
    private boolean hasBrandLogo;

    public BrandHeadView(@NonNull Context context) {
        super(context);
    }

    public BrandHeadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Only the attribute constructor reads the style. Views made from code keep style 0 and
        // the layout's own texts.
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.BrandHeadView);
        style = arr.getInt(0, style);
        arr.recycle();
        if (style == 0) {
            title.setText("品牌图片");
            decText.setText("免费定制企业品牌水印");
            decText.setTextColor(BaseApplication.getColorByResId(R.color.back_blue1));
        } else if (style == 1) {
            title.setText("品牌选择");
            decText.setText("品牌图片");
            decText.setTextColor(BaseApplication.getColorByResId(R.color.color_b0b2be));
        }
    }

    @Override
    protected void initViewsAndEvents() {
    }

    private boolean presetSelected;
    /**
     * Key of the preset watermark. It is only used while teamBean is null.
     */
    private String presetWMKey;

    /**
     * Reads both the stored selection and the stored logo content for the key, so calling it again
     * after a write redraws from saved state.
     */
    public void setPresionWMData(String presionWmKey) {
        teamBean = null;
        this.presetWMKey = presionWmKey;
        presetSelected = BrandLogoHelper.isBrandLogoSelected(presetWMKey);
        if (presetSelected) {
            selectImg.setImageResource(R.drawable.item_buildedit_switchbtn_p);
        } else {
            selectImg.setImageResource(R.drawable.item_buildedit_switchbtn_n);
        }
        String logoUrl = BrandLogoHelper.getBrandLogoContent(presionWmKey);
        BrandPreviewItemBean item = BrandLogoHelper.parseBrandPreview(logoUrl);
        // Both the parsed item and its url must be present. Otherwise the placeholder background
        // and empty image are shown, and the switch will open the picture screen.
        if (item != null && item.logoUrl != null) {
            GlidUtil.showIcon(item.logoUrl, brandImg);
            brandImg.setBackgroundResource(R.drawable.back_watermark_item);
            hasBrandLogo = true;
        } else {
            brandImg.setBackgroundResource(R.drawable.logo_pic);
            brandImg.setImageResource(R.drawable.back_empty);
            hasBrandLogo = false;
        }
    }

    private BaseTeamBean teamBean;

    /**
     * A null bean is ignored, keeping the previous mode and display. Any non-zero isBrandLogo
     * shows the switch as on.
     */
    public void setTeamWMData(BaseTeamBean baseTeamBean) {
        if (baseTeamBean == null) return;
        teamBean = baseTeamBean;
        Log.e("ceshi", "setTeamWMData: baseTeamBean.isBrandLogo == " + baseTeamBean.isBrandLogo);
        if (baseTeamBean.isBrandLogo == 0)
            selectImg.setImageResource(R.drawable.item_buildedit_switchbtn_n);
        else
            selectImg.setImageResource(R.drawable.item_buildedit_switchbtn_p);
        BrandPreviewItemBean item = BrandLogoHelper.parseBrandPreview(baseTeamBean.brandLogoContent);
        if (item != null && item.logoUrl != null) {
            GlidUtil.showIcon(item.logoUrl, brandImg);
            brandImg.setBackgroundResource(R.drawable.back_watermark_item);
            hasBrandLogo = true;
        } else {
            brandImg.setBackgroundResource(R.drawable.logo_pic);
            brandImg.setImageResource(R.drawable.back_empty);
            hasBrandLogo = false;
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.view_brandheader;
    }

    @OnClick({R.id.view_brandheader_rootRel, R.id.view_brandheader_selectImg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_brandheader_rootRel:
                openBrandPicture();
                break;
            case R.id.view_brandheader_selectImg:
                if (!hasBrandLogo) {
                    openBrandPicture();
                    return;
                }
                //开关切换逻辑
                if (teamBean == null) {
                    // Writes the negated selection and then re-reads it, so the drawn state comes
                    // from storage.
                    BrandLogoHelper.setBrandLogoSelected(presetWMKey, !presetSelected);
                    setPresionWMData(presetWMKey);
                } else {
                    // Flips 0 to 1 and any other value to 0 on the held bean object itself, so
                    // whoever passed it in sees the change.
                    if (teamBean.isBrandLogo == 0)
                        teamBean.isBrandLogo = 1;
                    else
                        teamBean.isBrandLogo = 0;
                    setTeamWMData(teamBean);
                }
                // Notified only after an actual toggle, not when the picture screen opens.
                if (viewClickListener != null)
                    viewClickListener.onViewClick(0);
                break;
        }
    }

    /**
     * In preset mode this forces the selection on. In team mode it only redraws with the bean's
     * current flag and does not turn it on.
     */
    public void setSelectLogo() {
        if (teamBean == null) {
            BrandLogoHelper.setBrandLogoSelected(presetWMKey, true);
            setPresionWMData(presetWMKey);
        } else {
            setTeamWMData(teamBean);
        }
    }

    private void openBrandPicture() {
        // Always opens with argument 0, whatever style the view has.
        BrandPictureActivity.start(getContext(), 0);
    }

    private BrandHeadClickListener viewClickListener;

    public void setViewClickListener(BrandHeadClickListener viewClickListener) {
        this.viewClickListener = viewClickListener;
    }
}
