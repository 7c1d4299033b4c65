/*
 * Shows a web page in a WebLoadingView under the base activity's header view, with a close icon as
 * the left button. One jump overload passes an explicit url and title; the other passes only a
 * type. When no url is present, the type picks a built-in page with a fixed title: 1 selects the
 * survey page, and any other value, including the default 0, selects the user agreement and
 * privacy page. Messages and event bus events are ignored here.
 */
package com.android.project.ui.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;

import butterknife.BindView;

import com.android.project.R;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;

public class WebViewActivity extends BaseActivity {
    private static final String privacy_url = "https://cdn.camera-app.example/cameraconfig/PrivacyPolicy.html";
    private static final String explain_url = "https://mp.weixin.qq.com/s/yZGjUKcq2ZhrGgLoSMGykg";
    private static final String ask_url = "https://www.wjx.cn/jq/102990237.aspx";

    /**
     * Also serves as the fallback when the intent carries no "type" extra.
     */
    private int type = 0;
    @BindView(R.id.activity_webview)
    WebLoadingView webView;

    public static void jump(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    public static void jump(Context context, int type) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initViewsAndEvents() {
        initCommonWindow();
        mHeadView.setLeftButton(R.drawable.icon_close);
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        // isEmpty is true for both null and "", so jump(context, type), which sets no url, always
        // takes this branch.
        if (TextUtils.isEmpty(url)) {
            type = getIntent().getIntExtra("type", type);
            if (type == 1) {
                url = ask_url;
                mHeadView.setTitle("调查问卷");
            } else {
                url = privacy_url;
                mHeadView.setTitle("用户协议与隐私政策");
            }
            webView.loadUrl(url);
        } else {
            mHeadView.setTitle(title);
            webView.loadUrl(url);
        }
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

}
