/*
 * Connects WMRLThemeContentFragment to its layout: it fills seven view fields and sends taps on
 * the title, content and bottom texts to the fragment's onClick. unbind() later clears those
 * fields and listeners.
 */
package com.android.project.ui.main.watermark.theme;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;

/**
 * Holds the fragment and the three clickable views between construction and unbind().
 */
public class WMRLThemeContentFragment_ViewBinding implements Unbinder {
  private WMRLThemeContentFragment target;

  private View viewSource;

  private View viewSource1;

  private View viewSource2;

  public WMRLThemeContentFragment_ViewBinding(final WMRLThemeContentFragment target,
      View source) {
    this.target = target;

    View view;
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.fragment_wmrlthemecontent_emptyText, "field 'emptyText'", TextView.class);
    // scrollView is looked up as a plain View with no type check, matching the field's declared
    // type.
    target.scrollView = Utils.findRequiredView(source, R.id.fragment_wmrlthemecontent_scrollView, "field 'scrollView'");
    target.iconTitle = Utils.findRequiredViewAsType(source, R.id.fragment_wmrlthemecontent_iconTitle, "field 'iconTitle'", TextView.class);
    target.iconRecycler = Utils.findRequiredViewAsType(source, R.id.fragment_wmrlthemecontent_iconRecycler, "field 'iconRecycler'", RecyclerView.class);
    // Title, content and bottom are both fields and click targets, so each is found once; the same
    // view is then cast to TextView and given the listener.
    view = Utils.findRequiredView(source, R.id.fragment_wmrlthemecontent_titleText, "field 'titleText' and method 'onClick'");
    // castView throws an exception naming the field if the view is not a TextView.
    target.titleText = Utils.castView(view, R.id.fragment_wmrlthemecontent_titleText, "field 'titleText'", TextView.class);
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_wmrlthemecontent_contentText, "field 'contentText' and method 'onClick'");
    target.contentText = Utils.castView(view, R.id.fragment_wmrlthemecontent_contentText, "field 'contentText'", TextView.class);
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_wmrlthemecontent_bottomText, "field 'bottomText' and method 'onClick'");
    target.bottomText = Utils.castView(view, R.id.fragment_wmrlthemecontent_bottomText, "field 'bottomText'", TextView.class);
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WMRLThemeContentFragment target = this.target;
    // Guards against unbinding twice: the first call nulls target, so a second throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyText = null;
    target.scrollView = null;
    target.iconTitle = null;
    target.iconRecycler = null;
    target.titleText = null;
    target.contentText = null;
    target.bottomText = null;

    // Only the three text views had listeners set, so only they need to be detached.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
  }
}
