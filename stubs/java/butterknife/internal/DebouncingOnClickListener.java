// Stand-in for butterknife.internal.DebouncingOnClickListener (ButterKnife runtime): lets one click through per main-looper turn, across all bound views.
package butterknife.internal;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public abstract class DebouncingOnClickListener implements View.OnClickListener {

    private static final Runnable ENABLE_AGAIN = new Runnable() {
        @Override
        public void run() {
            enabled = true;
        }
    };
    private static boolean enabled = true;
    private static Handler handler;

    @Override
    public final void onClick(View v) {
        // A main queue that was dropped before ENABLE_AGAIN ran (e.g. a new test run) must not block clicks for good.
        if (!enabled && !handler.hasCallbacks(ENABLE_AGAIN)) {
            enabled = true;
        }
        if (enabled) {
            enabled = false;
            handler = new Handler(Looper.getMainLooper());
            handler.post(ENABLE_AGAIN);
            doClick(v);
        }
    }

    public abstract void doClick(View v);
}
