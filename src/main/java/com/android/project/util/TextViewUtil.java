package com.android.project.util;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.project.R;
import com.bumptech.glide.Glide;

/**
 * Text helpers: phrases of a text made into links, and the text-or-image badge of a team or user.
 */
public class TextViewUtil {

    /** Told which linked phrase was clicked: 0 the first, 1 the second. */
    public interface CallBackListener {
        void callBack(int which);
    }

    /** Shows text in textView with key1 and key2 as links that call back 0 and 1. */
    public static void callService(Context context, String text, String key1, String key2, TextView textView, CallBackListener listener) {
        setLinks(context, text, new String[]{key1, key2}, textView, listener);
    }

    /** Shows text in textView with key as a link that calls back 0. */
    public static void callServiceVip(Context context, String text, String key, TextView textView, CallBackListener listener) {
        setLinks(context, text, new String[]{key}, textView, listener);
    }

    private static void setLinks(Context context, String text, String[] keys, TextView textView, final CallBackListener listener) {
        final int linkColor = context.getResources().getColor(R.color.back_blue, context.getTheme());
        SpannableString spannable = new SpannableString(text);
        for (int i = 0; i < keys.length; i++) {
            final int which = i;
            int start = text.indexOf(keys[i]);
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    listener.callBack(which);
                }

                @Override
                public void updateDrawState(TextPaint paint) {
                    paint.setColor(linkColor);
                    paint.setUnderlineText(false);
                }
            }, start, start + keys[i].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannable);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Badge of a team or user: without a url, the first four letters of the name (or the app's
     * name) on two lines in badge; with one, the image in imageView.
     */
    public static void setLogo(String url, String name, View badge, TextView line1, TextView line2, ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            if (TextUtils.isEmpty(name)) {
                name = "工程水印相机";
            }
            line2.setVisibility(View.VISIBLE);
            String text1;
            String text2 = "";
            if (name.length() >= 4) {
                text1 = name.substring(0, 2);
                text2 = name.substring(2, 4);
            } else if (name.length() == 3) {
                text1 = name.substring(0, 2);
                text2 = name.substring(2, 3);
            } else {
                text1 = name;
                line2.setVisibility(View.GONE);
            }
            line1.setText(text1);
            line2.setText(text2);
            imageView.setVisibility(View.GONE);
            badge.setVisibility(View.VISIBLE);
        } else {
            badge.setVisibility(View.INVISIBLE);
            imageView.setVisibility(View.VISIBLE);
            Glide.with(imageView.getContext()).load(url).into(imageView);
        }
    }
}
