/*
 * Connects CommonEditFragment to its inflated layout. The constructor looks up each required view
 * by id, stores it in the fragment's fields, and routes every clickable view to the fragment's
 * single onClick(View) through a debounced listener. Views that carry a click listener are also
 * kept in this object's own fields, because unbind needs them to detach those listeners after the
 * fragment's fields have been nulled. The binding is one-shot: construct it once against the root
 * view and call unbind once when the view is torn down, since a second unbind throws.
 */
package com.android.project.ui.main.watermark;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;
import com.android.project.ui.main.view.LogoHeadView;
import com.android.project.view.BuildContentView;

/**
 * Implements ButterKnife's Unbinder so the fragment can release every view reference and click
 * listener through one unbind call.
 */
public class CommonEditFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind treats a null value here as proof that it
   * already ran.
   */
  private CommonEditFragment target;

  /**
   * Kept only so unbind can clear the click listener on each view. Several of these, such as
   * closeImgView or shareView, have no matching field on the fragment.
   */
  private View logoSetSwitchBtnView;
  private View wangwenSwitchBtnView;
  private View lonLatSelectImgView;
  private View weatherSelectImgView;
  private View remarkSelectImgView;
  private View customSelectImgView;
  private View addressRelView;
  private View checkInSelectImgView;
  private View closeImgView;
  private View shareView;
  private View rlgRelView;
  private View titleSelectContentRelView;
  private View titleSelectThemeRelView;
  private View customContentRelView;
  private View remarkContentRelView;
  private View timeRelView;
  private View lonLatContentRelView;
  private View checkInContentRelView;

  /**
   * source is the view tree to search. Every lookup is required: if an id is missing from that
   * tree, findRequiredView throws IllegalStateException with the given field or method description
   * in its message. A layout change that drops an id therefore fails here rather than later with a
   * null field.
   */
  public CommonEditFragment_ViewBinding(final CommonEditFragment target, View source) {
    this.target = target;

    // Reused scratch variable for each view that also needs a click listener, so the same instance
    // can be cast into the fragment field, saved for unbind and given the listener.
    View view;
    target.topLine = Utils.findRequiredView(source, R.id.fragment_commonedit_topLine, "field 'topLine'");
    target.topSecondLine = Utils.findRequiredView(source, R.id.fragment_commonedit_topSecondLine, "field 'topSecondLine'");
    // findRequiredViewAsType also checks the view class, so a view at this id that is not a
    // LogoHeadView raises IllegalStateException here rather than a ClassCastException later.
    target.logoHeadView = Utils.findRequiredViewAsType(source, R.id.fragment_commonedit_logoHeadView, "field 'logoHeadView'", LogoHeadView.class);
    target.logoSetRel = Utils.findRequiredViewAsType(source, R.id.fragment_commonedit_logoSetRel, "field 'logoSetRel'", RelativeLayout.class);
    // The description names both the field and onClick, so a missing id is reported against both
    // uses.
    view = Utils.findRequiredView(source, R.id.fragment_commonedit_logoSet_switchBtn, "field 'logoSetSwitchBtn' and method 'onClick'");
    target.logoSetSwitchBtn = Utils.castView(view, R.id.fragment_commonedit_logoSet_switchBtn, "field 'logoSetSwitchBtn'", ImageView.class);
    logoSetSwitchBtnView = view;
    // DebouncingOnClickListener drops further clicks until its reset has run on the main thread
    // after the first, so a fast double tap reaches onClick once. The clicked view is passed on so
    // onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the captured constructor parameter, not this.target, so the listener still
        // holds the fragment after unbind nulls the field. That is why unbind removes each
        // listener explicitly.
        target.onClick(p0);
      }
    });
    // Same three steps as the logo switch: find once with a combined description, cast to
    // ImageView for the field, and save the raw view for unbind.
    target.wangwenRel = Utils.findRequiredViewAsType(source, R.id.fragment_commonedit_wangwenRel, "field 'wangwenRel'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.fragment_commonedit_wangwen_switchBtn, "field 'wangwenSwitchBtn' and method 'onClick'");
    target.wangwenSwitchBtn = Utils.castView(view, R.id.fragment_commonedit_wangwen_switchBtn, "field 'wangwenSwitchBtn'", ImageView.class);
    wangwenSwitchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleSelectContentText = Utils.findRequiredViewAsType(source, R.id.fragment_commonedit_titleSelectContentText, "field 'titleSelectContentText'", TextView.class);
    target.titleSelectContentImage = Utils.findRequiredViewAsType(source, R.id.fragment_commonedit_titleSelectContentImage, "field 'titleSelectContentImage'", ImageView.class);
    target.titleSelectThemeText = Utils.findRequiredViewAsType(source, R.id.fragment_commonedit_titleSelectThemeText, "field 'titleSelectThemeText'", TextView.class);
    target.titleSelectThemeImg = Utils.findRequiredViewAsType(source, R.id.fragment_commonedit_titleSelectThemeImg, "field 'titleSelectThemeImg'", ImageView.class);
    target.commonThemeFrame = Utils.findRequiredViewAsType(source, R.id.fragment_commonedit_commonThemeFrame, "field 'commonThemeFrame'", FrameLayout.class);
    target.commonScrollView = Utils.findRequiredViewAsType(source, R.id.fragment_commonedit_commonScrollView, "field 'commonScrollView'", ScrollView.class);
    // Bound with plain findRequiredView, so the field is a View and no class check is made. The
    // same holds for weatherRel, remarkRel and customRel.
    target.LonLatRel = Utils.findRequiredView(source, R.id.fragment_commonedit_lonLatRel, "field 'LonLatRel'");
    target.longLatContent = Utils.findRequiredViewAsType(source, R.id.fragment_commonedit_lonLatContent, "field 'longLatContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_commonedit_lonLatSelectImg, "field 'lonLatSelectImg' and method 'onClick'");
    target.lonLatSelectImg = Utils.castView(view, R.id.fragment_commonedit_lonLatSelectImg, "field 'lonLatSelectImg'", ImageView.class);
    lonLatSelectImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.weatherRel = Utils.findRequiredView(source, R.id.fragment_commonedit_weatherRel, "field 'weatherRel'");
    target.weatherContent = Utils.findRequiredViewAsType(source, R.id.fragment_commonedit_weatherContent, "field 'weatherContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_commonedit_weatherSelectImg, "field 'weatherSelectImg' and method 'onClick'");
    target.weatherSelectImg = Utils.castView(view, R.id.fragment_commonedit_weatherSelectImg, "field 'weatherSelectImg'", ImageView.class);
    weatherSelectImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.remarkRel = Utils.findRequiredView(source, R.id.fragment_commonedit_remarkRel, "field 'remarkRel'");
    view = Utils.findRequiredView(source, R.id.fragment_commonedit_remarkSelectImg, "field 'remarkSelectImg' and method 'onClick'");
    target.remarkSelectImg = Utils.castView(view, R.id.fragment_commonedit_remarkSelectImg, "field 'remarkSelectImg'", ImageView.class);
    remarkSelectImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.remarkContent = Utils.findRequiredViewAsType(source, R.id.fragment_commonedit_remarkContent, "field 'remarkContent'", TextView.class);
    target.customRel = Utils.findRequiredView(source, R.id.fragment_commonedit_customRel, "field 'customRel'");
    view = Utils.findRequiredView(source, R.id.fragment_commonedit_customSelectImg, "field 'customSelectImg' and method 'onClick'");
    target.customSelectImg = Utils.castView(view, R.id.fragment_commonedit_customSelectImg, "field 'customSelectImg'", ImageView.class);
    customSelectImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.customContent = Utils.findRequiredViewAsType(source, R.id.fragment_commonedit_customContent, "field 'customContent'", TextView.class);
    // addressRel is both a field and a click target. Its field is a plain View, so the found view
    // is assigned without castView.
    view = Utils.findRequiredView(source, R.id.fragment_commonedit_addressRel, "field 'addressRel' and method 'onClick'");
    target.addressRel = view;
    addressRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.timeContent = Utils.findRequiredViewAsType(source, R.id.fragment_commonedit_timeContent, "field 'timeContent'", TextView.class);
    target.addressContent = Utils.findRequiredViewAsType(source, R.id.fragment_commonedit_addressContent, "field 'addressContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_commonedit_checkInSelectImg, "field 'checkInSelectImg' and method 'onClick'");
    target.checkInSelectImg = Utils.castView(view, R.id.fragment_commonedit_checkInSelectImg, "field 'checkInSelectImg'", ImageView.class);
    checkInSelectImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.checkInContent = Utils.findRequiredViewAsType(source, R.id.fragment_commonedit_checkInContent, "field 'checkInContent'", TextView.class);
    target.buildContentView = Utils.findRequiredViewAsType(source, R.id.fragment_commonedit_buildContentView, "field 'buildContentView'", BuildContentView.class);
    // From here on the views are click targets only. The fragment has no field for them, so each
    // one is held solely by this binding's own reference.
    view = Utils.findRequiredView(source, R.id.fragment_commonedit_closeImg, "method 'onClick'");
    closeImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_commonedit_share, "method 'onClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_commonedit_rlgRel, "method 'onClick'");
    rlgRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_commonedit_titleSelectContentRel, "method 'onClick'");
    titleSelectContentRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_commonedit_titleSelectThemeRel, "method 'onClick'");
    titleSelectThemeRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_commonedit_customContentRel, "method 'onClick'");
    customContentRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_commonedit_remarkContentRel, "method 'onClick'");
    remarkContentRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_commonedit_timeRel, "method 'onClick'");
    timeRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_commonedit_lonLatContentRel, "method 'onClick'");
    lonLatContentRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_commonedit_checkInContentRel, "method 'onClick'");
    checkInContentRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases the fragment's view references and detaches every click listener set in the
   * constructor. Call it exactly once.
   */
  @Override
  public void unbind() {
    CommonEditFragment target = this.target;
    // A second call finds target already null and fails at once, instead of calling
    // setOnClickListener on references that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the resets below, so the binding counts as spent even if a later statement
    // throws.
    this.target = null;

    // Nulling the fragment's fields lets the old view tree be collected while the fragment
    // instance itself stays alive.
    target.topLine = null;
    target.topSecondLine = null;
    target.logoHeadView = null;
    target.logoSetRel = null;
    target.logoSetSwitchBtn = null;
    target.wangwenRel = null;
    target.wangwenSwitchBtn = null;
    target.titleSelectContentText = null;
    target.titleSelectContentImage = null;
    target.titleSelectThemeText = null;
    target.titleSelectThemeImg = null;
    target.commonThemeFrame = null;
    target.commonScrollView = null;
    target.LonLatRel = null;
    target.longLatContent = null;
    target.lonLatSelectImg = null;
    target.weatherRel = null;
    target.weatherContent = null;
    target.weatherSelectImg = null;
    target.remarkRel = null;
    target.remarkSelectImg = null;
    target.remarkContent = null;
    target.customRel = null;
    target.customSelectImg = null;
    target.customContent = null;
    target.addressRel = null;
    target.timeContent = null;
    target.addressContent = null;
    target.checkInSelectImg = null;
    target.checkInContent = null;
    target.buildContentView = null;

    // Each listener captures the fragment, so removing it breaks the path from the view tree back
    // to the fragment. The saved reference is then dropped too.
    logoSetSwitchBtnView.setOnClickListener(null);
    logoSetSwitchBtnView = null;
    wangwenSwitchBtnView.setOnClickListener(null);
    wangwenSwitchBtnView = null;
    lonLatSelectImgView.setOnClickListener(null);
    lonLatSelectImgView = null;
    weatherSelectImgView.setOnClickListener(null);
    weatherSelectImgView = null;
    remarkSelectImgView.setOnClickListener(null);
    remarkSelectImgView = null;
    customSelectImgView.setOnClickListener(null);
    customSelectImgView = null;
    addressRelView.setOnClickListener(null);
    addressRelView = null;
    checkInSelectImgView.setOnClickListener(null);
    checkInSelectImgView = null;
    closeImgView.setOnClickListener(null);
    closeImgView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    rlgRelView.setOnClickListener(null);
    rlgRelView = null;
    titleSelectContentRelView.setOnClickListener(null);
    titleSelectContentRelView = null;
    titleSelectThemeRelView.setOnClickListener(null);
    titleSelectThemeRelView = null;
    customContentRelView.setOnClickListener(null);
    customContentRelView = null;
    remarkContentRelView.setOnClickListener(null);
    remarkContentRelView = null;
    timeRelView.setOnClickListener(null);
    timeRelView = null;
    lonLatContentRelView.setOnClickListener(null);
    lonLatContentRelView = null;
    checkInContentRelView.setOnClickListener(null);
    checkInContentRelView = null;
  }
}
