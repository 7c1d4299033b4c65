/*
 * Connects ManageTransferTeamActivity's Butter Knife fields to views found under the given source
 * view, and routes clicks on the clear icon to the activity's OnClick method. The constructor
 * looks up each required id and fails with a message naming the field if the view is missing or of
 * the wrong type. unbind nulls the fields and detaches the click listener, and may be called only
 * once.
 */
package com.android.project.ui.main.team.manage;

import android.view.View;
import android.widget.EditText;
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

public class ManageTransferTeamActivity_ViewBinding implements Unbinder {
  private ManageTransferTeamActivity target;

  /**
   * Held only so unbind can remove the click listener after the target's fields have been cleared.
   */
  private View deleteImgView;

  @UiThread
  public ManageTransferTeamActivity_ViewBinding(final ManageTransferTeamActivity target, View source) {
    this.target = target;

    View view;
    target.searchRel = Utils.findRequiredView(source, R.id.activity_manage_transfer_searchRel, "field 'searchRel'");
    target.editText = Utils.findRequiredViewAsType(source, R.id.activity_manage_transfer_editTxt, "field 'editText'", EditText.class);
    // The same lookup both fills the deleteImg field and provides the view that gets the click
    // handler.
    view = Utils.findRequiredView(source, R.id.activity_manage_transfer_deleteImg, "field 'deleteImg' and method 'OnClick'");
    target.deleteImg = Utils.castView(view, R.id.activity_manage_transfer_deleteImg, "field 'deleteImg'", ImageView.class);
    deleteImgView = view;
    // DebouncingOnClickListener ignores further clicks until the first has been processed, so a
    // rapid double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_manage_transfer_recycler, "field 'recyclerView'", RecyclerView.class);
    target.noTxt = Utils.findRequiredViewAsType(source, R.id.activity_manage_transfer_noTxt, "field 'noTxt'", TextView.class);
    target.progressRel = Utils.findRequiredViewAsType(source, R.id.fragment_member_progressRel, "field 'progressRel'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageTransferTeamActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchRel = null;
    target.editText = null;
    target.deleteImg = null;
    target.recyclerView = null;
    target.noTxt = null;
    target.progressRel = null;

    deleteImgView.setOnClickListener(null);
    deleteImgView = null;
  }
}
