/*
 * Binds a ProgramActivity to its layout. The constructor looks up twenty-one views and stores
 * nineteen of them into activity fields. Click listeners on five of them all forward to the
 * activity's onClick(View). The close image, right title and switch are both fields and click
 * targets, while the share and save buttons are click targets only. unbind nulls every field and
 * removes the five listeners, and a second call throws.
 */
package com.android.project.ui.main.team.manage.checkwork.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;
import com.android.project.ui.main.view.RoundRectLayout;

public class ProgramActivity_ViewBinding implements Unbinder {
    private ProgramActivity target;

    /**
     * These five references exist only so unbind can remove the listeners. The last two views have
     * no activity field.
     */
    private View viewCloseImg;
    private View viewRightText;
    private View viewSwitchImg;
    private View viewBtnFen;
    private View viewBtnSave;

    @UiThread
    public ProgramActivity_ViewBinding(final ProgramActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from source, and castView then throws if
        // the view is not the declared type. Both name the field in the message.
        view = Utils.findRequiredView(source, R.id.view_title2_closeImg, "field 'imgClose' and method 'onClick'");
        target.imgClose = Utils.castView(view, R.id.view_title2_closeImg, "field 'imgClose'", ImageView.class);
        viewCloseImg = view;
        // Each listener filters rapid repeat taps before forwarding to onClick, which switches on
        // the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views with no click handler are found and type-checked in one call.
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.view_title2_title, "field 'txtTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.view_title2_rightText, "field 'txtRightTitle' and method 'onClick'");
        target.txtRightTitle = Utils.castView(view, R.id.view_title2_rightText, "field 'txtRightTitle'", TextView.class);
        viewRightText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.program_activity_switchImg, "field 'switchImg' and method 'onClick'");
        target.switchImg = Utils.castView(view, R.id.program_activity_switchImg, "field 'switchImg'", ImageView.class);
        viewSwitchImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.QRcodeModule = Utils.findRequiredViewAsType(source, R.id.program_activity_QRcode_module, "field 'QRcodeModule'", ConstraintLayout.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.activity_program_icon, "field 'icon'", ImageView.class);
        target.iconTextRel = Utils.findRequiredViewAsType(source, R.id.activity_program_iconTextRel, "field 'iconTextRel'", RoundRectLayout.class);
        target.iconTextTop = Utils.findRequiredViewAsType(source, R.id.activity_program_iconTextTop, "field 'iconTextTop'", TextView.class);
        target.iconTextBottom = Utils.findRequiredViewAsType(source, R.id.activity_program_iconTextBottom, "field 'iconTextBottom'", TextView.class);
        target.teamName = Utils.findRequiredViewAsType(source, R.id.program_activity_teamName, "field 'teamName'", TextView.class);
        target.imgQRcode = Utils.findRequiredViewAsType(source, R.id.program_activity_QRcode, "field 'imgQRcode'", ImageView.class);
        // contentLinear is declared as a plain View, so no cast is needed. The activity captures
        // it as a bitmap when saving.
        target.contentLinear = Utils.findRequiredView(source, R.id.program_activity_contentLinear, "field 'contentLinear'");
        target.wxshareLinear = Utils.findRequiredViewAsType(source, R.id.activity_invitationfriend_wxshareLinear, "field 'wxshareLinear'", LinearLayout.class);
        target.iconRel = Utils.findRequiredViewAsType(source, R.id.activity_invitationfriend_iconRel, "field 'iconRel'", RoundRectLayout.class);
        target.iconTextTopFriend = Utils.findRequiredViewAsType(source, R.id.activity_invitationfriend_iconTextTop, "field 'iconTextTopFriend'", TextView.class);
        target.iconTextBottomFriend = Utils.findRequiredViewAsType(source, R.id.activity_invitationfriend_iconTextBottom, "field 'iconTextBottomFriend'", TextView.class);
        target.iconImg = Utils.findRequiredViewAsType(source, R.id.activity_invitationfriend_iconImg, "field 'iconImg'", ImageView.class);
        target.teamNameText = Utils.findRequiredViewAsType(source, R.id.activity_invitationfriend_teamName, "field 'teamNameText'", TextView.class);
        target.teamNumText = Utils.findRequiredViewAsType(source, R.id.activity_invitationfriend_teamNum, "field 'teamNumText'", TextView.class);
        // This button gets no field because only the listener needs it, and onClick matches it by
        // id.
        view = Utils.findRequiredView(source, R.id.program_activity_btnFen, "method 'onClick'");
        viewBtnFen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.program_activity_btnSave, "method 'onClick'");
        viewBtnSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ProgramActivity target = this.target;
        // Clearing target first makes a repeat unbind fail here rather than run twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgClose = null;
        target.txtTitle = null;
        target.txtRightTitle = null;
        target.switchImg = null;
        target.QRcodeModule = null;
        target.icon = null;
        target.iconTextRel = null;
        target.iconTextTop = null;
        target.iconTextBottom = null;
        target.teamName = null;
        target.imgQRcode = null;
        target.contentLinear = null;
        target.wxshareLinear = null;
        target.iconRel = null;
        target.iconTextTopFriend = null;
        target.iconTextBottomFriend = null;
        target.iconImg = null;
        target.teamNameText = null;
        target.teamNumText = null;

        // Each listener captures the activity, so removing them drops the views' hold on it.
        viewCloseImg.setOnClickListener(null);
        viewCloseImg = null;
        viewRightText.setOnClickListener(null);
        viewRightText = null;
        viewSwitchImg.setOnClickListener(null);
        viewSwitchImg = null;
        viewBtnFen.setOnClickListener(null);
        viewBtnFen = null;
        viewBtnSave.setOnClickListener(null);
        viewBtnSave = null;
    }
}
