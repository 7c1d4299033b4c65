/*
 * Binds LocalEditActivity's views with ButterKnife, in the same way as the album binding.
 * Seventeen fields are looked up under the source view, and seven views get debouncing click
 * listeners that all call target.onClick. Three of those seven (mFrameLayout0, rlgFrame,
 * switchProjectBtn) are also fields; the other four are bound only for clicks. unbind nulls all
 * fields, detaches all seven listeners and throws if it is called twice.
 */
package com.android.project.ui.Localalbum;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;
import com.android.project.ui.main.watermark.dialog.VipTimesPageView;

public class LocalEditActivity_ViewBinding implements Unbinder {
  private LocalEditActivity target;

  /**
   * These are the seven clickable views, kept so unbind can clear their listeners.
   */
  private View frame0Click;
  private View rlgFrameClick;
  private View switchProjectBtnClick;
  private View recordButtonClick;
  private View watermarkClick;
  private View albumLinearClick;
  private View cancelImgClick;

  public LocalEditActivity_ViewBinding(LocalEditActivity target) {
    // Resolves views from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public LocalEditActivity_ViewBinding(final LocalEditActivity target, View source) {
    this.target = target;

    // Each required lookup throws if no view with that id exists under source, or if the view is
    // not of the given class.
    target.container = Utils.findRequiredViewAsType(source, R.id.activity_localedit_container, "field 'container'", FrameLayout.class);
    // Ids from several layout prefixes are searched in the same tree, so they only need to exist
    // somewhere under source.
    target.xianchangpaizhaoRel = Utils.findRequiredViewAsType(source, R.id.activity_pictureedit_xianchangpaizhaoRel, "field 'xianchangpaizhaoRel'", RelativeLayout.class);
    target.xianchangpaizhaoImg = Utils.findRequiredViewAsType(source, R.id.activity_localedit_xianchangpaizhaoImg, "field 'xianchangpaizhaoImg'", ImageView.class);
    target.waterMarkContainer = Utils.findRequiredViewAsType(source, R.id.activity_localedit_waterMarkContainer, "field 'waterMarkContainer'", FrameLayout.class);
    target.buildEditContainer = Utils.findRequiredViewAsType(source, R.id.activity_localedit_buildEditContainer, "field 'buildEditContainer'", FrameLayout.class);
    target.commonEditContainer = Utils.findRequiredViewAsType(source, R.id.activity_localedit_commonEditContainer, "field 'commonEditContainer'", FrameLayout.class);
    target.resultContainer = Utils.findRequiredViewAsType(source, R.id.activity_localedit_resultContainer, "field 'resultContainer'", FrameLayout.class);
    target.rightLogoContainer = Utils.findRequiredViewAsType(source, R.id.activity_localedit_rightLogoContainer, "field 'rightLogoContainer'", FrameLayout.class);
    target.frame0Rel = Utils.findRequiredViewAsType(source, R.id.activity_localedit_frame0Rel, "field 'frame0Rel'", RelativeLayout.class);
    View view;
    // Found as a View so one lookup serves both the field cast and the click listener.
    view = Utils.findRequiredView(source, R.id.activity_localedit_frame0, "field 'mFrameLayout0' and method 'onClick'");
    target.mFrameLayout0 = Utils.castView(view, R.id.activity_localedit_frame0, "field 'mFrameLayout0'", FrameLayout.class);
    frame0Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_localedit_rlgFrame, "field 'rlgFrame' and method 'onClick'");
    target.rlgFrame = Utils.castView(view, R.id.activity_localedit_rlgFrame, "field 'rlgFrame'", FrameLayout.class);
    rlgFrameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.switchPeojectContainer = Utils.findRequiredViewAsType(source, R.id.activity_localedit_switchPeojectContainer, "field 'switchPeojectContainer'", FrameLayout.class);
    target.progressRel = Utils.findRequiredViewAsType(source, R.id.activity_localedit_progressRel, "field 'progressRel'", RelativeLayout.class);
    target.progressText = Utils.findRequiredViewAsType(source, R.id.activity_localedit_progressText, "field 'progressText'", TextView.class);
    // The cast target is an app view class, so the layout must inflate exactly that type here.
    target.vipTimesPageView = Utils.findRequiredViewAsType(source, R.id.activity_set_vipPageView, "field 'vipTimesPageView'", VipTimesPageView.class);
    // albumImg is bound only as a field; clicks on the album area come through albumLinear below.
    target.albumImg = Utils.findRequiredViewAsType(source, R.id.item_localedit_bottom_album, "field 'albumImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.item_localedit_bottom_switchProjectBtn, "field 'switchProjectBtn' and method 'onClick'");
    target.switchProjectBtn = Utils.castView(view, R.id.item_localedit_bottom_switchProjectBtn, "field 'switchProjectBtn'", Button.class);
    switchProjectBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The record, watermark, album and cancel views below are click-only, with no matching field.
    view = Utils.findRequiredView(source, R.id.item_localedit_bottom_recordButton, "method 'onClick'");
    recordButtonClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_localedit_bottom_watermark, "method 'onClick'");
    watermarkClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_localedit_bottom_albumLinear, "method 'onClick'");
    albumLinearClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_localEdit_cancelImg, "method 'onClick'");
    cancelImgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing this.target before the nulling makes a repeated unbind fail fast.
    LocalEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All seventeen fields are nulled, including the three that were also click targets.
    target.container = null;
    target.xianchangpaizhaoRel = null;
    target.xianchangpaizhaoImg = null;
    target.waterMarkContainer = null;
    target.buildEditContainer = null;
    target.commonEditContainer = null;
    target.resultContainer = null;
    target.rightLogoContainer = null;
    target.frame0Rel = null;
    target.mFrameLayout0 = null;
    target.rlgFrame = null;
    target.switchPeojectContainer = null;
    target.progressRel = null;
    target.progressText = null;
    target.vipTimesPageView = null;
    target.albumImg = null;
    target.switchProjectBtn = null;

    // Removes the listeners from the seven views so they stop calling back into the unbound
    // activity.
    frame0Click.setOnClickListener(null);
    frame0Click = null;
    rlgFrameClick.setOnClickListener(null);
    rlgFrameClick = null;
    switchProjectBtnClick.setOnClickListener(null);
    switchProjectBtnClick = null;
    recordButtonClick.setOnClickListener(null);
    recordButtonClick = null;
    watermarkClick.setOnClickListener(null);
    watermarkClick = null;
    albumLinearClick.setOnClickListener(null);
    albumLinearClick = null;
    cancelImgClick.setOnClickListener(null);
    cancelImgClick = null;
  }
}
