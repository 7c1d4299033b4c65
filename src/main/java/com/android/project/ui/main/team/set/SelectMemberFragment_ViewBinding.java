/*
 * Binds SelectMemberFragment's view: the header, the list and the empty-data view go into the
 * fragment's fields. Taps on one further view go, debounced, to the fragment's onClick. unbind()
 * nulls the fields and detaches that listener; it may run only once, since a second call throws.
 */
package com.android.project.ui.main.team.set;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.android.project.R;
import com.android.project.view.HeaderView;

/** The view binding ButterKnife would generate for SelectMemberFragment. */
public class SelectMemberFragment_ViewBinding implements Unbinder {
    private SelectMemberFragment target;
    /**
     * Kept only to detach its listener in unbind(); the fragment has no field for this view.
     */
    private View viewfragmentselectMemberempty;

    @UiThread
    public SelectMemberFragment_ViewBinding(final SelectMemberFragment target, View source) {
        this.target = target;
        target.headerView = Utils.findRequiredViewAsType(source, R.id.fragment_selectMember_headerView, "field 'headerView'", HeaderView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_selectMember_recycleView, "field 'recyclerView'", RecyclerView.class);
        // emptyData and the clickable empty view have different ids, so the shown placeholder and
        // the tap target are separate views.
        target.emptyData = Utils.findRequiredViewAsType(source, R.id.fragment_selectMember_emptyData, "field 'emptyData'", View.class);
        viewfragmentselectMemberempty = Utils.findRequiredView(source, R.id.fragment_selectMember_empty, "method 'onClick'");
        viewfragmentselectMemberempty.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        SelectMemberFragment target = this.target;
        // Throws when an earlier call has already cleared the bindings.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.headerView = null;
        target.recyclerView = null;
        target.emptyData = null;
        viewfragmentselectMemberempty.setOnClickListener(null);
        viewfragmentselectMemberempty = null;
    }
}
