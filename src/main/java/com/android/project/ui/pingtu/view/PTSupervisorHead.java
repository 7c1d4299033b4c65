/*
 * Shows a supervisor header for one album record. setData fetches a PTModelBean by the inherited
 * ptTag, sets logo, company and title, and fills the optional progress, reporter, weather, time
 * and remark rows. Each optional row is a container view that is shown or hidden while its text
 * goes into an inner TextView. Bottom padding on contentRel depends on which rows are on. Fields
 * are written by PTSupervisorHead_ViewBinding and must be bound before setData runs. Taps on the
 * root go to clickEditListener.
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

public class PTSupervisorHead extends PTBaseHeadView {

    @BindView(R.id.pt_supervisor_head_rootRel)
    RelativeLayout rootRel;

    @BindView(R.id.pt_supervisor_head_companyText)
    TextView companyText;

    @BindView(R.id.pt_supervisor_head_titleText)
    TextView titleText;

    /**
     * setData toggles this row container rather than progressText, so the whole row appears or
     * disappears together.
     */
    @BindView(R.id.pt_supervisor_head_progressOfRel)
    View progressOfRel;

    @BindView(R.id.pt_supervisor_head_progressText)
    TextView progressText;

    @BindView(R.id.pt_supervisor_head_weatheRel)
    View weatheRel;

    @BindView(R.id.pt_supervisor_head_weatherText)
    TextView weatherText;

    @BindView(R.id.pt_supervisor_head_timeRel)
    View timeRel;

    @BindView(R.id.pt_supervisor_head_timeText)
    TextView timeText;

    @BindView(R.id.pt_supervisor_head_reportRel)
    View reportRel;

    @BindView(R.id.pt_supervisor_head_reportText)
    TextView reportText;

    @BindView(R.id.pt_supervisor_head_logoImg)
    ImageView logoImg;

    @BindView(R.id.pt_supervisor_head_remarkRel)
    View remarkRel;

    @BindView(R.id.pt_supervisor_head_remarkText)
    TextView remarkText;

    @BindView(R.id.supervisor_contentRel)
    RelativeLayout contentRel;

    public PTSupervisorHead(Context context) {
        super(context);
    }

    public PTSupervisorHead(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.pt_supervisor_head;
    }


    @Override
    public void setData() {

        // With no record for ptTag, nothing is updated and only the click listener below is set.
        PTModelBean indexBean = DBPTDataUtil.findAlbumData(ptTag);

        if (indexBean != null) {

            if (indexBean.isBrandLogo) {
                logoImg.setVisibility(View.VISIBLE);
                GlidUtil.showEmptyIcon(indexBean.brandLogo, logoImg);
            } else {
                logoImg.setVisibility(View.GONE);
            }

            companyText.setText(indexBean.company);

            titleText.setText(indexBean.mainTitle);

            // Text is written only when a row is shown, so a hidden row keeps any text from an
            // earlier call.
            if (indexBean.isProgress) {
                progressOfRel.setVisibility(View.VISIBLE);
                progressText.setText(indexBean.progress);
            } else {
                progressOfRel.setVisibility(View.GONE);
            }

            if (indexBean.isReporter) {
                reportRel.setVisibility(View.VISIBLE);
                reportText.setText(indexBean.reporter);
            } else {
                reportRel.setVisibility(View.GONE);
            }

            // Weather here comes from WeatherUtil.getWeather, and the row is hidden when the flag
            // is off.
            if (indexBean.isWeather) {
                weatheRel.setVisibility(View.VISIBLE);
                weatherText.setText(WeatherUtil.getWeather());
            } else {
                weatheRel.setVisibility(View.GONE);
            }

            if (indexBean.isTime) {
                timeRel.setVisibility(View.VISIBLE);
                // getTimeFormat is inherited and formats the stored time for display.
                timeText.setText(getTimeFormat(indexBean.time));

            } else {
                timeRel.setVisibility(View.GONE);
            }

            if (indexBean.isRemark) {
                remarkRel.setVisibility(View.VISIBLE);
                remarkText.setText(indexBean.remark);
            } else {
                remarkRel.setVisibility(View.GONE);
            }
            // View.setPadding takes pixels, so this is 8 px, not dp. For example, isProgress alone
            // gives 8, while only time and reporter on gives 0, because those two rows are not
            // part of the check.
            if (indexBean.isWeather || indexBean.isRemark || indexBean.isProgress) {
                contentRel.setPadding(0, 0, 0, 8);
            } else {
                contentRel.setPadding(0, 0, 0, 0);
            }
        }
        // The listener is set even without a record. Each call replaces the previous one, and taps
        // do nothing while clickEditListener is null.
        rootRel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickEditListener != null) clickEditListener.click();
            }
        });

    }

}
