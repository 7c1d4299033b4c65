/*
 * Connects ProjectThemeActivity to its layout. The constructor looks up seven ImageView fields by
 * id and seven clickable views whose taps go to the activity's onClick; unbind clears them again.
 * Fields are written directly on the target, so they must stay non-private there, and unbind may
 * be called only once per binding.
 */
package com.android.project.ui.main.project;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;

public class ProjectThemeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and checked there to detect that unbinding has already happened.
   */
  private ProjectThemeActivity target;

  /**
   * Each clickable view is kept so unbind can remove its listener.
   */
  private View view7f090144;

  private View view7f090145;

  private View view7f090146;

  private View view7f090147;

  private View view7f090148;

  private View view7f0901d2;

  private View view7f0901d0;

  /**
   * Uses the window's decor view as the root for lookups, so the activity's content view must
   * already be set.
   */
  @UiThread
  public ProjectThemeActivity_ViewBinding(ProjectThemeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectThemeActivity_ViewBinding(final ProjectThemeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type. The quoted text names the field in that error.
    target.colorSelect0 = Utils.findRequiredViewAsType(source, R.id.activity_projecttheme_colorSelect0, "field 'colorSelect0'", ImageView.class);
    target.colorSelect1 = Utils.findRequiredViewAsType(source, R.id.activity_projecttheme_colorSelect1, "field 'colorSelect1'", ImageView.class);
    target.colorSelect2 = Utils.findRequiredViewAsType(source, R.id.activity_projecttheme_colorSelect2, "field 'colorSelect2'", ImageView.class);
    target.colorSelect3 = Utils.findRequiredViewAsType(source, R.id.activity_projecttheme_colorSelect3, "field 'colorSelect3'", ImageView.class);
    target.colorSelect4 = Utils.findRequiredViewAsType(source, R.id.activity_projecttheme_colorSelect4, "field 'colorSelect4'", ImageView.class);
    target.halfImg = Utils.findRequiredViewAsType(source, R.id.buildtheme_transparent_halfImg, "field 'halfImg'", ImageView.class);
    target.allImg = Utils.findRequiredViewAsType(source, R.id.buildtheme_transparent_allImg, "field 'allImg'", ImageView.class);
    // Each listener extends DebouncingOnClickListener, which ignores taps that follow too quickly
    // after an earlier one. It passes the tapped view on so onClick can switch on its id.
    view = Utils.findRequiredView(source, R.id.activity_projecttheme_colorRel0, "method 'onClick'");
    view7f090144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_projecttheme_colorRel1, "method 'onClick'");
    view7f090145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_projecttheme_colorRel2, "method 'onClick'");
    view7f090146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_projecttheme_colorRel3, "method 'onClick'");
    view7f090147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_projecttheme_colorRel4, "method 'onClick'");
    view7f090148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The half and all transparency rows are wired the same way as the five colour rows.
    view = Utils.findRequiredView(source, R.id.buildtheme_transparent_halfLinear, "method 'onClick'");
    view7f0901d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.buildtheme_transparent_allLinear, "method 'onClick'");
    view7f0901d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ProjectThemeActivity target = this.target;
    // A second call fails here instead of touching fields already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields keeps the activity from holding views after unbinding.
    target.colorSelect0 = null;
    target.colorSelect1 = null;
    target.colorSelect2 = null;
    target.colorSelect3 = null;
    target.colorSelect4 = null;
    target.halfImg = null;
    target.allImg = null;

    // Listeners are removed so the views no longer point back at the activity.
    view7f090144.setOnClickListener(null);
    view7f090144 = null;
    view7f090145.setOnClickListener(null);
    view7f090145 = null;
    view7f090146.setOnClickListener(null);
    view7f090146 = null;
    view7f090147.setOnClickListener(null);
    view7f090147 = null;
    view7f090148.setOnClickListener(null);
    view7f090148 = null;
    view7f0901d2.setOnClickListener(null);
    view7f0901d2 = null;
    view7f0901d0.setOnClickListener(null);
    view7f0901d0 = null;
  }
}
