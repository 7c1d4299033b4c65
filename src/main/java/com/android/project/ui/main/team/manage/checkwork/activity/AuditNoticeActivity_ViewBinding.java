/*
 * Connects the audit list screen's RecyclerView, empty-notice text, progress overlay and
 * SmartRefreshLayout to its fields by id, and clears them in unbind. The target is kept so that
 * unbind can null each field. Unbinding twice throws IllegalStateException because the target was
 * already cleared.
 */
package com.android.project.ui.main.team.manage.checkwork.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.project.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AuditNoticeActivity_ViewBinding implements Unbinder {
  private AuditNoticeActivity target;

  @UiThread
  public AuditNoticeActivity_ViewBinding(AuditNoticeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the requested class, and the
    // message names the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_audit_notice_recycler, "field 'recyclerView'", RecyclerView.class);
    target.noTxt = Utils.findRequiredViewAsType(source, R.id.activity_audit_notice_noTxt, "field 'noTxt'", TextView.class);
    target.progressRel = Utils.findRequiredViewAsType(source, R.id.activity_audit_notice_progressRel, "field 'progressRel'", RelativeLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_audit_notice_smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuditNoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noTxt = null;
    target.progressRel = null;
    // After this the activity holds none of the bound views.
    target.smartRefreshLayout = null;
  }
}
