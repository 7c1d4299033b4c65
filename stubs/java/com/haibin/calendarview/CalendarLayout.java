// Stand-in for haibin CalendarView's collapsible container: a LinearLayout that remembers whether the month is expanded.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {

    private boolean expanded = true;

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public boolean isExpand() {
        return expanded;
    }

    /** True when it was collapsed and now is expanded. */
    public boolean expand() {
        if (expanded) return false;
        expanded = true;
        return true;
    }
}
