// Stand-in for androidx.fragment.app.Fragment: a plain object driven by a hidden platform android.app.Fragment (its host), which the platform FragmentManager runs.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {

    /** The platform fragment that the platform FragmentManager adds, shows and runs through its lifecycle. */
    android.app.Fragment host;
    private Bundle arguments;
    private FragmentManager childFragmentManager;

    public Fragment() {
    }

    android.app.Fragment createHost() {
        Host host = new Host();
        host.fragment = this;
        return host;
    }

    final android.app.Fragment host() {
        if (host == null) {
            host = createHost();
        }
        return host;
    }

    /** The androidx fragment that a platform host runs, or null for any other platform fragment. */
    static Fragment of(android.app.Fragment host) {
        if (host instanceof Host) {
            return ((Host) host).fragment;
        }
        if (host instanceof DialogFragment.DialogHost) {
            return ((DialogFragment.DialogHost) host).fragment;
        }
        return null;
    }

    public final FragmentActivity getActivity() {
        return host == null ? null : (FragmentActivity) host.getActivity();
    }

    public Context getContext() {
        return host == null ? null : host.getContext();
    }

    public final Resources getResources() {
        return host().getResources();
    }

    public final CharSequence getText(int resId) {
        return host().getText(resId);
    }

    public final boolean isAdded() {
        return host != null && host.isAdded();
    }

    public View getView() {
        return host == null ? null : host.getView();
    }

    public final Fragment getParentFragment() {
        return host == null ? null : of(host.getParentFragment());
    }

    public final FragmentManager getChildFragmentManager() {
        if (childFragmentManager == null) {
            childFragmentManager = new FragmentManager(host().getChildFragmentManager());
        }
        return childFragmentManager;
    }

    public Bundle getArguments() {
        return arguments;
    }

    public void setArguments(Bundle args) {
        // No check here; androidx throws IllegalStateException for arguments set once the fragment
        // is added and its state saved.
        arguments = args;
    }

    /**
     * Lifecycle overrides that skip super go unnoticed here, whereas androidx throws
     * SuperNotCalledException.
     */
    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onActivityCreated(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** The platform fragment that hosts an androidx fragment and hands it each lifecycle call. */
    public static class Host extends android.app.Fragment {

        Fragment fragment;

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
            super.onActivityCreated(savedInstanceState);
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
