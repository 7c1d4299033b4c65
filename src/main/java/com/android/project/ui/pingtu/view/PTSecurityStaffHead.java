/*
 * Shows a header for one album record. setData looks up a PTModelBean by the inherited ptTag and
 * copies its logo, company, titles, reporter, time, remark and weather into the bound views,
 * hiding each optional view whose flag is off. The fields are written by
 * PTSecurityStaffHead_ViewBinding from ids in R.layout.pt_securitystaff_head. Binding must happen
 * before setData, because setData dereferences the fields without null checks. A tap anywhere on
 * the root is forwarded to clickEditListener.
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

public class PTSecurityStaffHead extends PTBaseHeadView {

    @BindView(R.id.pt_securitystaff_head_rootRel)
    RelativeLayout rootRel;

    @BindView(R.id.pt_securitystaff_head_companyText)
    TextView companyText;

    @BindView(R.id.pt_securitystaff_head_titleText)
    TextView titleText;

    @BindView(R.id.pt_securitystaff_head_title2Text)
    TextView title2Text;

    @BindView(R.id.pt_securitystaff_head_timeText)
    TextView timeText;

    @BindView(R.id.pt_securitystaff_head_reportText)
    TextView reportText;

    @BindView(R.id.pt_securitystaff_head_logoImg)
    ImageView logoImg;

    @BindView(R.id.pt_securitystaff_head_remarkTxt)
    TextView remarkTxt;

    @BindView(R.id.pt_securitystaff_head_weatherText)
    TextView weatherTxt;

    /**
     * Shown or hidden as a whole by the check at the end of setData.
     */
    @BindView(R.id.pt_securitystaff_head_rel)
    RelativeLayout contentLayout;

    public PTSecurityStaffHead(Context context) {
        super(context);
    }

    public PTSecurityStaffHead(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.pt_securitystaff_head;
    }

    @Override
    public void setData() {
        // When no record matches ptTag, every view keeps its current state and only the click
        // listener below is attached.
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
            // Text is written only while a view is shown, so a hidden view keeps whatever text an
            // earlier call gave it.
            if (indexBean.isSecondTitle) {
                title2Text.setVisibility(View.VISIBLE);
                title2Text.setText(indexBean.secondTitle);
            } else {
                title2Text.setVisibility(View.GONE);
            }

            if (indexBean.isReporter) {
                reportText.setVisibility(View.VISIBLE);
                reportText.setText(indexBean.reporter);
            } else {
                reportText.setVisibility(View.GONE);
            }

            if (indexBean.isTime) {
                timeText.setVisibility(View.VISIBLE);
                // getTimeFormat is inherited and turns the stored time value into the displayed
                // string.
                timeText.setText(getTimeFormat(indexBean.time));
            } else {
                timeText.setVisibility(View.GONE);
            }
            if (indexBean.isRemark) {
                remarkTxt.setVisibility(View.VISIBLE);
                remarkTxt.setText(indexBean.remark);
            } else {
                remarkTxt.setVisibility(View.GONE);
            }
            // Weather text comes from WeatherUtil.getPTWeather; the record supplies only the
            // on/off flag.
            if (indexBean.isWeather){
                weatherTxt.setVisibility(View.VISIBLE);
                weatherTxt.setText(WeatherUtil.getPTWeather());
            }else {
                weatherTxt.setVisibility(View.VISIBLE);
                weatherTxt.setText("");
            }
            // The layout is hidden only when weather, time and reporter are all off, and remark or
            // the second title do not count. For example, isTime true with the other two false
            // keeps it visible.
            if (!indexBean.isWeather&&!indexBean.isTime&&!indexBean.isReporter){
                contentLayout.setVisibility(GONE);
            }else {
                contentLayout.setVisibility(View.VISIBLE);
            }

        }

        // The listener is attached even when no record is found. Each setData call replaces the
        // previous listener, and clicks are ignored while clickEditListener is null.
        rootRel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickEditListener != null) clickEditListener.click();

            }
        });
    }

}
