/*
 * Adjusts a watermark's size, width and angle through three seek bars. Each bar maps progress 0 to
 * 100 onto a factor from 0.5 to 2, with 50 meaning 1. show decides from the tag which bars are
 * visible and reads the stored factors back into progress. After layout it positions the value
 * labels and redraws the current watermark view. Each progress change writes the new factor either
 * to ViewSizeUtil by tag or, for the size bar with a team bean, to that bean's scale, and asks the
 * watermark view to reapply its theme. Releasing a bar calls the listener.
 */
package com.android.project.ui.main.watermark.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.android.project.R;
import com.android.project.pro.bean.teamwm.BaseTeamBean;
import com.android.project.ui.main.watermark.util.ViewSizeUtil;
import com.android.project.ui.main.watermark.util.WaterMarkTypeUtil;
import com.android.project.ui.main.watermark.view.BaseWaterMarkView;

/**
 * 调整尺寸控件
 */
public class ViewSizeView extends BaseDialogView {

    /**
     * fDensity is the screen width in pixels minus 50dp, split into 100 steps. For example, 1080
     * px at density 3 gives (1080 - 150) / 100 = 9.3.
     */
    private DisplayMetrics displaysMetrics;
    private double width;
    private double fDensity;

    /**
     * All three bars share the 0 to 100 range and start at 50, the midpoint that maps to a factor
     * of 1.
     */
    private static final int maxValue = 100;
    private static final int widthMaxValue = 100;
    private static final int progressValue = 50;
    private static final int angleMaxValue = 100;

    private LinearLayout sizeValueLinear;
    private SeekBar sizeSeekBar;
    private TextView valueText;

    private LinearLayout widthValueLinear;
    private SeekBar widthSeekBar;
    private TextView widthValueText;

    private LinearLayout angleValueLinear;
    private SeekBar angleSeekBar;
    private TextView angleValueText;

    private String mWaterMarkTag;
    private BaseTeamBean baseTeamBean;

    public BaseWaterMarkView currentWaterMarkView;

    private ClickListener listener;

    public ViewSizeView(Context context) {
        super(context);
    }

    public ViewSizeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.view_size;
    }

    @Override
    protected void initViewsAndEvents() {
        sizeValueLinear = (LinearLayout) findViewById(R.id.view_size_sizeValueLinear);
        sizeSeekBar = (SeekBar) findViewById(R.id.view_size_seekBar);
        sizeSeekBar.setMax(maxValue);
        sizeSeekBar.setProgress(progressValue);
        valueText = (TextView) findViewById(R.id.view_size_sizeValueText);

        widthValueLinear = (LinearLayout) findViewById(R.id.view_size_widthValueLinear);
        widthSeekBar = (SeekBar) findViewById(R.id.view_size_widthSeekBar);
        widthSeekBar.setMax(widthMaxValue);
        widthSeekBar.setProgress(progressValue);
        widthValueText = (TextView) findViewById(R.id.view_size_widthValueText);

        angleValueLinear = (LinearLayout) findViewById(R.id.view_size_angleValueLinear);
        angleSeekBar = (SeekBar) findViewById(R.id.view_size_angleSeekBar);
        angleSeekBar.setMax(angleMaxValue);
        angleSeekBar.setProgress(progressValue);
        angleValueText = (TextView) findViewById(R.id.view_size_angleValueText);

        this.displaysMetrics = this.getResources().getDisplayMetrics();
        this.width = this.displaysMetrics.widthPixels; // 手机屏幕宽度
        this.fDensity = (this.width - dip2px(getContext(), 50)) / 100;

        // Each bar gets its own listener instance, and the type argument chooses which stored
        // value it writes.
        sizeSeekBar.setOnSeekBarChangeListener(new MySeekBarChangeListener(0));
        widthSeekBar.setOnSeekBarChangeListener(new MySeekBarChangeListener(1));
        angleSeekBar.setOnSeekBarChangeListener(new MySeekBarChangeListener(2));
    }

    /**
     * Moves the label so its left edge runs from 0 at progress 0 to bar width minus label width at
     * 100, since x works out to W*p - t*p. For example, W 500, t 40 and progress 50 give 250 - 20
     * = 230. Widths are read live, so they are 0 before layout.
     */
    private void setValueText(int progress, float size) {
        float proportion = progress * 1.0f / 100;
        int textWidth = valueText.getWidth();
        int x = (int) (sizeSeekBar.getWidth() * proportion - textWidth + textWidth * (1 - proportion));
        valueText.setX(x);
        valueText.setText(size + "");
    }

    /**
     * Uses the same label placement as setValueText, applied to the width bar and its label.
     */
    private void setWidthValueText(int progress, float size) {
        float proportion = progress * 1.0f / 100;
        int textWidth = widthValueText.getWidth();
        int x = (int) (widthSeekBar.getWidth() * proportion - textWidth + textWidth * (1 - proportion));
        widthValueText.setX(x);
        widthValueText.setText(size + "");
    }

    /**
     * Uses the same label placement as setValueText, applied to the angle bar and its label.
     */
    private void setRoundSizeText(int progress, float size) {
        float proportion = progress * 1.0f / 100;
        int textWidth = angleValueText.getWidth();
        int x = (int) (angleSeekBar.getWidth() * proportion - textWidth + textWidth * (1 - proportion));
        angleValueText.setX(x);
        angleValueText.setText(size + "");
    }

    /**
     * Without a team bean, the size bar reads and writes ViewSizeUtil for the tag.
     */
    public void show(String WaterMarkTag, ClickListener listener) {
        show(WaterMarkTag, null, listener);
    }

    public void show(String WaterMarkTag, BaseTeamBean baseTeamBean, ClickListener listener) {
        this.mWaterMarkTag = WaterMarkTag;
        this.baseTeamBean = baseTeamBean;
        this.listener = listener;
        setVisibility(VISIBLE);

        // The width and angle rows appear only when WaterMarkTypeUtil allows them for this tag;
        // the size row is always shown.
        if (WaterMarkTypeUtil.isShowSetViewWidth(this.mWaterMarkTag)) {
            widthValueLinear.setVisibility(VISIBLE);
        } else {
            widthValueLinear.setVisibility(GONE);
        }

        if (WaterMarkTypeUtil.isShowSetViewAngle(this.mWaterMarkTag)) {
            angleValueLinear.setVisibility(VISIBLE);
        } else {
            angleValueLinear.setVisibility(GONE);
        }

        // Setting progress fires onProgressChanged when the value changes, so the factor read here
        // is written back rounded to steps of 1/50. For example, 1.23 gives progress 61, which
        // writes 1.22.
        int progress = getProgressValue();
        sizeSeekBar.setProgress(progress);

        int widthProgress = getWidthProgressValue();
        widthSeekBar.setProgress(widthProgress);

        int angleProgress = getRoundSizeValue();
        angleSeekBar.setProgress(angleProgress);

        // Deferred with post so it runs after the bars and labels have been laid out. Before that,
        // getWidth returns 0 and the labels would sit at the left edge.
        sizeSeekBar.post(new Runnable() {
            @Override
            public void run() {
                float size = getValueSize();
                setValueText(progress, size);

                float widthValue = getWidthValueSize();
                setWidthValueText(widthProgress, widthValue);

                if (currentWaterMarkView != null) {
                    currentWaterMarkView.setTheme();
                    currentWaterMarkView.setData();
                }
            }
        });
    }

    /**
     * Inverse of getValueSize. Factors from 1 to 2 map linearly to progress 50 to 100, and factors
     * from 0.5 to 1 map to 0 to 50. For example, 1.5 gives 75 and 0.75 gives (0.25 / 0.5) * 50 =
     * 25. Anything above 2 is clamped to 100, and factors below 0.5 give a negative progress.
     */
    private int getProgressValue() {
        float currentScale;
        if (baseTeamBean == null) {
            currentScale = ViewSizeUtil.getViewSize(mWaterMarkTag);
        } else {
            currentScale = baseTeamBean.scale;
        }

        if (currentScale > 2) currentScale = 2;
        if (currentScale < 1) currentScale = (currentScale - 0.5f) / 0.5f;

        return (int) (currentScale * progressValue);
    }

    /**
     * Same mapping as getProgressValue for the width factor, which always comes from ViewSizeUtil.
     */
    private int getWidthProgressValue() {
        float currentScale = ViewSizeUtil.getViewWidthSize(mWaterMarkTag);
        if (currentScale > 2) currentScale = 2;
        if (currentScale < 1) currentScale = (currentScale - 0.5f) / 0.5f;

        return (int) (currentScale * progressValue);
    }

    /**
     * Divides the stored round size by its per-tag default to get the factor, then applies the
     * same mapping. For example, a stored 12 with a default of 8 gives 1.5 and progress 75.
     */
    private int getRoundSizeValue() {
        float currentScale = ViewSizeUtil.getViewRoundSize(mWaterMarkTag) / ViewSizeUtil.getRoundSizeDefault(mWaterMarkTag);
        if (currentScale > 2) currentScale = 2;
        if (currentScale < 1) currentScale = (currentScale - 0.5f) / 0.5f;

        return (int) (currentScale * progressValue);
    }

    /**
     * Progress below 50 maps to 0.5 to 1, so 25 gives 0.5 * 0.5 + 0.5 = 0.75. Progress of 50 and
     * above maps to progress / 50, so 75 gives 1.5 and 100 gives 2.
     */
    private float getValueSize() {
        int progress = sizeSeekBar.getProgress();
        float currentSize = 1.0f;

        if (progress < 50) {
            currentSize = (progress * 1.0f / 50) * 0.5f + 0.5f;
        } else {
            currentSize = progress * 1.0f / 50;
        }
        return currentSize;
    }

    /**
     * Same mapping as getValueSize, read from the width bar.
     */
    private float getWidthValueSize() {
        int progress = widthSeekBar.getProgress();
        float currentSize = 1.0f;

        if (progress < 50) {
            currentSize = (progress * 1.0f / 50) * 0.5f + 0.5f;
        } else {
            currentSize = progress * 1.0f / 50;
        }
        return currentSize;
    }

    /**
     * Same mapping as getValueSize, read from the angle bar; the result is stored as the round
     * size.
     */
    private float getRoundSize() {
        int progress = angleSeekBar.getProgress();
        float currentSize = 1.0f;

        if (progress < 50) {
            currentSize = (progress * 1.0f / 50) * 0.5f + 0.5f;
        } else {
            currentSize = progress * 1.0f / 50;
        }
        return currentSize;
    }

    private class MySeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {

        private int type; // 0:size 1:width 2:angle

        public MySeekBarChangeListener(int type) {
            this.type = type;
        }

        /**
         * Runs both for user drags and for the setProgress calls made in show, because fromUser is
         * not checked. Only the size bar uses a team bean; width and angle always go through
         * ViewSizeUtil.
         */
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (type == 0) {
                float currentSize = getValueSize();
                if (baseTeamBean == null) {
                    ViewSizeUtil.setViewSize(mWaterMarkTag, currentSize);
                } else {
                    baseTeamBean.scale = currentSize;
                }

                setValueText(progress, currentSize);
                if (currentWaterMarkView != null) {
                    currentWaterMarkView.setTheme();
                }
            } else if (type == 1) {
                float currentSize = getWidthValueSize();
                ViewSizeUtil.setViewWidthSize(mWaterMarkTag, currentSize);

                setWidthValueText(progress, currentSize);
                if (currentWaterMarkView != null) {
                    currentWaterMarkView.setTheme();
                }
            } else if (type == 2) {
                float currentSize = getRoundSize();
                ViewSizeUtil.setViewRoundSize(mWaterMarkTag, currentSize);

                setRoundSizeText(progress, currentSize);
                if (currentWaterMarkView != null) {
                    currentWaterMarkView.setTheme();
                }
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        /**
         * The callback fires once per release, not for every intermediate progress step.
         */
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (listener != null) listener.callBack();
        }
    }

    public interface ClickListener {
        void callBack();
    }

    /**
     * Rounds to the nearest whole number by adding 0.5 before truncating. For example, 100 px at
     * density 3 is 33.3, which gives 33.
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Uses the same rounding in the other direction. For example, 50 dp at density 2.75 is 137.5,
     * which gives 138.
     */
    public static int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

}
