// Stand-in for androidx.fragment.app.FragmentManager: wraps a platform android.app.FragmentManager that runs the fragments' hosts.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {

    final android.app.FragmentManager platform;

    FragmentManager(android.app.FragmentManager platform) {
        this.platform = platform;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(platform.beginTransaction());
    }

    public Fragment findFragmentById(int id) {
        android.app.Fragment host = platform.findFragmentById(id);
        return host == null ? null : Fragment.of(host);
    }

    /** The added fragments, in the order they were added. */
    public List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        for (android.app.Fragment host : platform.getFragments()) {
            Fragment fragment = Fragment.of(host);
            if (fragment != null) {
                fragments.add(fragment);
            }
        }
        return fragments;
    }
}
