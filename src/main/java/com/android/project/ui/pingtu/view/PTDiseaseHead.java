/*
 * Fills the disease-control header layout from the stored template record for ptTag. The logo,
 * company, titles, reporter, time, remark and weather each follow the record's flags. Unlike the
 * general header, it also collapses a divider and the row holding reporter, time and weather when
 * none of those three is on. Taps on the root are forwarded to clickEditListener when one is set.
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
 * 疾控头部
 */

public class PTDiseaseHead extends PTBaseHeadView {


    @BindView(R.id.pt_disease_head_rootRel)
    RelativeLayout rootRel;
    @BindView(R.id.pt_disease_head_companyText)
    TextView companyText;
    @BindView(R.id.pt_disease_head_titleText)
    TextView titleText;
    @BindView(R.id.pt_disease_head_title2Text)
    TextView title2Text;
    @BindView(R.id.pt_disease_head_timeText)
    TextView timeText;
    @BindView(R.id.pt_disease_head_reportText)
    TextView reportText;
    @BindView(R.id.pt_disease_head_logoImg)
    ImageView logoImg;
    @BindView(R.id.pt_disease_head_remarkTxt)
    TextView remarkTxt;
    @BindView(R.id.header_ptribao6_vw)
    View lineView;
    @BindView(R.id.pt_disease_head_weatherText)
    TextView weatherTxt;
    @BindView(R.id.disease_contentLyaout)
    RelativeLayout contentRel;

    public PTDiseaseHead(Context context) {
        super(context);
    }

    public PTDiseaseHead(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.pt_disease_head;
    }

    @Override
    public void setData() {
        // When no record exists, every view keeps its layout default and only the click handler is
        // set.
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
                timeText.setText(getTimeFormat(bean.time));
            } else {
                timeText.setVisibility(GONE);
            }

            if (bean.isRemark) {
                remarkTxt.setVisibility(VISIBLE);
                remarkTxt.setText(bean.remark);
            } else {
                remarkTxt.setVisibility(GONE);
                // This hide is not final, because the check further down sets lineView again from
                // weather, time and reporter. For example, with isRemark false and isTime true,
                // the line ends up visible.
                lineView.setVisibility(GONE);
            }
            if (bean.isWeather) {
                weatherTxt.setVisibility(VISIBLE);
                weatherTxt.setText(WeatherUtil.getPTWeather());
            } else {
                // INVISIBLE rather than GONE keeps the weather slot's space, so the other items in
                // the row do not shift. The text is also cleared so no old weather stays behind.
                weatherTxt.setVisibility(INVISIBLE);
                weatherTxt.setText("");
            }

            // The row is removed only when all three of its items are off. For example, isWeather
            // false, isTime false and isReporter true keeps the row and the line visible, with
            // just the reporter showing. This check must stay after the remark branch, since it
            // overrides that branch's lineView setting.
            if (!bean.isWeather && !bean.isTime && !bean.isReporter) {
                lineView.setVisibility(GONE);
                contentRel.setVisibility(GONE);
            } else {
                lineView.setVisibility(VISIBLE);
                contentRel.setVisibility(VISIBLE);
            }
        }
        // Set on every call, replacing any earlier listener; when no edit listener exists, a tap
        // does nothing.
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
