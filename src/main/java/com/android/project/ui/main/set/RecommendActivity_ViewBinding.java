/*
 * Connects RecommendActivity to its layout. It assigns the QR code image field and makes the share
 * button forward its clicks to the activity's onClick, keeping the button so that unbind can
 * remove that listener.
 */
package com.android.project.ui.main.set;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;

public class RecommendActivity_ViewBinding implements Unbinder {
  private RecommendActivity target;

  private View shareBtnView;

  public RecommendActivity_ViewBinding(RecommendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecommendActivity_ViewBinding(final RecommendActivity target, View source) {
    this.target = target;

    View view;
    target.qrCodeImg = Utils.findRequiredViewAsType(source, R.id.activity_recommend_qrCodeImg, "field 'qrCodeImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.activity_recommend_shareBtn, "method 'onClick'");
    shareBtnView = view;
    // Repeat clicks that arrive before the previous one is released are dropped, so a quick double
    // tap sends only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecommendActivity target = this.target;
    // A second unbind is rejected instead of running on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qrCodeImg = null;

    shareBtnView.setOnClickListener(null);
    shareBtnView = null;
  }
}
