/*
 * Connects DayWorkFragment to its inflated layout. The constructor looks up the three required
 * views and stores them in the fragment's fields, and routes clicks on the list title to the
 * fragment's onClick. unbind reverses this, clearing the fragment's fields and the listener, and
 * it may run only once.
 */
package com.android.project.ui.main.team.manage.checkwork;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;
import com.android.project.ui.main.view.TeamWorkHeader;

/**
 * @path com.android.project.ui.main.team.manage.checkwork.DayWorkFragment_ViewBinding
 */

public class DayWorkFragment_ViewBinding implements Unbinder {
    private DayWorkFragment target;

    /**
     * The clickable view is kept here so unbind can detach its listener after the fragment's own
     * fields are gone.
     */
    private View titleLinearView;

    @UiThread
    public DayWorkFragment_ViewBinding(final DayWorkFragment target, View source) {
        this.target = target;

        target.teamWorkHeader = Utils.findRequiredViewAsType(source, R.id.fragment_daywork_teamWorkHeader, "field 'teamWorkHeader'", TeamWorkHeader.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_daywork_recycle, "field 'recyclerView'", RecyclerView.class);
        target.progressRel = Utils.findRequiredViewAsType(source, R.id.fragment_daywork_progressRel, "field 'progressRel'", RelativeLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.fragment_daywork_recycleTilteLinear, "method 'onClick'");
        titleLinearView = view;
        // ButterKnife's DebouncingOnClickListener drops a click that arrives right after another
        // one, so a double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        DayWorkFragment target = this.target;
        // A second unbind fails fast instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields is what the view null checks in DayWorkFragment's network callbacks
        // depend on.
        target.teamWorkHeader = null;
        target.recyclerView = null;
        target.progressRel = null;

        titleLinearView.setOnClickListener(null);
        titleLinearView = null;
    }
}
