/*
 * ButterKnife binder that fills the @BindView fields of RLGTag7View from its layout and clears
 * them again. The constructor looks up each id under source and assigns it to the matching field.
 * unbind drops the reference to the view and nulls every field, and a second unbind throws because
 * the target is already gone.
 */
package com.android.project.ui.main.watermark.rightlogo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.project.R;
import com.android.project.view.AlignTextView;

public class RLGTag7View_ViewBinding implements Unbinder {
  private RLGTag7View target;

  public RLGTag7View_ViewBinding(RLGTag7View target) {
    // With no separate source, the view itself is the root searched for the ids.
    this(target, target);
  }

  public RLGTag7View_ViewBinding(RLGTag7View target, View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException naming the field when the id is absent, and
    // the AsType variants also throw when the view is not of the given class.
    target.rootView = Utils.findRequiredView(source, R.id.rlg_tag7_rootView, "field 'rootView'");
    target.titleRel = Utils.findRequiredViewAsType(source, R.id.rlg_tag7_titleRel, "field 'titleRel'", RelativeLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.rlg_tag7_titleText, "field 'titleText'", AlignTextView.class);
    target.jrsyLinear = Utils.findRequiredViewAsType(source, R.id.rlg_tag7_jrsyLinear, "field 'jrsyLinear'", LinearLayout.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.rlg_tag7_contentText, "field 'contentText'", TextView.class);
    target.bottomText = Utils.findRequiredViewAsType(source, R.id.rlg_tag7_bottomText, "field 'bottomText'", TextView.class);
    target.securityRecyclerRel = Utils.findRequiredViewAsType(source, R.id.rlg_tag7_securityRecyclerRel, "field 'securityRecyclerRel'", RelativeLayout.class);
    target.securityRecycler = Utils.findRequiredViewAsType(source, R.id.rlg_tag7_securityRecycler, "field 'securityRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RLGTag7View target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so any later unbind call fails the null
    // check above.
    this.target = null;

    target.rootView = null;
    target.titleRel = null;
    target.titleText = null;
    target.jrsyLinear = null;
    target.contentText = null;
    target.bottomText = null;
    target.securityRecyclerRel = null;
    target.securityRecycler = null;
  }
}
