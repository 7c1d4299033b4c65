/*
 * Binds DaKaDetailActivity's four view fields from a root view and clears them again on unbind.
 * The constructor looks up each id as a required view of the expected type. unbind drops the
 * target, so it can run only once.
 */
package com.android.project.ui.main.team.manage.detail;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.project.R;

public class DaKaDetailActivity_ViewBinding implements Unbinder {
  private DaKaDetailActivity target;

  @UiThread
  public DaKaDetailActivity_ViewBinding(DaKaDetailActivity target, View source) {
    this.target = target;

    // ButterKnife throws, naming the field, if the id is missing or the view has another type, so
    // the layout must keep these ids and types.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_dakadetail_recycler, "field 'recyclerView'", RecyclerView.class);
    target.progressRel = Utils.findRequiredViewAsType(source, R.id.activity_dakadetail_progressRel, "field 'progressRel'", RelativeLayout.class);
    target.emptyRel = Utils.findRequiredViewAsType(source, R.id.activity_dakadetail_emptyRel, "field 'emptyRel'", RelativeLayout.class);
    target.countDownTimeText = Utils.findRequiredViewAsType(source, R.id.activity_dakadetail_countDownTimeText, "field 'countDownTimeText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DaKaDetailActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progressRel = null;
    target.emptyRel = null;
    // Clearing this field is why the activity's countdown checks countDownTimeText for null before
    // each tick.
    target.countDownTimeText = null;
  }
}
