/*
 * Links WMThemePushRecordView's fields to the views in its layout by id and sends clicks on the
 * full and half background containers to target.onClick. The single-argument constructor uses the
 * target view itself as the root to search. unbind undoes the work: it clears the target's fields,
 * removes the two click listeners and drops the stored references. It may run only once.
 */
package com.android.project.ui.main.watermark.theme.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;
import com.google.android.material.tabs.TabLayout;

public class WMThemePushRecordView_ViewBinding implements Unbinder {
  private WMThemePushRecordView target;

  /**
   * These keep the two clickable views so unbind can detach their listeners after the target's
   * fields are set to null.
   */
  private View view7f0909ee;

  private View view7f0909f0;

  public WMThemePushRecordView_ViewBinding(WMThemePushRecordView target) {
    // The view is both the object whose fields get filled and the root searched for child ids.
    this(target, target);
  }

  public WMThemePushRecordView_ViewBinding(final WMThemePushRecordView target, View source) {
    this.target = target;

    View view;
    // The same View is cast into the field, stored in view7f0909ee and given a click listener.
    view = Utils.findRequiredView(source, R.id.view_wmtheme_pushrecord_fullBackRel, "field 'fullBackRel' and method 'onClick'");
    target.fullBackRel = Utils.castView(view, R.id.view_wmtheme_pushrecord_fullBackRel, "field 'fullBackRel'", RelativeLayout.class);
    view7f0909ee = view;
    // DebouncingOnClickListener ignores clicks that come in rapid succession before forwarding to
    // doClick, which calls onClick with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.fullSelectRel = Utils.findRequiredViewAsType(source, R.id.view_wmtheme_pushrecord_fullSelectRel, "field 'fullSelectRel'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.view_wmtheme_pushrecord_halfBackRel, "field 'halfBackRel' and method 'onClick'");
    target.halfBackRel = Utils.castView(view, R.id.view_wmtheme_pushrecord_halfBackRel, "field 'halfBackRel'", RelativeLayout.class);
    view7f0909f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.halfSelectRel = Utils.findRequiredViewAsType(source, R.id.view_wmtheme_pushrecord_halfSelectRel, "field 'halfSelectRel'", RelativeLayout.class);
    target.halfTopImg = Utils.findRequiredViewAsType(source, R.id.view_wmtheme_pushrecord_halfTopImg, "field 'halfTopImg'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.view_wmtheme_pushrecord_tabLayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    WMThemePushRecordView target = this.target;
    // target is set to null on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fullBackRel = null;
    target.fullSelectRel = null;
    target.halfBackRel = null;
    target.halfSelectRel = null;
    target.halfTopImg = null;
    target.tabLayout = null;

    // Removing the listeners stops the views from calling back into the unbound target.
    view7f0909ee.setOnClickListener(null);
    view7f0909ee = null;
    view7f0909f0.setOnClickListener(null);
    view7f0909f0 = null;
  }
}
