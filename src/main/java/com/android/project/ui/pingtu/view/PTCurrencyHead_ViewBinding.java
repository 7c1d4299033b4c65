/*
 * Connects each view field of the currency header to its view inside a source view by resource id,
 * and releases those references on unbind. The one-argument constructor uses the header itself as
 * the source, so the lookups search its own inflated children.
 */
package com.android.project.ui.pingtu.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.project.R;

public class PTCurrencyHead_ViewBinding implements Unbinder {
    private PTCurrencyHead target;

    public PTCurrencyHead_ViewBinding(PTCurrencyHead target) {
        this(target, target);
    }

    public PTCurrencyHead_ViewBinding(PTCurrencyHead target, View source) {
        this.target = target;

        // Each lookup finds the view by id and also checks that it has the declared type. A
        // missing id or a wrong type fails here, with the field name in the error, rather than
        // showing up later as a null field.
        target.rootRel = Utils.findRequiredViewAsType(source, R.id.pt_currency_head_rootRel, "field 'rootRel'", RelativeLayout.class);
        target.companyText = Utils.findRequiredViewAsType(source, R.id.pt_currency_head_companyText, "field 'companyText'", TextView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.pt_currency_head_titleText, "field 'titleText'", TextView.class);
        target.title2Text = Utils.findRequiredViewAsType(source, R.id.pt_currency_head_title2Text, "field 'title2Text'", TextView.class);
        target.timeText = Utils.findRequiredViewAsType(source, R.id.pt_currency_head_timeText, "field 'timeText'", TextView.class);
        target.reportText = Utils.findRequiredViewAsType(source, R.id.pt_currency_head_reportText, "field 'reportText'", TextView.class);
        target.logoImg = Utils.findRequiredViewAsType(source, R.id.pt_currency_head_logoImg, "field 'logoImg'", ImageView.class);
        target.remarkTxt = Utils.findRequiredViewAsType(source, R.id.pt_currency_head_remarkTxt, "field 'remarkTxt'", TextView.class);
        target.weatherTxt = Utils.findRequiredViewAsType(source, R.id.pt_currency_head_weatherText, "field 'weatherTxt'", TextView.class);
    }

    @Override
    public void unbind() {
        PTCurrencyHead target = this.target;
        // unbind may run only once: target is cleared first, so a second call throws instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these fields are nulled, the header no longer holds its child views, and running
        // setData afterwards would fail on them.
        target.rootRel = null;
        target.companyText = null;
        target.titleText = null;
        target.title2Text = null;
        target.timeText = null;
        target.reportText = null;
        target.logoImg = null;
        target.remarkTxt = null;
        target.weatherTxt = null;
    }
}
