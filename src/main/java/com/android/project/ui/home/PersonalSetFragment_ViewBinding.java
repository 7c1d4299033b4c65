/*
 * Binds PersonalSetFragment's view fields by id from the given root view and sends taps on ten
 * rows to its OnClick method. unbind() clears those fields and listeners and may run only once.
 * The target field shows whether the binding is still live.
 */
package com.android.project.ui.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;
import com.android.project.ui.main.view.UserHeadIconView;

/** The view binding ButterKnife would generate for PersonalSetFragment. */
public class PersonalSetFragment_ViewBinding implements Unbinder {
  /**
   * Ids of the tapped rows; clickViews holds the found views in this same order so unbind can
   * clear them. Adding an id here is enough to route that view's taps to OnClick.
   */
  private static final int[] CLICKS = {R.id.view_viptop_rootRel, R.id.fragment_personal_set_signOutBtn,
      R.id.fragment_personal_set_logOffRel, R.id.fragment_personal_set_versionRel, R.id.fragment_personal_set_ipFilingRel,
      R.id.fragment_personal_set_commentRel, R.id.fragment_personal_set_privacyRel, R.id.fragment_personal_set_userAgreementRel,
      R.id.fragment_personal_set_cameraSetRel, R.id.fragment_personal_set_contentRel};

  private PersonalSetFragment target;

  private final View[] clickViews = new View[CLICKS.length];

  public PersonalSetFragment_ViewBinding(final PersonalSetFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted description when the id is missing from source
    // or the view is not of the given class, so a layout change shows up here at bind time.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.view_viptop_titleText, "field 'titleText'", TextView.class);
    target.bottomText = Utils.findRequiredViewAsType(source, R.id.view_viptop_bottomText, "field 'bottomText'", TextView.class);
    target.versionText = Utils.findRequiredViewAsType(source, R.id.fragment_personal_set_versionText, "field 'versionText'", TextView.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.fragment_personal_set_nameTxt, "field 'nameTxt'", TextView.class);
    target.noLoginTxt = Utils.findRequiredViewAsType(source, R.id.fragment_personal_set_noLoginTxt, "field 'noLoginTxt'", TextView.class);
    target.vipRel = Utils.findRequiredView(source, R.id.fragment_personal_set_vipRel, "field 'vipRel'");
    // signOutBtn is also in CLICKS, so the same view is assigned here and wired for clicks below.
    target.signOutBtn = Utils.findRequiredView(source, R.id.fragment_personal_set_signOutBtn, "field 'signOutBtn'");
    target.versionRedCircle = Utils.findRequiredView(source, R.id.fragment_personal_set_versionRedCircle, "field 'versionRedCircle'");
    target.userHeadIconView = Utils.findRequiredViewAsType(source, R.id.fragment_personal_set_headImg, "field 'userHeadIconView'", UserHeadIconView.class);
    target.yesLoginRel = Utils.findRequiredViewAsType(source, R.id.fragment_personal_set_yesLoginRel, "field 'yesLoginRel'", RelativeLayout.class);
    // Every row sends its tap to OnClick, debounced so a quick second tap opens nothing twice.
    for (int i = 0; i < CLICKS.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, CLICKS[i], "method 'OnClick'");
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    PersonalSetFragment target = this.target;
    // target is nulled before anything is cleared, so a second unbind throws instead of clearing
    // the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.bottomText = null;
    target.versionText = null;
    target.nameTxt = null;
    target.noLoginTxt = null;
    target.vipRel = null;
    target.signOutBtn = null;
    target.versionRedCircle = null;
    target.userHeadIconView = null;
    target.yesLoginRel = null;
    for (int i = 0; i < clickViews.length; i++) {
      // Removing the listener drops the inner class's reference to target, so the views no longer
      // reach the fragment.
      clickViews[i].setOnClickListener(null);
      clickViews[i] = null;
    }
  }
}
