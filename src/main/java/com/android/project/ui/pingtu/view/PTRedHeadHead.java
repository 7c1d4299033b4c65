/*
 * Fills the red-header template from the stored record for ptTag: the logo follows its flag, then
 * the main title, the company name, the formatted time and an optional remark. Taps on the root
 * are forwarded to clickEditListener when one is set.
 */
package com.android.project.ui.pingtu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.project.R;
import com.android.project.db.Util.DBPTDataUtil;
import com.android.project.db.bean.PTModelBean;
import com.android.project.util.GlidUtil;

/**
 * 红头模板头部
 */

public class PTRedHeadHead extends PTBaseHeadView {

    @BindView(R.id.pt_redhead_head_rootRel)
    RelativeLayout rootRel;
    @BindView(R.id.pt_redhead_head_logoImg)
    ImageView logoImg;
    @BindView(R.id.pt_redhead_head_titleText)
    TextView titleText;
    @BindView(R.id.pt_redhead_head_timeText)
    TextView timeText;
    @BindView(R.id.pt_redhead_head_nameText)
    TextView nameTxt;
    @BindView(R.id.pt_redhead_head_remarkTxt)
    TextView remarkTxt;
    @BindView(R.id.pt_redhead_headvw)
    View lineView;



    public PTRedHeadHead(Context context) {
        super(context);
    }

    public PTRedHeadHead(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.pt_redhead_head;
    }

    @Override
    public void setData() {
        // A missing record leaves every view as the layout defined it; only the tap handler is
        // attached.
        PTModelBean bean = DBPTDataUtil.findAlbumData(ptTag);
        if (bean != null) {
            if (bean.isBrandLogo) {
                logoImg.setVisibility(VISIBLE);
                GlidUtil.showEmptyIcon(bean.brandLogo, logoImg);
            } else {
                logoImg.setVisibility(GONE);
            }

            // Title, company and time are always written, with no visibility flag checked, so a
            // flag such as isTime has no effect in this header. The company name goes into
            // nameTxt.
            titleText.setText(bean.mainTitle);
            nameTxt.setText(bean.company);
            timeText.setText(getTimeFormat(bean.time));
            if (bean.isRemark) {
                remarkTxt.setVisibility(VISIBLE);
                remarkTxt.setText(bean.remark);
            } else {
                remarkTxt.setVisibility(View.GONE);
            }
        }
        // Replaced on each setData call; a tap does nothing when no edit listener is set.
        rootRel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickEditListener != null) {
                    clickEditListener.click();
                }
            }
        });

    }
}
