/*
 * Connects the disease header's view fields to views found by id inside a source view, and nulls
 * them again on unbind. With the one-argument constructor, the header searches its own children.
 */
package com.android.project.ui.pingtu.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.project.R;

public class PTDiseaseHead_ViewBinding implements Unbinder {
    private PTDiseaseHead target;

    public PTDiseaseHead_ViewBinding(PTDiseaseHead target) {
        this(target, target);
    }

    public PTDiseaseHead_ViewBinding(PTDiseaseHead target, View source) {
        this.target = target;
        // Every field is required. A missing id, or a view of another type, makes the constructor
        // throw with the field's name, so the layout must contain all eleven ids.
        target.rootRel = Utils.findRequiredViewAsType(source, R.id.pt_disease_head_rootRel, "field 'rootRel'", RelativeLayout.class);
        target.companyText = Utils.findRequiredViewAsType(source, R.id.pt_disease_head_companyText, "field 'companyText'", TextView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.pt_disease_head_titleText, "field 'titleText'", TextView.class);
        target.title2Text = Utils.findRequiredViewAsType(source, R.id.pt_disease_head_title2Text, "field 'title2Text'", TextView.class);
        target.timeText = Utils.findRequiredViewAsType(source, R.id.pt_disease_head_timeText, "field 'timeText'", TextView.class);
        target.reportText = Utils.findRequiredViewAsType(source, R.id.pt_disease_head_reportText, "field 'reportText'", TextView.class);
        target.logoImg = Utils.findRequiredViewAsType(source, R.id.pt_disease_head_logoImg, "field 'logoImg'", ImageView.class);
        target.remarkTxt = Utils.findRequiredViewAsType(source, R.id.pt_disease_head_remarkTxt, "field 'remarkTxt'", TextView.class);
        // lineView is declared as a plain View, so this lookup only checks that the view exists,
        // not its type.
        target.lineView = Utils.findRequiredView(source, R.id.header_ptribao6_vw, "field 'lineView'");
        target.weatherTxt = Utils.findRequiredViewAsType(source, R.id.pt_disease_head_weatherText, "field 'weatherTxt'", TextView.class);
        target.contentRel = Utils.findRequiredViewAsType(source, R.id.disease_contentLyaout, "field 'contentRel'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        PTDiseaseHead target = this.target;
        // target is cleared before the fields, so a second unbind throws instead of passing
        // unnoticed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the header holds none of its child views. setData would fail on them until a
        // new binding is made.
        target.rootRel = null;
        target.companyText = null;
        target.titleText = null;
        target.title2Text = null;
        target.timeText = null;
        target.reportText = null;
        target.logoImg = null;
        target.remarkTxt = null;
        target.lineView = null;
        target.weatherTxt = null;
        target.contentRel = null;
    }
}
