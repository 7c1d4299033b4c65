/*
 * Connects TeamWMEditActivity's annotated fields and its onClick method to the views in a given
 * root view. The constructor looks up each id with ButterKnife's required lookups, which throw
 * when a view is missing or of the wrong type. It then stores each view in the activity's field
 * and attaches debounced listeners that forward five ids to target.onClick. The clickable views
 * are also kept here, so that unbind can detach their listeners after it nulls the activity's
 * fields. The instance is single-use: a second unbind throws.
 */
package com.android.project.ui.main.team.teamwatermark;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;
import com.android.project.ui.main.view.BrandHeadView;
import com.android.project.view.BuildContentView;

public class TeamWMEditActivity_ViewBinding implements Unbinder {
	/**
	 * Nulled by unbind; a null value here marks the binding as already cleared.
	 */
	private TeamWMEditActivity target;

	/**
	 * Kept only so unbind can remove the listeners; nameRel and saveBtn have no matching field on
	 * the activity.
	 */
	private View editRelView;
	private View deleteBtnView;
	private View selectAddressSwitchView;
	private View nameRelView;
	private View saveBtnView;

	@UiThread
	public TeamWMEditActivity_ViewBinding(final TeamWMEditActivity target, View source) {
		this.target = target;

		View view;
		target.nameText = Utils.findRequiredViewAsType(source, R.id.activity_teamwmedit_nameText, "field 'nameText'", TextView.class);
		// editRel is declared as a plain View on the activity, so no cast is applied here.
		view = Utils.findRequiredView(source, R.id.activity_teamwmedit_editRel, "field 'editRel' and method 'onClick'");
		target.editRel = view;
		editRelView = view;
		// The debouncing listener suppresses rapid repeated clicks before calling the shared
		// onClick switch.
		view.setOnClickListener(new DebouncingOnClickListener() {
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		target.buildContentView = Utils.findRequiredViewAsType(source, R.id.activity_teamwmedit_buildContentView, "field 'buildContentView'", BuildContentView.class);
		target.frame = Utils.findRequiredViewAsType(source, R.id.fragment_teamwmedit_frame, "field 'frame'", FrameLayout.class);
		target.locationContainer = Utils.findRequiredViewAsType(source, R.id.activity_teamwmedit_locationContainer, "field 'locationContainer'", FrameLayout.class);
		target.buildEditContainer = Utils.findRequiredViewAsType(source, R.id.activity_teamwmedit_buildEditContainer, "field 'buildEditContainer'", FrameLayout.class);
		target.progressRel = Utils.findRequiredViewAsType(source, R.id.activity_teamwmedit_progressRel, "field 'progressRel'", RelativeLayout.class);
		view = Utils.findRequiredView(source, R.id.activity_teamwmedit_deleteBtn, "field 'deleteBtn' and method 'onClick'");
		// castView checks that the found view is a Button and reports the field name if it is not.
		target.deleteBtn = Utils.castView(view, R.id.activity_teamwmedit_deleteBtn, "field 'deleteBtn'", Button.class);
		deleteBtnView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		target.createPeopleText = Utils.findRequiredViewAsType(source, R.id.activity_teamwmedit_createPeopleText, "field 'createPeopleText'", TextView.class);
		target.editText = Utils.findRequiredViewAsType(source, R.id.activity_teamwmedit_editText, "field 'editText'", TextView.class);
		target.brandHeadView = Utils.findRequiredViewAsType(source, R.id.activity_teamwmedit_brandHeadView, "field 'brandHeadView'", BrandHeadView.class);
		target.selectAddressRel = Utils.findRequiredViewAsType(source, R.id.activity_teamwmedit_selectAddressRel, "field 'selectAddressRel'", RelativeLayout.class);
		view = Utils.findRequiredView(source, R.id.activity_teamwmedit_selectAddressSwitch, "field 'selectAddressSwitch' and method 'onClick'");
		target.selectAddressSwitch = Utils.castView(view, R.id.activity_teamwmedit_selectAddressSwitch, "field 'selectAddressSwitch'", ImageView.class);
		selectAddressSwitchView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		target.selectAddressContent = Utils.findRequiredViewAsType(source, R.id.activity_teamwmedit_selectAddressContent, "field 'selectAddressContent'", TextView.class);
		// This view is bound only for the click method, with no field on the activity.
		view = Utils.findRequiredView(source, R.id.activity_teamwmedit_nameRel, "method 'onClick'");
		nameRelView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.activity_teamwmedit_saveBtn, "method 'onClick'");
		saveBtnView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
	}

	@CallSuper
	@Override
	public void unbind() {
		TeamWMEditActivity target = this.target;
		// Guards against double unbind; the target is cleared first, so any later call fails here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.nameText = null;
		target.editRel = null;
		target.buildContentView = null;
		target.frame = null;
		target.locationContainer = null;
		target.buildEditContainer = null;
		target.progressRel = null;
		target.deleteBtn = null;
		target.createPeopleText = null;
		target.editText = null;
		target.brandHeadView = null;
		target.selectAddressRel = null;
		target.selectAddressSwitch = null;
		target.selectAddressContent = null;

		// Listeners are detached so the views no longer hold references back to the activity
		// through the click callbacks.
		editRelView.setOnClickListener(null);
		editRelView = null;
		deleteBtnView.setOnClickListener(null);
		deleteBtnView = null;
		selectAddressSwitchView.setOnClickListener(null);
		selectAddressSwitchView = null;
		nameRelView.setOnClickListener(null);
		nameRelView = null;
		saveBtnView.setOnClickListener(null);
		saveBtnView = null;
	}
}
