/*
 * Connects AlbumActivity's annotated fields and click handler to views in a view tree, and undoes
 * that on unbind. The one-argument constructor uses the activity window's decor view as that tree.
 * Each required lookup throws if the id is missing or the view has the wrong type. The select-all
 * and delete views both route to AlbumActivity.onClick(View), which switches on the view id.
 * unbind may run only once: it nulls the fields and detaches both listeners, and a second call
 * throws IllegalStateException.
 */
package com.android.project.ui.preview;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;
import com.android.project.view.recycler.MyRecyclerView;

public class AlbumActivity_ViewBinding implements Unbinder {
  private AlbumActivity target;

  /**
   * Kept only so that unbind can remove its click listener.
   */
  private View view2131296368;

  private View view2131296365;

  public AlbumActivity_ViewBinding(AlbumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AlbumActivity_ViewBinding(final AlbumActivity target, View source) {
    this.target = target;

    View view;
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_album_MyRecyclerView, "field 'myRecyclerView'", MyRecyclerView.class);
    target.deleteRel = Utils.findRequiredViewAsType(source, R.id.activity_album_deleteRel, "field 'deleteRel'", RelativeLayout.class);
    target.selectIcon = Utils.findRequiredViewAsType(source, R.id.activity_album_selectIcon, "field 'selectIcon'", ImageView.class);
    target.selectNum = Utils.findRequiredViewAsType(source, R.id.activity_album_selectNum, "field 'selectNum'", TextView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.activity_album_empty, "field 'emptyView'");
    view = Utils.findRequiredView(source, R.id.activity_album_selectAll, "method 'onClick'");
    view2131296368 = view;
    // The debouncing listener drops a rapid repeat tap before it reaches target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_album_deleteBtn, "method 'onClick'");
    view2131296365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AlbumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.myRecyclerView = null;
    target.deleteRel = null;
    target.selectIcon = null;
    target.selectNum = null;
    target.emptyView = null;

    view2131296368.setOnClickListener(null);
    view2131296368 = null;
    view2131296365.setOnClickListener(null);
    view2131296365 = null;
  }
}
