/*
 * Switches the app between the debug and release base URLs held by BaseAPI. The two rows show both
 * URLs. Picking one stores a marker in preferences ("release" for release, an empty string for
 * debug), switches BaseAPI, hides the view, and passes the chosen URL to the listener. showView
 * installs the listener and makes the view visible.
 */
package com.android.project.ui.main.watermark.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.android.project.R;
import com.android.project.api.BaseAPI;
import com.android.project.util.SharedPreferencesUtil;

public class SetHomeUrlView extends BaseDialogView implements View.OnClickListener {

    /**
     * Stores "release" when the release URL is chosen and an empty string for debug.
     */
    public static final String KEY_SETHOMEURL_RELEASE = "key_sethomeurl_release";
    private ClickListener listener;

    public SetHomeUrlView(Context context) {
        super(context);
    }

    public SetHomeUrlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.view_sethomeurl;
    }

    @Override
    protected void initViewsAndEvents() {
        findViewById(R.id.view_sethomeurl_emptyView).setOnClickListener(this);
        findViewById(R.id.view_sethomeurl_debugRel).setOnClickListener(this);
        findViewById(R.id.view_sethomeurl_releaseRel).setOnClickListener(this);

        // The labels are filled once, at init, from BaseAPI's URL fields.
        TextView debugText = (TextView) findViewById(R.id.view_sethomeurl_debugText);
        debugText.setText(BaseAPI.baseUrl_debug);

        TextView releseText = (TextView) findViewById(R.id.view_sethomeurl_releseText);
        releseText.setText(BaseAPI.baseUrl_release);
    }

    /**
     * Each call replaces the previous listener, so only the most recent caller is notified.
     */
    public void showView(ClickListener listener) {
        this.listener = listener;
        setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_sethomeurl_emptyView:
                setVisibility(GONE);
                break;
            case R.id.view_sethomeurl_debugRel:
                // The marker is saved before BaseAPI is switched, so the preference and the live
                // URL agree before the listener runs.
                SharedPreferencesUtil.getInstance().setValue(KEY_SETHOMEURL_RELEASE, "");
                BaseAPI.setDebugUrl();
                setVisibility(GONE);
                if (listener != null) {
                    listener.setContent(BaseAPI.baseUrl_debug);
                }
                break;
            case R.id.view_sethomeurl_releaseRel:
                SharedPreferencesUtil.getInstance().setValue(KEY_SETHOMEURL_RELEASE, "release");
                BaseAPI.setReleaseUrl();
                setVisibility(GONE);
                if (listener != null) {
                    listener.setContent(BaseAPI.baseUrl_release);
                }
                break;
        }
    }

    public interface ClickListener {
        void setContent(String baseUrl);
    }
}
