/*
 * Finds the four title and content TextViews of the privacy screen by id and stores them in the
 * activity's fields. unbind clears them again.
 */
package com.android.project.ui.privacy;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.project.R;

public class PrivacyActivity_ViewBinding implements Unbinder {
  private PrivacyActivity target;

  public PrivacyActivity_ViewBinding(PrivacyActivity target) {
    // The default source is the window's decor view, so the content view must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public PrivacyActivity_ViewBinding(PrivacyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView; the quoted
    // text names the field in that error.
    target.userAgreementTitle = Utils.findRequiredViewAsType(source, R.id.activity_userAgreementTitle, "field 'userAgreementTitle'", TextView.class);
    target.userAgreementContent = Utils.findRequiredViewAsType(source, R.id.activity_userAgreementContent, "field 'userAgreementContent'", TextView.class);
    target.privacypolicyTitle = Utils.findRequiredViewAsType(source, R.id.activity_privacypolicyTitle, "field 'privacypolicyTitle'", TextView.class);
    target.privacypolicyContent = Utils.findRequiredViewAsType(source, R.id.activity_privacypolicyContent, "field 'privacypolicyContent'", TextView.class);
  }

  @Override
  public void unbind() {
    PrivacyActivity target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userAgreementTitle = null;
    target.userAgreementContent = null;
    target.privacypolicyTitle = null;
    target.privacypolicyContent = null;
  }
}
