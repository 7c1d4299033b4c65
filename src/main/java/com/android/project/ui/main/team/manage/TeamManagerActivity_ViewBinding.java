/*
 * Wires TeamManagerActivity's annotated fields to the views of its inflated layout and sends
 * clicks from eight views to its onClick. Each lookup uses a required-view helper, which throws
 * when the id is absent or the view has another type, quoting the given field or method
 * description. timeRel is both a bound field and a click source, so one lookup serves both. unbind
 * reverses the work: it clears the activity's fields, detaches each listener and drops the views
 * held here, and a second call throws.
 */
package com.android.project.ui.main.team.manage;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;
import com.android.project.view.XViewPager;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

public class TeamManagerActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, where clearing it first also marks the binding as
     * used up.
     */
    private TeamManagerActivity target;
    /**
     * These hold each clickable view so unbind can detach its listener; the views bound only for
     * clicks are not stored on the activity.
     */
    private View timeRelView;
    private View view2;
    private View view7;
    private View view9;
    private View view11;
    private View view12;
    private View view13;
    private View view14;

    @UiThread
    public TeamManagerActivity_ViewBinding(TeamManagerActivity target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.view_title2_title, "field 'title'", TextView.class);
        target.mXViewPager = Utils.findRequiredViewAsType(source, R.id.activity_teammanager_viewpage, "field 'mXViewPager'", XViewPager.class);
        target.bottomImg0 = Utils.findRequiredViewAsType(source, R.id.activity_teammanager_bottomImg0, "field 'bottomImg0'", ImageView.class);
        target.bottomText0 = Utils.findRequiredViewAsType(source, R.id.activity_teammanager_bottomText0, "field 'bottomText0'", TextView.class);
        target.bottomImg1 = Utils.findRequiredViewAsType(source, R.id.activity_teammanager_bottomImg1, "field 'bottomImg1'", ImageView.class);
        target.bottomText1 = Utils.findRequiredViewAsType(source, R.id.activity_teammanager_bottomText1, "field 'bottomText1'", TextView.class);
        target.bottomImg2 = Utils.findRequiredViewAsType(source, R.id.activity_teammanager_bottomImg2, "field 'bottomImg2'", ImageView.class);
        target.bottomText2 = Utils.findRequiredViewAsType(source, R.id.activity_teammanager_bottomText2, "field 'bottomText2'", TextView.class);
        // One lookup both fills timeRel and receives a click listener, which is why the message
        // names both the field and the method.
        View view = Utils.findRequiredView(source, R.id.activity_teammanager_timeRel, "field 'timeRel' and method 'onClick'");
        target.timeRel = Utils.castView(view, R.id.activity_teammanager_timeRel, "field 'timeRel'", RelativeLayout.class);
        timeRelView = view;
        // Debouncing listeners share one enabled flag, so after a click, further clicks on any of
        // these views are ignored until the main thread runs its next posted task.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mCalendarLayout = Utils.findRequiredViewAsType(source, R.id.activity_teammanager_calendarLayout, "field 'mCalendarLayout'", CalendarLayout.class);
        target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.activity_teammanager_calendarView, "field 'mCalendarView'", CalendarView.class);
        target.mTextMonthDay = Utils.findRequiredViewAsType(source, R.id.tv_month_day, "field 'mTextMonthDay'", TextView.class);
        target.mTextYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'mTextYear'", TextView.class);
        target.mTextLunar = Utils.findRequiredViewAsType(source, R.id.tv_lunar, "field 'mTextLunar'", TextView.class);
        target.mTextCurrentDay = Utils.findRequiredViewAsType(source, R.id.tv_current_day, "field 'mTextCurrentDay'", TextView.class);
        target.dayArrowIcon = Utils.findRequiredView(source, R.id.tv_month_dayArrowIcon, "field 'dayArrowIcon'");
        target.bottom2NotifyRedImg = Utils.findRequiredViewAsType(source, R.id.activity_teammanager_bottom2_notifyRedImg, "field 'bottom2NotifyRedImg'", ImageView.class);
        // Bound for clicks only; the close button ends the screen through onClick.
        view2 = Utils.findRequiredView(source, R.id.view_title2_closeImg, "method 'onClick'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view7 = Utils.findRequiredView(source, R.id.view_title2_rightText, "method 'onClick'");
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view9 = Utils.findRequiredView(source, R.id.activity_teammanager_bottomRel0, "method 'onClick'");
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view11 = Utils.findRequiredView(source, R.id.activity_teammanager_bottomRel1, "method 'onClick'");
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view12 = Utils.findRequiredView(source, R.id.activity_teammanager_bottomRel2, "method 'onClick'");
        view12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view13 = Utils.findRequiredView(source, R.id.tv_month_dayRel, "method 'onClick'");
        view13.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The "current" control jumps the first page to today through onClick.
        view14 = Utils.findRequiredView(source, R.id.fl_current, "method 'onClick'");
        view14.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied and the field cleared before any work, so a repeated unbind fails
        // at once with the exception instead of clearing fields twice.
        TeamManagerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.mXViewPager = null;
        target.bottomImg0 = null;
        target.bottomText0 = null;
        target.bottomImg1 = null;
        target.bottomText1 = null;
        target.bottomImg2 = null;
        target.bottomText2 = null;
        target.timeRel = null;
        target.mCalendarLayout = null;
        target.mCalendarView = null;
        target.mTextMonthDay = null;
        target.mTextYear = null;
        target.mTextLunar = null;
        target.mTextCurrentDay = null;
        target.dayArrowIcon = null;
        target.bottom2NotifyRedImg = null;

        // Detaching listeners means the views no longer reach the activity through this binding
        // once it has been unbound.
        timeRelView.setOnClickListener(null);
        timeRelView = null;
        view2.setOnClickListener(null);
        view2 = null;
        view7.setOnClickListener(null);
        view7 = null;
        view9.setOnClickListener(null);
        view9 = null;
        view11.setOnClickListener(null);
        view11 = null;
        view12.setOnClickListener(null);
        view12 = null;
        view13.setOnClickListener(null);
        view13 = null;
        view14.setOnClickListener(null);
        view14 = null;
    }
}
