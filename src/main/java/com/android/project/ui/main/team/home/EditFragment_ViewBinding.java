/*
 * Wires EditFragment's five view fields and eight click targets to the inflated layout and tears
 * them down in unbind. The head icon and rightRel are both fields and click targets, so each is
 * looked up once with findRequiredView and then cast with castView; the three recyclers are only
 * fields, and the other six buttons are only click targets whose views are kept here. Every click
 * goes through a DebouncingOnClickListener to the fragment's single onClick, which tells them
 * apart by view id. unbind clears target first, so a second call throws IllegalStateException,
 * then nulls the fields and removes all eight listeners.
 */
package com.android.project.ui.main.team.home;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;
import com.android.project.ui.main.view.UserHeadIconView;

public class EditFragment_ViewBinding implements Unbinder {
  private EditFragment target;

  /**
   * These View fields exist only so unbind can detach the listeners set in the constructor.
   */
  private View viewUserHeadIcon;

  private View viewRightRel;

  private View viewPingtuBtn;

  private View viewOnePictureBtn;

  private View viewVideoBtn;

  private View viewRightImg;

  private View viewScanImg;

  private View viewFeedbackBtn;

  @UiThread
  public EditFragment_ViewBinding(final EditFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing id produces an error that
    // points at both uses.
    view = Utils.findRequiredView(source, R.id.fragment_edit_userHeadIcon, "field 'userHeadIconView' and method 'onClick'");
    // castView checks that the already found view is a UserHeadIconView before it is stored in the
    // fragment.
    target.userHeadIconView = Utils.castView(view, R.id.fragment_edit_userHeadIcon, "field 'userHeadIconView'", UserHeadIconView.class);
    viewUserHeadIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_edit_rightRel, "field 'rightRel' and method 'onClick'");
    target.rightRel = Utils.castView(view, R.id.fragment_edit_rightRel, "field 'rightRel'", RelativeLayout.class);
    viewRightRel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The recyclers take no clicks, so each is found and cast in one call and no View is kept for
    // it.
    target.tongyongRecycler = Utils.findRequiredViewAsType(source, R.id.fragment_edit_tongyong_recycler, "field 'tongyongRecycler'", RecyclerView.class);
    target.wuyeRecycler = Utils.findRequiredViewAsType(source, R.id.fragment_edit_wuye_recycler, "field 'wuyeRecycler'", RecyclerView.class);
    target.gongchengRecycler = Utils.findRequiredViewAsType(source, R.id.fragment_edit_gongcheng_recycler, "field 'gongchengRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fragment_edit_pingtuBtn, "method 'onClick'");
    viewPingtuBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_edit_onePictureBtn, "method 'onClick'");
    viewOnePictureBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_edit_videoBtn, "method 'onClick'");
    viewVideoBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_edit_rightImg, "method 'onClick'");
    viewRightImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_edit_scanImg, "method 'onClick'");
    viewScanImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_edit_feedbackBtn, "method 'onClick'");
    viewFeedbackBtn = view;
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
    EditFragment target = this.target;
    // Reaching this with target null means unbind already ran once for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userHeadIconView = null;
    target.rightRel = null;
    target.tongyongRecycler = null;
    target.wuyeRecycler = null;
    target.gongchengRecycler = null;

    // Listeners are detached through the views held here, since the fragment's fields are already
    // null and six of these buttons never had one.
    viewUserHeadIcon.setOnClickListener(null);
    viewUserHeadIcon = null;
    viewRightRel.setOnClickListener(null);
    viewRightRel = null;
    viewPingtuBtn.setOnClickListener(null);
    viewPingtuBtn = null;
    viewOnePictureBtn.setOnClickListener(null);
    viewOnePictureBtn = null;
    viewVideoBtn.setOnClickListener(null);
    viewVideoBtn = null;
    viewRightImg.setOnClickListener(null);
    viewRightImg = null;
    viewScanImg.setOnClickListener(null);
    viewScanImg = null;
    viewFeedbackBtn.setOnClickListener(null);
    viewFeedbackBtn = null;
  }
}
