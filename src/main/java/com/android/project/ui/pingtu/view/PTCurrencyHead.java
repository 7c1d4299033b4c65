/*
 * Fills a general-purpose header layout from the stored template record for the current ptTag, and
 * makes the whole header tappable. setData first tints the root background and the remark text for
 * two known tags. It then looks up the record and shows, hides and fills each optional line
 * according to that line's on/off flag. A tap anywhere on the root is forwarded to
 * clickEditListener when one is set.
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
 * 通用模板
 */

public class PTCurrencyHead extends PTBaseHeadView {


    @BindView(R.id.pt_currency_head_rootRel)
    RelativeLayout rootRel;
    @BindView(R.id.pt_currency_head_companyText)
    TextView companyText;
    @BindView(R.id.pt_currency_head_titleText)
    TextView titleText;
    @BindView(R.id.pt_currency_head_title2Text)
    TextView title2Text;
    @BindView(R.id.pt_currency_head_timeText)
    TextView timeText;
    @BindView(R.id.pt_currency_head_reportText)
    TextView reportText;
    @BindView(R.id.pt_currency_head_logoImg)
    ImageView logoImg;
    @BindView(R.id.pt_currency_head_remarkTxt)
    TextView remarkTxt;
    @BindView(R.id.pt_currency_head_weatherText)
    TextView weatherTxt;

    public PTCurrencyHead(Context context) {
        super(context);

    }

    public PTCurrencyHead(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.pt_currency_head;
    }


    @Override
    public void setData() {
        // The tint runs before the record lookup, so it applies even when no record is found. Each
        // tag uses one color for both the background and the remark text. Any tag other than these
        // two keeps the colors from the layout.
        if ("Currency01".equals(ptTag)) {
            rootRel.setBackgroundColor(0xFF459618);
            remarkTxt.setTextColor(0xFF459618);
        } else if ("Currency02".equals(ptTag)) {
            rootRel.setBackgroundColor(0xFF0D3070);
            remarkTxt.setTextColor(0xFF0D3070);
        }
        // A null record leaves every text and visibility as the layout defined them; only the
        // click handler below is still attached.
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
            // The stored time value is shown through getTimeFormat rather than as it is held in
            // the record.
            if (bean.isTime) {
                timeText.setVisibility(VISIBLE);
                timeText.setText(getTimeFormat(bean.time));
            } else {
                timeText.setVisibility(GONE);
            }

            if (bean.isWeather) {
                weatherTxt.setVisibility(VISIBLE);
                // Weather text comes from WeatherUtil at the moment setData runs, not from the
                // record.
                weatherTxt.setText(WeatherUtil.getPTWeather());
            } else {
                weatherTxt.setVisibility(GONE);
            }

            if (bean.isRemark) {
                remarkTxt.setVisibility(VISIBLE);
                remarkTxt.setText(bean.remark);
            } else {
                remarkTxt.setVisibility(GONE);
            }
        }
        // Each setData call sets a new listener that replaces the previous one, so repeated calls
        // do not stack handlers. The null check lets the header be shown with no edit handler
        // attached.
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
