// Stand-in for haibin CalendarView: a FrameLayout around the platform android.widget.CalendarView; a picked date is
// handed on as onCalendarSelect(day, true). Scheme marks are kept (the platform view cannot draw them).
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends FrameLayout {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    private final android.widget.CalendarView platformView;
    private final Map<String, Calendar> schemeDates = new HashMap<>();
    private OnCalendarSelectListener selectListener;
    private OnYearChangeListener yearChangeListener;
    private int shownYear;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        platformView = new android.widget.CalendarView(context);
        addView(platformView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        shownYear = getCurYear();
        platformView.setOnDateChangeListener((view, year, month, dayOfMonth) -> {
            Calendar calendar = new Calendar();
            calendar.setYear(year);
            calendar.setMonth(month + 1);
            calendar.setDay(dayOfMonth);
            Calendar scheme = schemeDates.get(calendar.toString());
            if (scheme != null) {
                calendar.setScheme(scheme.getScheme());
                calendar.setSchemeColor(scheme.getSchemeColor());
            }
            if (year != shownYear) {
                shownYear = year;
                if (yearChangeListener != null) yearChangeListener.onYearChange(year);
            }
            // Only a tap on the platform view reaches the listener, always with isClick true, and
            // onCalendarOutOfRange is never called; the library also reports selections made by
            // scrolling months, with isClick false.
            if (selectListener != null) selectListener.onCalendarSelect(calendar, true);
        });
    }

    public int getCurYear() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearChangeListener = listener;
    }

    public void setSchemeDate(Map<String, Calendar> dates) {
        schemeDates.clear();
        if (dates != null) schemeDates.putAll(dates);
    }

    /** Shows the given year: the platform view moves to the same day of that year. */
    public void showYearSelectLayout(int year) {
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.setTimeInMillis(platformView.getDate());
        day.set(java.util.Calendar.YEAR, year);
        // This only moves the platform view's date; the library instead opens its grid for picking
        // a month of that year.
        platformView.setDate(day.getTimeInMillis(), false, true);
    }
}
