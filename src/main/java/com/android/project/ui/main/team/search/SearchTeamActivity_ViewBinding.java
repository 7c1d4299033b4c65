/*
 * Connects SearchTeamActivity's layout to its fields and click handler. The constructor finds each
 * view by id in source and casts it where the field is typed. For the six clickable ids it
 * installs a debouncing listener that forwards to target.onClick. It keeps references to those six
 * views so unbind can detach their listeners; unbind also nulls every bound field and can run only
 * once.
 */
package com.android.project.ui.main.team.search;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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

public class SearchTeamActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared marker.
   */
  private SearchTeamActivity target;

  /**
   * One field per clicked view, kept only so unbind can remove its listener; the search, audit and
   * has-joined buttons have no activity field and are held only here.
   */
  private View deleteImgView;
  private View addTeamTipsView;
  private View addTeamBtnView;
  private View searchBtnView;
  private View auditBtnView;
  private View hasJoinedBtnView;

  @UiThread
  public SearchTeamActivity_ViewBinding(SearchTeamActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_search_recycle, "field 'recyclerView'", RecyclerView.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.activity_search_searchEdit, "field 'searchEdit'", EditText.class);
    target.progressRel = Utils.findRequiredViewAsType(source, R.id.activity_search_progressRel, "field 'progressRel'", RelativeLayout.class);
    View view;
    // A view that is both a field and a click target is looked up once, then cast, kept for unbind
    // and given its listener.
    view = Utils.findRequiredView(source, R.id.activity_search_searchDeleteImg, "field 'deleteImg' and method 'onClick'");
    target.deleteImg = Utils.castView(view, R.id.activity_search_searchDeleteImg, "field 'deleteImg'", ImageView.class);
    deleteImgView = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one is
    // released, then passes the tapped view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.emptyView = Utils.findRequiredView(source, R.id.activity_search_emptyView, "field 'emptyView'");
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_layout_text, "field 'emptyText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_search_addTeamTipsLinear, "field 'addTeamTipsLinear' and method 'onClick'");
    target.addTeamTipsLinear = Utils.castView(view, R.id.activity_search_addTeamTipsLinear, "field 'addTeamTipsLinear'", LinearLayout.class);
    addTeamTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_search_addTeamBtn, "field 'addTeamBtn' and method 'onClick'");
    target.addTeamBtn = Utils.castView(view, R.id.activity_search_addTeamBtn, "field 'addTeamBtn'", Button.class);
    addTeamBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.addTeamResultView = Utils.findRequiredViewAsType(source, R.id.activity_search_addTeamResultView, "field 'addTeamResultView'", RelativeLayout.class);
    target.auditLinear = Utils.findRequiredView(source, R.id.activity_invitation_auditLinear, "field 'auditLinear'");
    target.HasJoinedLinear = Utils.findRequiredView(source, R.id.activity_invitation_HasJoinedLinear, "field 'HasJoinedLinear'");
    // Views bound only for clicks get no activity field, so this local reference is all that
    // unbind has.
    view = Utils.findRequiredView(source, R.id.activity_search_searchBtn, "method 'onClick'");
    searchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_invitation_auditBtn, "method 'onClick'");
    auditBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_invitation_HasJoinedBtn, "method 'onClick'");
    hasJoinedBtnView = view;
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
    // Copying to a local and clearing this.target first makes a second unbind throw instead of
    // repeating the work.
    SearchTeamActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.recyclerView = null;
    target.searchEdit = null;
    target.progressRel = null;
    target.deleteImg = null;
    target.emptyView = null;
    target.emptyText = null;
    target.addTeamTipsLinear = null;
    target.addTeamBtn = null;
    target.addTeamResultView = null;
    target.auditLinear = null;
    target.HasJoinedLinear = null;

    // Listeners are removed so the views no longer call back into the activity after unbinding.
    deleteImgView.setOnClickListener(null);
    deleteImgView = null;
    addTeamTipsView.setOnClickListener(null);
    addTeamTipsView = null;
    addTeamBtnView.setOnClickListener(null);
    addTeamBtnView = null;
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
    auditBtnView.setOnClickListener(null);
    auditBtnView = null;
    hasJoinedBtnView.setOnClickListener(null);
    hasJoinedBtnView = null;
  }
}
