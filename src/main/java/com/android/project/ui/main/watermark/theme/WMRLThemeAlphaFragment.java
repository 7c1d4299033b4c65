/*
 * Lets the user set three watermark alpha levels (overall, mark and security) for the logo style
 * returned by RightLogoUtil.getRLGTag. show() reads each stored alpha from RightLogoThemeUtil,
 * scales it to a 0..100 seek bar position, and hides the mark and security rows when RightLogoUtil
 * says the style lacks them. Dragging a bar, or tapping its minus or plus button to move it by one
 * step, ends in a MySeekBarChangeListener. That listener turns the position back into a 0..1
 * float, stores it for the tag and asks the parent RightLogoThemeFragment to redraw. The integers
 * 0, 1 and 2 pick the overall, mark and security bar in every helper.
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

/**
 * 水印透明度设置Fragment
 */
public class WMRLThemeAlphaFragment extends BaseFragment {

    /**
     * Seek bar range and scale factor: a position p stands for alpha p / 100, so the 100 steps map
     * onto 0.0..1.0.
     */
    private static final int maxValue = 100;

    @BindView(R.id.fragment_wmrlthemealpha_allAlphaTitle)
    TextView allSizeTitle;
    @BindView(R.id.fragment_wmrlthemealpha_allAlphaLinear)
    LinearLayout allSeekBarLinear;
    @BindView(R.id.fragment_wmrlthemealpha_allSeekBar)
    SeekBar allSeekBar;

    @BindView(R.id.fragment_wmrlthemealpha_markTitle)
    TextView markTitle;
    @BindView(R.id.fragment_wmrlthemealpha_markSeekBarLinear)
    LinearLayout markSeekBarLinear;
    @BindView(R.id.fragment_wmrlthemealpha_markSeekBar)
    SeekBar markSeekBar;

    @BindView(R.id.fragment_wmrlthemealpha_securityTitle)
    TextView securityTitle;
    @BindView(R.id.fragment_wmrlthemealpha_securityLinear)
    LinearLayout securityLinear;
    @BindView(R.id.fragment_wmrlthemealpha_securitySeekBar)
    SeekBar securitySeekBar;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_wmrlthemealpha;
    }

    @Override
    protected void initViewsAndEvents() {
        show();
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void subBusComming(EventCenter eventCenter) {

    }

    /**
     * Rebuilds the bars from stored values and does nothing while the fragment is detached; each
     * run also gives every visible bar a new listener holding the current tag.
     */
    public void show() {
        if (!isAdded()) return;
        final String tag = RightLogoUtil.getRLGTag();

        // 总
        allSeekBar.setMax(maxValue);
        // The listener is removed before loading the stored position so that setProgress does not
        // write the same value back and redraw the parent; it is attached again only afterwards.
        allSeekBar.setOnSeekBarChangeListener(null);
        allSeekBar.setProgress(getProgressValue(0));
        allSeekBar.setOnSeekBarChangeListener(new MySeekBarChangeListener(0));

        // 标记
        if (RightLogoUtil.isGoneLogo(tag)) {
            // Rows that the current style hides get no new listener in this pass.
            markTitle.setVisibility(View.GONE);
            markSeekBarLinear.setVisibility(View.GONE);
        } else {
            markTitle.setVisibility(View.VISIBLE);
            markSeekBarLinear.setVisibility(View.VISIBLE);

            markSeekBar.setMax(maxValue);
            markSeekBar.setOnSeekBarChangeListener(null);
            markSeekBar.setProgress(getProgressValue(1));
            markSeekBar.setOnSeekBarChangeListener(new MySeekBarChangeListener(1));
        }

        // 密级
        if (RightLogoUtil.isGoneEditSecurity(tag)) {
            securityTitle.setVisibility(View.GONE);
            securityLinear.setVisibility(View.GONE);
        } else {
            securityTitle.setVisibility(View.VISIBLE);
            securityLinear.setVisibility(View.VISIBLE);
            securitySeekBar.setMax(maxValue);

            securitySeekBar.setMax(maxValue);
            // Uses the same detach, load and attach order as the overall bar.
            securitySeekBar.setOnSeekBarChangeListener(null);
            securitySeekBar.setProgress(getProgressValue(2));
            securitySeekBar.setOnSeekBarChangeListener(new MySeekBarChangeListener(2));
        }
    }

    @OnClick({R.id.fragment_wmrlthemealpha_allMinusImg, R.id.fragment_wmrlthemealpha_allAddImg,
            R.id.fragment_wmrlthemealpha_markMinusImg, R.id.fragment_wmrlthemealpha_markAddImg,
            R.id.fragment_wmrlthemealpha_securityMinusImg, R.id.fragment_wmrlthemealpha_securityAddImg})
    public void onClick(View view) {
        // Each button nudges its bar by one step (0.01 alpha); SeekBar.setProgress keeps the value
        // within 0..max, so minus at 0 or plus at 100 leaves it unchanged, and a real change
        // reaches the bar's listener, which saves and redraws.
        switch (view.getId()) {
            // 总透明度
            case R.id.fragment_wmrlthemealpha_allMinusImg:
                allSeekBar.setProgress(allSeekBar.getProgress() - 1);
                break;
            case R.id.fragment_wmrlthemealpha_allAddImg:
                allSeekBar.setProgress(allSeekBar.getProgress() + 1);
                break;

            // 标记透明度
            case R.id.fragment_wmrlthemealpha_markMinusImg:
                markSeekBar.setProgress(markSeekBar.getProgress() - 1);
                break;
            case R.id.fragment_wmrlthemealpha_markAddImg:
                markSeekBar.setProgress(markSeekBar.getProgress() + 1);
                break;

            // 密级透明度
            case R.id.fragment_wmrlthemealpha_securityMinusImg:
                securitySeekBar.setProgress(securitySeekBar.getProgress() - 1);
                break;
            case R.id.fragment_wmrlthemealpha_securityAddImg:
                securitySeekBar.setProgress(securitySeekBar.getProgress() + 1);
                break;

            default:
                break;
        }
    }

    /**
     * 监听
     */
    private class MySeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {

        /**
         * Which bar this listener serves: 0 overall, 1 mark, 2 security.
         */
        private int type;
        private String tag;

        public MySeekBarChangeListener(int type) {
            this.type = type;
            // The tag is fixed when the listener is built, so writes go to the style that was
            // current at the last show().
            tag = RightLogoUtil.getRLGTag();
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Reads the bar's own current position rather than the progress argument; fromUser is
            // not checked, so button taps and drags are handled alike.
            float value = getValueSize(type);
            switch (type) {
                case 0:
                    RightLogoThemeUtil.setAlphaAll(tag, value);
                    break;
                case 1:
                    RightLogoThemeUtil.setAlphaMark(tag, value);
                    break;
                case 2:
                    RightLogoThemeUtil.setAlphaSecurity(tag, value);
                    break;
            }
            // Runs after every stored change so the preview follows the bar while it is dragged.
            notifyRightLogo();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    }

    /**
     * 刷新右下标识
     */
    private void notifyRightLogo() {
        // The cast assumes this fragment is a child of RightLogoThemeFragment.
        RightLogoThemeFragment fragment = (RightLogoThemeFragment) getParentFragment();
        fragment.setRLGData();
    }

    /**
     * 获取设置的透明度
     */
    private float getValueSize(int type) {
        int progress;
        switch (type) {
            case 0:
                progress = allSeekBar.getProgress();
                break;
            case 1:
                progress = markSeekBar.getProgress();
                break;
            case 2:
                progress = securitySeekBar.getProgress();
                break;
            default:
                progress = 0;
                break;
        }
        // Divides as float, so position 35 gives 35 * 1.0f / 100 = 0.35f; an unknown type yields
        // 0.
        return progress * 1.0f / maxValue;
    }

    /**
     * 获取默认值进度值
     */
    private int getProgressValue(int type) {
        // Reads the tag afresh on each call instead of using a listener's stored one.
        String tag = RightLogoUtil.getRLGTag();
        float value;
        switch (type) {
            case 0:
                value = RightLogoThemeUtil.getAlphaAll(tag);
                break;
            case 1:
                value = RightLogoThemeUtil.getAlphaMark(tag);
                break;
            case 2:
                value = RightLogoThemeUtil.getAlphaSecurity(tag);
                break;
            default:
                value = 0;
                break;
        }
        // Example: stored alpha 0.8 becomes 80.0, position 80; 1.5 becomes 150.0 and is capped to
        // 100 below.
        value = value * maxValue;
        // The int cast truncates, so 0.255 gives 25.5 and then 25; negative results are not
        // clamped here, but the bar's setProgress holds them at 0.
        return (int) (value > maxValue ? maxValue : value);
    }
}
