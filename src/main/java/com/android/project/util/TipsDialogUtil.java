/*
 * Builds and shows non-cancelable alert dialogs with a title, message and one or two buttons. Text
 * is taken either as strings or as string resource ids. The Activity overloads show one confirm
 * button and return without showing anything when the activity is null or finishing. The Context
 * overloads show confirm and cancel buttons and make no such check.
 */
package com.android.project.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.android.project.R;

public class TipsDialogUtil {

    public static void getTipsDialog(Activity activity, String tipsMessage,
            DialogInterface.OnClickListener okListener) {
        if (activity == null) {
            return;
        }
        // A finishing activity is on its way out, so no dialog is attached to its window.
        if (activity.isFinishing()) {
            return;
        }
        // setCancelable(false) stops the back key from dismissing the dialog, so one of its
        // buttons has to be pressed.
        new AlertDialog.Builder(activity).setTitle(R.string.prompt)
                .setMessage(tipsMessage).setPositiveButton(R.string.define, okListener)
                .setCancelable(false).create().show();
    }

    public static void getTips2Dialog(Context context, String message,
            DialogInterface.OnClickListener clickListener) {
        // One listener serves both buttons; it tells them apart by the which argument,
        // BUTTON_POSITIVE or BUTTON_NEGATIVE.
        new AlertDialog.Builder(context).setTitle(R.string.prompt)
                .setMessage(message).setPositiveButton(R.string.define, clickListener)
                .setNegativeButton(R.string.cancel, clickListener).setCancelable(false).create()
                .show();
    }

    /**
     * Every label is supplied by the caller, instead of the prompt, confirm and cancel resources.
     */
    public static void getTips2Dialog(Context context, String title, String message, String sure, String cancel,
            DialogInterface.OnClickListener clickListener) {
        new AlertDialog.Builder(context).setTitle(title)
                .setMessage(message).setPositiveButton(sure, clickListener)
                .setNegativeButton(cancel, clickListener).setCancelable(false).create()
                .show();
    }

    public static void getTips2Dialog(Context context, String title, String message,
            DialogInterface.OnClickListener clickListener) {
        new AlertDialog.Builder(context).setTitle(title)
                .setMessage(message).setPositiveButton(R.string.define, clickListener)
                .setNegativeButton(R.string.cancel, clickListener).setCancelable(false).create()
                .show();
    }

    /**
     * The title here is a string resource id, resolved by the builder.
     */
    public static void getTips2Dialog(Context context, int title, String message,
            DialogInterface.OnClickListener clickListener) {
        new AlertDialog.Builder(context).setTitle(title)
                .setMessage(message).setPositiveButton(R.string.define, clickListener)
                .setNegativeButton(R.string.cancel, clickListener).setCancelable(false).create()
                .show();
    }

    public static void getTipsDialog(Activity activity, String title, String tipsMessage,
            DialogInterface.OnClickListener okListener) {
        if (activity == null) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity).setTitle(title)
                .setMessage(tipsMessage).setPositiveButton(R.string.define, okListener)
                .setCancelable(false).create().show();
    }

    /**
     * Same guards as the other Activity overloads, but the confirm button takes caller-supplied
     * text.
     */
    public static void getTipsDialog(Activity activity, String title, String tipsMessage,
            String okText, DialogInterface.OnClickListener okListener) {
        if (activity == null) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity).setTitle(title)
                .setMessage(tipsMessage).setPositiveButton(okText, okListener)
                .setCancelable(false).create().show();
    }
}
