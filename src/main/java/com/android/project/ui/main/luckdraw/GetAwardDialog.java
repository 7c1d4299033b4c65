package com.android.project.ui.main.luckdraw;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.android.project.pro.bean.luckdraw.GetAwardBean;
import com.android.project.pro.bean.luckdraw.Winning;
import com.android.project.ui.main.luckdraw.util.CodeFormatter;
import com.android.project.ui.main.team.home.InvitationFriendActivity;
import com.android.project.ui.main.team.manage.session.TeamHolder;

/**
 * The draw's two panels: type 0 asks the user to invite colleagues into a team (each one who
 * joins earns a code) and opens the invitation page; type 1 shows the user's prizes and opens the
 * claim screen. setAwardData may come before the dialog is built; the bean waits for it.
 */
public class GetAwardDialog extends DialogFragment {

    private GetAwardBean awardData;

    public static GetAwardDialog newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        GetAwardDialog dialog = new GetAwardDialog();
        dialog.setArguments(args);
        return dialog;
    }

    public void setAwardData(GetAwardBean bean) {
        awardData = bean;
        if (getDialog() instanceof AlertDialog) {
            ((AlertDialog) getDialog()).setMessage(awardText());
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        if (getArguments().getInt("type") == 0) {
            builder.setTitle("邀请同事")
                    .setMessage("每邀请一位同事加入工程，即可获得一个抽奖码")
                    .setPositiveButton("去邀请", (dialog, which) ->
                            InvitationFriendActivity.start(getActivity(), TeamHolder.getInstance().currentTeam));
        } else {
            builder.setTitle("恭喜中奖")
                    .setMessage(awardText())
                    .setPositiveButton("领取奖品", (dialog, which) -> GetAwardAcitivy.start(getActivity()));
        }
        return builder.setNegativeButton("关闭", null).create();
    }

    private String awardText() {
        StringBuilder text = new StringBuilder();
        if (awardData != null) {
            text.append("第").append(awardData.phase).append("期");
            for (Winning winning : awardData.winning) {
                text.append("\n").append(winning.rewardDes).append(" ").append(CodeFormatter.format(winning.code));
            }
        }
        return text.toString();
    }
}
