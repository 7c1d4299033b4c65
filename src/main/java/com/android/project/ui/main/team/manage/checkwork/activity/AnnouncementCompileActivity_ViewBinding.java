/*
 * Binds the announcement editor's views by id into the activity's fields and clears them again.
 * The constructor looks up each required view in the source and assigns it to the matching field
 * of the target. unbind nulls those fields and the held target, so a second unbind throws
 * IllegalStateException.
 */
package com.android.project.ui.main.team.manage.checkwork.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.project.R;

public class AnnouncementCompileActivity_ViewBinding implements Unbinder {
  private AnnouncementCompileActivity target;

  @UiThread
  public AnnouncementCompileActivity_ViewBinding(AnnouncementCompileActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when an id is missing or its view has
    // another type. Layout and fields must therefore match.
    target.txtRight = Utils.findRequiredViewAsType(source, R.id.view_title2_rightText, "field 'txtRight'", TextView.class);
    target.txtRight2 = Utils.findRequiredViewAsType(source, R.id.view_title2_rightText2, "field 'txtRight2'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.view_title2_title, "field 'txtTitle'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.announcement_compile_edTxt, "field 'editText'", EditText.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.view_title2_closeImg, "field 'imgClose'", ImageView.class);
    target.txtNum = Utils.findRequiredViewAsType(source, R.id.announcement_compile_contentNum, "field 'txtNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnouncementCompileActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtRight = null;
    target.txtRight2 = null;
    target.txtTitle = null;
    target.editText = null;
    target.imgClose = null;
    // Every field set in the constructor is cleared here, so the activity holds no view references
    // after unbinding.
    target.txtNum = null;
  }
}
