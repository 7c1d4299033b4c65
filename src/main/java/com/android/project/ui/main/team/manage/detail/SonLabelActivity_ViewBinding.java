/*
 * Connects SonLabelActivity's annotated view fields and its take-picture click handler to views
 * found under source. Each lookup goes through Butterknife's Utils, which throws when a required
 * view is missing or has the wrong type, naming the field in the message. The take-picture button
 * forwards clicks to target.onClick through a DebouncingOnClickListener, which drops clicks that
 * follow too quickly. unbind reverses all of it and may run only once.
 */
package com.android.project.ui.main.team.manage.detail;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SonLabelActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then sees null and throws.
   */
  private SonLabelActivity target;

  /**
   * Kept so unbind can still remove the click listener after target's field has been cleared.
   */
  private View takePicturebtnView;

  @UiThread
  public SonLabelActivity_ViewBinding(final SonLabelActivity target, View source) {
    this.target = target;

    View view;
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.activity_sonlabel_swipeRefresh, "field 'swipeRefresh'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_sonlabel_recycleView, "field 'recyclerView'", RecyclerView.class);
    target.empty = Utils.findRequiredView(source, R.id.activity_sonlabel_empty, "field 'empty'");
    target.invateLinear = Utils.findRequiredViewAsType(source, R.id.list_empty_invate_Linear, "field 'invateLinear'", LinearLayout.class);
    target.takePictureText = Utils.findRequiredViewAsType(source, R.id.list_empty_takePictureText, "field 'takePictureText'", TextView.class);
    // The description names both the field and the method, so an error for a missing button
    // mentions both uses.
    view = Utils.findRequiredView(source, R.id.list_empty_invate_takePicturebtn, "field 'takePicturebtn' and method 'onClick'");
    target.takePicturebtn = Utils.castView(view, R.id.list_empty_invate_takePicturebtn, "field 'takePicturebtn'", Button.class);
    takePicturebtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.invatebtn = Utils.findRequiredViewAsType(source, R.id.list_empty_invate_btn, "field 'invatebtn'", Button.class);
    target.tipsRel = Utils.findRequiredViewAsType(source, R.id.fragment_picturesoft_sonlabel, "field 'tipsRel'", RelativeLayout.class);
    target.progressRel = Utils.findRequiredViewAsType(source, R.id.activity_sonlabel_progressRel, "field 'progressRel'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SonLabelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefresh = null;
    target.recyclerView = null;
    target.empty = null;
    target.invateLinear = null;
    target.takePictureText = null;
    target.takePicturebtn = null;
    target.invatebtn = null;
    target.tipsRel = null;
    target.progressRel = null;

    // The anonymous listener captures target, so it is detached here to release the activity.
    takePicturebtnView.setOnClickListener(null);
    takePicturebtnView = null;
  }
}
