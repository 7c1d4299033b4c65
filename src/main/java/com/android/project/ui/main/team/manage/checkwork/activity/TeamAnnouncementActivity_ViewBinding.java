/*
 * Connects TeamAnnouncementActivity's fields to the views in its layout and sends clicks to its
 * OnClick method. The constructor looks up each required view by id, casts it and assigns it to
 * the matching field. The three clickable views also get a listener that forwards to OnClick.
 * Those views are kept in fields so that unbind can later null the activity's references and
 * detach the listeners.
 */
package com.android.project.ui.main.team.manage.checkwork.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;

public class TeamAnnouncementActivity_ViewBinding implements Unbinder {
  private TeamAnnouncementActivity target;

  /**
   * Only views that carry a click listener are kept here, so that unbind can remove those
   * listeners.
   */
  private View viewCloseImg;

  private View viewRightText;

  private View viewReleaseBtn;

  @UiThread
  public TeamAnnouncementActivity_ViewBinding(final TeamAnnouncementActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_announcement_recycler, "field 'recyclerView'", RecyclerView.class);
    target.announcementTitle = Utils.findRequiredViewAsType(source, R.id.view_title2_title, "field 'announcementTitle'", TextView.class);
    // The quoted description names the field and method that need this id, for the error raised
    // when the layout lacks it.
    view = Utils.findRequiredView(source, R.id.view_title2_rightText, "field 'announcementRightTitle' and method 'OnClick'");
    target.announcementRightTitle = Utils.castView(view, R.id.view_title2_rightText, "field 'announcementRightTitle'", TextView.class);
    viewRightText = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding; OnClick then branches
    // on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_title2_closeImg, "field 'imgClose' and method 'OnClick'");
    target.imgClose = Utils.castView(view, R.id.view_title2_closeImg, "field 'imgClose'", ImageView.class);
    viewCloseImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_announcement_releaseBtn, "field 'releaseBtn' and method 'OnClick'");
    target.releaseBtn = Utils.castView(view, R.id.activity_announcement_releaseBtn, "field 'releaseBtn'", Button.class);
    viewReleaseBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.reLayout = Utils.findRequiredViewAsType(source, R.id.activity_announcement_reLayout, "field 'reLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamAnnouncementActivity target = this.target;
    // A second call finds target already cleared and throws instead of nulling views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.announcementTitle = null;
    target.announcementRightTitle = null;
    target.imgClose = null;
    target.releaseBtn = null;
    target.reLayout = null;

    // Removing the listeners drops the anonymous classes that hold the activity.
    viewRightText.setOnClickListener(null);
    viewRightText = null;
    viewCloseImg.setOnClickListener(null);
    viewCloseImg = null;
    viewReleaseBtn.setOnClickListener(null);
    viewReleaseBtn = null;
  }
}
