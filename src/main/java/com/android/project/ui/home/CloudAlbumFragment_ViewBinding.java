/*
 * Butter Knife binding for CloudAlbumFragment. It assigns the four view fields from the source
 * view, throwing if any id is missing, and routes banner clicks to OnClick through a debouncing
 * listener. unbind clears those fields and the listener, and throws if called twice.
 */
package com.android.project.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;

public class CloudAlbumFragment_ViewBinding implements Unbinder {
  private CloudAlbumFragment target;

  /**
   * The banner root view is kept so unbind can remove its click listener.
   */
  private View view7f0909e1;

  public CloudAlbumFragment_ViewBinding(final CloudAlbumFragment target, View source) {
    this.target = target;

    View view;
    target.vipRel = Utils.findRequiredView(source, R.id.fragment_cloudalbum_vipRel, "field 'vipRel'");
    target.titleText = Utils.findRequiredViewAsType(source, R.id.view_viptop_titleText, "field 'titleText'", TextView.class);
    target.bottomText = Utils.findRequiredViewAsType(source, R.id.view_viptop_bottomText, "field 'bottomText'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_cloudalbum_recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.view_viptop_rootRel, "method 'OnClick'");
    view7f0909e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CloudAlbumFragment target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vipRel = null;
    target.titleText = null;
    target.bottomText = null;
    target.recyclerView = null;

    view7f0909e1.setOnClickListener(null);
    view7f0909e1 = null;
  }
}
