/*
 * Connects the views of an ActionActivity layout to the activity's fields and sends taps on twelve
 * views to the activity's single onClick(View) method. The constructor looks each id up under a
 * root view and casts it to the field's type. For each clickable id it also keeps the view in a
 * private field, so unbind can later detach that view's listener. unbind reverses all of this in
 * one pass: it drops the target, nulls each bound field on the activity and clears each listener.
 * Because all twelve listeners forward to the same method, the activity must branch on the view id
 * inside onClick.
 */
package com.android.project.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;
import com.android.project.view.PermissionView;
import com.android.project.view.XViewPager;

public class ActionActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private ActionActivity target;

  /**
   * Views that carry a click listener, kept only so unbind can remove it; four of them also fill
   * an activity field, and the other eight are bound for clicks alone.
   */
  private View closeImgClickView;
  private View rightTxtClickView;
  private View rightMoreImgClickView;
  private View coverRelClickView;
  private View creatAlbumTextClickView;
  private View editAlbumTextClickView;
  private View versionBtnClickView;
  private View privacySureBtnClickView;
  private View privacyCancleBtnClickView;
  private View wmModelClickImgClickView;
  private View albumClickImgClickView;
  private View persionClickImgClickView;

  /**
   * Uses the window's decor view as the search root, so ids are found anywhere in the activity's
   * window; the content view must already be set or the required lookups fail.
   */
  public ActionActivity_ViewBinding(ActionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActionActivity_ViewBinding(final ActionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the description string, if the id is
    // absent, so a layout without this id fails at bind time instead of later with a null.
    view = Utils.findRequiredView(source, R.id.view_title2_closeImg, "field 'closeImg' and method 'onClick'");
    // castView checks that the found view is an ImageView and throws otherwise; the same view
    // instance is then given the click listener.
    target.closeImg = Utils.castView(view, R.id.view_title2_closeImg, "field 'closeImg'", ImageView.class);
    closeImgClickView = view;
    // DebouncingOnClickListener shares one enabled flag among all such listeners, so after a
    // click, any further click on any of these views is ignored until the main thread runs the
    // re-enable post; a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.view_title2_title, "field 'titleTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_title2_rightText, "field 'rightTxt' and method 'onClick'");
    target.rightTxt = Utils.castView(view, R.id.view_title2_rightText, "field 'rightTxt'", TextView.class);
    rightTxtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_title2_rightMoreImg, "field 'rightMoreImg' and method 'onClick'");
    target.rightMoreImg = Utils.castView(view, R.id.view_title2_rightMoreImg, "field 'rightMoreImg'", ImageView.class);
    rightMoreImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_action_coverRel, "field 'coverRel' and method 'onClick'");
    target.coverRel = Utils.castView(view, R.id.activity_action_coverRel, "field 'coverRel'", RelativeLayout.class);
    coverRelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here to permissionView the views are bound as fields only, with no listener, so unbind
    // only nulls them.
    target.mXViewPager = Utils.findRequiredViewAsType(source, R.id.activity_action_viewpage, "field 'mXViewPager'", XViewPager.class);
    target.versionView = Utils.findRequiredViewAsType(source, R.id.activity_main_versionView, "field 'versionView'", LinearLayout.class);
    target.wmModelText = Utils.findRequiredViewAsType(source, R.id.activity_action_wmModelText, "field 'wmModelText'", TextView.class);
    target.wmModelImg = Utils.findRequiredViewAsType(source, R.id.activity_action_wmModelImg, "field 'wmModelImg'", ImageView.class);
    target.albumText = Utils.findRequiredViewAsType(source, R.id.activity_action_albumText, "field 'albumText'", TextView.class);
    target.albumImg = Utils.findRequiredViewAsType(source, R.id.activity_action_albumImg, "field 'albumImg'", ImageView.class);
    target.persionText = Utils.findRequiredViewAsType(source, R.id.activity_action_persionText, "field 'persionText'", TextView.class);
    target.persionImg = Utils.findRequiredViewAsType(source, R.id.activity_action_persionImg, "field 'persionImg'", ImageView.class);
    target.setRedCircle = Utils.findRequiredViewAsType(source, R.id.activity_action_setRedCircle, "field 'setRedCircle'", ImageView.class);
    target.privacyText = Utils.findRequiredViewAsType(source, R.id.view_privacy_text, "field 'privacyText'", TextView.class);
    target.privacyRel = Utils.findRequiredViewAsType(source, R.id.activity_action_privacy, "field 'privacyRel'", RelativeLayout.class);
    target.permissionView = Utils.findRequiredViewAsType(source, R.id.activity_action_permissionView, "field 'permissionView'", PermissionView.class);
    // From here on each id is bound for clicks only; the activity gets no field for it, which is
    // why the description names just the method.
    view = Utils.findRequiredView(source, R.id.activity_action_creatAlbumText, "method 'onClick'");
    creatAlbumTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_action_editAlbumText, "method 'onClick'");
    editAlbumTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_main_versionBtn, "method 'onClick'");
    versionBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_privacy_sureBtn, "method 'onClick'");
    privacySureBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_privacy_cancleBtn, "method 'onClick'");
    privacyCancleBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_action_wmModelClickImg, "method 'onClick'");
    wmModelClickImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_action_albumClickImg, "method 'onClick'");
    albumClickImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_action_persionClickImg, "method 'onClick'");
    persionClickImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActionActivity target = this.target;
    // A second call throws, because the first call set target to null; callers must unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops the activity object from keeping these views reachable
    // after unbinding, and later use of them fails with a NullPointerException.
    target.closeImg = null;
    target.titleTxt = null;
    target.rightTxt = null;
    target.rightMoreImg = null;
    target.coverRel = null;
    target.mXViewPager = null;
    target.versionView = null;
    target.wmModelText = null;
    target.wmModelImg = null;
    target.albumText = null;
    target.albumImg = null;
    target.persionText = null;
    target.persionImg = null;
    target.setRedCircle = null;
    target.privacyText = null;
    target.privacyRel = null;
    target.permissionView = null;

    // Each anonymous listener captures target, so removing it breaks the view-to-activity link;
    // the kept view reference is then dropped as well.
    closeImgClickView.setOnClickListener(null);
    closeImgClickView = null;
    rightTxtClickView.setOnClickListener(null);
    rightTxtClickView = null;
    rightMoreImgClickView.setOnClickListener(null);
    rightMoreImgClickView = null;
    coverRelClickView.setOnClickListener(null);
    coverRelClickView = null;
    creatAlbumTextClickView.setOnClickListener(null);
    creatAlbumTextClickView = null;
    editAlbumTextClickView.setOnClickListener(null);
    editAlbumTextClickView = null;
    versionBtnClickView.setOnClickListener(null);
    versionBtnClickView = null;
    privacySureBtnClickView.setOnClickListener(null);
    privacySureBtnClickView = null;
    privacyCancleBtnClickView.setOnClickListener(null);
    privacyCancleBtnClickView = null;
    wmModelClickImgClickView.setOnClickListener(null);
    wmModelClickImgClickView = null;
    albumClickImgClickView.setOnClickListener(null);
    albumClickImgClickView = null;
    persionClickImgClickView.setOnClickListener(null);
    persionClickImgClickView = null;
  }
}
