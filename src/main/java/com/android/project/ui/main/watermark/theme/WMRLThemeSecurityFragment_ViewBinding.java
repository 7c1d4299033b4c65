/*
 * ButterKnife binding for the security fragment: the constructor looks up every required view in
 * source, stores it in the fragment's fields, and sends taps on the auto switch and on the code
 * text to target.onClick through debouncing listeners. unbind nulls those fields and removes the
 * listeners. Each binding can be unbound only once.
 */
package com.android.project.ui.main.watermark.theme;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;

/**
 * 防伪编辑
 */

public class WMRLThemeSecurityFragment_ViewBinding implements Unbinder {
  private WMRLThemeSecurityFragment target;

  /**
   * The two clickable views are kept here so unbind can detach their listeners.
   */
  private View autoImgClick;
  private View customSecurityTextClick;

  public WMRLThemeSecurityFragment_ViewBinding(final WMRLThemeSecurityFragment target,
                                               View source) {
    this.target = target;

    target.showSecurityImg = Utils.findRequiredViewAsType(source, R.id.fragment_wmrlthemesecurity_showSecurityImg, "field 'showSecurityImg'", ImageView.class);
    target.contentRel = Utils.findRequiredViewAsType(source, R.id.fragment_wmrlthemesecurity_contentRel, "field 'contentRel'", RelativeLayout.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.fragment_wmrlthemesecurity_emptyText, "field 'emptyText'", TextView.class);
    View view;
    // One lookup serves both the autoImg field and its click listener; the description names both
    // in case the view is missing.
    view = Utils.findRequiredView(source, R.id.fragment_wmrlthemesecurity_autoImg, "field 'autoImg' and method 'onClick'");
    target.autoImg = Utils.castView(view, R.id.fragment_wmrlthemesecurity_autoImg, "field 'autoImg'", ImageView.class);
    autoImgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_wmrlthemesecurity_customSecurityText, "field 'customSecurityText' and method 'onClick'");
    target.customSecurityText = Utils.castView(view, R.id.fragment_wmrlthemesecurity_customSecurityText, "field 'customSecurityText'", TextView.class);
    customSecurityTextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fontRecycler = Utils.findRequiredViewAsType(source, R.id.fragment_wmrlthemesecurity_fontRecycler, "field 'fontRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WMRLThemeSecurityFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showSecurityImg = null;
    target.contentRel = null;
    target.emptyText = null;
    target.autoImg = null;
    target.customSecurityText = null;
    target.fontRecycler = null;

    autoImgClick.setOnClickListener(null);
    autoImgClick = null;
    customSecurityTextClick.setOnClickListener(null);
    customSecurityTextClick = null;
  }
}
