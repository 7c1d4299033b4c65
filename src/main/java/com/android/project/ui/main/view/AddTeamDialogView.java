/*
 * Presents an in-place overlay with three ways to create or join a team, plus a cancel button and
 * a background that both hide it. Every handled tap ends with the view set to GONE, including
 * those that start an activity. Searching for a team needs a logged-in user; otherwise a choice
 * dialog is shown instead.
 */
package com.android.project.ui.main.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.android.project.R;
import com.android.project.ui.main.team.home.ScanQRcodeActivity;
import com.android.project.ui.main.team.login.AddTeamChoiceDialog;
import com.android.project.ui.main.team.login.CreateTeamActivity;
import com.android.project.ui.main.team.login.LoginManager;
import com.android.project.ui.main.team.search.SearchTeamActivity;
import com.android.project.view.BaseView;

public class AddTeamDialogView extends BaseView implements View.OnClickListener {

    public AddTeamDialogView(@NonNull Context context) {
        super(context);
    }

    public AddTeamDialogView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViewsAndEvents() {
        // The background is clickable, so a tap outside the options dismisses the overlay.
        findViewById(R.id.view_addteamdialog_tanBg).setOnClickListener(this);
        findViewById(R.id.view_addteamdialog_addTeamLinear).setOnClickListener(this);
        findViewById(R.id.view_addteamdialog_QRCodeJoin).setOnClickListener(this);
        findViewById(R.id.view_addteamdialog_seekJoin).setOnClickListener(this);
        findViewById(R.id.view_addteamdialog_cancel).setOnClickListener(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.view_addteamdialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_addteamdialog_cancel:
            case R.id.view_addteamdialog_tanBg:
                setVisibility(View.GONE);
                break;
            case R.id.view_addteamdialog_addTeamLinear:
                // The context must be an Activity here, or the cast throws ClassCastException.
                CreateTeamActivity.start((Activity) getContext());
                setVisibility(View.GONE);
                break;
            case R.id.view_addteamdialog_QRCodeJoin:
                ScanQRcodeActivity.start(getContext());
                setVisibility(View.GONE);
                break;
            case R.id.view_addteamdialog_seekJoin:
                // Logged-in users go straight to search and others get the choice dialog. The
                // overlay hides either way.
                if (LoginManager.getInstance().isLogin())
                    SearchTeamActivity.start(getContext());
                else
                    showChoiceDialog();
                setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Created on first use and reused by later calls.
     */
    private AddTeamChoiceDialog dialog;

    public void showChoiceDialog() {
        if (dialog == null) {
            dialog = AddTeamChoiceDialog.newInstance();
        }
        // Requires the view to live in a FragmentActivity. The fixed tag identifies the shown
        // dialog in that activity's fragment manager.
        dialog.show(((FragmentActivity) getContext()).getSupportFragmentManager(), "AddTeamDialogView");
    }
}
