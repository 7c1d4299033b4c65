/*
 * Connects ManageActivity's seven view fields and six clickable views using Butter Knife. The
 * constructor fills the fields by id and type, then gives each clickable view a debouncing
 * listener that forwards to the activity's onClick(View), where the id picks the action. unbind
 * clears the same fields and listeners. The activity's fields are only usable between construction
 * and unbind, and unbind may run only once.
 */
package com.android.project.ui.main.team.manage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;
import com.android.project.ui.main.view.RoundRectLayout;

public class ManageActivity_ViewBinding implements Unbinder {
  private ManageActivity target;

  private View iconRelView;

  private View teamNameRelView;

  private View teamNumCopyTextView;

  private View teamQRCodeRelView;

  private View closeImgView;

  private View rightTextView;

  @UiThread
  public ManageActivity_ViewBinding(final ManageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both looks the view up and checks its class, throwing with the quoted
    // field description if the id is missing or the view has another type. A layout change
    // therefore fails at bind time rather than as a later NullPointerException.
    target.icon = Utils.findRequiredViewAsType(source, R.id.activity_manage_icon, "field 'icon'", ImageView.class);
    target.iconTextRel = Utils.findRequiredViewAsType(source, R.id.activity_manage_iconTextRel, "field 'iconTextRel'", RoundRectLayout.class);
    target.iconTextTop = Utils.findRequiredViewAsType(source, R.id.activity_manage_iconTextTop, "field 'iconTextTop'", TextView.class);
    target.iconTextBottom = Utils.findRequiredViewAsType(source, R.id.activity_manage_iconTextBottom, "field 'iconTextBottom'", TextView.class);
    target.teamNameText = Utils.findRequiredViewAsType(source, R.id.activity_manage_teamNameText, "field 'teamNameText'", TextView.class);
    target.teamNumText = Utils.findRequiredViewAsType(source, R.id.activity_manage_teamNumText, "field 'teamNumText'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.view_title2_title, "field 'title'", TextView.class);
    // These six views are kept only in this object, because the activity has no fields for them,
    // so that unbind can still detach their listeners.
    view = Utils.findRequiredView(source, R.id.activity_manage_iconRel, "method 'onClick'");
    iconRelView = view;
    // DebouncingOnClickListener passes one click to doClick and ignores further clicks until its
    // reset has run on the main thread, so a quick double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_manage_teamNameRel, "method 'onClick'");
    teamNameRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_manage_teamNumCopyText, "method 'onClick'");
    teamNumCopyTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_manage_teamQRCodeRel, "method 'onClick'");
    teamQRCodeRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_title2_closeImg, "method 'onClick'");
    closeImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_title2_rightText, "method 'onClick'");
    rightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageActivity target = this.target;
    // Reads and clears target first, so a repeated unbind throws at once instead of touching views
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.iconTextRel = null;
    target.iconTextTop = null;
    target.iconTextBottom = null;
    target.teamNameText = null;
    target.teamNumText = null;
    target.title = null;

    // The anonymous listeners capture target, so removing them means the view tree no longer holds
    // the activity after unbind.
    iconRelView.setOnClickListener(null);
    iconRelView = null;
    teamNameRelView.setOnClickListener(null);
    teamNameRelView = null;
    teamNumCopyTextView.setOnClickListener(null);
    teamNumCopyTextView = null;
    teamQRCodeRelView.setOnClickListener(null);
    teamQRCodeRelView = null;
    closeImgView.setOnClickListener(null);
    closeImgView = null;
    rightTextView.setOnClickListener(null);
    rightTextView = null;
  }
}
