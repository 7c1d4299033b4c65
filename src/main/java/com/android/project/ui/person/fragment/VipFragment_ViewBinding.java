/*
 * Connects VipFragment's annotated fields and its OnClick handler to the views of its inflated
 * layout. The constructor looks up each view by id and assigns it to the fragment. For the three
 * clickable ids it also installs a DebouncingOnClickListener that forwards to OnClick. unbind
 * reverses all of this and may be called only once.
 */
package com.android.project.ui.person.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;

public class VipFragment_ViewBinding implements Unbinder {
  private VipFragment target;

  private View yinsizhengceView;
  private View yonghuxieyiView;
  private View buyBtnView;

  public VipFragment_ViewBinding(final VipFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // missing any of these ids fails here rather than on first use.
    target.subRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_vip_subscriptionRecycler, "field 'subRecyclerView'", RecyclerView.class);
    target.vipProtocoltext = Utils.findRequiredViewAsType(source, R.id.fragment_vip_vipProtocoltext, "field 'vipProtocoltext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_vip_yinsizhengceText, "field 'yinsizhengceText' and method 'OnClick'");
    target.yinsizhengceText = Utils.castView(view, R.id.fragment_vip_yinsizhengceText, "field 'yinsizhengceText'", TextView.class);
    // Each clickable view is kept in a field, so unbind can remove its listener later.
    yinsizhengceView = view;
    // The debouncing listener ignores further clicks until the current one has been dispatched, so
    // a quick double tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.andText = Utils.findRequiredViewAsType(source, R.id.fragment_vip_andText, "field 'andText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_vip_yonghuxieyiText, "field 'yonghuxieyiText' and method 'OnClick'");
    target.yonghuxieyiText = Utils.castView(view, R.id.fragment_vip_yonghuxieyiText, "field 'yonghuxieyiText'", TextView.class);
    yonghuxieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_vip_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.progressRel = Utils.findRequiredViewAsType(source, R.id.fragment_vip_progressRel, "field 'progressRel'", RelativeLayout.class);
    // The buy button is looked up only for its click handler, since the fragment has no field for
    // it.
    view = Utils.findRequiredView(source, R.id.fragment_vip_buyBtn, "method 'OnClick'");
    buyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VipFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of quietly running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subRecyclerView = null;
    target.vipProtocoltext = null;
    target.yinsizhengceText = null;
    target.andText = null;
    target.yonghuxieyiText = null;
    target.recyclerView = null;
    target.progressRel = null;

    // Removing the listeners drops the click callbacks' references back to the fragment.
    yinsizhengceView.setOnClickListener(null);
    yinsizhengceView = null;
    yonghuxieyiView.setOnClickListener(null);
    yonghuxieyiView = null;
    buyBtnView.setOnClickListener(null);
    buyBtnView = null;
  }
}
