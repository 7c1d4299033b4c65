/*
 * Wires PTBrandHeadView to its layout. It looks up the switch icon, texts and brand image by id
 * into the target's fields. It attaches debounced click listeners to the switch icon and the root
 * row, and both listeners call target.onClick. unbind clears the fields and listeners and throws
 * if called a second time.
 */
package com.android.project.ui.pingtu.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;

public class PTBrandHeadView_ViewBinding implements Unbinder {
  private PTBrandHeadView target;

  private View selectImgView;
  private View rootRelView;

  public PTBrandHeadView_ViewBinding(PTBrandHeadView target) {
    this(target, target);
  }

  public PTBrandHeadView_ViewBinding(final PTBrandHeadView target, View source) {
    this.target = target;

    View view;
    // The switch icon is both a bound field and a click source, so it is found once, cast to
    // ImageView, and also kept for unbinding.
    view = Utils.findRequiredView(source, R.id.view_brandheader_selectImg, "field 'selectImg' and method 'onClick'");
    target.selectImg = Utils.castView(view, R.id.view_brandheader_selectImg, "field 'selectImg'", ImageView.class);
    selectImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.view_brandheader_title, "field 'title'", TextView.class);
    target.decText = Utils.findRequiredViewAsType(source, R.id.view_brandheader_decText, "field 'decText'", TextView.class);
    target.brandImg = Utils.findRequiredViewAsType(source, R.id.view_brandheader_brandImg, "field 'brandImg'", ImageView.class);
    // The root row has no field in the target; it is found only to receive a click listener and is
    // kept so unbind can detach that listener.
    view = Utils.findRequiredView(source, R.id.view_brandheader_rootRel, "method 'onClick'");
    rootRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PTBrandHeadView target = this.target;
    // A repeated unbind throws here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectImg = null;
    target.title = null;
    target.decText = null;
    target.brandImg = null;

    selectImgView.setOnClickListener(null);
    selectImgView = null;
    rootRelView.setOnClickListener(null);
    rootRelView = null;
  }
}
