// Stand-in for androidx.recyclerview.widget.StaggeredGridLayoutManager: only its item LayoutParams, which the app checks for.
package androidx.recyclerview.widget;

import android.view.ViewGroup;

public class StaggeredGridLayoutManager {

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {

        private boolean fullSpan;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public void setFullSpan(boolean fullSpan) {
            this.fullSpan = fullSpan;
        }
    }
}
