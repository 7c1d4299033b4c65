/*
 * Binds InvitationFriendActivity's nine view fields to the activity layout and its two click
 * targets to onClick, and undoes both in unbind. scanRel is both a field and a click target, so it
 * is found once with findRequiredView and then type-checked with castView; weichatRel has no field
 * and is kept only in viewWeichatRel. Each tap passes through a DebouncingOnClickListener before
 * reaching target.onClick. unbind clears target first, so a second call throws
 * IllegalStateException, then nulls the fields and removes both listeners.
 */
package com.android.project.ui.main.team.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;
import com.android.project.ui.main.view.RoundRectLayout;

public class InvitationFriendActivity_ViewBinding implements Unbinder {
  private InvitationFriendActivity target;

  /**
   * Held so unbind can detach the listener from the same view it was set on.
   */
  private View viewScanRel;

  private View viewWeichatRel;

  @UiThread
  public InvitationFriendActivity_ViewBinding(final InvitationFriendActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the field's description if the id is absent from source or
    // the view has another type.
    target.invitationImg = Utils.findRequiredViewAsType(source, R.id.activity_invitationfriend_invitationImg, "field 'invitationImg'", ImageView.class);
    target.wxshareLinear = Utils.findRequiredViewAsType(source, R.id.activity_invitationfriend_wxshareLinear, "field 'wxshareLinear'", LinearLayout.class);
    target.iconRel = Utils.findRequiredViewAsType(source, R.id.activity_invitationfriend_iconRel, "field 'iconRel'", RoundRectLayout.class);
    // Looked up once and then cast, because the same view serves as the scanRel field and as a
    // click target.
    view = Utils.findRequiredView(source, R.id.activity_invitationfriend_scanRel, "field 'scanRel' and method 'onClick'");
    target.scanRel = Utils.castView(view, R.id.activity_invitationfriend_scanRel, "field 'scanRel'", RelativeLayout.class);
    viewScanRel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iconTextTop = Utils.findRequiredViewAsType(source, R.id.activity_invitationfriend_iconTextTop, "field 'iconTextTop'", TextView.class);
    target.iconTextBottom = Utils.findRequiredViewAsType(source, R.id.activity_invitationfriend_iconTextBottom, "field 'iconTextBottom'", TextView.class);
    target.iconImg = Utils.findRequiredViewAsType(source, R.id.activity_invitationfriend_iconImg, "field 'iconImg'", ImageView.class);
    target.teamNameText = Utils.findRequiredViewAsType(source, R.id.activity_invitationfriend_teamName, "field 'teamNameText'", TextView.class);
    target.teamNumText = Utils.findRequiredViewAsType(source, R.id.activity_invitationfriend_teamNum, "field 'teamNumText'", TextView.class);
    // Only the click is bound here; the activity keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.activity_invitationfriend_weichatRel, "method 'onClick'");
    viewWeichatRel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationFriendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.invitationImg = null;
    target.wxshareLinear = null;
    target.iconRel = null;
    target.scanRel = null;
    target.iconTextTop = null;
    target.iconTextBottom = null;
    target.iconImg = null;
    target.teamNameText = null;
    target.teamNumText = null;

    // Listeners are removed via the stored views; for weichatRel this is the only reference held.
    viewScanRel.setOnClickListener(null);
    viewScanRel = null;
    viewWeichatRel.setOnClickListener(null);
    viewWeichatRel = null;
  }
}
