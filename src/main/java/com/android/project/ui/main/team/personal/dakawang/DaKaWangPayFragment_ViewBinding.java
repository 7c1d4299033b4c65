/*
 * Looks up the pay fragment's labels and layouts by id in the inflated view and stores them in the
 * fragment's fields, then sends clicks on the close image, the three plan rows and the pay button
 * to the fragment's one OnClick method. The constructor runs on the UI thread once the view
 * exists. unbind undoes all of it exactly once, clearing the fragment's fields and removing every
 * listener. A second call throws.
 */
package com.android.project.ui.main.team.personal.dakawang;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;

public class DaKaWangPayFragment_ViewBinding implements Unbinder {

    /**
     * Kept only so unbind can reach the fragment's fields. unbind sets it to null, and that null
     * is how a repeated unbind is detected.
     */
    private DaKaWangPayFragment target;
    /**
     * These views carry click listeners only and have no matching fragment field, so they are held
     * here so that unbind can detach their listeners.
     */
    private View closeImgView, monthRootView, month3RootView, month6RootView, payBtnView;

    @UiThread
    public DaKaWangPayFragment_ViewBinding(final DaKaWangPayFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if source has no view with this id or the view is not a
        // TextView. The quoted string names the field in that error, so a layout mismatch fails at
        // bind time rather than on first use.
        target.monthNameText = Utils.findRequiredViewAsType(source, R.id.fragment_dakawangpay_monthNameText, "field 'monthNameText'", TextView.class);
        target.monthMoneyText = Utils.findRequiredViewAsType(source, R.id.fragment_dakawangpay_monthMoneyText, "field 'monthMoneyText'", TextView.class);
        target.monthDetailText = Utils.findRequiredViewAsType(source, R.id.fragment_dakawangpay_monthDetailText, "field 'monthDetailText'", TextView.class);
        target.month3NameText = Utils.findRequiredViewAsType(source, R.id.fragment_dakawangpay_3monthNameText, "field 'month3NameText'", TextView.class);
        target.month3MoneyText = Utils.findRequiredViewAsType(source, R.id.fragment_dakawangpay_3monthMoneyText, "field 'month3MoneyText'", TextView.class);
        target.month3DetailText = Utils.findRequiredViewAsType(source, R.id.fragment_dakawangpay_3monthDetailText, "field 'month3DetailText'", TextView.class);
        target.month3TipsText = Utils.findRequiredViewAsType(source, R.id.fragment_dakawangpay_3monthTipsText, "field 'month3TipsText'", TextView.class);
        target.month6NameText = Utils.findRequiredViewAsType(source, R.id.fragment_dakawangpay_6monthNameText, "field 'month6NameText'", TextView.class);
        target.month6MoneyText = Utils.findRequiredViewAsType(source, R.id.fragment_dakawangpay_6monthMoneyText, "field 'month6MoneyText'", TextView.class);
        target.month6DetailText = Utils.findRequiredViewAsType(source, R.id.fragment_dakawangpay_6monthDetailText, "field 'month6DetailText'", TextView.class);
        target.month6TipsText = Utils.findRequiredViewAsType(source, R.id.fragment_dakawangpay_6monthTipsText, "field 'month6TipsText'", TextView.class);
        target.payNotifyContent = Utils.findRequiredViewAsType(source, R.id.fragment_dakawangpay_payNotifyContent, "field 'payNotifyContent'", TextView.class);
        // The three selection rows and the progress area must be RelativeLayouts in the layout.
        // Any other view type makes the bind fail here.
        target.monthSelectRel = Utils.findRequiredViewAsType(source, R.id.fragment_dakawangpay_monthSelectRel, "field 'monthSelectRel'", RelativeLayout.class);
        target.month3SelectRel = Utils.findRequiredViewAsType(source, R.id.fragment_dakawangpay_3monthSelectRel, "field 'month3SelectRel'", RelativeLayout.class);
        target.month6SelectRel = Utils.findRequiredViewAsType(source, R.id.fragment_dakawangpay_6monthSelectRel, "field 'month6SelectRel'", RelativeLayout.class);
        target.progressRel = Utils.findRequiredViewAsType(source, R.id.fragment_dakawangpay_progressRel, "field 'progressRel'", RelativeLayout.class);

        // The view is looked up only to attach a listener. The description names the method, so a
        // missing id reports which handler could not be wired.
        closeImgView = Utils.findRequiredView(source, R.id.fragment_dakawangpay_closeImg, "method 'OnClick'");
        // DebouncingOnClickListener ignores a further click that arrives before the main thread
        // runs the re-enable step it posts after handling a click.
        closeImgView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                // All five views share this handler, and the fragment tells them apart by
                // clickView.getId().
                target.OnClick(clickView);
            }
        });

        monthRootView = Utils.findRequiredView(source, R.id.fragment_dakawangpay_monthRootRel, "method 'OnClick'");
        monthRootView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.OnClick(clickView);
            }
        });

        month3RootView = Utils.findRequiredView(source, R.id.fragment_dakawangpay_3monthRootRel, "method 'OnClick'");
        month3RootView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.OnClick(clickView);
            }
        });

        month6RootView = Utils.findRequiredView(source, R.id.fragment_dakawangpay_6monthRootRel, "method 'OnClick'");
        month6RootView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.OnClick(clickView);
            }
        });

        payBtnView = Utils.findRequiredView(source, R.id.fragment_dakawangpay_payBtn, "method 'OnClick'");
        payBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.OnClick(clickView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local so the field can be nulled before the clearing work. Any
        // later unbind then sees the cleared state.
        DaKaWangPayFragment checkingTargets = target;
        // A second unbind fails loudly instead of silently doing nothing.
        if (checkingTargets == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        // After this point the fragment's view fields are null, so fragment code that runs after
        // unbind cannot use them.
        checkingTargets.monthNameText = null;
        checkingTargets.monthMoneyText = null;
        checkingTargets.monthDetailText = null;
        checkingTargets.month3NameText = null;
        checkingTargets.month3MoneyText = null;
        checkingTargets.month3DetailText = null;
        checkingTargets.month3TipsText = null;
        checkingTargets.month6NameText = null;
        checkingTargets.month6MoneyText = null;
        checkingTargets.month6DetailText = null;
        checkingTargets.month6TipsText = null;
        checkingTargets.payNotifyContent = null;
        checkingTargets.monthSelectRel = null;
        checkingTargets.month3SelectRel = null;
        checkingTargets.month6SelectRel = null;
        checkingTargets.progressRel = null;

        // Each listener is removed before its view reference is dropped, because the anonymous
        // listener captures target and would otherwise stay attached to the view.
        closeImgView.setOnClickListener(null);
        closeImgView = null;

        monthRootView.setOnClickListener(null);
        monthRootView = null;

        month3RootView.setOnClickListener(null);
        month3RootView = null;

        month6RootView.setOnClickListener(null);
        month6RootView = null;

        payBtnView.setOnClickListener(null);
        payBtnView = null;
    }
}
