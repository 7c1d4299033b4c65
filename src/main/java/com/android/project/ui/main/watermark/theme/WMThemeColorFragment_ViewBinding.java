/*
 * Binds the two views of WMThemeColorFragment from its inflated layout and nulls them again on
 * unbind, in ButterKnife's generated binding pattern.
 */
package com.android.project.ui.main.watermark.theme;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.project.R;
import com.android.project.ui.main.watermark.dialog.TextColorView;
import com.android.project.ui.main.watermark.theme.view.WMThemePushRecordView;

public class WMThemeColorFragment_ViewBinding implements Unbinder {
  private WMThemeColorFragment target;

  @UiThread
  public WMThemeColorFragment_ViewBinding(WMThemeColorFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, so a
    // layout mismatch fails at bind time.
    target.wmThemePushRecordView = Utils.findRequiredViewAsType(source, R.id.fragment_wmthemecolor_WMThemePushRecordView, "field 'wmThemePushRecordView'", WMThemePushRecordView.class);
    target.textColorView = Utils.findRequiredViewAsType(source, R.id.fragment_wmthemecolor_textColorView, "field 'textColorView'", TextColorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WMThemeColorFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first so that any later unbind call trips the check above.
    this.target = null;

    target.wmThemePushRecordView = null;
    target.textColorView = null;
  }
}
