/*
 * Sets three scale factors for the right logo: the whole logo, its mark, and its security code.
 * show() turns each stored factor into seek bar progress, and a MySeekBarChangeListener turns
 * progress back into a factor, saves it with RightLogoThemeUtil and calls setRLGData() on the
 * parent. The mark and security rows are hidden when RightLogoUtil hides the logo or the security
 * editing. The plus and minus buttons move a bar by one step, and that change runs through the
 * same listener.
 */
package com.android.project.ui.main.watermark.theme;

import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.main.set.fragment.RightLogoThemeFragment;
import com.android.project.ui.main.watermark.util.RightLogoThemeUtil;
import com.android.project.ui.main.watermark.util.RightLogoUtil;

public class WMRLThemeSizeFragment extends BaseFragment {
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_wmrlthemesize;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void subBusComming(EventCenter eventCenter) {

    }

    @BindView(R.id.fragment_wmrlthemesize_allSizeTitle)
    TextView allSizeTitle;
    @BindView(R.id.fragment_wmrlthemesize_allSeekBarLinear)
    LinearLayout allSeekBarLinear;
    @BindView(R.id.fragment_wmrlthemesize_allSeekBar)
    SeekBar allSeekBar;
    @BindView(R.id.fragment_wmrlthemesize_markSizeTitle)
    TextView markSizeTitle;
    @BindView(R.id.fragment_wmrlthemesize_markSeekBarLinear)
    LinearLayout markSeekBarLinear;
    @BindView(R.id.fragment_wmrlthemesize_markSeekBar)
    SeekBar markSeekBar;
    @BindView(R.id.fragment_wmrlthemesize_securitySizeTitle)
    TextView securitySizeTitle;
    @BindView(R.id.fragment_wmrlthemesize_securitySizeLinear)
    LinearLayout securitySizeLinear;
    @BindView(R.id.fragment_wmrlthemesize_securitySeekBar)
    SeekBar securitySeekBar;


    @Override
    protected void initViewsAndEvents() {
        show();
    }

    public void show() {
        if (!isAdded()) return;
        String logoTag = RightLogoUtil.getRLGTag();

        allSeekBar.setMax(maxValue);
        // The listener is removed before setProgress, so loading the stored value does not convert
        // it back, save it again and notify the parent.
        allSeekBar.setOnSeekBarChangeListener(null);
        allSeekBar.setProgress(getProgressValue(0));
        allSeekBar.setOnSeekBarChangeListener(new MySeekBarChangeListener(0));

        if (RightLogoUtil.isGoneLogo(logoTag)){
            markSizeTitle.setVisibility(View.GONE);
            markSeekBarLinear.setVisibility(View.GONE);
        }else {
            markSizeTitle.setVisibility(View.VISIBLE);
            markSeekBarLinear.setVisibility(View.VISIBLE);
            markSeekBar.setMax(maxValue);
            markSeekBar.setOnSeekBarChangeListener(null);
            markSeekBar.setProgress(getProgressValue(1));
            markSeekBar.setOnSeekBarChangeListener(new MySeekBarChangeListener(1));
        }
        if (RightLogoUtil.isGoneEditSecurity(logoTag)){
            securitySizeTitle.setVisibility(View.GONE);
            securitySizeLinear.setVisibility(View.GONE);
        }else {
            securitySizeTitle.setVisibility(View.VISIBLE);
            securitySizeLinear.setVisibility(View.VISIBLE);
            securitySeekBar.setMax(maxValue);
            securitySeekBar.setOnSeekBarChangeListener(null);
            securitySeekBar.setProgress(getProgressValue(2));
            securitySeekBar.setOnSeekBarChangeListener(new MySeekBarChangeListener(2));
        }
    }

    /**
     * type selects the bar: 0 for all, 1 for the mark, 2 for security. The tag is fixed when the
     * listener is built, so it writes to that logo until show() builds a new listener.
     */
    private class MySeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
        private int type;
        private String tag;

        public MySeekBarChangeListener(int type){
            this.type = type;
            tag = RightLogoUtil.getRLGTag();
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
            float valueSize = getValueSize(type);
            switch (type){
                case 0:
                    RightLogoThemeUtil.setSizeAll(tag, valueSize);
                    break;
                case 1:
                    RightLogoThemeUtil.setSizeMark(tag, valueSize);
                    break;
                case 2:
                    RightLogoThemeUtil.setSizeSecurity(tag, valueSize);
                    break;
            }
            notifyRightLogo();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    }

    @OnClick({R.id.fragment_wmrlthemesize_allMinusImg, R.id.fragment_wmrlthemesize_allAddImg, R.id.fragment_wmrlthemesize_markMinusImg,
            R.id.fragment_wmrlthemesize_markAddImg, R.id.fragment_wmrlthemesize_securityMinusImg, R.id.fragment_wmrlthemesize_securityAddImg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_wmrlthemesize_allMinusImg:
                // SeekBar clamps setProgress to 0 through max, so minus at 0 or plus at 100 leaves
                // the value unchanged.
                allSeekBar.setProgress(allSeekBar.getProgress() - 1);
                break;
            case R.id.fragment_wmrlthemesize_allAddImg:
                allSeekBar.setProgress(allSeekBar.getProgress() + 1);
                break;
            case R.id.fragment_wmrlthemesize_markMinusImg:
                markSeekBar.setProgress(markSeekBar.getProgress() - 1);
                break;
            case R.id.fragment_wmrlthemesize_markAddImg:
                markSeekBar.setProgress(markSeekBar.getProgress() + 1);
                break;
            case R.id.fragment_wmrlthemesize_securityMinusImg:
                securitySeekBar.setProgress(securitySeekBar.getProgress() - 1);
                break;
            case R.id.fragment_wmrlthemesize_securityAddImg:
                securitySeekBar.setProgress(securitySeekBar.getProgress() + 1);
                break;
        }
    }

    private void notifyRightLogo() {
        RightLogoThemeFragment fragment = (RightLogoThemeFragment) getParentFragment();
        fragment.setRLGData();
    }

    /**
     * Progress 50 is the middle of the bar and means scale 1.0; the top, 100, means 2.0.
     */
    private static final int progressValue = 50;
    private static final int maxValue = 100;
    private float getValueSize(int type) {
        int progress=0;
        switch (type){
            case 0:
                progress = allSeekBar.getProgress();
                break;
            case 1:
                progress = markSeekBar.getProgress();
                break;
            case 2:
                progress = securitySeekBar.getProgress();
                break;
        }

        // Two linear pieces. Below 50, progress maps to 0.5 up to 1.0: 25 gives 0.5 + 0.5 × 25/50
        // = 0.75, and 0 gives 0.5. From 50 up, the scale is progress/50: 75 gives 1.5.
        float p;
        if (progress < progressValue){
            p = 0.5f + 0.5f * progress * 1.0f / progressValue;
        }else {
            p = 1.0f * progress / progressValue;
        }
        return p;
    }
    /**
     * Inverse of getValueSize. The stored size is capped at 2 so the result never exceeds max:
     * 0.75 gives (0.25/0.5) × 50 = 25, and 1.5 gives 75. The int cast truncates, and sizes below
     * 0.5 give negative values that the SeekBar clamps to 0.
     */
    private int getProgressValue(int type) {
        String logoTag = RightLogoUtil.getRLGTag();
        float size=0;
        switch (type){
            case 0:
                size = RightLogoThemeUtil.getSizeAll(logoTag);
                break;
            case 1:
                size = RightLogoThemeUtil.getSizeMark(logoTag);
                break;
            case 2:
                size = RightLogoThemeUtil.getSizeSecurity(logoTag);
                break;
        }

        if (size > 2){
            size = 2;
        }
        float p;
        if (size < 1){
            p = (size - 0.5f) / 0.5f;
        }else {
            p = size;
        }
        return (int) (p * progressValue);
    }

    @Override
    public void handleMessage(Message msg) {

    }

}
