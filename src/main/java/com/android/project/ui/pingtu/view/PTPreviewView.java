/*
 * Shows a finished collage image over the screen, with actions to close the activity, share the
 * file to WeChat or to other apps, or start over. show must run after initViewsAndEvents has found
 * the image view. It stores the path that the share buttons use and decodes that file into the
 * view.
 */
package com.android.project.ui.pingtu.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.android.project.R;
import com.android.project.ui.main.watermark.dialog.BaseDialogView;
import com.android.project.ui.pingtu.PingTuActivity;
import com.android.project.util.ShareUtil;
import com.android.project.util.weixin.WeiXinUtil;

/**
 * 拼图预览界面
 */

public class PTPreviewView extends BaseDialogView implements View.OnClickListener {

    private ImageView img;
    private String albumPath;

    public PTPreviewView(Context context) {
        super(context);
    }

    public PTPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.view_ptpreview;
    }

    @Override
    protected void initViewsAndEvents() {
        // The backdrop gets this listener but has no case in onClick, so taps on it are consumed
        // without any action and do not reach the views underneath.
        this.findViewById(R.id.view_ptpreview_emptyView).setOnClickListener(this);
        this.findViewById(R.id.view_ptpreview_closeImg).setOnClickListener(this);
        this.findViewById(R.id.view_ptpreview_weixinLinear).setOnClickListener(this);
        this.findViewById(R.id.view_ptpreview_otherShareLinear).setOnClickListener(this);
        this.findViewById(R.id.view_ptpreview_againLinear).setOnClickListener(this);
        img = (ImageView) this.findViewById(R.id.view_ptpreview_img);
    }

    public void show(String path) {
        this.albumPath = path;
        this.setVisibility(VISIBLE);
        // The file is decoded at full size on the calling thread. If decoding fails, the bitmap is
        // null and the image view is cleared.
        img.setImageBitmap(BitmapFactory.decodeFile(path));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_ptpreview_closeImg:
                ((PingTuActivity) getContext()).finish();
                break;
            case R.id.view_ptpreview_weixinLinear:
                // Uses albumPath from the last show call, which is null if show has never run.
                WeiXinUtil.getInstance().sendPicture(albumPath, false);
                break;
            case R.id.view_ptpreview_otherShareLinear:
                ShareUtil.shareMultipleFile(getContext(), albumPath);
                break;
            case R.id.view_ptpreview_againLinear:
                ((PingTuActivity) getContext()).clear();
                this.setVisibility(GONE);
                break;
        }
    }

}
