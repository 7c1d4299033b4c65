/*
 * Connects SetActivity's annotated view fields and its click handler to the inflated layout. The
 * constructor looks up each id, casts the view and assigns twelve fields. It also attaches a
 * debouncing listener to eleven views, and each listener forwards the click to
 * SetActivity.onClick, which switches on the view id. unbind reverses all of this once by nulling
 * the fields and detaching the listeners, and a second call throws. Views that need only a
 * listener are held in private fields so that unbind can reach them.
 */
package com.android.project.ui.main.set;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;
import com.android.project.ui.main.watermark.dialog.SetHomeUrlView;

public class SetActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets it to null, and that null is what marks the binding as
     * already cleared.
     */
    private SetActivity target;

    /**
     * Views whose click listeners are set here, kept only so unbind can detach them. The rlgRel,
     * definitionRel and feedbackRel views have no field on SetActivity and are referenced only
     * through these.
     */
    private View originImgSwitchView;
    private View mirrorImgSwitchView;
    private View definitionRelView;
    private View cameraLineSwitchView;
    private View customFileNameSwitchView;
    private View setHomeUrlRelView;
    private View waterMarkMoveSwitchView;
    private View savePathRelView;
    private View rlgRelView;
    private View takeCameraAudioSwitchView;
    private View feedbackRelView;

    /**
     * Uses the window's decor view as the search root, so every id in the activity's content view
     * can be found; the content view must already be set.
     */
    public SetActivity_ViewBinding(SetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SetActivity_ViewBinding(final SetActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, quoting this description, if the id is
        // missing from the layout, and castView throws if the view is not an ImageView. A layout
        // change that renames or retypes a view therefore fails at bind time.
        view = Utils.findRequiredView(source, R.id.activity_set_saveOriginPictureSwitch, "field 'originImgSwitch' and method 'onClick'");
        target.originImgSwitch = Utils.castView(view, R.id.activity_set_saveOriginPictureSwitch, "field 'originImgSwitch'", ImageView.class);
        originImgSwitchView = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
        // thread, so a quick double tap toggles a switch only once. The anonymous listener
        // captures target, which is why unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Each remaining switch follows the same pattern: find the view, cast it, remember it, and
        // forward its clicks to the one shared onClick.
        view = Utils.findRequiredView(source, R.id.activity_set_mirrorImagSwitch, "field 'mirrorImgSwitch' and method 'onClick'");
        target.mirrorImgSwitch = Utils.castView(view, R.id.activity_set_mirrorImagSwitch, "field 'mirrorImgSwitch'", ImageView.class);
        mirrorImgSwitchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_set_takeCameraAudioSwitch, "field 'takeCameraAudioSwitch' and method 'onClick'");
        target.takeCameraAudioSwitch = Utils.castView(view, R.id.activity_set_takeCameraAudioSwitch, "field 'takeCameraAudioSwitch'", ImageView.class);
        takeCameraAudioSwitchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_set_customFileNameSwitch, "field 'customFileNameSwitch' and method 'onClick'");
        target.customFileNameSwitch = Utils.castView(view, R.id.activity_set_customFileNameSwitch, "field 'customFileNameSwitch'", ImageView.class);
        customFileNameSwitchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_set_waterMarkMoveSwitch, "field 'waterMarkMoveSwitch' and method 'onClick'");
        target.waterMarkMoveSwitch = Utils.castView(view, R.id.activity_set_waterMarkMoveSwitch, "field 'waterMarkMoveSwitch'", ImageView.class);
        waterMarkMoveSwitchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_set_cameraLineSwitch, "field 'cameraLineSwitch' and method 'onClick'");
        target.cameraLineSwitch = Utils.castView(view, R.id.activity_set_cameraLineSwitch, "field 'cameraLineSwitch'", ImageView.class);
        cameraLineSwitchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // These are display-only views, assigned without a click listener, so they need no entry
        // among the View fields.
        target.definitionText = Utils.findRequiredViewAsType(source, R.id.activity_set_definitionText, "field 'definitionText'", TextView.class);
        target.setHomeUrlView = Utils.findRequiredViewAsType(source, R.id.activity_set_setHomeUrlView, "field 'setHomeUrlView'", SetHomeUrlView.class);
        view = Utils.findRequiredView(source, R.id.activity_set_setHomeUrlRel, "field 'setHomeUrlRel' and method 'onClick'");
        target.setHomeUrlRel = Utils.castView(view, R.id.activity_set_setHomeUrlRel, "field 'setHomeUrlRel'", RelativeLayout.class);
        setHomeUrlRelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.setHomeUrlText = Utils.findRequiredViewAsType(source, R.id.activity_set_setHomeUrlText, "field 'setHomeUrlText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.activity_set_savePathRel, "field 'savePathRel' and method 'onClick'");
        target.savePathRel = Utils.castView(view, R.id.activity_set_savePathRel, "field 'savePathRel'", RelativeLayout.class);
        savePathRelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.rightLogoContainer = Utils.findRequiredViewAsType(source, R.id.activity_set_rightLogoContainer, "field 'rightLogoContainer'", FrameLayout.class);
        // These three rows are bound for clicks only, and the activity holds no reference to them.
        view = Utils.findRequiredView(source, R.id.activity_set_rlgRel, "method 'onClick'");
        rlgRelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_set_definitionRel, "method 'onClick'");
        definitionRelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_set_feedbackRel, "method 'onClick'");
        feedbackRelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying to a local before the null check lets the rest of the method keep using the
        // activity after this.target is cleared.
        SetActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
            this.target = null;

        // Nulling drops the activity's references to the bound views; any activity code that
        // touches them after unbind gets a NullPointerException.
        target.originImgSwitch = null;
        target.mirrorImgSwitch = null;
        target.takeCameraAudioSwitch = null;
        target.customFileNameSwitch = null;
        target.waterMarkMoveSwitch = null;
        target.cameraLineSwitch = null;
        target.definitionText = null;
        target.setHomeUrlView = null;
        target.setHomeUrlRel = null;
        target.setHomeUrlText = null;
        target.savePathRel = null;
        target.rightLogoContainer = null;

        // Removing each listener breaks the view-to-activity reference held by the anonymous
        // listener, and nulling the field releases the view.
        originImgSwitchView.setOnClickListener(null);
        originImgSwitchView = null;
        mirrorImgSwitchView.setOnClickListener(null);
        mirrorImgSwitchView = null;
        takeCameraAudioSwitchView.setOnClickListener(null);
        takeCameraAudioSwitchView = null;
        customFileNameSwitchView.setOnClickListener(null);
        customFileNameSwitchView = null;
        waterMarkMoveSwitchView.setOnClickListener(null);
        waterMarkMoveSwitchView = null;
        cameraLineSwitchView.setOnClickListener(null);
        cameraLineSwitchView = null;
        setHomeUrlRelView.setOnClickListener(null);
        setHomeUrlRelView = null;
        savePathRelView.setOnClickListener(null);
        savePathRelView = null;
        rlgRelView.setOnClickListener(null);
        rlgRelView = null;
        definitionRelView.setOnClickListener(null);
        definitionRelView = null;
        feedbackRelView.setOnClickListener(null);
        feedbackRelView = null;
    }
}
