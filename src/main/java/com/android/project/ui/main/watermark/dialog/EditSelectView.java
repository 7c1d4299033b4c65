/*
 * Panel that lets the user pick an edit mode. The single-picture and video buttons open the local
 * album in different modes. The other controls only hide the panel. show makes the panel visible,
 * and every tap target hides it again.
 */
package com.android.project.ui.main.watermark.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.android.project.R;
import com.android.project.ui.Localalbum.LocalAlbumActivity;
import com.android.project.ui.main.MainActivity;

/**
 * Des: 编辑 选择
 * 选择  拼图编辑  视频编辑
 */


public class EditSelectView extends BaseDialogView implements View.OnClickListener {


    public EditSelectView(Context context) {
        super(context);
    }

    public EditSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void initViewsAndEvents() {

        findViewById(R.id.view_editselect_emptyView).setOnClickListener(this);
        findViewById(R.id.view_editselect_pingtuBtn).setOnClickListener(this);
        findViewById(R.id.view_editselect_onePictureBtn).setOnClickListener(this);
        findViewById(R.id.view_editselect_videoBtn).setOnClickListener(this);

        findViewById(R.id.view_editselect_closeImg).setOnClickListener(this);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    /**
     * The backdrop, the close image and the puzzle button only hide the panel.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_editselect_emptyView:
                setVisibility(GONE);
                break;
            case R.id.view_editselect_closeImg:
                setVisibility(GONE);
                break;
            case R.id.view_editselect_pingtuBtn:
                setVisibility(GONE);
                break;
            case R.id.view_editselect_onePictureBtn:
                // Casts the context to MainActivity, so this view must be created with a
                // MainActivity context or the tap throws; mode 0 is passed here, and the video
                // button passes 1.
                LocalAlbumActivity.jump((MainActivity) getContext(), 0);
                setVisibility(GONE);
                break;
            case R.id.view_editselect_videoBtn:
                LocalAlbumActivity.jump((MainActivity) getContext(), 1);
                setVisibility(GONE);
                break;
        }
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.view_editselect;
    }
}
