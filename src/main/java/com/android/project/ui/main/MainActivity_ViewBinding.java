/*
 * Binds the main activity's layout views to fields of a MainActivity and sends clicks on its
 * top-bar and menu controls to its onClick, then reverses both in unbind. Construction uses either
 * the window's decor view or a caller-given source as the root and looks up every id there. It
 * attaches a debouncing listener to each clickable view and keeps that view in a view2131... field
 * for unbind. The binding has to be built after the activity's content is in place and unbound at
 * most once.
 */
package com.android.project.ui.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;
import com.android.project.view.CameraSetRightTopView;
import com.android.project.view.PermissionView;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses the null value to reject a second call.
     */
    private MainActivity target;

    /**
     * These fields are separate from the same-named fields in CameraFragment_ViewBinding; each
     * binding detaches listeners only from the views it stored itself.
     */
    private View view2131165621;

    private View view2131164171;

    private View view2131165409;

    private View view2131165407;

    private View view2131165397;

    private View view2131165335;

    private View view2131165414;

    private View view2131164190;

    private View view2131165313;

    /**
     * Uses the decor view, the root of the whole window, so every id is searched across everything
     * setContentView placed there. If this runs before the content view is set, the first required
     * lookup finds nothing and throws.
     */
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the listeners capture it. Required lookups throw
     * IllegalStateException with the quoted description when an id is missing or has the wrong
     * type, so a partly bound activity is never returned.
     */
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        target.wmshareLinear = Utils.findRequiredViewAsType(source, R.id.activity_main_wmshareLinear, "field 'wmshareLinear'", LinearLayout.class);
        target.cameraContainer = Utils.findRequiredViewAsType(source, R.id.activity_main_container, "field 'cameraContainer'", FrameLayout.class);
        target.waterMarkContainer = Utils.findRequiredViewAsType(source, R.id.activity_main_waterMarkContainer, "field 'waterMarkContainer'", FrameLayout.class);
        target.buildEditContainer = Utils.findRequiredViewAsType(source, R.id.activity_main_buildEditContainer, "field 'buildEditContainer'", FrameLayout.class);
        target.commonEditContainer = Utils.findRequiredViewAsType(source, R.id.activity_main_commonEditContainer, "field 'commonEditContainer'", FrameLayout.class);
        target.rightLogoContainer = Utils.findRequiredViewAsType(source, R.id.activity_main_rightLogoContainer, "field 'rightLogoContainer'", FrameLayout.class);
        target.switchPeojectContainer = Utils.findRequiredViewAsType(source, R.id.activity_main_switchPeojectContainer, "field 'switchPeojectContainer'", FrameLayout.class);
        View view;
        // Fetched untyped, cast for the field, and the untyped view is kept for unbind; the
        // description names both the field and onClick so a missing id reports both uses.
        view = Utils.findRequiredView(source, R.id.item_camera_top_ratioRel, "field 'ratioRel' and method 'onClick'");
        target.ratioRel = Utils.castView(view, R.id.item_camera_top_ratioRel, "field 'ratioRel'", RelativeLayout.class);
        view2131165621 = view;
        // All nine listeners forward to the one target.onClick, so MainActivity has to tell the
        // controls apart by the view argument. Debouncing drops a click that arrives in the same
        // main-thread pass as another debounced click that has already been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ratioBtn = Utils.findRequiredViewAsType(source, R.id.item_camera_top_ratioBtn, "field 'ratioBtn'", ImageView.class);
        target.delayTakeImg = Utils.findRequiredViewAsType(source, R.id.item_camera_top_delayTakeImg, "field 'delayTakeImg'", ImageView.class);
        target.ratioText = Utils.findRequiredViewAsType(source, R.id.item_camera_top_ratioText, "field 'ratioText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.item_camera_top_flashRel, "field 'flashRel' and method 'onClick'");
        target.flashRel = Utils.castView(view, R.id.item_camera_top_flashRel, "field 'flashRel'", RelativeLayout.class);
        view2131164171 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.flashImg = Utils.findRequiredViewAsType(source, R.id.item_camera_top_flashImg, "field 'flashImg'", ImageView.class);
        target.titleBarRel = Utils.findRequiredViewAsType(source, R.id.activity_main_titleBarRel, "field 'titleBarRel'", RelativeLayout.class);
        // emptyRel is stored as a plain View with no cast, so the layout may use any view class
        // for this id while it still receives clicks.
        view = Utils.findRequiredView(source, R.id.activity_main_emptyRel, "field 'emptyRel' and method 'onClick'");
        target.emptyRel = view;
        view2131165409 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.topLinear = Utils.findRequiredViewAsType(source, R.id.item_camera_topLinear, "field 'topLinear'", LinearLayout.class);
        target.cameraSetRightTopView = Utils.findRequiredViewAsType(source, R.id.item_camera_cameraSetRightTopView, "field 'cameraSetRightTopView'", CameraSetRightTopView.class);
        target.permissionView = Utils.findRequiredViewAsType(source, R.id.activity_main_permissionView, "field 'permissionView'", PermissionView.class);
        target.versionView = Utils.findRequiredViewAsType(source, R.id.activity_main_versionView, "field 'versionView'", LinearLayout.class);
        // From here on the views are click targets only: the activity gets no field for them, and
        // unbind reaches them through the view2131... fields alone.
        view = Utils.findRequiredView(source, R.id.activity_main_setRel, "method 'onClick'");
        view2131165407 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_main_moreRel, "method 'onClick'");
        view2131165397 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_camera_top_delayTakeRel, "method 'onClick'");
        view2131165335 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_camera_top_switchRel, "method 'onClick'");
        view2131165414 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_camera_top_lightRel, "method 'onClick'");
        view2131164190 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_main_versionBtn, "method 'onClick'");
        view2131165313 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Nulls this.target first so a repeated call throws, then clears the activity fields, then
     * detaches the listeners. The listeners hold the activity, so without this step a view
     * outliving the binding would keep the activity reachable and still deliver clicks to it.
     */
    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wmshareLinear = null;
        target.cameraContainer = null;
        target.waterMarkContainer = null;
        target.buildEditContainer = null;
        target.commonEditContainer = null;
        target.rightLogoContainer = null;
        target.switchPeojectContainer = null;
        target.ratioRel = null;
        target.ratioBtn = null;
        target.delayTakeImg = null;
        target.ratioText = null;
        target.flashRel = null;
        target.flashImg = null;
        target.titleBarRel = null;
        target.emptyRel = null;
        target.topLinear = null;
        target.cameraSetRightTopView = null;
        target.permissionView = null;
        target.versionView = null;

        // Each stored view is non-null here because the constructor either assigned all nine or
        // threw.
        view2131165621.setOnClickListener(null);
        view2131165621 = null;
        view2131164171.setOnClickListener(null);
        view2131164171 = null;
        view2131165409.setOnClickListener(null);
        view2131165409 = null;
        view2131165407.setOnClickListener(null);
        view2131165407 = null;
        view2131165397.setOnClickListener(null);
        view2131165397 = null;
        view2131165335.setOnClickListener(null);
        view2131165335 = null;
        view2131165414.setOnClickListener(null);
        view2131165414 = null;
        view2131164190.setOnClickListener(null);
        view2131164190 = null;
        view2131165313.setOnClickListener(null);
        view2131165313 = null;
    }
}
