/*
 * Wires HomeActivity's annotated fields and click handler to views in a layout. The constructor
 * looks up seven required views by ID and casts them into the activity's fields. It then attaches
 * a debouncing click listener to five more views, each forwarding to HomeActivity.onClick, and
 * keeps those views so unbind can detach them. unbind can succeed once: it nulls the activity's
 * fields and removes the listeners, and a second call throws.
 */
package com.android.project.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;
import com.android.project.view.HorizontaImgView;
import com.android.project.view.XViewPager;

public class HomeActivity_ViewBinding implements Unbinder {
	/**
	 * Holds the activity until unbind sets it to null, which also marks the binding as cleared.
	 */
	private HomeActivity target;

	@UiThread
	public HomeActivity_ViewBinding(HomeActivity target, View source) {
		this.target = target;

		// Each required lookup throws if the view is absent or of the wrong type, and the quoted
		// string names the field in that error.
		target.mXViewPager = Utils.findRequiredViewAsType(source, R.id.activity_home_viewpage, "field 'mXViewPager'", XViewPager.class);
		target.myTeamText = Utils.findRequiredViewAsType(source, R.id.activity_home_myTeamText, "field 'myTeamText'", TextView.class);
		target.myTeamImg = Utils.findRequiredViewAsType(source, R.id.activity_home_myTeamImg, "field 'myTeamImg'", ImageView.class);
		target.persionText = Utils.findRequiredViewAsType(source, R.id.activity_home_persionText, "field 'persionText'", TextView.class);
		target.persionImg = Utils.findRequiredViewAsType(source, R.id.activity_home_persionImg, "field 'persionImg'", ImageView.class);
		target.versionView = Utils.findRequiredViewAsType(source, R.id.activity_home_versionView, "field 'versionView'", LinearLayout.class);
		target.teamemptyPage = Utils.findRequiredViewAsType(source, R.id.activity_home_horizontaImgView, "field 'teamemptyPage'", HorizontaImgView.class);
		View view;
		// All five click targets share one handler; HomeActivity.onClick tells them apart by view
		// ID.
		view = Utils.findRequiredView(source, R.id.activity_home_myTeamClickImg, "method 'onClick'");
		// Kept so unbind can remove this listener later.
		this.myTeamClickView = view;
		// The debouncing listener ignores repeat taps in quick succession, so a rapid double tap
		// reaches onClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.activity_home_takeCameraImg, "method 'onClick'");
		this.takeCameraView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.activity_home_persionClickImg, "method 'onClick'");
		this.persionClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.activity_home_versionBtn, "method 'onClick'");
		this.versionBtnView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.view_teamempty_page_closeImg, "method 'onClick'");
		this.closeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		HomeActivity target = this.target;
		// Clearing target first makes a second unbind fail at once instead of touching an already
		// detached activity.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mXViewPager = null;
		target.myTeamText = null;
		target.myTeamImg = null;
		target.persionText = null;
		target.persionImg = null;
		target.versionView = null;
		target.teamemptyPage = null;

		// Removing the listeners drops their captured reference to the activity.
		this.myTeamClickView.setOnClickListener(null);
		this.myTeamClickView = null;
		this.takeCameraView.setOnClickListener(null);
		this.takeCameraView = null;
		this.persionClickView.setOnClickListener(null);
		this.persionClickView = null;
		this.versionBtnView.setOnClickListener(null);
		this.versionBtnView = null;
		this.closeView.setOnClickListener(null);
		this.closeView = null;
	}
	private View myTeamClickView;
	private View takeCameraView;
	private View persionClickView;
	private View versionBtnView;
	private View closeView;
}
