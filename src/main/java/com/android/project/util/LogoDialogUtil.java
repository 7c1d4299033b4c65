/*
 * Shows a two-row list dialog, each row labelled with its logo address, and reports the index of
 * the row tapped.
 */
package com.android.project.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Lets the user pick one of a brand's two logos; the listener gets 0 for the first, 1 for the second.
 */
public class LogoDialogUtil {

    public static void showLogoChoiceDialog(Activity activity, String logoUrl, String logoUrlSecond, final OnLogoSelectListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle("选择Logo")
                .setItems(new String[]{"Logo 1：" + logoUrl, "Logo 2：" + logoUrlSecond}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Closes the list before the listener runs; with a null listener a tap
                        // only closes it.
                        dialog.dismiss();
                        if (listener != null) {
                            listener.onLogoSelected(which);
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    public interface OnLogoSelectListener {
        void onLogoSelected(int position);
    }
}
