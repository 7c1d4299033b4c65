/*
 * Wires the views of the camera fragment's layout into fields of a CameraFragment and routes their
 * clicks to its onClick, then undoes both on unbind. The constructor looks up each view under the
 * given source root, stores typed references on the fragment, and attaches one debouncing listener
 * per clickable view. Each clickable view is also kept in a view2131... field here so that unbind
 * can reach it later. unbind must run at most once after the constructor has finished: it clears
 * the fragment's fields, detaches every listener and drops the stored views.
 */
package com.android.project.ui.main;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;
import com.android.project.ui.main.view.MyFrameLayout;
import com.android.project.ui.main.view.RLGFrameLayout;
import com.android.project.view.FocusView;

public class CameraFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared at the start of unbind; a null value is how unbind
     * detects a second call.
     */
    private CameraFragment target;

    /**
     * Each view2131... field holds one view that received a click listener, including views with
     * no matching fragment field, so unbind can detach the listener; none of these fields is read
     * anywhere else in this class.
     */
    private View view2131165621;

    private View view2131165310;

    private View view2131165342;

    private View view2131165824;

    private View view2131165820;

    private View view2131165335;

    private View view2131165333;

    private View view2131165314;

    private View view2131164384;

    private View view2131165330;

    private View view2131165348;

    private View view2131165885;

    private View view2131165253;

    /**
     * target is final because every anonymous listener below captures it. Each lookup searches the
     * hierarchy under source and, through Butter Knife's Utils, throws IllegalStateException
     * naming the quoted field or method when the id is absent or the view has another type. A
     * layout missing any of these ids therefore fails here and never leaves the fragment with a
     * null field.
     */
    public CameraFragment_ViewBinding(final CameraFragment target, View source) {
        this.target = target;

        target.mSufaceViewRel = Utils.findRequiredViewAsType(source, R.id.fragment_camera_surfaceviewRel, "field 'mSufaceViewRel'", RelativeLayout.class);
        target.focusView = Utils.findRequiredViewAsType(source, R.id.fragment_camera_focusView, "field 'focusView'", FocusView.class);
        View view;
        // A clickable view that also has a field is fetched untyped first and then cast. The
        // untyped View is what receives the listener and is stored for unbind, and the description
        // names both the field and onClick so an error for a missing id reports both uses.
        view = Utils.findRequiredView(source, R.id.fragment_camera_newCreateBtn, "field 'newCreateBtn' and method 'onClick'");
        target.newCreateBtn = Utils.castView(view, R.id.fragment_camera_newCreateBtn, "field 'newCreateBtn'", Button.class);
        view2131165621 = view;
        // DebouncingOnClickListener forwards to doClick only when no other debounced click has
        // been handled in the same main-thread pass, so a rapid double tap on this or any other
        // bound view yields one onClick. Every listener in this constructor calls the same
        // target.onClick with the clicked view, so the fragment has to tell the sources apart from
        // that view argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.cameraContainRel = Utils.findRequiredViewAsType(source, R.id.fragment_camera_cameraContainRel, "field 'cameraContainRel'", RelativeLayout.class);
        target.watermarkContainRel = Utils.findRequiredViewAsType(source, R.id.fragment_camera_watermarkContainRel, "field 'watermarkContainRel'", RelativeLayout.class);
        // The item_camera_bottom views are searched under the same source root as the
        // fragment_camera views, so the bottom bar has to be part of the hierarchy passed in for
        // these lookups to succeed.
        view = Utils.findRequiredView(source, R.id.item_camera_bottom_recordButton, "field 'recordButton' and method 'onClick'");
        target.recordButton = Utils.castView(view, R.id.item_camera_bottom_recordButton, "field 'recordButton'", Button.class);
        view2131165310 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.leftLinear = Utils.findRequiredViewAsType(source, R.id.item_camera_bottom_leftLinear, "field 'leftLinear'", LinearLayout.class);
        target.rightLinear = Utils.findRequiredViewAsType(source, R.id.item_camera_bottom_rightinear, "field 'rightLinear'", LinearLayout.class);
        target.videoTimeRel = Utils.findRequiredViewAsType(source, R.id.item_camera_bottom_videoTimeRel, "field 'videoTimeRel'", RelativeLayout.class);
        target.videoTimeText = Utils.findRequiredViewAsType(source, R.id.item_camera_bottom_videoTimeText, "field 'videoTimeText'", TextView.class);
        target.album = Utils.findRequiredViewAsType(source, R.id.item_camera_bottom_album, "field 'album'", ImageView.class);
        // Bound with findRequiredView and no type, so bottomEmptyView, takeLinear and cameraLine
        // are plain View fields and the layout may use any view class for them.
        target.bottomEmptyView = Utils.findRequiredView(source, R.id.item_camera_bottomEmptyView, "field 'bottomEmptyView'");
        target.camerabottomRel = Utils.findRequiredViewAsType(source, R.id.fragment_camera_bottomRel, "field 'camerabottomRel'", RelativeLayout.class);
        target.delayText = Utils.findRequiredViewAsType(source, R.id.fragment_camera_delayText, "field 'delayText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fragment_camera_coverRel, "field 'coverRel' and method 'onClick'");
        target.coverRel = Utils.castView(view, R.id.fragment_camera_coverRel, "field 'coverRel'", RelativeLayout.class);
        view2131165342 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tipsText = Utils.findRequiredViewAsType(source, R.id.fragment_camera_tipsText, "field 'tipsText'", TextView.class);
        // The quoted description uses the field name pictureTex and not the id name, so an error
        // for this lookup reports pictureTex.
        view = Utils.findRequiredView(source, R.id.item_camera_bottom_pictureText, "field 'pictureTex' and method 'onClick'");
        target.pictureTex = Utils.castView(view, R.id.item_camera_bottom_pictureText, "field 'pictureTex'", TextView.class);
        view2131165824 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_camera_bottom_videoText, "field 'videoText' and method 'onClick'");
        target.videoText = Utils.castView(view, R.id.item_camera_bottom_videoText, "field 'videoText'", TextView.class);
        view2131165820 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.progressRel = Utils.findRequiredViewAsType(source, R.id.fragment_camera_progressRel, "field 'progressRel'", RelativeLayout.class);
        // mFrameLayout and rlgFrame use this package's own layout classes; castView throws if the
        // layout declares a different class at these ids.
        view = Utils.findRequiredView(source, R.id.fragment_camera_frame, "field 'mFrameLayout' and method 'onClick'");
        target.mFrameLayout = Utils.castView(view, R.id.fragment_camera_frame, "field 'mFrameLayout'", MyFrameLayout.class);
        view2131165335 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_camera_rlgFrame, "field 'rlgFrame' and method 'onClick'");
        target.rlgFrame = Utils.castView(view, R.id.fragment_camera_rlgFrame, "field 'rlgFrame'", RLGFrameLayout.class);
        view2131165333 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.takeLinear = Utils.findRequiredView(source, R.id.item_camera_bottom_takeLinear, "field 'takeLinear'");
        target.xianchangpaizhaoImg = Utils.findRequiredViewAsType(source, R.id.fragment_camera_xianchangpaizhaoImg, "field 'xianchangpaizhaoImg'", ImageView.class);
        target.titleBarRel = Utils.findRequiredViewAsType(source, R.id.fragment_camera_titleBarRel, "field 'titleBarRel'", RelativeLayout.class);
        target.cameraLine = Utils.findRequiredView(source, R.id.fragment_camera_cameraLine, "field 'cameraLine'");
        // testImg is required like every other field here, so the layout must contain R.id.testImg
        // or binding fails.
        target.testImg = Utils.findRequiredViewAsType(source, R.id.testImg, "field 'testImg'", ImageView.class);
        // From here on the views are only click targets: the fragment gets no field for them, and
        // the view2131... field is the sole reference, used only by unbind.
        view = Utils.findRequiredView(source, R.id.item_camera_bottom_albumLinear, "method 'onClick'");
        view2131165314 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_camera_bottom_mineLinear, "method 'onClick'");
        view2131164384 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_camera_bottom_watermarkLinear, "method 'onClick'");
        view2131165330 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_camera_bottom_switchLinear, "method 'onClick'");
        view2131165348 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_camera_bottom_editText, "method 'onClick'");
        view2131165885 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_camera_bottom_pingtuText, "method 'onClick'");
        view2131165253 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears references in a fixed order: this.target first, so a repeated call throws instead of
     * running twice, then each fragment field, then every listener. Detaching the listeners
     * matters because each one captured the fragment; a view that outlived the binding would
     * otherwise keep the fragment reachable and still route clicks to it.
     */
    @Override
    public void unbind() {
        CameraFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment's view fields are null, so fragment code that touches them after
        // unbind gets a NullPointerException rather than a stale view.
        target.mSufaceViewRel = null;
        target.focusView = null;
        target.newCreateBtn = null;
        target.cameraContainRel = null;
        target.watermarkContainRel = null;
        target.recordButton = null;
        target.leftLinear = null;
        target.rightLinear = null;
        target.videoTimeRel = null;
        target.videoTimeText = null;
        target.album = null;
        target.bottomEmptyView = null;
        target.camerabottomRel = null;
        target.delayText = null;
        target.coverRel = null;
        target.tipsText = null;
        target.pictureTex = null;
        target.videoText = null;
        target.progressRel = null;
        target.mFrameLayout = null;
        target.rlgFrame = null;
        target.takeLinear = null;
        target.xianchangpaizhaoImg = null;
        target.titleBarRel = null;
        target.cameraLine = null;
        target.testImg = null;

        // Every stored view is non-null here because the constructor either assigned all of them
        // or threw before a binding existed to unbind.
        view2131165621.setOnClickListener(null);
        view2131165621 = null;
        view2131165310.setOnClickListener(null);
        view2131165310 = null;
        view2131165342.setOnClickListener(null);
        view2131165342 = null;
        view2131165824.setOnClickListener(null);
        view2131165824 = null;
        view2131165820.setOnClickListener(null);
        view2131165820 = null;
        view2131165335.setOnClickListener(null);
        view2131165335 = null;
        view2131165333.setOnClickListener(null);
        view2131165333 = null;
        view2131165314.setOnClickListener(null);
        view2131165314 = null;
        view2131164384.setOnClickListener(null);
        view2131164384 = null;
        view2131165330.setOnClickListener(null);
        view2131165330 = null;
        view2131165348.setOnClickListener(null);
        view2131165348 = null;
        view2131165885.setOnClickListener(null);
        view2131165885 = null;
        view2131165253.setOnClickListener(null);
        view2131165253 = null;
    }
}
