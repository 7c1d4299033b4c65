/*
 * Binds the font list RecyclerView of WMThemeFontFragment when the binding is created and nulls it
 * on unbind, in ButterKnife's generated pattern.
 */
package com.android.project.ui.main.watermark.theme;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.project.R;

public class WMThemeFontFragment_ViewBinding implements Unbinder {
  private WMThemeFontFragment target;

  @UiThread
  public WMThemeFontFragment_ViewBinding(WMThemeFontFragment target, View source) {
    this.target = target;

    // Fails at bind time if the layout lacks this id or holds another view type there.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.fragment_wmthemefont_recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WMThemeFontFragment target = this.target;
    // Calling unbind a second time throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
