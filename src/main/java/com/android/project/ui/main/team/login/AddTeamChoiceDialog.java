package com.android.project.ui.main.team.login;

import android.os.Bundle;

/**
 * The login dialog the team screens show to a visitor (LoginFragment's WeChat login). A host
 * calls refreshState when it comes back: once somebody is logged in the dialog closes.
 */
public class AddTeamChoiceDialog extends LoginFragment {

    public static AddTeamChoiceDialog newInstance() {
        AddTeamChoiceDialog fragment = new AddTeamChoiceDialog();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    public void refreshState() {
        if (LoginManager.getInstance().isLogin() && getDialog() != null) {
            dismiss();
        }
    }
}
