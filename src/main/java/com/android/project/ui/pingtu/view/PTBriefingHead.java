/*
 * A header for a briefing-style template. setData fetches the stored template record for ptTag,
 * shows the logo, company, titles, reporter, time, remark and weather according to the record's
 * flags, then forwards taps on the root layout to the edit-click listener. The base constructor
 * runs setData once before ptTag can be assigned, so a caller that sets ptTag afterwards must call
 * setData again to show that record's content.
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

public class PTBriefingHead extends PTBaseHeadView {

    @BindView(R.id.pt_briefing_head_rootRel)
    RelativeLayout rootRel;

    @BindView(R.id.pt_briefing_head_rel)
    RelativeLayout contentLayout;

    @BindView(R.id.pt_briefing_head_logoImg)
    ImageView logoImg;
    @BindView(R.id.pt_briefing_head_companyText)
    TextView companyText;//公司名显示
    @BindView(R.id.pt_briefing_head_titleText)
    TextView titleText;//主标题显示
    @BindView(R.id.pt_briefing_head_title2Text)
    TextView title2Text;//副标题显示
    @BindView(R.id.pt_briefing_head_reportText)
    TextView reportText;//通报显示
    @BindView(R.id.pt_briefing_head_timeText)
    TextView timeText;//时间显示
    @BindView(R.id.pt_briefing_head_remarkTxt)
    TextView remarkTxt;//备注显示
    @BindView(R.id.pt_briefing_head_weatherText)
    TextView weatherTxt;//天气

    public PTBriefingHead(Context context) {
        super(context);
    }

    public PTBriefingHead(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.pt_briefing_head;
    }

    @Override
    public void setData() {
        //首先判断是否需要LOGO
        PTModelBean ptModelBean = DBPTDataUtil.findAlbumData(ptTag);
        // With no record, every text and visibility stays as laid out, and only the click listener
        // is attached.
        if (ptModelBean != null) {
            if (ptModelBean.isBrandLogo) {
                logoImg.setVisibility(View.VISIBLE);
                GlidUtil.showEmptyIcon(ptModelBean.brandLogo, logoImg);
            } else {
                logoImg.setVisibility(View.GONE);
            }
            companyText.setText(ptModelBean.company);
            titleText.setText(ptModelBean.mainTitle);
            if (ptModelBean.isSecondTitle) {
                title2Text.setVisibility(View.VISIBLE);
                title2Text.setText(ptModelBean.secondTitle);
            } else {
                title2Text.setVisibility(View.GONE);
            }
            if (ptModelBean.isReporter) {
                reportText.setVisibility(View.VISIBLE);
                reportText.setText(ptModelBean.reporter);
            } else {
                reportText.setVisibility(View.GONE);
            }
            if (ptModelBean.isTime) {
                timeText.setVisibility(View.VISIBLE);
                timeText.setText(getTimeFormat(ptModelBean.time));
            } else {
                timeText.setVisibility(View.GONE);
            }
            if (ptModelBean.isRemark) {
                remarkTxt.setVisibility(View.VISIBLE);
                remarkTxt.setText(ptModelBean.remark);
            } else {
                remarkTxt.setVisibility(View.GONE);
            }
            if (ptModelBean.isWeather) {
                weatherTxt.setVisibility(View.VISIBLE);
                weatherTxt.setText(WeatherUtil.getPTWeather());
            } else {
                // Weather uses INVISIBLE and clears its text, which keeps its slot reserved, while
                // the other optional fields collapse with GONE.
                weatherTxt.setVisibility(View.INVISIBLE);
                weatherTxt.setText("");
            }

            // The inner block collapses only when weather, time and reporter are all off; the
            // second-title and remark flags play no part in this decision. Example: with isTime
            // true and the other two false, the block stays visible.
            if (!ptModelBean.isWeather && !ptModelBean.isTime && !ptModelBean.isReporter) {
                contentLayout.setVisibility(View.GONE);
            } else {
                contentLayout.setVisibility(View.VISIBLE);
            }
        }

        // A new listener is attached on every setData call and replaces the previous one. It reads
        // clickEditListener at tap time, so a listener set after setData still receives taps.
        rootRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickEditListener != null) {
                    clickEditListener.click();
                }
            }
        });
    }
}
