/*
 * Butter Knife binding for PictureSortFragmet. The constructor looks up each required view in the
 * inflated layout, assigns the fragment's bound fields and attaches debounced click listeners that
 * all forward to the fragment's single OnClick method. The four clickable views are also kept here
 * so unbind can detach their listeners, clear the fragment's fields and drop the reference to the
 * fragment.
 */
package com.android.project.ui.main.team.manage.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class PictureSortFragmet_ViewBinding implements Unbinder {
  private PictureSortFragmet target;

  private View btnJoinView;

  private View bte1View;

  private View bte2View;

  private View bte3View;

  @UiThread
  public PictureSortFragmet_ViewBinding(final PictureSortFragmet target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the member in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_pictureSort_recycle, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fragment_pictureSort_btn, "field 'btnJoin' and method 'OnClick'");
    target.btnJoin = Utils.castView(view, R.id.fragment_pictureSort_btn, "field 'btnJoin'", FloatingActionButton.class);
    btnJoinView = view;
    // DebouncingOnClickListener ignores further clicks that arrive in quick succession, so a
    // double tap does not launch a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tipsRel = Utils.findRequiredViewAsType(source, R.id.fragment_picturesoft_tipsRel, "field 'tipsRel'", RelativeLayout.class);
    target.btnLayout = Utils.findRequiredViewAsType(source, R.id.fragment_pictureSoft_BtnLayout, "field 'btnLayout'", LinearLayout.class);
    // The three menu buttons have no field in the fragment; their views are kept only so unbind
    // can remove the listeners.
    view = Utils.findRequiredView(source, R.id.fragment_pictureSort_bte1, "method 'OnClick'");
    bte1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_pictureSort_bte2, "method 'OnClick'");
    bte2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_pictureSort_bte3, "method 'OnClick'");
    bte3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureSortFragmet target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so its methods that use them must not run
    // until the next bind.
    target.recyclerView = null;
    target.btnJoin = null;
    target.tipsRel = null;
    target.btnLayout = null;

    btnJoinView.setOnClickListener(null);
    btnJoinView = null;
    bte1View.setOnClickListener(null);
    bte1View = null;
    bte2View.setOnClickListener(null);
    bte2View = null;
    bte3View.setOnClickListener(null);
    bte3View = null;
  }
}
