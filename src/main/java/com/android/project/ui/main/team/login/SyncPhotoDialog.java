package com.android.project.ui.main.team.login;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * Tells a logged-in user without the "super punch king" status that brand pictures need it.
 */
public class SyncPhotoDialog extends DialogFragment {

    public static SyncPhotoDialog newInstance() {
        return new SyncPhotoDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle("超级打卡王")
                .setMessage("获得《超级打卡王》才能使用品牌图片，完成个人中心里的任务或开通即可获得。")
                .setPositiveButton("知道了", null)
                .create();
    }
}
