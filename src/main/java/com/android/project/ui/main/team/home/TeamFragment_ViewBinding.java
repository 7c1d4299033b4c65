/*
 * Connects a team fragment to the views of its layout and sends every click on them to one
 * handler. The constructor finds each required view by id in the given root view and stores it on
 * a field of the fragment. For nine clickable views it attaches a debouncing listener that calls
 * the fragment's onClick(View). It keeps its own reference to each of those views so that unbind()
 * can later remove the listener and clear every field. The constructor must run first, and
 * unbind() may run only once after it.
 */
package com.android.project.ui.main.team.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;

/**
 * One instance serves one fragment: fields are filled in the constructor and cleared in unbind().
 */
public class TeamFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind(); a null value here is how a second unbind() call is
   * detected.
   */
  private TeamFragment target;

  /**
   * This field and the eight view fields below hold only the views that received a click listener,
   * so unbind() can detach them even for views that never became fields of the fragment.
   */
  private View viewEmptyTeamRel;

  private View viewOpenMessage;

  private View viewNewCreatBtn;

  private View viewSearchBtn;

  private View viewScanBtn;

  private View viewScanImg;

  private View viewNetworkErrorLinear;

  private View viewNotifyRel;

  private View viewAddBtn;

  /**
   * Must run on the main thread with a root view that contains every id below; Butter Knife's
   * required-view lookups throw when an id is missing, so the layout and this list must change
   * together.
   */
  @UiThread
  public TeamFragment_ViewBinding(final TeamFragment target, View source) {
    this.target = target;

    View view;
    // The quoted description is used only in the exception message if the view is missing or has
    // the wrong type.
    target.notifyRedText = Utils.findRequiredViewAsType(source, R.id.fragment_team_notifyRedText, "field 'notifyRedText'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.fragment_team_titleText, "field 'title'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.fragment_team_recycle, "field 'recycle'", RecyclerView.class);
    // This view is both a field of the fragment and a click target, so it is stored twice: on the
    // fragment for its own use and here for unbind().
    view = Utils.findRequiredView(source, R.id.fragment_team_emptyTeamRel, "field 'emptyTeamRel' and method 'onClick'");
    target.emptyTeamRel = view;
    viewEmptyTeamRel = view;
    // Every listener in this constructor calls the same target.onClick, so the fragment tells the
    // sources apart with v.getId(); adding a clickable id here without a case there makes clicks
    // do nothing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Looked up only as a field, with no listener, so it has no matching field in this class.
    target.networkError = Utils.findRequiredView(source, R.id.fragment_team_networkError, "field 'networkError'");
    view = Utils.findRequiredView(source, R.id.fragment_team_open_message, "field 'openMessage' and method 'onClick'");
    target.openMessage = view;
    viewOpenMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.creatTeamLinear = Utils.findRequiredView(source, R.id.fragment_team_creatTeamLinear, "field 'creatTeamLinear'");
    // Click-only views are not stored on the fragment at all, only here.
    view = Utils.findRequiredView(source, R.id.fragment_team_newCreatBtn, "method 'onClick'");
    viewNewCreatBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_team_searchBtn, "method 'onClick'");
    viewSearchBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_team_scanBtn, "method 'onClick'");
    viewScanBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_team_scanImg, "method 'onClick'");
    viewScanImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_network_errorLinear, "method 'onClick'");
    viewNetworkErrorLinear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_team_notifyRel, "method 'onClick'");
    viewNotifyRel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_team_addBtn, "method 'onClick'");
    viewAddBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears the fragment's seven view fields and detaches all nine listeners, so the fragment no
   * longer holds the views and the views no longer call back into the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    TeamFragment target = this.target;
    // A second unbind() on the same instance throws instead of failing later on the already nulled
    // view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the teardown, so any later call sees null and throws.
    this.target = null;

    target.notifyRedText = null;
    target.title = null;
    target.recycle = null;
    target.emptyTeamRel = null;
    target.networkError = null;
    target.openMessage = null;
    target.creatTeamLinear = null;

    // Each listener is set to null before its field is cleared; clearing the field alone would
    // leave the view still calling the fragment.
    viewEmptyTeamRel.setOnClickListener(null);
    viewEmptyTeamRel = null;
    viewOpenMessage.setOnClickListener(null);
    viewOpenMessage = null;
    viewNewCreatBtn.setOnClickListener(null);
    viewNewCreatBtn = null;
    viewSearchBtn.setOnClickListener(null);
    viewSearchBtn = null;
    viewScanBtn.setOnClickListener(null);
    viewScanBtn = null;
    viewScanImg.setOnClickListener(null);
    viewScanImg = null;
    viewNetworkErrorLinear.setOnClickListener(null);
    viewNetworkErrorLinear = null;
    viewNotifyRel.setOnClickListener(null);
    viewNotifyRel = null;
    viewAddBtn.setOnClickListener(null);
    viewAddBtn = null;
  }
}
