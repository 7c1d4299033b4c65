/*
 * Connects SaveSetActivity's fields and click handling to views found under source. It fills two
 * text views and the switch image. The switch and the close image both send clicks to the
 * activity's OnClick through DebouncingOnClickListener, which ignores a second click that arrives
 * too soon after the first. unbind clears the fields and listeners and can only run once.
 */
package com.android.project.ui.main.team.set;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;

public class SaveSetActivity_ViewBinding implements Unbinder {
    private SaveSetActivity target;

    /**
     * Kept so unbind can detach their listeners.
     */
    private View setSwitchView;
    private View closeView;

    @UiThread
    public SaveSetActivity_ViewBinding(SaveSetActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the view is missing or has the wrong type. The text
        // names the field, so a layout mismatch shows up right away.
        target.titleTxt = Utils.findRequiredViewAsType(source, R.id.view_title2_title, "field 'titleTxt'", TextView.class);
        target.rightTitle = Utils.findRequiredViewAsType(source, R.id.view_title2_rightText, "field 'rightTitle'", TextView.class);
        View view;
        // The switch is both a field and a click target, so it is looked up once, then cast and
        // given a listener.
        view = Utils.findRequiredView(source, R.id.activity_save_set_switch, "field 'setSwitchImg' and method 'OnClick'");
        target.setSwitchImg = Utils.castView(view, R.id.activity_save_set_switch, "field 'setSwitchImg'", ImageView.class);
        setSwitchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_title2_closeImg, "method 'OnClick'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SaveSetActivity target = this.target;
        // The first call nulls target, so a second call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTxt = null;
        target.rightTitle = null;
        target.setSwitchImg = null;

        // Removing the listeners drops their references to the activity, so the views no longer
        // reach it through click handling.
        setSwitchView.setOnClickListener(null);
        setSwitchView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
