/*
 * ButterKnife binding for CropActivity. It looks up the clip view and the progress layout and
 * sends both toolbar taps to CropActivity.onClick. It keeps the tapped views so that unbind can
 * detach their listeners.
 */
package com.android.project.ui.main.team;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;
import com.android.project.ui.main.view.ClipViewLayout;

public class CropActivity_ViewBinding implements Unbinder {
  private CropActivity target;

  private View view7f090080;

  private View view7f090083;

  /**
   * Binds against the window's decor view, so the activity's layout must already be set.
   */
  public CropActivity_ViewBinding(CropActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CropActivity_ViewBinding(final CropActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw when an id is missing from the layout or has the wrong type,
    // so the layout ids and the @BindView ids must stay in step.
    target.clipViewLayout = Utils.findRequiredViewAsType(source, R.id.activity_crop_clipViewLayout, "field 'clipViewLayout'", ClipViewLayout.class);
    target.progressRel = Utils.findRequiredViewAsType(source, R.id.activity_crop_progressRel, "field 'progressRel'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_crop_back, "method 'onClick'");
    view7f090080 = view;
    // The debouncing listener drops taps that come in quick succession, so a double tap on confirm
    // does not start two uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_crop_sure, "method 'onClick'");
    view7f090083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CropActivity target = this.target;
    // unbind may run only once; a second call throws. After it, the activity's view fields are
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clipViewLayout = null;
    target.progressRel = null;

    view7f090080.setOnClickListener(null);
    view7f090080 = null;
    view7f090083.setOnClickListener(null);
    view7f090083 = null;
  }
}
