/*
 * Binds the views of PTEditFragment's layout into that fragment's fields with ButterKnife and
 * routes taps on seventeen views to the fragment's single onClick(View) method, which must tell
 * them apart by id. The constructor does every lookup once, against the inflated source view, and
 * keeps each clickable view in its own field of this class. unbind() reverses both steps. Binding
 * must happen before the fragment reads any bound field, and unbind() may be called only once,
 * after which the fragment's fields are null and none of the views call back into it.
 */
package com.android.project.ui.pingtu;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;
import com.android.project.ui.pingtu.view.PTBrandHeadView;
import com.android.project.view.BuildContentView;

/**
 * Holds the fragment only between construction and unbind(); a null target marks a binding that
 * has already been cleared.
 */
public class PTEditFragment_ViewBinding implements Unbinder {
    private PTEditFragment target;

    /**
     * Each of these fields keeps one view that received a click listener, including views the
     * fragment has no field for, so unbind() can detach every listener later.
     */
    private View view7f090370;
    private View view7f090361;
    private View view7f090375;
    private View view7f09037d;
    private View view7f090365;
    private View view7f090366;
    private View view7f09036a;
    private View view7f090359;
    private View view7f090277;
    private View view7f090278;
    private View view7f090353;
    private View view7f09035d;
    private View view7f09036e;
    private View view7f09036c;
    private View view7f090373;
    private View view7f09037b;
    private View view7f090368;

    /**
     * source is the root of the fragment's inflated layout and every lookup searches under it; a
     * missing id or a wrong view type throws at once, so the layout and the fragment's fields must
     * be changed together.
     */
    public PTEditFragment_ViewBinding(final PTEditFragment target, View source) {
        this.target = target;

        // The quoted text names the field being filled and appears only in the exception message
        // if the lookup fails.
        target.headTitleText = Utils.findRequiredViewAsType(source, R.id.fragment_build_edit_title, "field 'headTitleText'", TextView.class);
        target.ptBrandHeadView = Utils.findRequiredViewAsType(source, R.id.fragment_pingtu_edit_brandHeadView, "field 'ptBrandHeadView'", PTBrandHeadView.class);
        target.companyNameTxt = Utils.findRequiredViewAsType(source, R.id.fragment_pingtu_edit_companyName_ContentTxt, "field 'companyNameTxt'", TextView.class);
        target.mainTitleTxt = Utils.findRequiredViewAsType(source, R.id.fragment_pingtu_edit_mainTitleTxt, "field 'mainTitleTxt'", TextView.class);
        // Rows such as secondTitleRel are bound as plain View with no type check, so the matching
        // fragment fields must accept a View.
        target.secondTitleRel = Utils.findRequiredView(source, R.id.fragment_pingtu_edit_secondTitleRel, "field 'secondTitleRel'");
        // A view that is both a field and a click target is looked up once, then cast for the
        // field and reused for the listener.
        View view = Utils.findRequiredView(source, R.id.fragment_pingtu_edit_secondSwitch, "field 'secondSwitch' and method 'onClick'");
        // castView throws if the layout's view is not an ImageView, naming the field in the
        // message.
        target.secondSwitch = Utils.castView(view, R.id.fragment_pingtu_edit_secondSwitch, "field 'secondSwitch'", ImageView.class);
        // Kept here because unbind() nulls the fragment field before it detaches listeners, so
        // this is the reference used for that step.
        view7f090370 = view;
        // Every listener forwards to the same target.onClick, so the fragment must switch on
        // v.getId(); the debouncing base class filters out repeated taps that arrive in quick
        // succession before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.secondTitleTxt = Utils.findRequiredViewAsType(source, R.id.fragment_pingtu_edit_secondContentTxt, "field 'secondTitleTxt'", TextView.class);
        target.reporterRel = Utils.findRequiredView(source, R.id.fragment_pingtu_edit_reporterRel, "field 'reporterRel'");
        view = Utils.findRequiredView(source, R.id.fragment_pingtu_edit_name_reporterSwitchImg, "field 'reporterSwitch' and method 'onClick'");
        target.reporterSwitch = Utils.castView(view, R.id.fragment_pingtu_edit_name_reporterSwitchImg, "field 'reporterSwitch'", ImageView.class);
        view7f090361 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.reporterText = Utils.findRequiredViewAsType(source, R.id.fragment_pingtu_edit_name_reporterText, "field 'reporterText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fragment_pingtu_edit_timeSwitchImg, "field 'timeSwitch' and method 'onClick'");
        target.timeSwitch = Utils.castView(view, R.id.fragment_pingtu_edit_timeSwitchImg, "field 'timeSwitch'", ImageView.class);
        view7f090375 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.timeTxt = Utils.findRequiredViewAsType(source, R.id.fragment_pingtu_edit_timeText, "field 'timeTxt'", TextView.class);
        target.weatherRel = Utils.findRequiredView(source, R.id.fragment_pingtu_edit_weatherRel, "field 'weatherRel'");
        view = Utils.findRequiredView(source, R.id.fragment_pingtu_edit_weatherSwitchImg, "field 'weatherSwitch' and method 'onClick'");
        target.weatherSwitch = Utils.castView(view, R.id.fragment_pingtu_edit_weatherSwitchImg, "field 'weatherSwitch'", ImageView.class);
        view7f09037d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.weatherTxt = Utils.findRequiredViewAsType(source, R.id.fragment_pingtu_edit_weatherText, "field 'weatherTxt'", TextView.class);
        // progressRel is the only *Rel field that also gets a click listener; secondTitleRel,
        // reporterRel, weatherRel and dakaRel are bound for display only.
        view = Utils.findRequiredView(source, R.id.fragment_pingtu_edit_progressRel, "field 'progressRel' and method 'onClick'");
        // Assigned without a cast, since the field only needs a View.
        target.progressRel = view;
        view7f090365 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // progressRel and progressSwitch are separate click targets, so a tap on either reaches
        // onClick with its own id.
        view = Utils.findRequiredView(source, R.id.fragment_pingtu_edit_progressSwitchImg, "field 'progressSwitch' and method 'onClick'");
        target.progressSwitch = Utils.castView(view, R.id.fragment_pingtu_edit_progressSwitchImg, "field 'progressSwitch'", ImageView.class);
        view7f090366 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.progressTxt = Utils.findRequiredViewAsType(source, R.id.fragment_pingtu_edit_progressText, "field 'progressTxt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fragment_pingtu_edit_remarkSwitchImg, "field 'remarkSwitch' and method 'onClick'");
        target.remarkSwitch = Utils.castView(view, R.id.fragment_pingtu_edit_remarkSwitchImg, "field 'remarkSwitch'", ImageView.class);
        view7f09036a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.remarkText = Utils.findRequiredViewAsType(source, R.id.fragment_pingtu_edit_remarkText, "field 'remarkText'", TextView.class);
        // The lookups do not depend on each other, because each one searches source on its own, so
        // dakaSwitch being bound before its row dakaRel has no effect.
        view = Utils.findRequiredView(source, R.id.fragment_pingtu_edit_dakaSwitchImg, "field 'dakaSwitch' and method 'onClick'");
        target.dakaSwitch = Utils.castView(view, R.id.fragment_pingtu_edit_dakaSwitchImg, "field 'dakaSwitch'", ImageView.class);
        view7f090359 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Unlike the other *Rel fields, dakaRel is cast to RelativeLayout, so the layout must
        // declare that view as a RelativeLayout or a subclass.
        target.dakaRel = Utils.findRequiredViewAsType(source, R.id.fragment_pingtu_edit_dakaRel, "field 'dakaRel'", RelativeLayout.class);
        target.buildContentView = Utils.findRequiredViewAsType(source, R.id.fragment_pingtu_edit_buildContentView, "field 'buildContentView'", BuildContentView.class);
        // From here on the views are click targets only; the fragment has no field for them, so
        // the binding's own field is the only reference kept.
        view = Utils.findRequiredView(source, R.id.fragment_build_edit_closeImg, "method 'onClick'");
        view7f090277 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_build_edit_confirm, "method 'onClick'");
        view7f090278 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The content rows bound below (company, main title, second title, reporter, time,
        // weather, remark) are click targets distinct from the switch images above, so onClick
        // receives different ids for a row and its switch.
        view = Utils.findRequiredView(source, R.id.fragment_pingtu_edit_companyContentRel, "method 'onClick'");
        view7f090353 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_pingtu_edit_mainTitleContentRel, "method 'onClick'");
        view7f09035d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_pingtu_edit_secondContentRel, "method 'onClick'");
        view7f09036e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_pingtu_edit_reporterContentRel, "method 'onClick'");
        view7f09036c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_pingtu_edit_timeContentRel, "method 'onClick'");
        view7f090373 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_pingtu_edit_weatherContentRel, "method 'onClick'");
        view7f09037b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_pingtu_edit_remarkContentRel, "method 'onClick'");
        view7f090368 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Clears the fragment's view fields so the fragment stops holding views of its layout, and
     * removes the listeners so those views stop holding listeners that capture the fragment.
     */
    @Override
    public void unbind() {
        PTEditFragment target = this.target;
        // A second call finds target already null and throws, so each binding must be unbound
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the fragment's references are nulled; the views themselves stay in the layout
        // untouched.
        target.headTitleText = null;
        target.ptBrandHeadView = null;
        target.companyNameTxt = null;
        target.mainTitleTxt = null;
        target.secondTitleRel = null;
        target.secondSwitch = null;
        target.secondTitleTxt = null;
        target.reporterRel = null;
        target.reporterSwitch = null;
        target.reporterText = null;
        target.timeSwitch = null;
        target.timeTxt = null;
        target.weatherRel = null;
        target.weatherSwitch = null;
        target.weatherTxt = null;
        target.progressRel = null;
        target.progressSwitch = null;
        target.progressTxt = null;
        target.remarkSwitch = null;
        target.remarkText = null;
        target.dakaSwitch = null;
        target.dakaRel = null;
        target.buildContentView = null;

        // Listeners are removed through the kept views rather than the fragment's fields, which
        // are already null, and this also reaches the views the fragment never held.
        view7f090370.setOnClickListener(null);
        view7f090370 = null;
        view7f090361.setOnClickListener(null);
        view7f090361 = null;
        view7f090375.setOnClickListener(null);
        view7f090375 = null;
        view7f09037d.setOnClickListener(null);
        view7f09037d = null;
        view7f090365.setOnClickListener(null);
        view7f090365 = null;
        view7f090366.setOnClickListener(null);
        view7f090366 = null;
        view7f09036a.setOnClickListener(null);
        view7f09036a = null;
        view7f090359.setOnClickListener(null);
        view7f090359 = null;
        view7f090277.setOnClickListener(null);
        view7f090277 = null;
        view7f090278.setOnClickListener(null);
        view7f090278 = null;
        view7f090353.setOnClickListener(null);
        view7f090353 = null;
        view7f09035d.setOnClickListener(null);
        view7f09035d = null;
        view7f09036e.setOnClickListener(null);
        view7f09036e = null;
        view7f09036c.setOnClickListener(null);
        view7f09036c = null;
        view7f090373.setOnClickListener(null);
        view7f090373 = null;
        view7f09037b.setOnClickListener(null);
        view7f09037b = null;
        view7f090368.setOnClickListener(null);
        view7f090368 = null;
    }
}
