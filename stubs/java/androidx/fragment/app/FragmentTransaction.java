// Stand-in for androidx.fragment.app.FragmentTransaction: each step acts on the fragment's platform host in a platform transaction.
package androidx.fragment.app;

public class FragmentTransaction {

    private final android.app.FragmentTransaction platform;

    FragmentTransaction(android.app.FragmentTransaction platform) {
        this.platform = platform;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        platform.add(containerViewId, fragment.host());
        return this;
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        platform.replace(containerViewId, fragment.host());
        return this;
    }

    public FragmentTransaction show(Fragment fragment) {
        platform.show(fragment.host());
        return this;
    }

    public FragmentTransaction hide(Fragment fragment) {
        platform.hide(fragment.host());
        return this;
    }

    public int commit() {
        return platform.commit();
    }
}
