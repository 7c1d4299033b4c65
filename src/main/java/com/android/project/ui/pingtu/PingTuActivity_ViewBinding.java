/*
 * Connects PingTuActivity to its layout. Each bound field is filled from the source view, and
 * every clickable view gets a listener that forwards to PingTuActivity.onClick. Required lookups
 * throw when an ID is missing or its view has the wrong type, so binding stops at the first bad
 * view. unbind reverses all of this: it nulls every field and removes every listener, after which
 * the activity's view fields read null.
 */
package com.android.project.ui.pingtu;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;
import com.android.project.ui.pingtu.view.PTAddPictureView;
import com.android.project.ui.pingtu.view.PTBottomView;
import com.android.project.ui.pingtu.view.PTPreviewView;

public class PingTuActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null marks the binding as already
   * cleared.
   */
  private PingTuActivity target;

  private View view7f090116;

  private View view7f09012a;

  private View view7f090126;

  private View view7f090127;

  private View view7f090124;

  private View view7f09012e;

  private View view7f0909cc;

  private View view7f0909cd;

  /**
   * Uses the window's decor view as the root, so every ID is looked up across the whole window.
   */
  public PingTuActivity_ViewBinding(PingTuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PingTuActivity_ViewBinding(final PingTuActivity target, View source) {
    this.target = target;

    View view;
    target.rootRel = Utils.findRequiredViewAsType(source, R.id.activity_pingtu_rootRel, "field 'rootRel'", RelativeLayout.class);
    target.titleRel = Utils.findRequiredViewAsType(source, R.id.view_title_whitetext_titleRel, "field 'titleRel'", RelativeLayout.class);
    target.pictureFrame = Utils.findRequiredViewAsType(source, R.id.activity_pingtu_pictureFrame, "field 'pictureFrame'", FrameLayout.class);
    target.pictureBigFrame = Utils.findRequiredViewAsType(source, R.id.activity_pingtu_pictureBigFrame, "field 'pictureBigFrame'", FrameLayout.class);
    target.editFrame = Utils.findRequiredViewAsType(source, R.id.activity_pingtu_editFrame, "field 'editFrame'", FrameLayout.class);
    target.spaceLinear = Utils.findRequiredViewAsType(source, R.id.activity_pingtu_spaceLinear, "field 'spaceLinear'", LinearLayout.class);
    // space0Img is both a field and a click target, so it is found once, cast for the field,
    // stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.activity_pingtu_space0Img, "field 'space0Img' and method 'onClick'");
    target.space0Img = Utils.castView(view, R.id.activity_pingtu_space0Img, "field 'space0Img'", ImageView.class);
    view7f090126 = view;
    // DebouncingOnClickListener suppresses a click that follows another too closely, then calls
    // doClick, which passes the view to onClick, where its ID chooses the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_pingtu_space1Img, "field 'space1Img' and method 'onClick'");
    target.space1Img = Utils.castView(view, R.id.activity_pingtu_space1Img, "field 'space1Img'", ImageView.class);
    view7f090127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.bottomRecycle = Utils.findRequiredViewAsType(source, R.id.activity_pingtu_bottomRecycle, "field 'bottomRecycle'", RecyclerView.class);
    target.contentRecycle = Utils.findRequiredViewAsType(source, R.id.activity_pingtu_contentRecycle, "field 'contentRecycle'", RecyclerView.class);
    target.ptPreviewView = Utils.findRequiredViewAsType(source, R.id.activity_pingtu_ptPreview, "field 'ptPreviewView'", PTPreviewView.class);
    target.sizeText = Utils.findRequiredViewAsType(source, R.id.activity_pingtu_sizeText, "field 'sizeText'", TextView.class);
    target.sizeImg = Utils.findRequiredViewAsType(source, R.id.activity_pingtu_sizeImg, "field 'sizeImg'", ImageView.class);
    target.typesettingText = Utils.findRequiredViewAsType(source, R.id.activity_pingtu_typesettingText, "field 'typesettingText'", TextView.class);
    target.typesettingImg = Utils.findRequiredViewAsType(source, R.id.activity_pingtu_typesettingImg, "field 'typesettingImg'", ImageView.class);
    target.themeText = Utils.findRequiredViewAsType(source, R.id.activity_pingtu_themeText, "field 'themeText'", TextView.class);
    target.themeImg = Utils.findRequiredViewAsType(source, R.id.activity_pingtu_themeImg, "field 'themeImg'", ImageView.class);
    target.progressRel = Utils.findRequiredViewAsType(source, R.id.activity_pingtu_progressRel, "field 'progressRel'", RelativeLayout.class);
    // emptyView is bound as a plain View, so no cast is needed.
    target.emptyView = Utils.findRequiredView(source, R.id.activity_pingtu_emptyView, "field 'emptyView'");
    target.ptAddPictureView = Utils.findRequiredViewAsType(source, R.id.view_editselect_addPictureView, "field 'ptAddPictureView'", PTAddPictureView.class);
    target.ptBottomView = Utils.findRequiredViewAsType(source, R.id.activity_pingtu_PTBottomView, "field 'ptBottomView'", PTBottomView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.img, "field 'imageView'", ImageView.class);
    // From here on, the views are click targets only and are not stored in activity fields.
    view = Utils.findRequiredView(source, R.id.activity_pingtu_addRel, "method 'onClick'");
    view7f090116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_pingtu_sizeRel, "method 'onClick'");
    view7f090124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_pingtu_typesettingRel, "method 'onClick'");
    view7f09012e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_pingtu_themeRel, "method 'onClick'");
    view7f09012a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_title_whitetext_closeImg, "method 'onClick'");
    view7f0909cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_title_whitetext_confirm, "method 'onClick'");
    view7f0909cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PingTuActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, so code that runs later, such as the
    // delayed scroll in the activity, must check them before use.
    target.rootRel = null;
    target.titleRel = null;
    target.pictureFrame = null;
    target.pictureBigFrame = null;
    target.editFrame = null;
    target.spaceLinear = null;
    target.space0Img = null;
    target.space1Img = null;
    target.bottomRecycle = null;
    target.contentRecycle = null;
    target.ptPreviewView = null;
    target.sizeText = null;
    target.sizeImg = null;
    target.typesettingText = null;
    target.typesettingImg = null;
    target.themeText = null;
    target.themeImg = null;
    target.progressRel = null;
    target.emptyView = null;
    target.ptAddPictureView = null;
    target.ptBottomView = null;
    target.imageView = null;

    // Listeners are removed so these views no longer call back into the activity.
    view7f090126.setOnClickListener(null);
    view7f090126 = null;
    view7f090127.setOnClickListener(null);
    view7f090127 = null;
    view7f090116.setOnClickListener(null);
    view7f090116 = null;
    view7f090124.setOnClickListener(null);
    view7f090124 = null;
    view7f09012e.setOnClickListener(null);
    view7f09012e = null;
    view7f09012a.setOnClickListener(null);
    view7f09012a = null;
    view7f0909cc.setOnClickListener(null);
    view7f0909cc = null;
    view7f0909cd.setOnClickListener(null);
    view7f0909cd = null;
  }
}
