/*
 * Connects a CameraSetRightTopView to its layout: the four @BindView fields are looked up under
 * the source view, and each of the seven replay and flash item views gets a click listener that
 * forwards to target.onClick. The item views are kept in fields so their listeners can be detached
 * later. unbind clears the target's bound fields and every kept view, and a second unbind throws
 * IllegalStateException.
 */
package com.android.project.view;

import android.view.View;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;

public class CameraSetRightTopView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a repeated call.
   */
  private CameraSetRightTopView target;

  /**
   * Kept item views, one per clickable id, held only so unbind can remove their listeners.
   */
  private View view7f080223;

  private View view7f080224;

  private View view7f080225;

  private View view7f080228;

  private View view7f08022a;

  private View view7f08022c;

  private View view7f08022e;

  /**
   * Uses the view itself as the root under which all ids are searched.
   */
  public CameraSetRightTopView_ViewBinding(CameraSetRightTopView target) {
    this(target, target);
  }

  public CameraSetRightTopView_ViewBinding(final CameraSetRightTopView target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent, so every id here
    // must exist in the inflated layout.
    target.lightView = Utils.findRequiredView(source, R.id.view_cameraset_righttopview_light, "field 'lightView'");
    target.flashView = Utils.findRequiredView(source, R.id.view_cameraset_righttopview_flash, "field 'flashView'");
    target.replayView = Utils.findRequiredView(source, R.id.view_cameraset_righttopview_replay, "field 'replayView'");
    // Also casts the found view to SeekBar.
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.item_camera_toplight_seekbar, "field 'seekbar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.item_camera_topflash_offRel, "method 'onClick'");
    view7f080224 = view;
    // DebouncingOnClickListener drops a click that comes too soon after the previous one, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_camera_topflash_onRel, "method 'onClick'");
    view7f080225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_camera_topflash_touchRel, "method 'onClick'");
    view7f080228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_camera_topreplay_0Rel, "method 'onClick'");
    view7f08022a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_camera_topreplay_1Rel, "method 'onClick'");
    view7f08022c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_camera_topreplay_2Rel, "method 'onClick'");
    view7f08022e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_camera_topreplay_3Rel, "method 'onClick'");
    view7f080223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CameraSetRightTopView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views, so any later unbind fails the check above.
    this.target = null;

    target.lightView = null;
    target.flashView = null;
    target.replayView = null;
    target.seekbar = null;

    // Removing the listeners drops the anonymous classes' references to the target.
    view7f080224.setOnClickListener(null);
    view7f080224 = null;
    view7f080225.setOnClickListener(null);
    view7f080225 = null;
    view7f080228.setOnClickListener(null);
    view7f080228 = null;
    view7f08022a.setOnClickListener(null);
    view7f08022a = null;
    view7f08022c.setOnClickListener(null);
    view7f08022c = null;
    view7f08022e.setOnClickListener(null);
    view7f08022e = null;
    view7f080223.setOnClickListener(null);
    view7f080223 = null;
  }
}
