/*
 * Binds LocalAlbumActivity's views with ButterKnife. The constructor finds each view by id under a
 * source view, stores it in the activity's fields, and sets debouncing click listeners that all
 * call target.onClick. The four clickable views are kept so that unbind can detach their listeners
 * later. unbind nulls every bound field and listener, and a second call throws.
 */
package com.android.project.ui.Localalbum;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;
import com.android.project.view.XViewPager;

public class LocalAlbumActivity_ViewBinding implements Unbinder {
  private LocalAlbumActivity target;

  /**
   * Each of these holds a view with a listener attached, kept only so unbind can remove that
   * listener.
   */
  private View pictureTitleRelClick;
  private View cancelImgClick;
  private View titleSelectPictureLinearClick;
  private View titleSelectvideoRelClick;

  public LocalAlbumActivity_ViewBinding(LocalAlbumActivity target) {
    // Uses the window's decor view as the source, so the content view must already be set or the
    // required lookups will throw.
    this(target, target.getWindow().getDecorView());
  }

  public LocalAlbumActivity_ViewBinding(final LocalAlbumActivity target, View source) {
    this.target = target;

    target.mXViewPager = Utils.findRequiredViewAsType(source, R.id.activity_localpicture_viewpage, "field 'mXViewPager'", XViewPager.class);
    View view;
    // pictureTitleRel is both a field and a click target, so it is found as a plain View, cast for
    // the field and then given the listener.
    view = Utils.findRequiredView(source, R.id.activity_localpicture_pictureTitleRel, "field 'pictureTitleRel' and method 'onClick'");
    target.pictureTitleRel = Utils.castView(view, R.id.activity_localpicture_pictureTitleRel, "field 'pictureTitleRel'", RelativeLayout.class);
    pictureTitleRelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.videoText = Utils.findRequiredViewAsType(source, R.id.activity_localpicture_videoText, "field 'videoText'", TextView.class);
    target.albumNameText = Utils.findRequiredViewAsType(source, R.id.activity_localpicture_albumNameText, "field 'albumNameText'", TextView.class);
    target.albumNameImg = Utils.findRequiredViewAsType(source, R.id.activity_localpicture_albumNameImg, "field 'albumNameImg'", ImageView.class);
    target.titleSelectPictureText = Utils.findRequiredViewAsType(source, R.id.activity_localpicture_titleSelectPictureText, "field 'titleSelectPictureText'", TextView.class);
    target.titleSelectPictureImage = Utils.findRequiredViewAsType(source, R.id.activity_localpicture_titleSelectPictureImage, "field 'titleSelectPictureImage'", ImageView.class);
    target.titleSelectvideoText = Utils.findRequiredViewAsType(source, R.id.activity_localpicture_titleSelectvideoText, "field 'titleSelectvideoText'", TextView.class);
    target.titleSelectVideoImg = Utils.findRequiredViewAsType(source, R.id.activity_localpicture_titleSelectVideoImg, "field 'titleSelectVideoImg'", ImageView.class);
    target.progressRel = Utils.findRequiredViewAsType(source, R.id.activity_localpicture_progressRel, "field 'progressRel'", RelativeLayout.class);
    // Kept as a plain View with no cast; the activity uses it as the anchor for the folder popup.
    target.view_space_line = Utils.findRequiredView(source, R.id.activity_localpicture_space_line, "field 'view_space_line'");
    // The cancel button has no field and is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.activity_localpicture_cancelImg, "method 'onClick'");
    cancelImgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_localpicture_titleSelectPictureLinear, "method 'onClick'");
    titleSelectPictureLinearClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_localpicture_titleSelectvideoRel, "method 'onClick'");
    titleSelectvideoRelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied locally and the field is cleared first, so a later call finds null and
    // throws.
    LocalAlbumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views once they are unbound.
    target.mXViewPager = null;
    target.pictureTitleRel = null;
    target.videoText = null;
    target.albumNameText = null;
    target.albumNameImg = null;
    target.titleSelectPictureText = null;
    target.titleSelectPictureImage = null;
    target.titleSelectvideoText = null;
    target.titleSelectVideoImg = null;
    target.progressRel = null;
    target.view_space_line = null;

    // Detaching listeners removes each anonymous listener's reference back to the activity.
    pictureTitleRelClick.setOnClickListener(null);
    pictureTitleRelClick = null;
    cancelImgClick.setOnClickListener(null);
    cancelImgClick = null;
    titleSelectPictureLinearClick.setOnClickListener(null);
    titleSelectPictureLinearClick = null;
    titleSelectvideoRelClick.setOnClickListener(null);
    titleSelectvideoRelClick = null;
  }
}
