/*
 * Dismissible hint about sharing a watermark that stays hidden once closed. init decides
 * visibility from the BlackUser check and a stored preference; closing the hint or calling release
 * writes that preference, so later init calls keep it hidden. The main button opens a help page in
 * the app's web view.
 */
package com.android.project.ui.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.android.project.R;
import com.android.project.ui.main.watermark.dialog.BaseDialogView;
import com.android.project.ui.main.watermark.util.BlackUser;
import com.android.project.ui.webview.WebViewActivity;
import com.android.project.util.SharedPreferencesUtil;

/**
 *
 *  分享水印弹框
 *
 *
 */
public class ShareWMView extends BaseDialogView implements View.OnClickListener {
    /**
     * Serves as both key and stored value; only whether a value exists is checked.
     */
    private static final String KEY_SHAREWMVIEW = "key_sharewmview";

    public ShareWMView(Context context) {
        super(context);
    }

    public ShareWMView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.view_sharewm;
    }

    @Override
    protected void initViewsAndEvents() {
        findViewById(R.id.view_sharewm_btnBtn).setOnClickListener(this);
        findViewById(R.id.view_sharewm_empty).setOnClickListener(this);
        findViewById(R.id.view_sharewm_closeBtn).setOnClickListener(this);
    }


    public void release() {
        SharedPreferencesUtil.getInstance().setValue(KEY_SHAREWMVIEW, KEY_SHAREWMVIEW);
    }

    public void init() {
        // Users flagged by BlackUser never see the hint, whatever is stored.
        if (BlackUser.isBlackUser()){
            setVisibility(View.GONE);
            return;
        }
        String key_clew_sharewm = SharedPreferencesUtil.getInstance().getValue(KEY_SHAREWMVIEW);
        // Null means never dismissed, so the hint shows; any stored value hides it.
        if (key_clew_sharewm == null) {
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        int ids = view.getId();
        switch (ids) {
            case R.id.view_sharewm_btnBtn:
                // Leaves the hint visible and the flag unset.
                WebViewActivity.jump(getContext(), "https://mp.weixin.qq.com/s/urdk4D9HpA62DoQX9aB3Yg", "如何分享水印？");
                break;
            case R.id.view_sharewm_empty:
            case R.id.view_sharewm_closeBtn:
                setVisibility(View.GONE);
                SharedPreferencesUtil.getInstance().setValue(KEY_SHAREWMVIEW, KEY_SHAREWMVIEW);
                break;
        }
    }
}
