// Stand-in for androidx.fragment.app.FragmentActivity: a platform Activity whose support fragment manager wraps the platform one.
package androidx.fragment.app;

import android.app.Activity;

import com.tbruyelle.rxpermissions2.RxPermissions;

public class FragmentActivity extends Activity {

    private FragmentManager supportFragmentManager;

    public FragmentManager getSupportFragmentManager() {
        if (supportFragmentManager == null) {
            supportFragmentManager = new FragmentManager(getFragmentManager());
        }
        return supportFragmentManager;
    }

    /** Like AndroidX, hands permission answers to the requests made for this screen (RxPermissions). */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        RxPermissions.onRequestPermissionsResult(requestCode, grantResults);
    }
}
