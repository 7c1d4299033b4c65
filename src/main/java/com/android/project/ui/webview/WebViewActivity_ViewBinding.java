/*
 * Binds WebViewActivity's webView field to the view with id activity_webview, searched under the
 * window's decor view unless another root is given, and clears that field in unbind.
 */
package com.android.project.ui.webview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.project.R;

public class WebViewActivity_ViewBinding implements Unbinder {
    private WebViewActivity target;

    public WebViewActivity_ViewBinding(WebViewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
        this.target = target;
        // Butter Knife throws if the view is missing or is not a WebLoadingView.
        target.webView = Utils.findRequiredViewAsType(source, R.id.activity_webview, "field 'webView'", WebLoadingView.class);
    }

    @Override
    public void unbind() {
        WebViewActivity target = this.target;
        // unbind works only once, because target is nulled below and a second call hits this
        // check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.webView = null;
    }
}
