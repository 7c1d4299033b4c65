/*
 * Butter Knife binding for BigPhotoActivity. The constructor looks up each annotated view in the
 * source view, assigns the activity's fields and routes the four clickable views to onClick
 * through debouncing listeners. The one-argument form binds against the window's decor view, so
 * the layout must already be set. unbind reverses all of this and may run only once.
 */
package com.android.project.ui.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;

public class BigPhotoActivity_ViewBinding implements Unbinder {
  private BigPhotoActivity target;

  /**
   * The clicked views are kept so unbind can detach their listeners.
   */
  private View view7f090175;

  private View view7f090174;

  private View view7f090172;

  private View view7f090171;

  public BigPhotoActivity_ViewBinding(BigPhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BigPhotoActivity_ViewBinding(final BigPhotoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView calls throw if an id is absent from the layout, naming the field or method
    // in the message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.activity_teambigimg_viewpage, "field 'viewPager'", ViewPager.class);
    target.titleRel = Utils.findRequiredView(source, R.id.activity_teambigimg_titleRel, "field 'titleRel'");
    target.bottomRel = Utils.findRequiredView(source, R.id.activity_teambigimg_bottomRel, "field 'bottomRel'");
    target.titleText = Utils.findRequiredViewAsType(source, R.id.activity_teambigimg_title, "field 'titleText'", TextView.class);
    target.progressRel = Utils.findRequiredViewAsType(source, R.id.activity_teambigimg_progressRel, "field 'progressRel'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_teambigimg_closeImg, "method 'onClick'");
    view7f090175 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_teambigimg_bottom_shareLinear, "method 'onClick'");
    view7f090174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_teambigimg_bottom_dowmoladLinear, "method 'onClick'");
    view7f090172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_teambigimg_bottom_deleteLinear, "method 'onClick'");
    view7f090171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BigPhotoActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.viewPager = null;
    target.titleRel = null;
    target.bottomRel = null;
    target.titleText = null;
    target.progressRel = null;

    view7f090175.setOnClickListener(null);
    view7f090175 = null;
    view7f090174.setOnClickListener(null);
    view7f090174 = null;
    view7f090172.setOnClickListener(null);
    view7f090172 = null;
    view7f090171.setOnClickListener(null);
    view7f090171 = null;
  }
}
