/*
 * Connects a LuckDrawActivity to the views of its layout. The constructor looks up each required
 * view by id in the source view and stores it in a field of the activity. For six of those views
 * it also installs a debouncing click listener that forwards every tap to the activity's single
 * onClick method. unbind reverses this by clearing each activity field and by detaching and
 * dropping every listener view, so it may run only once, after the constructor.
 */
package com.android.project.ui.main.luckdraw;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;

/**
 * Keeps the bound activity and the views that carry listeners, so that unbind can release them
 * later.
 */
public class LuckDrawActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind; unbind reads null here as a sign it was already
     * called.
     */
    private LuckDrawActivity target;

    /**
     * Each findRequired call throws, naming the field or method from its description string, if
     * source lacks the id or the view has the wrong type. Binding therefore stops at the first
     * missing id rather than leaving a field null.
     */
    @UiThread
    public LuckDrawActivity_ViewBinding(LuckDrawActivity target, View source) {
        this.target = target;

        target.backImg = Utils.findRequiredViewAsType(source, R.id.activity_luckdraw_backImg, "field 'backImg'", ImageView.class);
        target.topImg = Utils.findRequiredViewAsType(source, R.id.activity_luckdraw_topImg, "field 'topImg'", ImageView.class);
        // Scratch variable reused for every view that needs a listener, whether or not it also
        // fills an activity field.
        View view;
        // Looked up untyped first so the same View object can take the click listener; castView
        // then checks that it is an ImageView before the activity field is set.
        view = Utils.findRequiredView(source, R.id.activity_luckdraw_rightImg0, "field 'rightImg0' and method 'onClick'");
        target.rightImg0 = Utils.castView(view, R.id.activity_luckdraw_rightImg0, "field 'rightImg0'", ImageView.class);
        rightImg0View = view;
        // DebouncingOnClickListener drops a further click that arrives before it re-enables
        // itself, so a quick double tap reaches onClick once. The activity tells the buttons apart
        // by the View passed in.
        this.rightImg0View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_luckdraw_rightImg1, "field 'rightImg1' and method 'onClick'");
        target.rightImg1 = Utils.castView(view, R.id.activity_luckdraw_rightImg1, "field 'rightImg1'", ImageView.class);
        rightImg1View = view;
        this.rightImg1View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_luckdraw_joinImg, "field 'joinImg' and method 'onClick'");
        target.joinImg = Utils.castView(view, R.id.activity_luckdraw_joinImg, "field 'joinImg'", ImageView.class);
        joinImgView = view;
        this.joinImgView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.joinLinear = Utils.findRequiredViewAsType(source, R.id.activity_luckdraw_joinLinear, "field 'joinLinear'", LinearLayout.class);
        target.invitRel = Utils.findRequiredViewAsType(source, R.id.activity_luckdraw_invitRel, "field 'invitRel'", RelativeLayout.class);
        target.invitRecycler = Utils.findRequiredViewAsType(source, R.id.activity_luckdraw_invitRecycler, "field 'invitRecycler'", RecyclerView.class);
        target.awardsLinear = Utils.findRequiredViewAsType(source, R.id.activity_luckdraw_awardsLinear, "field 'awardsLinear'", LinearLayout.class);
        target.awardsCodeText = Utils.findRequiredViewAsType(source, R.id.activity_luckdraw_awardsCodeText, "field 'awardsCodeText'", TextView.class);
        target.awardsCodeRecycle = Utils.findRequiredViewAsType(source, R.id.activity_luckdraw_awardsCodeRecycle, "field 'awardsCodeRecycle'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.activity_luckdraw_invitBtnImg, "field 'invitBtnImg' and method 'onClick'");
        target.invitBtnImg = Utils.castView(view, R.id.activity_luckdraw_invitBtnImg, "field 'invitBtnImg'", ImageView.class);
        invitBtnImgView = view;
        this.invitBtnImgView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.joinPeopleText = Utils.findRequiredViewAsType(source, R.id.activity_luckdraw_joinPeopleText, "field 'joinPeopleText'", TextView.class);
        target.oneLuckText = Utils.findRequiredViewAsType(source, R.id.activity_luckdraw_oneLuck, "field 'oneLuckText'", TextView.class);
        target.twoLuckText = Utils.findRequiredViewAsType(source, R.id.activity_luckdraw_twoLuck, "field 'twoLuckText'", TextView.class);
        target.threeLuck = Utils.findRequiredViewAsType(source, R.id.activity_luckdraw_threeLuck, "field 'threeLuck'", TextView.class);
        target.hourText = Utils.findRequiredViewAsType(source, R.id.activity_luckdraw_hourText, "field 'hourText'", TextView.class);
        target.minuteText = Utils.findRequiredViewAsType(source, R.id.activity_luckdraw_minuteText, "field 'minuteText'", TextView.class);
        target.secondText = Utils.findRequiredViewAsType(source, R.id.activity_luckdraw_secondText, "field 'secondText'", TextView.class);
        target.joinTopText = Utils.findRequiredViewAsType(source, R.id.activity_luckdraw_joinTopText, "field 'joinTopText'", TextView.class);
        target.joinBottomText = Utils.findRequiredViewAsType(source, R.id.activity_luckdraw_joinBottomText, "field 'joinBottomText'", TextView.class);
        target.joinTipsText = Utils.findRequiredViewAsType(source, R.id.activity_luckdraw_joinTipsText, "field 'joinTipsText'", TextView.class);
        target.progressRel = Utils.findRequiredViewAsType(source, R.id.activity_luckdraw_progressRel, "field 'progressRel'", RelativeLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.activity_luckdraw_progress, "field 'progressBar'", ProgressBar.class);
        target.topText = Utils.findRequiredViewAsType(source, R.id.activity_luckdraw_topText, "field 'topText'", TextView.class);
        // The close and history buttons have no activity field. Only the listener is attached, and
        // the view is kept here so that unbind can detach it.
        view = Utils.findRequiredView(source, R.id.activity_luckdraw_close, "method 'onClick'");
        closeView = view;
        this.closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_luckdraw_historyBtn, "method 'onClick'");
        historyBtnView = view;
        this.historyBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * A second call finds target null and throws IllegalStateException. Overrides must call super,
     * as CallSuper requires.
     */
    @Override
    @CallSuper
    public void unbind() {
        LuckDrawActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that this binding holds no reference to the activity from here on.
        this.target = null;
        // Nulling the activity's view fields drops its references to the layout; activity code
        // that reads them after unbind gets null.
        target.backImg = null;
        target.topImg = null;
        target.rightImg0 = null;
        target.rightImg1 = null;
        target.joinImg = null;
        target.joinLinear = null;
        target.invitRel = null;
        target.invitRecycler = null;
        target.awardsLinear = null;
        target.awardsCodeText = null;
        target.awardsCodeRecycle = null;
        target.invitBtnImg = null;
        target.joinPeopleText = null;
        target.oneLuckText = null;
        target.twoLuckText = null;
        target.threeLuck = null;
        target.hourText = null;
        target.minuteText = null;
        target.secondText = null;
        target.joinTopText = null;
        target.joinBottomText = null;
        target.joinTipsText = null;
        target.progressRel = null;
        target.progressBar = null;
        target.topText = null;
        // Removing the listeners matters because each anonymous listener refers to the activity
        // through the captured target.
        this.rightImg0View.setOnClickListener(null);
        this.rightImg0View = null;
        this.rightImg1View.setOnClickListener(null);
        this.rightImg1View = null;
        this.joinImgView.setOnClickListener(null);
        this.joinImgView = null;
        this.invitBtnImgView.setOnClickListener(null);
        this.invitBtnImgView = null;
        this.closeView.setOnClickListener(null);
        this.closeView = null;
        this.historyBtnView.setOnClickListener(null);
        this.historyBtnView = null;
    }

    /**
     * These views carry click listeners and are kept only so that unbind can remove them; for four
     * of them the activity's field holds the same object.
     */
    private View rightImg0View;
    private View rightImg1View;
    private View joinImgView;
    private View invitBtnImgView;
    private View closeView;
    private View historyBtnView;
}
