/*
 * Shows a small panel with three sections: replay options, flash modes and an exposure slider.
 * setType opens the panel with only the section whose index equals type, and any setType call
 * while the panel is visible closes it. Slider progress 0..max maps to a signed exposure centred
 * on zero, which is applied to the ICamera singleton live while dragging and saved through
 * SharedPreferencesUtil after the finger lifts. Clicks on replay or flash items hide the panel and
 * report a (group, index) pair to the ViewClickListener, with group 0 for replay and 1 for flash.
 */
package com.android.project.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.ui.main.watermark.dialog.BaseDialogView;
import com.android.project.util.SharedPreferencesUtil;
import com.android.project.util.camera.ICamera;

/**
 * 切换闪光灯弹窗
 */
public class CameraSetRightTopView extends BaseDialogView {

    @BindView(R.id.view_cameraset_righttopview_light)
    View lightView;
    @BindView(R.id.view_cameraset_righttopview_flash)
    View flashView;
    @BindView(R.id.view_cameraset_righttopview_replay)
    View replayView;
    @BindView(R.id.item_camera_toplight_seekbar)
    SeekBar seekbar;

    /**
     * Created without a Looper argument, so it posts to the thread that ran initViewsAndEvents; it
     * only carries the delayed save after a slider release.
     */
    private Handler mHandler;
    /**
     * Last slider position in 0..maxProgress; getExposure turns it into the signed exposure.
     */
    private int lightProgress;
    /**
     * Sections indexed by type: 0 replay, 1 flash, 2 exposure slider.
     */
    private View[] views;
    /**
     * Slider maximum, refreshed from ICamera each time the panel opens.
     */
    private int maxProgress;
    private int type;
    public ViewClickListener viewClickListener;

    public CameraSetRightTopView(Context context) {
        super(context);
    }

    public CameraSetRightTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViewsAndEvents() {
        mHandler = new Handler();
        // Returning false leaves normal SeekBar dragging intact and only watches for the release;
        // 300 ms after it, the panel hides and the exposure is applied and persisted.
        seekbar.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setLightProgress();
                        }
                    }, 300);
                }
                return false;
            }
        });
    }

    private void setLightProgress() {
        setVisibility(GONE);
        ICamera.getInstance().setExposure(getExposure());
        // Persists the value ICamera now holds in its exposure field under key_camera_exposure,
        // not the locally computed one.
        SharedPreferencesUtil.getInstance().setIntValue("key_camera_exposure", ICamera.getInstance().exposure);
    }

    private int getExposure() {
        // Integer halving centres the range: with maxProgress 12, progress 9 gives exposure 3 and
        // progress 0 gives -6.
        return lightProgress - maxProgress / 2;
    }

    private int getProgress() {
        // Inverse of getExposure: exposure -2 with maxProgress 12 gives progress 4; SeekBar clamps
        // anything outside 0..max.
        return ICamera.getInstance().exposure + maxProgress / 2;
    }

    public void setType(int type) {
        this.type = type;
        if (getVisibility() != View.VISIBLE) {
            setVisibility(View.VISIBLE);
            maxProgress = ICamera.getInstance().getExposureLength();
            seekbar.setMax(maxProgress);
            seekbar.setProgress(getProgress());
            // Read back from the SeekBar so lightProgress holds the clamped position, and a
            // release without dragging keeps the current exposure.
            lightProgress = seekbar.getProgress();
            seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                    lightProgress = progress;
                    ICamera.getInstance().setExposure(getExposure());
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Hides at once; the touch listener's delayed runnable still applies and saves
                    // the exposure afterwards.
                    setVisibility(View.GONE);
                }
            });

            views = new View[]{replayView, flashView, lightView};
            for (int i = 0; i < views.length; i++) {
                // A type outside 0..2 leaves all three sections hidden.
                if (i == type) {
                    views[i].setVisibility(View.VISIBLE);
                } else {
                    views[i].setVisibility(View.GONE);
                }
            }
        } else {
            setVisibility(View.GONE);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.view_cameraset_righttopview;
    }

    @OnClick({
            R.id.item_camera_topreplay_0Rel,
            R.id.item_camera_topreplay_1Rel,
            R.id.item_camera_topreplay_2Rel,
            R.id.item_camera_topreplay_3Rel,
            R.id.item_camera_topflash_offRel,
            R.id.item_camera_topflash_onRel,
            R.id.item_camera_topflash_touchRel,
    })
    public void onClick(View view) {
        // Hides before the listener check, so the panel closes even when no listener is set.
        setVisibility(View.GONE);
        if (viewClickListener == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.item_camera_topreplay_0Rel:
                viewClickListener.clickItem(0, 0);
                break;
            case R.id.item_camera_topreplay_1Rel:
                viewClickListener.clickItem(0, 1);
                break;
            case R.id.item_camera_topreplay_2Rel:
                viewClickListener.clickItem(0, 2);
                break;
            case R.id.item_camera_topreplay_3Rel:
                viewClickListener.clickItem(0, 3);
                break;
            case R.id.item_camera_topflash_offRel:
                viewClickListener.clickItem(1, 0);
                break;
            case R.id.item_camera_topflash_onRel:
                viewClickListener.clickItem(1, 1);
                break;
            case R.id.item_camera_topflash_touchRel:
                viewClickListener.clickItem(1, 2);
                break;
        }
    }

    public void setViewClickListener(ViewClickListener viewClickListener) {
        this.viewClickListener = viewClickListener;
    }

    public interface ViewClickListener {
        void clickItem(int type, int index);
    }
}
