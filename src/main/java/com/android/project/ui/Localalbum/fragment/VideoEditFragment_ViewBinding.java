/*
 * ButterKnife binder: the constructor finds the required VideoView and assigns it to the
 * fragment's field. unbind clears the field and throws if it is called a second time.
 */
package com.android.project.ui.Localalbum.fragment;

import android.view.View;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.project.R;

public class VideoEditFragment_ViewBinding implements Unbinder {
  private VideoEditFragment target;

  public VideoEditFragment_ViewBinding(VideoEditFragment target, View source) {
    this.target = target;

    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.fragment_video_videoView, "field 'mVideoView'", VideoView.class);
  }

  @Override
  public void unbind() {
    VideoEditFragment target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;
  }
}
