/*
 * Butter Knife binding for TeamPictureFragment. The constructor fills the pager, tab text, tab
 * icon and red-dot fields from the inflated layout. It then attaches debounced click listeners on
 * the two tab rows, which forward to the fragment's onClick. unbind detaches those listeners,
 * nulls every bound field and clears the target, and may be called only once.
 */
package com.android.project.ui.main.team.manage.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;
import com.android.project.view.XViewPager;

public class TeamPictureFragment_ViewBinding implements Unbinder {
  private TeamPictureFragment target;

  private View teamRelView;

  private View softRelView;

  @UiThread
  public TeamPictureFragment_ViewBinding(final TeamPictureFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or names a view of another type, so
    // the layout must contain all six views.
    target.mXViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_teampicture_viewpage, "field 'mXViewPager'", XViewPager.class);
    target.teamText = Utils.findRequiredViewAsType(source, R.id.fragment_teampicture_teamText, "field 'teamText'", TextView.class);
    target.softText = Utils.findRequiredViewAsType(source, R.id.fragment_teampicture_softText, "field 'softText'", TextView.class);
    target.teamImg = Utils.findRequiredViewAsType(source, R.id.fragment_teampicture_teamImg, "field 'teamImg'", ImageView.class);
    target.softImg = Utils.findRequiredViewAsType(source, R.id.fragment_teampicture_softImg, "field 'softImg'", ImageView.class);
    target.redCircle = Utils.findRequiredViewAsType(source, R.id.fragment_teampicture_redCircle, "field 'redCircle'", ImageView.class);
    View view;
    // The tab rows have no field in the fragment; their views are kept only so unbind can remove
    // their listeners.
    view = Utils.findRequiredView(source, R.id.fragment_teampicture_teamRel, "method 'onClick'");
    teamRelView = view;
    // The debounced listener ignores rapid repeat taps, so a quick double tap switches pages only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_teampicture_softRel, "method 'onClick'");
    softRelView = view;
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
    TeamPictureFragment target = this.target;
    // Throws on a second call, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fragment's view fields are null, so code in it that touches them must not
    // run until the next bind.
    target.mXViewPager = null;
    target.teamText = null;
    target.softText = null;
    target.teamImg = null;
    target.softImg = null;
    target.redCircle = null;

    teamRelView.setOnClickListener(null);
    teamRelView = null;
    softRelView.setOnClickListener(null);
    softRelView = null;
  }
}
