/*
 * Opens WebViewActivity through its jump method from a plain host activity and checks the header
 * title, the url handed to the web view, and that both back and the header's close image finish
 * the activity.
 */
package com.android.project.ui.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.project.R;
import com.android.project.view.HeaderView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** An in-app web page opened by jump shows its title, loads its url and closes on back. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    /**
     * Only the url that the shadow WebView records is compared, so no page is served at this
     * address.
     */
    private static final String URL = "http://127.0.0.1:8080/agreement.html";

    private WebViewActivity open() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WebViewActivity.jump(host, URL, "用户协议");
        Intent intent = shadowOf(host).getNextStartedActivity();
        // The intent is checked before use, so a jump that starts another screen fails here.
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    @Test
    public void jumpShowsTitleAndLoadsUrlAndBackCloses() {
        WebViewActivity activity = open();
        HeaderView header = activity.findViewById(R.id.header_view);
        assertTrue(hasText(header, "用户协议"));
        WebLoadingView webView = activity.findViewById(R.id.activity_webview);
        assertEquals(URL, shadowOf(webView).getLastLoadedUrl());

        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closeButtonOfTheHeaderCloses() {
        WebViewActivity activity = open();
        HeaderView header = activity.findViewById(R.id.header_view);
        for (int i = 0; i < header.getChildCount(); i++) {
            View child = header.getChildAt(i);
            // Every visible ImageView directly in the header is tapped, since the test does not
            // pick out which one closes.
            if (child instanceof ImageView && child.getVisibility() == View.VISIBLE) {
                child.performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }

    private static boolean hasText(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // Only direct children are checked; contentEquals compares the text even when getText
            // returns a styled CharSequence.
            if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) {
                return true;
            }
        }
        return false;
    }
}
