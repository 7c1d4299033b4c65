// Stand-in for androidx.fragment.app.DialogFragment: driven by a hidden platform android.app.DialogFragment that builds, shows and dismisses the dialog.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DialogFragment extends Fragment {

    public static final int STYLE_NORMAL = android.app.DialogFragment.STYLE_NORMAL;

    @Override
    android.app.Fragment createHost() {
        DialogHost host = new DialogHost();
        host.fragment = this;
        return host;
    }

    private DialogHost dialogHost() {
        return (DialogHost) host();
    }

    public void setStyle(int style, int theme) {
        dialogHost().setStyle(style, theme);
    }

    public void show(FragmentManager manager, String tag) {
        dialogHost().show(manager.platform, tag);
    }

    public void dismiss() {
        dialogHost().dismiss();
    }

    public Dialog getDialog() {
        return dialogHost().getDialog();
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return dialogHost().createPlatformDialog(savedInstanceState);
    }

    public void onDismiss(DialogInterface dialog) {
        dialogHost().dismissPlatform(dialog);
    }

    /** Puts the fragment's view into the dialog, as the platform DialogFragment does. */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        dialogHost().platformActivityCreated(savedInstanceState);
    }

    /** The platform dialog fragment that hosts an androidx DialogFragment and hands it each call. */
    public static class DialogHost extends android.app.DialogFragment {

        DialogFragment fragment;

        Dialog createPlatformDialog(Bundle savedInstanceState) {
            return super.onCreateDialog(savedInstanceState);
        }

        void dismissPlatform(DialogInterface dialog) {
            super.onDismiss(dialog);
        }

        void platformActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            return fragment.onCreateDialog(savedInstanceState);
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            fragment.onDismiss(dialog);
        }

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            fragment.onAttach(context);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            fragment.onCreate(savedInstanceState);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return fragment.onCreateView(inflater, container, savedInstanceState);
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            fragment.onViewCreated(view, savedInstanceState);
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            // Dialog setup runs only through the androidx onActivityCreated. An override that
            // skips super leaves the dialog without its view and raises nothing, whereas androidx
            // throws SuperNotCalledException.
            fragment.onActivityCreated(savedInstanceState);
        }

        @Override
        public void onStart() {
            super.onStart();
            fragment.onStart();
        }

        @Override
        public void onResume() {
            super.onResume();
            fragment.onResume();
        }

        @Override
        public void onPause() {
            fragment.onPause();
            super.onPause();
        }

        @Override
        public void onStop() {
            fragment.onStop();
            super.onStop();
        }

        @Override
        public void onDestroyView() {
            fragment.onDestroyView();
            super.onDestroyView();
        }

        @Override
        public void onDestroy() {
            fragment.onDestroy();
            super.onDestroy();
        }

        @Override
        public void onDetach() {
            fragment.onDetach();
            super.onDetach();
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
