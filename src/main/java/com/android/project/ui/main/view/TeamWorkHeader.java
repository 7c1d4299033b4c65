/*
 * Header for a team check-in view showing a date, counts of members who have and have not checked
 * in, and a bar split between them in proportion to the counts. setData fills numbers and weights,
 * setDate formats the date, two toggles show or hide the tips and bottom areas, and a tap on the
 * date row goes to the registered callback. The views are looked up in initViewsAndEvents, so
 * every setter depends on it having run.
 */
package com.android.project.ui.main.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.project.R;
import com.android.project.ui.main.watermark.dialog.BaseDialogView;

/**
 * 团队打卡  控件
 *
 *
 */
public class TeamWorkHeader extends BaseDialogView implements View.OnClickListener {

    private RelativeLayout timeRel;
    private RelativeLayout tipsRel;
    private RelativeLayout bottomview;
    private TextView timeText;
    private TextView noDakaNumText;
    private TextView dakaNumText;
    private LinearLayout dakaNumLinear;
    private LinearLayout noDakaNumLinear;
    public TeamWorkHeader(Context context) {
        super(context);
    }

    public TeamWorkHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.view_dakacircle_header;
    }

    @Override
    protected void initViewsAndEvents() {
        timeRel = findViewById(R.id.view_dakacircle_header_timeRel);
        timeRel.setOnClickListener(this);
        tipsRel = findViewById(R.id.view_dakacircle_header_tipsRel);
        bottomview = findViewById(R.id.view_dakacircle_header_bottomview);
        timeText = findViewById(R.id.view_dakacircle_timeText);
        noDakaNumText = findViewById(R.id.view_dakacircle_noDakaNumText);
        dakaNumText = findViewById(R.id.view_dakacircle_dakaNumText);
        noDakaNumLinear = findViewById(R.id.view_dakacircle_noDakaNumLinear);
        dakaNumLinear = findViewById(R.id.view_dakacircle_dakaNumLinear);
    }

    public void setData(int noDakaNum,int dakaNum){
        noDakaNumText.setText(noDakaNum + "");
        dakaNumText.setText(dakaNum + "");
        // Two zero counts would give both sections zero weight; 1 and 1 split the bar evenly. The
        // text was already set, so it still reads 0.
        if (noDakaNum == 0 && dakaNum == 0){
            noDakaNum = 1;
            dakaNum = 1;
        }
        LinearLayout.LayoutParams noDakaNumParams = (LinearLayout.LayoutParams) noDakaNumLinear.getLayoutParams();
        // Weights share the spare width: 3 not checked in and 1 checked in give 3/4 and 1/4.
        noDakaNumParams.weight = noDakaNum;
        // Setting the params back makes the parent lay out again with the new weight.
        noDakaNumLinear.setLayoutParams(noDakaNumParams);

        LinearLayout.LayoutParams dakaNumParams = (LinearLayout.LayoutParams) dakaNumLinear.getLayoutParams();
        dakaNumParams.weight = dakaNum;
        dakaNumLinear.setLayoutParams(dakaNumParams);
    }
    public void showTipsView(boolean isShowTips){
        if(isShowTips){
            tipsRel.setVisibility(View.VISIBLE);
        }else{
            tipsRel.setVisibility(View.GONE);
        }
    }

    public void showBottomview(boolean isShowTips){
        if(isShowTips){
            bottomview.setVisibility(View.VISIBLE);
        }else{
            bottomview.setVisibility(View.GONE);
        }
    }

    public void setDate(String date){
        // Null or empty input keeps the previous text.
        if(TextUtils.isEmpty(date)){
            return;
        }
        // Expects year, month and day separated by dashes; parsing drops leading zeros, so parts
        // "05" and "07" show as 5月 and 7日. Fewer than three parts or a non-numeric month or day
        // throws.
        String [] dates = date.split("-");
        int month = Integer.parseInt(dates[1]);
        int day = Integer.parseInt(dates[2]);
        String dateNo0 = dates[0] + "年" + month + "月" + day + "日";
        timeText.setText(dateNo0);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.view_dakacircle_header_timeRel:
                // With no callback set, tapping the date row does nothing.
                if(callBackListener!=null){
                    callBackListener.callBack();
                }
                break;
        }
    }

    public CallBackListener callBackListener;
    public interface CallBackListener{
        void callBack();
    }
    public void setCallBackListener(CallBackListener callBackListener){
        this.callBackListener = callBackListener;
    }

}
