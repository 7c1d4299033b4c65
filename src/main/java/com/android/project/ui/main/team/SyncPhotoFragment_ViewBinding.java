/*
 * ButterKnife binding for SyncPhotoFragment, given the fragment's inflated root view as its
 * source. It fills recycle and progressRel and forwards close taps to onClick.
 */
package com.android.project.ui.main.team;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;

public class SyncPhotoFragment_ViewBinding implements Unbinder {
  private SyncPhotoFragment target;

  private View view7f0903ac;

  /**
   * Must run after the fragment's view is inflated, because every lookup searches source. A
   * missing id throws.
   */
  public SyncPhotoFragment_ViewBinding(final SyncPhotoFragment target, View source) {
    this.target = target;

    View view;
    target.recycle = Utils.findRequiredViewAsType(source, R.id.fragment_syncphoto_recycle, "field 'recycle'", RecyclerView.class);
    target.progressRel = Utils.findRequiredViewAsType(source, R.id.fragment_syncphoto_progressRel, "field 'progressRel'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.fragment_syncphoto_close, "method 'onClick'");
    view7f0903ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SyncPhotoFragment target = this.target;
    // A second unbind throws. The first one nulls both view fields and removes the close listener,
    // so the view stops calling into the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
    target.progressRel = null;

    view7f0903ac.setOnClickListener(null);
    view7f0903ac = null;
  }
}
