/*
 * Shows an overlay prompt that asks the user to share an image to WeChat Moments, and isShow
 * returns false for a prompt type once the user has shared for it. isShow stores the prompt type
 * and reports whether that type's preference key is still empty. show makes the view visible and
 * loads the share image, writing it to the share folder first when missing. onClick either shares
 * and marks the stored type as done, or just hides, so isShow should run before show for the type
 * to match.
 */
package com.android.project.ui.main.watermark.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.ui.main.watermark.dialog.BaseDialogView;
import com.android.project.util.ConUtil;
import com.android.project.util.IntentUtils;
import com.android.project.util.SharedPreferencesUtil;
import com.android.project.util.file.FileUtil;

public class WMShareViewDialog extends BaseDialogView {


    /**
     * Preference keys whose non-empty value means the share for type 0 or type 1 is done.
     */
    private static final String KEY_BRAND_FIRSET = "key_brand_firset";
    private static final String KEY_NEWCREATE_FIRSET = "key_newcreate_firset";
    public WMShareViewDialog(Context context) {
        super(context);
    }


    public WMShareViewDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.view_wmsharedialog;
    }

    @BindView(R.id.view_wmsharedialog_qrCodeImg)
    ImageView qrCodeImg;

    private String sharePath;
    private int type;

    /**
     * Types other than 0 and 1 always return false but are still stored, so a later share click
     * then writes no key.
     */
    public boolean isShow(int type) {
        this.type = type;
        if (type == 0) {
            if (TextUtils.isEmpty(SharedPreferencesUtil.getInstance().getValue(KEY_BRAND_FIRSET))) {
                return true;
            }
        } else if (type == 1) {

            if (TextUtils.isEmpty(SharedPreferencesUtil.getInstance().getValue(KEY_NEWCREATE_FIRSET))) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void initViewsAndEvents() {

    }


    @OnClick({R.id.view_wmsharedialog_btn, R.id.view_wmsharedialog_rootLinear})
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.view_wmsharedialog_btn:
                IntentUtils.shareWechatMoment(getContext(), "", sharePath);
                if (type == 0) {
                    // Any non-empty value works here, since isShow only tests for emptiness.
                    SharedPreferencesUtil.getInstance().setValue(KEY_BRAND_FIRSET, KEY_BRAND_FIRSET);
                } else if (type == 1) {
                    SharedPreferencesUtil.getInstance().setValue(KEY_NEWCREATE_FIRSET, "newcreateFirset");
                }
                setVisibility(GONE);

                break;

            case R.id.view_wmsharedialog_rootLinear:
                // Tapping the backdrop dismisses without marking, so isShow keeps returning true.
                setVisibility(GONE);
                break;
        }
    }

    public void show() {

        setVisibility(VISIBLE);
        try {
            // The file name is fixed, so the image is written once and reused by later calls.
            sharePath = FileUtil.getSharePath().getPath() + "/invitefrand8.png";
            if (!FileUtil.isFileExists(sharePath)) {
                // Created on the calling thread, so show must run on a thread with a Looper,
                // normally the UI thread, where the image is then set after the write.
                final Handler handler = new Handler();
                new Thread(new Runnable() {
                    @Override
                    public void run() {

                        // The write runs off the calling thread; the view is only touched
                        // afterwards through the handler.
                        FileUtil.saveBitmap(ConUtil.getFilterBitmap("share/share.png"), sharePath);

                        handler.post(new Runnable() {
                            @Override
                            public void run() {

                                qrCodeImg.setImageBitmap(BitmapFactory.decodeFile(sharePath));

                            }
                        });
                    }
                }).start();

            } else {
                qrCodeImg.setImageBitmap(BitmapFactory.decodeFile(sharePath));
            }
        } catch (Exception e) {

        }

    }
}
