/*
 * Connects the hygiene header's view fields to views found by resource id in a source view, and
 * clears those references on unbind. The one-argument form searches the header's own children.
 */
package com.android.project.ui.pingtu.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.project.R;

public class PTHygieneHead_ViewBinding implements Unbinder {
    private PTHygieneHead target;

    public PTHygieneHead_ViewBinding(PTHygieneHead target) {
        this(target, target);
    }

    public PTHygieneHead_ViewBinding(PTHygieneHead target, View source) {
        this.target = target;

        // Each required lookup checks both that the view exists and that it has the field's type.
        // Any of the eleven ids missing from the layout makes construction throw with the field
        // name.
        target.rootRel = Utils.findRequiredViewAsType(source, R.id.pt_hygiene_head_rootRel, "field 'rootRel'", RelativeLayout.class);
        target.companyText = Utils.findRequiredViewAsType(source, R.id.pt_hygiene_head_companyText, "field 'companyText'", TextView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.pt_hygiene_head_titleText, "field 'titleText'", TextView.class);
        target.title2Text = Utils.findRequiredViewAsType(source, R.id.pt_hygiene_head_title2Text, "field 'title2Text'", TextView.class);
        target.timeText = Utils.findRequiredViewAsType(source, R.id.pt_hygiene_head_timeText, "field 'timeText'", TextView.class);
        target.reportText = Utils.findRequiredViewAsType(source, R.id.pt_hygiene_head_reportText, "field 'reportText'", TextView.class);
        target.logoImg = Utils.findRequiredViewAsType(source, R.id.pt_hygiene_head_logoImg, "field 'logoImg'", ImageView.class);
        target.remarkTxt = Utils.findRequiredViewAsType(source, R.id.pt_hygiene_head_remarkTxt, "field 'remarkTxt'", TextView.class);
        target.weatherTxt = Utils.findRequiredViewAsType(source, R.id.pt_hygiene_head_weatherText, "field 'weatherTxt'", TextView.class);
        // lineView is a plain View, so only its presence is checked here, not a subtype.
        target.lineView = Utils.findRequiredView(source, R.id.pt_hygiene_head_vw, "field 'lineView'");
        target.contentRel2 = Utils.findRequiredViewAsType(source, R.id.hygiene_content_layout, "field 'contentRel2'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        PTHygieneHead target = this.target;
        // Clearing target first means unbind works once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once nulled, the header no longer references its child views, and setData would fail on
        // them until it is bound again.
        target.rootRel = null;
        target.companyText = null;
        target.titleText = null;
        target.title2Text = null;
        target.timeText = null;
        target.reportText = null;
        target.logoImg = null;
        target.remarkTxt = null;
        target.weatherTxt = null;
        target.lineView = null;
        target.contentRel2 = null;
    }
}
