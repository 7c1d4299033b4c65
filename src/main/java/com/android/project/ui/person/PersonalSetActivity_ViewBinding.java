/*
 * Connects PersonalSetActivity's layout to the activity: it finds each view by resource id, puts
 * the typed views into the activity's fields, and sends clicks on twelve views to the activity's
 * single OnClick method. The constructor keeps every clickable view in its own field so that
 * unbind can later remove that view's listener. unbind reverses the work. It drops the target
 * reference first, nulls the activity's view fields, and then detaches and forgets each listener.
 * A second call to unbind throws.
 */
package com.android.project.ui.person;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;
import com.android.project.ui.main.view.UserHeadIconView;

public class PersonalSetActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind runs. A null value here means the bindings are already
     * cleared, and unbind uses this as its guard.
     */
    private PersonalSetActivity target;

    /**
     * Each of these fields keeps one clickable view only so that unbind can reach it again to
     * clear its listener. No other code here reads them.
     */
    private View view2131298760;
    private View view2131298758;
    private View view2131296514;
    private View view2131296510;
    private View view2131296503;
    private View view2131298785;
    private View view2131296500;
    private View view2131296501;
    private View view2131296515;
    private View view2131296512;
    private View view2131296511;
    private View view2131296518;

    /**
     * Uses the activity window's decor view as the search root. Every required id must already
     * exist under that root, or the lookup throws.
     */
    public PersonalSetActivity_ViewBinding(PersonalSetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The description strings passed to Utils name the field or method involved. They appear in
     * the error raised when a required view is missing or has the wrong type.
     */
    public PersonalSetActivity_ViewBinding(final PersonalSetActivity target, View source) {
        this.target = target;

        View view;
        target.titleTxt = Utils.findRequiredViewAsType(source, R.id.view_title2_title, "field 'titleTxt'", TextView.class);
        // rightTxt is both a field and a click target. The raw view is found once, then cast for
        // the field and reused for the listener, instead of being looked up twice.
        view = Utils.findRequiredView(source, R.id.view_title2_rightText, "field 'rightTxt' and method 'OnClick'");
        target.rightTxt = Utils.castView(view, R.id.view_title2_rightText, "field 'rightTxt'", TextView.class);
        view2131298760 = view;
        // DebouncingOnClickListener ignores clicks that follow one another in quick succession.
        // doClick passes the clicked view to target.OnClick, which tells the views apart by their
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.vipTitleText = Utils.findRequiredViewAsType(source, R.id.view_viptop_titleText, "field 'vipTitleText'", TextView.class);
        target.vipBottomText = Utils.findRequiredViewAsType(source, R.id.view_viptop_bottomText, "field 'vipBottomText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.view_title2_closeImg, "field 'closeImg' and method 'OnClick'");
        target.closeImg = Utils.castView(view, R.id.view_title2_closeImg, "field 'closeImg'", ImageView.class);
        view2131298758 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.noLoginTxt = Utils.findRequiredViewAsType(source, R.id.activity_personalSet_noLoginTxt, "field 'noLoginTxt'", TextView.class);
        target.yesLoginRel = Utils.findRequiredViewAsType(source, R.id.activity_personalSet_yesLoginRel, "field 'yesLoginRel'", RelativeLayout.class);
        target.nameTxt = Utils.findRequiredViewAsType(source, R.id.activity_personalSet_nameTxt, "field 'nameTxt'", TextView.class);
        target.userHeadIconView = Utils.findRequiredViewAsType(source, R.id.activity_personalSet_headImg, "field 'userHeadIconView'", UserHeadIconView.class);
        target.versionText = Utils.findRequiredViewAsType(source, R.id.activity_personal_set_versionText, "field 'versionText'", TextView.class);
        // versionRedCircle is bound as a plain View with no cast, so any view type with this id is
        // accepted.
        target.versionRedCircle = Utils.findRequiredView(source, R.id.activity_personal_set_versionRedCircle, "field 'versionRedCircle'");
        // signOutBtn and cancelUserRel are typed as View in the activity, so the found view is
        // assigned directly without a cast.
        view = Utils.findRequiredView(source, R.id.activity_personal_set_signOutBtn, "field 'signOutBtn' and method 'OnClick'");
        target.signOutBtn = view;
        view2131296514 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_personal_set_cancelUserRel, "field 'cancelUserRel' and method 'OnClick'");
        target.cancelUserRel = view;
        view2131296510 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // From here on, views are bound only for their clicks. The activity has no field for them,
        // so the view fields here are their only references.
        view = Utils.findRequiredView(source, R.id.activity_personalSet_contentRel, "method 'OnClick'");
        view2131296503 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_viptop_rootRel, "method 'OnClick'");
        view2131298785 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_personalSet_cameraSetRel, "method 'OnClick'");
        view2131296500 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_personalSet_commentRel, "method 'OnClick'");
        view2131296501 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_personal_set_userAgreementRel, "method 'OnClick'");
        view2131296515 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_personal_set_privacyRel, "method 'OnClick'");
        view2131296512 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_personal_set_feedbackRel, "method 'OnClick'");
        view2131296511 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_personal_set_versionRel, "method 'OnClick'");
        view2131296518 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PersonalSetActivity target = this.target;
        // Calling unbind a second time fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other step, so any later call to unbind stops at the guard above.
        this.target = null;

        // Nulls the activity's fields so that the activity no longer refers to views of its old
        // layout.
        target.titleTxt = null;
        target.rightTxt = null;
        target.vipTitleText = null;
        target.vipBottomText = null;
        target.closeImg = null;
        target.noLoginTxt = null;
        target.yesLoginRel = null;
        target.nameTxt = null;
        target.userHeadIconView = null;
        target.versionText = null;
        target.versionRedCircle = null;
        target.signOutBtn = null;
        target.cancelUserRel = null;

        // Each listener is removed before its stored view is dropped. The anonymous listeners
        // capture the activity, so the view tree no longer reaches it through them.
        view2131298760.setOnClickListener(null);
        view2131298760 = null;
        view2131298758.setOnClickListener(null);
        view2131298758 = null;
        view2131296514.setOnClickListener(null);
        view2131296514 = null;
        view2131296510.setOnClickListener(null);
        view2131296510 = null;
        view2131296503.setOnClickListener(null);
        view2131296503 = null;
        view2131298785.setOnClickListener(null);
        view2131298785 = null;
        view2131296500.setOnClickListener(null);
        view2131296500 = null;
        view2131296501.setOnClickListener(null);
        view2131296501 = null;
        view2131296515.setOnClickListener(null);
        view2131296515 = null;
        view2131296512.setOnClickListener(null);
        view2131296512 = null;
        view2131296511.setOnClickListener(null);
        view2131296511 = null;
        view2131296518.setOnClickListener(null);
        view2131296518 = null;
    }
}
