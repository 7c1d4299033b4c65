/*
 * Binds SwitchProjectFragment's recycler view and close icon from a root view. Clicks on the close
 * icon, the add button and the empty area go to the fragment's onClick. unbind clears the fields
 * and detaches the three listeners, and it throws if run a second time.
 */
package com.android.project.ui.main.watermark;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;
import com.android.project.view.recycler.MyRecyclerView;

public class SwitchProjectFragment_ViewBinding implements Unbinder {
  private SwitchProjectFragment target;

  private View deleteImgView;

  private View addProjectView;

  private View emptyImgView;

  public SwitchProjectFragment_ViewBinding(final SwitchProjectFragment target, View source) {
    this.target = target;

    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_switchproject_locationRecyclerView, "field 'myRecyclerView'", MyRecyclerView.class);
    View view;
    // The close icon fills the fragment's deleteImg field as well as getting the click listener. A
    // missing id throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.fragment_switchproject_close, "field 'deleteImg' and method 'onClick'");
    target.deleteImg = Utils.castView(view, R.id.fragment_switchproject_close, "field 'deleteImg'", ImageView.class);
    deleteImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_switchproject_addProject, "method 'onClick'");
    addProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_switchproject_emptyImg, "method 'onClick'");
    emptyImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SwitchProjectFragment target = this.target;
    // Nulling the target first is how a repeated unbind is caught.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myRecyclerView = null;
    target.deleteImg = null;

    // Detaching the listeners releases the anonymous classes that hold the fragment.
    deleteImgView.setOnClickListener(null);
    deleteImgView = null;
    addProjectView.setOnClickListener(null);
    addProjectView = null;
    emptyImgView.setOnClickListener(null);
    emptyImgView = null;
  }
}
