/*
 * Sends taps on the copy button to GetAwardAcitivy.onClick through ButterKnife's debouncing
 * listener, which drops rapid repeat taps. The button is kept so that unbind can remove the
 * listener; no fields of the activity are bound.
 */
package com.android.project.ui.main.luckdraw;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;

public class GetAwardAcitivy_ViewBinding implements Unbinder {
  private GetAwardAcitivy target;

  private View copyView;

  @UiThread
  public GetAwardAcitivy_ViewBinding(GetAwardAcitivy target, View source) {
    this.target = target;

    View view;
    view =  Utils.findRequiredView(source, R.id.activity_getaward_copyBtn, "method 'onClick'");
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    copyView.setOnClickListener(null);
    copyView = null;
  }
}
