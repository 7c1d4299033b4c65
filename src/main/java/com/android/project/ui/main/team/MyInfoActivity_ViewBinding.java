/*
 * ButterKnife binding for MyInfoActivity. It assigns the activity's four text and image fields
 * from the layout and wires five row and button views to the single onClick handler, which tells
 * them apart by view id. The bound views are kept in fields only so that unbind can remove their
 * listeners.
 */
package com.android.project.ui.main.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;

public class MyInfoActivity_ViewBinding implements Unbinder {
  private MyInfoActivity target;

  private View view7f0900e5;

  private View view7f0900e8;

  private View view7f0900ef;

  private View view7f0900ec;

  private View view7f0900ea;

  /**
   * Searches the window's decor view, so the activity's content view must already be inflated.
   */
  public MyInfoActivity_ViewBinding(MyInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when its id is missing from the layout or the view is not of the expected
    // class. The layout must contain every id used here.
    target.nameText = Utils.findRequiredViewAsType(source, R.id.activity_myinfo_nameText, "field 'nameText'", TextView.class);
    target.weixinText = Utils.findRequiredViewAsType(source, R.id.activity_myinfo_weixinText, "field 'weixinText'", TextView.class);
    target.telImg = Utils.findRequiredViewAsType(source, R.id.activity_myinfo_telImg, "field 'telImg'", ImageView.class);
    target.telText = Utils.findRequiredViewAsType(source, R.id.activity_myinfo_telText, "field 'telText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_myinfo_iconRel, "method 'onClick'");
    view7f0900e5 = view;
    // Each listener only forwards to target.onClick. The debouncing drops rapid repeat taps, so
    // one double tap on sign-out sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_myinfo_nameRel, "method 'onClick'");
    view7f0900e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_myinfo_weixinRel, "method 'onClick'");
    view7f0900ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_myinfo_telRel, "method 'onClick'");
    view7f0900ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_myinfo_signOutBtn, "method 'onClick'");
    view7f0900ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyInfoActivity target = this.target;
    // A second unbind throws. After the first, the activity's bound fields are null and must not
    // be used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameText = null;
    target.weixinText = null;
    target.telImg = null;
    target.telText = null;

    // Listeners are cleared before the references are dropped, so the views no longer call into
    // the released activity.
    view7f0900e5.setOnClickListener(null);
    view7f0900e5 = null;
    view7f0900e8.setOnClickListener(null);
    view7f0900e8 = null;
    view7f0900ef.setOnClickListener(null);
    view7f0900ef = null;
    view7f0900ec.setOnClickListener(null);
    view7f0900ec = null;
    view7f0900ea.setOnClickListener(null);
    view7f0900ea = null;
  }
}
