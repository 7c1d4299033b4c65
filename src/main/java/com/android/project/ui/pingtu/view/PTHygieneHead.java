/*
 * Fills the hygiene header layout from the stored template record for ptTag. The logo, company,
 * titles, reporter, time, remark and weather are each switched on, off or filled from the record's
 * flags. A divider and the row holding reporter, time and weather are dropped together when all
 * three of those items are off. Taps on the root go to clickEditListener when one exists.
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
import com.android.project.ui.main.watermark.util.WeatherUtil;
import com.android.project.util.GlidUtil;

/**
 * 卫生头部
 */

public class PTHygieneHead extends PTBaseHeadView {

    @BindView(R.id.pt_hygiene_head_rootRel)
    RelativeLayout rootRel;
    @BindView(R.id.pt_hygiene_head_companyText)
    TextView companyText;
    @BindView(R.id.pt_hygiene_head_titleText)
    TextView titleText;
    @BindView(R.id.pt_hygiene_head_title2Text)
    TextView title2Text;
    @BindView(R.id.pt_hygiene_head_timeText)
    TextView timeText;
    @BindView(R.id.pt_hygiene_head_reportText)
    TextView reportText;
    @BindView(R.id.pt_hygiene_head_logoImg)
    ImageView logoImg;
    @BindView(R.id.pt_hygiene_head_remarkTxt)
    TextView remarkTxt;
    @BindView(R.id.pt_hygiene_head_weatherText)
    TextView weatherTxt;
    @BindView(R.id.pt_hygiene_head_vw)
    View lineView;
    @BindView(R.id.hygiene_content_layout)
    RelativeLayout contentRel2;

    public PTHygieneHead(Context context) {
        super(context);
    }

    public PTHygieneHead(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.pt_hygiene_head;
    }

    @Override
    public void setData() {
        // Without a record, all views keep the layout's defaults; only the tap handler is
        // attached.
        PTModelBean bean = DBPTDataUtil.findAlbumData(ptTag);
        if (bean != null) {
            if (bean.isBrandLogo) {
                logoImg.setVisibility(VISIBLE);
                GlidUtil.showEmptyIcon(bean.brandLogo, logoImg);
            } else {
                logoImg.setVisibility(GONE);
            }
            companyText.setText(bean.company);
            titleText.setText(bean.mainTitle);
            if (bean.isSecondTitle) {
                title2Text.setVisibility(VISIBLE);
                title2Text.setText(bean.secondTitle);
            } else {
                title2Text.setVisibility(GONE);
            }
            if (bean.isReporter) {
                reportText.setVisibility(VISIBLE);
                reportText.setText(bean.reporter);
            } else {
                reportText.setVisibility(GONE);
            }
            if (bean.isTime) {
                timeText.setVisibility(VISIBLE);
                // The time is formatted by getTimeFormat before display, not shown in its stored
                // form.
                timeText.setText(getTimeFormat(bean.time));
            } else {
                timeText.setVisibility(GONE);
            }

            if (bean.isRemark) {
                remarkTxt.setVisibility(VISIBLE);
                remarkTxt.setText(bean.remark);
            } else {
                // Hiding the remark does not touch the divider here; the divider's visibility is
                // set only by the three-item check below.
                remarkTxt.setVisibility(GONE);
            }

            if (bean.isWeather) {
                weatherTxt.setVisibility(VISIBLE);
                weatherTxt.setText(WeatherUtil.getPTWeather());
            } else {
                // INVISIBLE keeps the weather slot's width in the row so the other items stay in
                // place. Clearing the text keeps old weather from showing if the slot is made
                // visible by other code.
                weatherTxt.setVisibility(INVISIBLE);
                weatherTxt.setText("");
            }

            // Both the divider and the row go only when weather, time and reporter are all off.
            // For example, if only isTime is true, the row and divider stay visible, showing just
            // the time.
            if (!bean.isWeather && !bean.isTime && !bean.isReporter) {
                lineView.setVisibility(GONE);
                contentRel2.setVisibility(GONE);
            } else {
                lineView.setVisibility(VISIBLE);
                contentRel2.setVisibility(VISIBLE);
            }


        }
        // Each call installs a fresh listener over the old one, and the null check makes a tap a
        // no-op when no edit listener is attached.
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
