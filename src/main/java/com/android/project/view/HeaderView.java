/*
 * Builds a title bar in code as a RelativeLayout with three children: an icon pinned to the start
 * edge, a title centred in the bar and a text button pinned to the end edge. Both buttons start
 * GONE and appear only once a setter gives them content, while the title is always laid out.
 * setTitleText, setTitleWithColor and setRightText only forward to setTitle or setRightButton.
 */
package com.android.project.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Title bar of a screen: a left icon button (closes the screen unless given another action), a
 * centred title and an optional right button.
 */
public class HeaderView extends RelativeLayout {
    private final ImageView mLeftButton;
    private final TextView mTitle;
    private final Button mRightButton;

    public HeaderView(Context context) {
        this(context, null);
    }

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 48dp is converted to pixels, for example 144 px at density 3.0. The value serves both as
        // the bar's minimum height and as the side of the square left button.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        setMinimumHeight(height);

        mLeftButton = new ImageView(context);
        mLeftButton.setScaleType(ImageView.ScaleType.CENTER);
        mLeftButton.setVisibility(GONE);
        // The left button gets a square height×height touch area, and CENTER scaling keeps the
        // icon at its own size inside it.
        LayoutParams leftParams = new LayoutParams(height, height);
        leftParams.addRule(ALIGN_PARENT_START);
        leftParams.addRule(CENTER_VERTICAL);
        addView(mLeftButton, leftParams);

        mTitle = new TextView(context);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setSingleLine(true);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The title is centred against the whole bar rather than the space between the buttons,
        // and single-line keeps it to one row.
        titleParams.addRule(CENTER_IN_PARENT);
        addView(mTitle, titleParams);

        mRightButton = new Button(context);
        mRightButton.setVisibility(GONE);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightParams.addRule(ALIGN_PARENT_END);
        rightParams.addRule(CENTER_VERTICAL);
        addView(mRightButton, rightParams);
    }

    /** Shows the left button with this icon; a click closes the hosting activity. */
    public void setLeftButton(int drawableRes) {
        // The default action closes whichever activity hosts this view.
        setLeftButton(drawableRes, new OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = findActivity(getContext());
                if (activity != null) {
                    activity.finish();
                }
            }
        });
    }

    public void setLeftButton(int drawableRes, OnClickListener listener) {
        mLeftButton.setImageResource(drawableRes);
        mLeftButton.setOnClickListener(listener);
        mLeftButton.setVisibility(VISIBLE);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setTitle(String title, int colorRes) {
        mTitle.setText(title);
        // The theme-aware getColor overload requires API 23 or later.
        mTitle.setTextColor(getResources().getColor(colorRes, getContext().getTheme()));
    }

    public void setTitleText(String title) {
        setTitle(title);
    }

    public void setTitleWithColor(String title, int colorRes) {
        setTitle(title, colorRes);
    }

    /** Shows the right button with this text and action, and returns it. */
    public Button setRightButton(String text, OnClickListener listener) {
        mRightButton.setText(text);
        mRightButton.setOnClickListener(listener);
        mRightButton.setVisibility(VISIBLE);
        // The button is returned so the caller can style it further.
        return mRightButton;
    }

    public void setRightText(String text, OnClickListener listener) {
        setRightButton(text, listener);
    }

    /**
     * A view's context may be a wrapper, such as a theme wrapper, around the activity. The loop
     * unwraps base contexts until it meets an Activity. If it ends at a context that is not a
     * wrapper, it returns null and the back click does nothing.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
