/*
 * Connects CheckWorkActivity's bound fields to views in the layout and routes its four clickable
 * views to the activity's onClick. The constructor fills each field with Utils.findRequiredView or
 * findRequiredViewAsType, which throw when an id is missing or the view has another type. unbind
 * reverses this by nulling the fields and removing the click listeners. The constructor runs once
 * and unbind once; a second unbind throws because target is already cleared.
 */
package com.android.project.ui.main.team.manage.checkwork.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

public class CheckWorkActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the bindings as released.
   */
  private CheckWorkActivity target;

  /**
   * Click views are kept here so unbind can remove their listeners after the target's fields are
   * nulled.
   */
  private View timeRelView;

  private View dayworkTipsBtnView;

  private View dayRelView;

  private View currentView;

  @UiThread
  public CheckWorkActivity_ViewBinding(CheckWorkActivity target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.activity_checkwork_frame, "field 'container'", FrameLayout.class);
    target.dayworkTipsRel = Utils.findRequiredView(source, R.id.activity_checkwork_dayworkTipsRel, "field 'dayworkTipsRel'");
    View view;
    // timeRel is both a bound field and a click target, so one lookup serves both:
    // findRequiredView, then castView to RelativeLayout.
    view = Utils.findRequiredView(source, R.id.activity_checkwork_timeRel, "field 'timeRel' and method 'onClick'");
    target.timeRel = Utils.castView(view, R.id.activity_checkwork_timeRel, "field 'timeRel'", RelativeLayout.class);
    timeRelView = view;
    // ButterKnife's debouncing listener suppresses near-simultaneous repeat clicks before calling
    // doClick, which forwards the view to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCalendarLayout = Utils.findRequiredViewAsType(source, R.id.activity_checkwork_calendarLayout, "field 'mCalendarLayout'", CalendarLayout.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.activity_checkwork_calendarView, "field 'mCalendarView'", CalendarView.class);
    target.mTextMonthDay = Utils.findRequiredViewAsType(source, R.id.tv_month_day, "field 'mTextMonthDay'", TextView.class);
    target.mTextYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'mTextYear'", TextView.class);
    target.mTextLunar = Utils.findRequiredViewAsType(source, R.id.tv_lunar, "field 'mTextLunar'", TextView.class);
    target.mTextCurrentDay = Utils.findRequiredViewAsType(source, R.id.tv_current_day, "field 'mTextCurrentDay'", TextView.class);
    target.dayArrowIcon = Utils.findRequiredView(source, R.id.tv_month_dayArrowIcon, "field 'dayArrowIcon'");
    // The tips button, month-day header and current-day button are click-only: no field is set,
    // and only a reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.activity_checkwork_dayworkTipsBtn, "method 'onClick'");
    dayworkTipsBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_month_dayRel, "method 'onClick'");
    dayRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_current, "method 'onClick'");
    currentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckWorkActivity target = this.target;
    // Fails fast if unbind is called a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.dayworkTipsRel = null;
    target.timeRel = null;
    target.mCalendarLayout = null;
    target.mCalendarView = null;
    target.mTextMonthDay = null;
    target.mTextYear = null;
    target.mTextLunar = null;
    target.mTextCurrentDay = null;
    target.dayArrowIcon = null;

    // Clearing the listeners means the views no longer reach the activity through the anonymous
    // listeners.
    timeRelView.setOnClickListener(null);
    timeRelView = null;
    dayworkTipsBtnView.setOnClickListener(null);
    dayworkTipsBtnView = null;
    dayRelView.setOnClickListener(null);
    dayRelView = null;
    currentView.setOnClickListener(null);
    currentView = null;
  }
}
