/*
 * Looks up the views of a RightLogoFragment layout inside a given root view and stores them in the
 * fragment's fields. It also routes clicks on four buttons to the fragment's single onClick
 * handler. The constructor does all binding at once, and unbind undoes it by clearing the fields
 * and detaching the listeners. unbind may run only once per instance.
 */
package com.android.project.ui.main.watermark;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;

public class RightLogoFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private RightLogoFragment target;

  /**
   * Each of these four fields keeps a clicked view so unbind can remove its listener, including
   * views that have no matching fragment field.
   */
  private View autoCreatBtnView;

  private View cancelImgView;

  private View sureRightBtnView;

  private View sureBtnView;

  public RightLogoFragment_ViewBinding(final RightLogoFragment target, View source) {
    this.target = target;

    // Each required lookup throws an IllegalStateException naming the quoted field when the id is
    // absent from the layout. A missing view therefore fails here rather than later as a null
    // field.
    target.topLine = Utils.findRequiredView(source, R.id.fragment_rightlogo_topLine, "field 'topLine'");
    target.topSecondLine = Utils.findRequiredView(source, R.id.fragment_rightlogo_topSecondLine, "field 'topSecondLine'");
    target.titleEdit = Utils.findRequiredViewAsType(source, R.id.fragment_rightlogo_titleEdit, "field 'titleEdit'", EditText.class);
    target.contentEdit = Utils.findRequiredViewAsType(source, R.id.fragment_rightlogo_contentEdit, "field 'contentEdit'", EditText.class);
    target.bottomEdit = Utils.findRequiredViewAsType(source, R.id.fragment_rightlogo_bottomEdit, "field 'bottomEdit'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_rightlogo_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.securityEdit = Utils.findRequiredViewAsType(source, R.id.fragment_rightlogo_securityEdit, "field 'securityEdit'", EditText.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.fragment_rightlogo_nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.bottomView = Utils.findRequiredView(source, R.id.fragment_rightlogo_bottomView, "field 'bottomView'");
    target.fangweiRel = Utils.findRequiredViewAsType(source, R.id.fragment_rightlogo_fangweiRel, "field 'fangweiRel'", RelativeLayout.class);
    View view;
    // The auto-create button is both stored in a fragment field, cast to ImageView, and wired to
    // onClick. The other three buttons are only wired.
    view = Utils.findRequiredView(source, R.id.fragment_rightlogo_autoCreatBtn, "field 'autoCreatBtn' and method 'onClick'");
    target.autoCreatBtn = Utils.castView(view, R.id.fragment_rightlogo_autoCreatBtn, "field 'autoCreatBtn'", ImageView.class);
    autoCreatBtnView = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier debounced
    // click is still pending, then forwards to the fragment. The fragment tells the buttons apart
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_rightlogo_cancelImg, "method 'onClick'");
    cancelImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_rightlogo_sureRightBtn, "method 'onClick'");
    sureRightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_rightlogo_sureBtn, "method 'onClick'");
    sureBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RightLogoFragment target = this.target;
    // Reading and nulling the target first makes a repeated unbind fail at once instead of
    // touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLine = null;
    target.topSecondLine = null;
    target.titleEdit = null;
    target.contentEdit = null;
    target.bottomEdit = null;
    target.recyclerView = null;
    target.securityEdit = null;
    target.nestedScrollView = null;
    target.bottomView = null;
    target.fangweiRel = null;
    target.autoCreatBtn = null;

    // Removing the listeners drops the anonymous classes that hold the fragment, so the views no
    // longer reference it.
    autoCreatBtnView.setOnClickListener(null);
    autoCreatBtnView = null;
    cancelImgView.setOnClickListener(null);
    cancelImgView = null;
    sureRightBtnView.setOnClickListener(null);
    sureRightBtnView = null;
    sureBtnView.setOnClickListener(null);
    sureBtnView = null;
  }
}
