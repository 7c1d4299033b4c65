/*
 * An ExpandableListView that measures itself to the full height of its rows so it can sit inside a
 * scrolling parent, and that scrolls smoothly to a child row by counting flat list positions.
 */
package com.android.project.ui.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

public class NestedExpandableListView extends ExpandableListView {

    /**
     * The size taken from the incoming height spec before that spec is replaced; the spec's mode
     * is not kept.
     */
    public int height;

    public NestedExpandableListView(Context context, AttributeSet attrs,
                                    int defStyle) {
        super(context, attrs, defStyle);
    }

    public NestedExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedExpandableListView(Context context) {
        super(context);
    }

    /**
     * 重写该方法，达到内置Expandablelistview ExpandableListView使wrap_content生效
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size that fits in the bits a MeasureSpec leaves
        // after its mode bits, and AT_MOST with that size lets every row be measured.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        height = MeasureSpec.getSize(heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    /**
     * Counts one row for each earlier group, plus the children of each earlier group that is
     * expanded, and adds 1 for the target group's own header row. For example, with groupPos 2,
     * group 0 expanded with 3 children and group 1 collapsed, index becomes 5 and then 6, which is
     * the first child of group 2 when childPos is 0. The result points at a child row only if the
     * target group is expanded.
     */
    public void scroll(int groupPos, int childPos) {
        int index = 0;
        for (int i = 0; i < groupPos; i++) {
            index++;
            if (isGroupExpanded(i)) {
                index += getExpandableListAdapter().getChildrenCount(i);
            }
        }
        index += 1;
        super.smoothScrollToPosition(index + childPos);
    }
}
