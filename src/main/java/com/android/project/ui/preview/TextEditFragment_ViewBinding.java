/*
 * Connects a TextEditFragment to a view tree: ten required views are looked up by id and stored in
 * the fragment's fields, and three clickable views (close, confirm and the show-name row) are
 * routed to the fragment's onClick. There is no one-argument constructor, so the caller must pass
 * the inflated fragment root as source. unbind clears the fragment's fields and the three
 * listeners, and it can run only once.
 */
package com.android.project.ui.preview;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;
import com.android.project.ui.main.view.ZoomText;

public class TextEditFragment_ViewBinding implements Unbinder {
  private TextEditFragment target;

  /**
   * Kept so that unbind can detach their listeners; the fragment itself has no fields for these
   * three views.
   */
  private View closeImgView;

  private View confirmView;

  private View showPictureLinearView;

  public TextEditFragment_ViewBinding(final TextEditFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing from source or the view is
    // not of the given class; for example, the view behind contentText must be a ZoomText.
    target.imgRel = Utils.findRequiredViewAsType(source, R.id.fragment_textedit_imgRel, "field 'imgRel'", RelativeLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.fragment_textedit_img, "field 'img'", ImageView.class);
    target.contentRel = Utils.findRequiredViewAsType(source, R.id.fragment_textedit_contentRel, "field 'contentRel'", RelativeLayout.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.fragment_textedit_contentText, "field 'contentText'", ZoomText.class);
    target.editRel = Utils.findRequiredViewAsType(source, R.id.fragment_textedit_editRel, "field 'editRel'", RelativeLayout.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.fragment_textedit_editText, "field 'editText'", EditText.class);
    target.showPictureImg = Utils.findRequiredViewAsType(source, R.id.fragment_textedit_showPictureImg, "field 'showPictureImg'", ImageView.class);
    target.showPictureText = Utils.findRequiredViewAsType(source, R.id.fragment_textedit_showPictureText, "field 'showPictureText'", TextView.class);
    target.colorRecycle = Utils.findRequiredViewAsType(source, R.id.fragment_textedit_colorRecycle, "field 'colorRecycle'", RecyclerView.class);
    target.progressRel = Utils.findRequiredViewAsType(source, R.id.fragment_textedit_progressRel, "field 'progressRel'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fragment_textedit_closeImg, "method 'onClick'");
    closeImgView = view;
    // Debounced so that one tap reaches onClick once; onClick tells the three views apart by their
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_textedit_confirm, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_textedit_showPictureLinear, "method 'onClick'");
    showPictureLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TextEditFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views, so it cannot reach them
    // after unbinding.
    target.imgRel = null;
    target.img = null;
    target.contentRel = null;
    target.contentText = null;
    target.editRel = null;
    target.editText = null;
    target.showPictureImg = null;
    target.showPictureText = null;
    target.colorRecycle = null;
    target.progressRel = null;

    // The listeners reference the fragment, so they are detached before the views are dropped.
    closeImgView.setOnClickListener(null);
    closeImgView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    showPictureLinearView.setOnClickListener(null);
    showPictureLinearView = null;
  }
}
