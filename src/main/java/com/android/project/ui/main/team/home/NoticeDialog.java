/*
 * Puts a PushReceiverBean into the fragment's arguments and builds an AlertDialog from its title
 * and content. The OK button only closes the dialog. Because the bean lives in the arguments, it
 * is still there when the framework recreates the fragment.
 */
package com.android.project.ui.main.team.home;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.android.project.pro.bean.team.PushReceiverBean;

/** Shows a team or system notice that came by push: its title and text, closed with OK. */
public class NoticeDialog extends DialogFragment {

    public static NoticeDialog newInstance(PushReceiverBean bean) {
        Bundle args = new Bundle();
        // putSerializable requires PushReceiverBean to be Serializable. The key "bean" must match
        // the one onCreateDialog reads.
        args.putSerializable("bean", bean);
        NoticeDialog dialog = new NoticeDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        PushReceiverBean bean = (PushReceiverBean) getArguments().getSerializable("bean");
        return new AlertDialog.Builder(getActivity())
                .setTitle(bean.title)
                .setMessage(bean.content)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
