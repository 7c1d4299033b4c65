/*
 * Binds VipInvitationActivity's two annotated fields to the views with matching ids. The
 * constructor looks each view up under the source root, which defaults to the decor view, and
 * throws if a view is missing or of the wrong class. unbind clears both fields and the target.
 */
package com.android.project.ui.person;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.project.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VipInvitationActivity_ViewBinding implements Unbinder {
  private VipInvitationActivity target;

  public VipInvitationActivity_ViewBinding(VipInvitationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VipInvitationActivity_ViewBinding(VipInvitationActivity target, View source) {
    this.target = target;

    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.activity_vipinvitation_swipeRefresh, "field 'swipeRefresh'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_vipinvitation_recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VipInvitationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any second unbind fail the check above with
    // IllegalStateException.
    this.target = null;

    target.swipeRefresh = null;
    target.recyclerView = null;
  }
}
