/*
 * Sets TeamBigImgActivity's title bar, pager, bottom bar, title text and progress layout fields
 * from the source view. It then looks up four tappable views from an id array and gives each one a
 * debounced listener. Those views are kept in clickViews so unbind can remove the same four
 * listeners. unbind then clears target, so a second call throws.
 */
package com.android.project.ui.main.team.manage.detail;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;

/**
 * Fills the view fields of TeamBigImgActivity and sends the close, share, save and delete taps to
 * its onClick.
 */
public class TeamBigImgActivity_ViewBinding implements Unbinder {
  private TeamBigImgActivity target;

  /**
   * Holds the views in the same order as the ids in the constructor; it is null after unbind.
   */
  private View[] clickViews;

  @UiThread
  public TeamBigImgActivity_ViewBinding(final TeamBigImgActivity target, View source) {
    this.target = target;

    // titleRel and bottomRel are fetched as plain Views, so the lookup only checks that they
    // exist.
    target.titleRel = Utils.findRequiredView(source, R.id.activity_teambigimg_titleRel, "field 'titleRel'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.activity_teambigimg_viewpage, "field 'viewPager'", ViewPager.class);
    target.bottomRel = Utils.findRequiredView(source, R.id.activity_teambigimg_bottomRel, "field 'bottomRel'");
    target.titleText = Utils.findRequiredViewAsType(source, R.id.activity_teambigimg_title, "field 'titleText'", TextView.class);
    target.progressRel = Utils.findRequiredViewAsType(source, R.id.activity_teambigimg_progressRel, "field 'progressRel'", RelativeLayout.class);
    // Adding an id here adds a tap that onClick must handle. The array's length also sizes
    // clickViews.
    int[] ids = {R.id.activity_teambigimg_closeImg, R.id.activity_teambigimg_bottom_shareLinear,
        R.id.activity_teambigimg_bottom_dowmoladLinear, R.id.activity_teambigimg_bottom_deleteLinear};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onClick'");
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          // All four views share onClick, which tells them apart by the clicked view's id.
          target.onClick(clicked);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamBigImgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleRel = null;
    target.viewPager = null;
    target.bottomRel = null;
    target.titleText = null;
    target.progressRel = null;
    // Removing each listener drops its reference to the activity.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
