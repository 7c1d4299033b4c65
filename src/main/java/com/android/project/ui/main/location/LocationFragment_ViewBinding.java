/*
 * Connects LocationFragment's annotated fields to the views in its layout and routes clicks on six
 * views to its onClick. The constructor looks up each required view by id and assigns it to the
 * matching fragment field. For each clickable view it also keeps a reference and installs a
 * debouncing listener that forwards the clicked view. unbind may run only once: it nulls every
 * bound field and detaches every listener, and a second call throws IllegalStateException.
 */
package com.android.project.ui.main.location;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;
import com.android.project.ui.main.watermark.dialog.StringListView;
import com.android.project.view.BuildContentView;

public class LocationFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null and uses that null to detect a repeated call.
   */
  private LocationFragment target;

  /**
   * These six fields keep the clickable views so unbind can remove their listeners after the
   * fragment's fields are cleared.
   */
  private View view2131297014;

  private View view2131297026;

  private View view2131297028;

  private View view2131297016;

  private View view2131297019;

  private View view2131297022;

  public LocationFragment_ViewBinding(final LocationFragment target, View source) {
    this.target = target;

    // Reused for each lookup that also needs a click listener.
    View view;
    // Throws if the id is missing from the layout or the view has another type. The string names
    // the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.fragment_locationstreet_title, "field 'title'", TextView.class);
    target.stringListView = Utils.findRequiredViewAsType(source, R.id.fragment_locationstreet_stringListView, "field 'stringListView'", StringListView.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.fragment_locationstreet_searchEdit, "field 'searchEdit'", EditText.class);
    // Looked up once, then both cast into the field and wired to onClick, which is why the
    // description string names both uses.
    view = Utils.findRequiredView(source, R.id.fragment_locationstreet_addLinear, "field 'addLinear' and method 'onClick'");
    target.addLinear = Utils.castView(view, R.id.fragment_locationstreet_addLinear, "field 'addLinear'", LinearLayout.class);
    view2131297014 = view;
    // Ignores repeated clicks that arrive before it re-enables itself, then forwards the view to
    // onClick, whose id picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_locationstreet_refreshLinear, "field 'refreshLinear' and method 'onClick'");
    target.refreshLinear = Utils.castView(view, R.id.fragment_locationstreet_refreshLinear, "field 'refreshLinear'", LinearLayout.class);
    view2131297026 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_locationstreet_locationRecyclerView, "field 'myRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fragment_locationstreet_searchDeleteImg, "field 'deleteImg' and method 'onClick'");
    target.deleteImg = Utils.castView(view, R.id.fragment_locationstreet_searchDeleteImg, "field 'deleteImg'", ImageView.class);
    view2131297028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lockImg = Utils.findRequiredViewAsType(source, R.id.fragment_locationstreet_lockImg, "field 'lockImg'", ImageView.class);
    target.lockText = Utils.findRequiredViewAsType(source, R.id.fragment_locationstreet_lockText, "field 'lockText'", TextView.class);
    target.albumNameLinear = Utils.findRequiredViewAsType(source, R.id.fragment_localpicture_albumNameLinear, "field 'albumNameLinear'", LinearLayout.class);
    target.searchRel = Utils.findRequiredViewAsType(source, R.id.fragment_locationstreet_searchRel, "field 'searchRel'", RelativeLayout.class);
    target.buildContentView = Utils.findRequiredViewAsType(source, R.id.fragment_locationstreet_buildContentView, "field 'buildContentView'", BuildContentView.class);
    target.locationRecyclerRel = Utils.findRequiredViewAsType(source, R.id.fragment_location_locationRecyclerRel, "field 'locationRecyclerRel'", RelativeLayout.class);
    target.addressList = Utils.findRequiredViewAsType(source, R.id.fragment_location_addressList, "field 'addressList'", RelativeLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.fragment_locationstreet_progress, "field 'progress'", ProgressBar.class);
    // addressRel, close and lockLinear have no field in the fragment, so only their listener is
    // set.
    view = Utils.findRequiredView(source, R.id.fragment_locationstreet_addressRel, "method 'onClick'");
    view2131297016 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_locationstreet_close, "method 'onClick'");
    view2131297019 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_locationstreet_lockLinear, "method 'onClick'");
    view2131297022 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LocationFragment target = this.target;
    // A second unbind, or one after the target was cleared, fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fields so the fragment keeps no references to views after its view is gone.
    target.title = null;
    target.stringListView = null;
    target.searchEdit = null;
    target.addLinear = null;
    target.refreshLinear = null;
    target.myRecyclerView = null;
    target.deleteImg = null;
    target.lockImg = null;
    target.lockText = null;
    target.albumNameLinear = null;
    target.searchRel = null;
    target.buildContentView = null;
    target.locationRecyclerRel = null;
    target.addressList = null;
    target.progress = null;

    // Listeners are removed as well because they capture target and would keep the fragment
    // reachable from the views.
    view2131297014.setOnClickListener(null);
    view2131297014 = null;
    view2131297026.setOnClickListener(null);
    view2131297026 = null;
    view2131297028.setOnClickListener(null);
    view2131297028 = null;
    view2131297016.setOnClickListener(null);
    view2131297016 = null;
    view2131297019.setOnClickListener(null);
    view2131297019 = null;
    view2131297022.setOnClickListener(null);
    view2131297022 = null;
  }
}
