/*
 * Fills the cleaning-style header from the PTModelBean stored for ptTag. setData toggles each
 * optional field's view from the model's flags and sets the always-shown company and title text.
 * The fields come from PTCleaningHead_ViewBinding, so binding must come before setData. A tap on
 * the root layout is forwarded to clickEditListener if one is set at that moment.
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

public class PTCleaningHead extends PTBaseHeadView {


    @BindView(R.id.pt_cleaning_head_rootRel)
    RelativeLayout rootRel;

    @BindView(R.id.pt_cleaning_head_companyText)
    TextView companyText ;

    @BindView(R.id.pt_cleaning_head_titleText)
    TextView titleText;

    @BindView(R.id.pt_cleaning_head_title2Text)
    TextView title2Text;




    @BindView(R.id.pt_cleaning_head_timeText)
    TextView timeText ;


    @BindView(R.id.pt_cleaning_head_reportText)
    TextView reportText ;


    @BindView(R.id.pt_cleaning_head_logoImg)
    ImageView logoImg;

    @BindView(R.id.pt_cleaning_head_remarkTxt)
    TextView remarkTxt ;


    @BindView(R.id.pt_cleaning_head_weatherText)
    TextView weatherTxt;

    /**
     * Bound to header_ptribao5_rel rather than a pt_cleaning_head id; it is the row that groups
     * the weather, time and reporter views, shown or hidden together in setData.
     */
    @BindView(R.id.header_ptribao5_rel)
    RelativeLayout countLayout;



    public PTCleaningHead(Context paramContext) {
        super(paramContext);
    }

    public PTCleaningHead(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
    }


    @Override
    public void setData(){
        // If no model is found for ptTag, the body is skipped and views keep their earlier state;
        // the click listener is still set below.
        PTModelBean model = DBPTDataUtil.findAlbumData(ptTag) ;
        if(model!=null){
            if(model.isBrandLogo){
                logoImg.setVisibility(View.VISIBLE);
                // The brand logo is loaded only when isBrandLogo is on; otherwise the image view
                // is set to GONE and takes no space.
                GlidUtil.showEmptyIcon(model.brandLogo,logoImg);
            }else{
                logoImg.setVisibility(View.GONE);
            }
            // No flag guards company or main title; they are always overwritten, even with an
            // empty or null value.
            companyText.setText(model.company);
            titleText.setText(model.mainTitle);
            if(model.isSecondTitle){
                title2Text.setVisibility(View.VISIBLE);
                title2Text.setText(model.secondTitle);
            }else{
                title2Text.setVisibility(View.GONE);
            }
            if(model.isReporter){
                reportText.setVisibility(View.VISIBLE);
                reportText.setText(model.reporter);
            }else{
                reportText.setVisibility(View.GONE);
            }
            if(model.isTime){
                timeText.setVisibility(View.VISIBLE);
                // Time is shown through the inherited getTimeFormat rather than as the raw model
                // value.
                timeText.setText(getTimeFormat(model.time));
            }else{
                timeText.setVisibility(View.GONE);
            }

            if(model.isRemark){
                remarkTxt.setVisibility(View.VISIBLE);
                remarkTxt.setText(model.remark);
            }else{
                remarkTxt.setVisibility(View.GONE);
            }

            if(model.isWeather){
                weatherTxt.setVisibility(View.VISIBLE);
                weatherTxt.setText(WeatherUtil.getPTWeather());
            }else{
                // Weather uses INVISIBLE so its slot stays reserved in the row. The text is
                // emptied so no old value appears when the flag turns on later.
                weatherTxt.setVisibility(View.INVISIBLE);
                weatherTxt.setText("");
            }

            // countLayout stays visible if at least one of weather, time or reporter is on. For
            // example, with only isTime true, the row shows and only the time text is visible in
            // it. With only isRemark true, the row is GONE.
            if(model.isWeather||model.isTime||model.isReporter){
                countLayout.setVisibility(View.VISIBLE);
            }else{
                countLayout.setVisibility(View.GONE);
            }
        }

        // Set on every call, even with no model; setOnClickListener replaces any earlier listener,
        // so handlers do not pile up.
        rootRel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickEditListener != null)
                    clickEditListener.click();
            }
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        // Layout given to the base class; it must contain every id bound in
        // PTCleaningHead_ViewBinding, including header_ptribao5_rel.
        return R.layout.pt_cleaning_head;
    }
}
