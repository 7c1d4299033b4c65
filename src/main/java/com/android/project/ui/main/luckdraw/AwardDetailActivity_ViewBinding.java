/*
 * Looks up the three summary text views and the three prize grids in the inflated layout and
 * stores them in AwardDetailActivity's fields. unbind clears those fields and can run only once.
 */
package com.android.project.ui.main.luckdraw;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.project.R;

public class AwardDetailActivity_ViewBinding implements Unbinder {
  private AwardDetailActivity target;

  @UiThread
  public AwardDetailActivity_ViewBinding(AwardDetailActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or has the wrong type; the quoted text names the field in that
    // error.
    target.tips0 = Utils.findRequiredViewAsType(source, R.id.activity_awarddetail_tips0, "field 'tips0'", TextView.class);
    target.recyclerView0 = Utils.findRequiredViewAsType(source, R.id.activity_awarddetail_recyclerView0, "field 'recyclerView0'", RecyclerView.class);
    target.tips1 = Utils.findRequiredViewAsType(source, R.id.activity_awarddetail_tips1, "field 'tips1'", TextView.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.activity_awarddetail_recyclerView1, "field 'recyclerView1'", RecyclerView.class);
    target.tips2 = Utils.findRequiredViewAsType(source, R.id.activity_awarddetail_tips2, "field 'tips2'", TextView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.activity_awarddetail_recyclerView2, "field 'recyclerView2'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AwardDetailActivity target = this.target;
    // A second unbind throws because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the activity's references to the views.
    target.tips0 = null;
    target.recyclerView0 = null;
    target.tips1 = null;
    target.recyclerView1 = null;
    target.tips2 = null;
    target.recyclerView2 = null;
  }
}
