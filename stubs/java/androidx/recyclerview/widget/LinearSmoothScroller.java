// Stand-in for androidx.recyclerview.widget.LinearSmoothScroller: scrolls just enough to bring the target item fully into view.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearSmoothScroller extends RecyclerView.SmoothScroller {

    public LinearSmoothScroller(Context context) {
    }

    /** The distance that moves the view into the box, or 0 when it is inside already. */
    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        int dtStart = boxStart - viewStart;
        if (dtStart > 0) {
            return dtStart;
        }
        int dtEnd = boxEnd - viewEnd;
        return dtEnd < 0 ? dtEnd : 0;
    }

    @Override
    int dtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd) {
        return calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, 0);
    }
}
