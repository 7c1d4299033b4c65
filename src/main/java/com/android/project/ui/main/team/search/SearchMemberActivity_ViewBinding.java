/*
 * Binds SearchMemberActivity's layout. The constructor looks up six views by id and stores them in
 * the activity's fields. It then sends taps on the search button and the delete icon to the
 * activity's onClick through debouncing listeners. unbind() undoes this once by nulling the fields
 * and detaching both listeners; a second call throws. Every lookup is required, so the layout must
 * be in place before the constructor runs.
 */
package com.android.project.ui.main.team.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.android.project.R;

/** The view binding ButterKnife would generate for SearchMemberActivity. */
public class SearchMemberActivity_ViewBinding implements Unbinder {
    private SearchMemberActivity target;
    /**
     * Kept only so that unbind() can detach the click listener it set; the activity has no field
     * for this view.
     */
    private View viewactivitysearchsearchBtn;
    private View viewactivitysearchsearchDeleteImg;

    @UiThread
    public SearchMemberActivity_ViewBinding(final SearchMemberActivity target, View source) {
        this.target = target;
        target.searchEdit = Utils.findRequiredViewAsType(source, R.id.activity_search_searchEdit, "field 'searchEdit'", EditText.class);
        // The same delete icon is looked up again below as a click target, so one view fills both
        // the field and a listener slot.
        target.deleteImg = Utils.findRequiredViewAsType(source, R.id.activity_search_searchDeleteImg, "field 'deleteImg'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_search_recycle, "field 'recyclerView'", RecyclerView.class);
        target.progressRel = Utils.findRequiredViewAsType(source, R.id.activity_search_progressRel, "field 'progressRel'", RelativeLayout.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.activity_search_emptyView, "field 'emptyView'", View.class);
        target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_layout_text, "field 'emptyText'", TextView.class);
        viewactivitysearchsearchBtn = Utils.findRequiredView(source, R.id.activity_search_searchBtn, "method 'onClick'");
        // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap reaches onClick
        // once.
        viewactivitysearchsearchBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both targets call the one onClick, which receives the tapped view and can branch
                // on its id.
                target.onClick(p0);
            }
        });
        viewactivitysearchsearchDeleteImg = Utils.findRequiredView(source, R.id.activity_search_searchDeleteImg, "method 'onClick'");
        viewactivitysearchsearchDeleteImg.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        SearchMemberActivity target = this.target;
        // Guards against a second unbind(); after the first call target is null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.searchEdit = null;
        target.deleteImg = null;
        target.recyclerView = null;
        target.progressRel = null;
        target.emptyView = null;
        target.emptyText = null;
        // Listeners are removed before the references are dropped, so the views no longer hold the
        // activity through the anonymous listeners that captured it.
        viewactivitysearchsearchBtn.setOnClickListener(null);
        viewactivitysearchsearchBtn = null;
        viewactivitysearchsearchDeleteImg.setOnClickListener(null);
        viewactivitysearchsearchDeleteImg = null;
    }
}
