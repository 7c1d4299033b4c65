// Stand-in for androidx.recyclerview.widget.LinearLayoutManager: lays a RecyclerView's items out in one row or column.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        // reverseLayout is ignored and items always run from start to end, unlike
        // LinearLayoutManager, which reverses them when it is true.
        setOrientation(orientation);
    }

    public LinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this(context);
    }

    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation:" + orientation);
        }
        if (orientation != this.orientation) {
            this.orientation = orientation;
            if (recyclerView != null) {
                recyclerView.requestRebuild();
            }
        }
    }

    public int findLastCompletelyVisibleItemPosition() {
        return recyclerView == null ? -1 : recyclerView.findLastCompletelyVisiblePosition();
    }
}
