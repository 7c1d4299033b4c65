/*
 * Wires a PreviewActivity to its layout: required views are looked up by id and stored in the
 * activity's fields, and seven clickable views are routed to the activity's single onClick, which
 * must tell them apart by view id. Views that only carry a click handler are kept in this object's
 * own fields so that unbind can detach their listeners. unbind reverses all of this and may run
 * only once per binding; a second call throws IllegalStateException.
 */
package com.android.project.ui.preview;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;

public class PreviewActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which also marks the binding as
   * cleared.
   */
  private PreviewActivity target;

  /**
   * These view fields are held so that unbind can remove their click listeners; deleteLinear and
   * textLinear are also stored on the activity, but the other five are not.
   */
  private View deleteLinearView;

  private View textLinearView;

  private View closeImgView;

  private View emptyReturnView;

  private View moreTextView;

  private View weixinShareLinearView;

  private View otherShareLinearView;

  public PreviewActivity_ViewBinding(PreviewActivity target) {
    // Binds against the window's decor view, so every id is searched across the whole activity
    // layout; the window must already have its content set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PreviewActivity_ViewBinding(final PreviewActivity target, View source) {
    this.target = target;

    // Each findRequired call throws, naming the quoted field or method, if the id is absent or the
    // view has the wrong type, so a layout missing any of these ids cannot be bound.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.activity_preview_viewpage, "field 'viewPager'", ViewPager.class);
    target.emptyView = Utils.findRequiredView(source, R.id.activity_preview_empty, "field 'emptyView'");
    target.topRel = Utils.findRequiredView(source, R.id.activity_preview_topRel, "field 'topRel'");
    target.bottomRel = Utils.findRequiredView(source, R.id.activity_preview_bottomRel, "field 'bottomRel'");
    View view;
    view = Utils.findRequiredView(source, R.id.activity_preview_bottom_deleteLinear, "field 'deleteLinear' and method 'onClick'");
    // The same view both fills a field and gets a listener, so it is looked up once, cast, and
    // then reused.
    target.deleteLinear = Utils.castView(view, R.id.activity_preview_bottom_deleteLinear, "field 'deleteLinear'", LinearLayout.class);
    deleteLinearView = view;
    // The debouncing listener lets a click through to doClick only when no other debounced click
    // is still pending, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textContainer = Utils.findRequiredViewAsType(source, R.id.activity_preview_textContainer, "field 'textContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_preview_bottom_textLinear, "field 'textLinear' and method 'onClick'");
    target.textLinear = Utils.castView(view, R.id.activity_preview_bottom_textLinear, "field 'textLinear'", LinearLayout.class);
    textLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is bound for its click only; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.activity_preview_closeImg, "method 'onClick'");
    closeImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_preview_emptyReturn, "method 'onClick'");
    emptyReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
    	target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_preview_moreText, "method 'onClick'");
    moreTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_preview_bottom_weixinShareLinear, "method 'onClick'");
    weixinShareLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_preview_bottom_otherShareLinear, "method 'onClick'");
    otherShareLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PreviewActivity target = this.target;
    // Clearing target before anything else makes a repeated unbind fail fast instead of nulling
    // the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views, so it cannot reach a
    // torn-down layout through them.
    target.viewPager = null;
    target.emptyView = null;
    target.topRel = null;
    target.bottomRel = null;
    target.deleteLinear = null;
    target.textContainer = null;
    target.textLinear = null;

    // Listeners are removed before the references are dropped, since each listener holds the
    // activity and would otherwise keep it reachable from the views.
    deleteLinearView.setOnClickListener(null);
    deleteLinearView = null;
    textLinearView.setOnClickListener(null);
    textLinearView = null;
    closeImgView.setOnClickListener(null);
    closeImgView = null;
    emptyReturnView.setOnClickListener(null);
    emptyReturnView = null;
    moreTextView.setOnClickListener(null);
    moreTextView = null;
    weixinShareLinearView.setOnClickListener(null);
    weixinShareLinearView = null;
    otherShareLinearView.setOnClickListener(null);
    otherShareLinearView = null;
  }
}
