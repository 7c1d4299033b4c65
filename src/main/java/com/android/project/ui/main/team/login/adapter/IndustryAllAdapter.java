/*
 * Feeds a two-level expandable list in which each group string in mGroup has its child strings in
 * the list at the same index of mItemList. setData replaces both lists and triggers a redraw, and
 * the count, item and view getters then read them by position. Tapping a child's text sends that
 * child's string to the ClickListener registered through setViewClickListener. The group count
 * comes only from mGroup, so mItemList needs at least as many entries as mGroup, or
 * getChildrenCount and getChildView throw IndexOutOfBoundsException.
 */
package com.android.project.ui.main.team.login.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.android.project.R;

import java.util.ArrayList;

public class IndustryAllAdapter extends BaseExpandableListAdapter {
    private final LayoutInflater mInflater;
    private Context mContext;
    private ArrayList<String> mGroup;
    public ArrayList<ArrayList<String>> mItemList;
    public ClickListener clickListener;

    public IndustryAllAdapter(Context context) {
        this.mContext = context;
        this.mGroup = new ArrayList<>();
        this.mItemList = new ArrayList<>();
        this.mInflater = LayoutInflater.from(this.mContext);
    }

    /**
     * Copies the elements instead of keeping the caller's lists, so later edits to the passed
     * lists reach the adapter only through another setData call. A null argument leaves that side
     * empty.
     */
    public void setData(ArrayList<String> gruop, ArrayList<ArrayList<String>> itemList) {
        this.mGroup.clear();
        this.mItemList.clear();
        if (gruop != null) {
            this.mGroup.addAll(gruop);
        }
        if (itemList != null) {
            this.mItemList.addAll(itemList);
        }
        this.notifyDataSetChanged();
    }

    public int getGroupCount() {
        return this.mGroup.size();
    }

    /**
     * Reads the size of the inner list at the same index. For example, with groups [A, B] and
     * children [[a1, a2], [b1]], group 1 reports 1 child.
     */
    public int getChildrenCount(int groupPosition) {
        return this.mItemList.get(groupPosition).size();
    }

    public Object getGroup(int groupPosition) {
        return this.mGroup.get(groupPosition);
    }

    public Object getChild(int groupPosition, int childPosition) {
        return this.mItemList.get(groupPosition).get(childPosition);
    }

    public long getGroupId(int groupPosition) {
        return (long)groupPosition;
    }

    public long getChildId(int groupPosition, int childPosition) {
        return (long)childPosition;
    }

    public boolean hasStableIds() {
        return false;
    }

    /**
     * Inflates the group layout only when the list offers no recycled view, then writes the group
     * string into it.
     */
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = this.mInflater.inflate(R.layout.view_industry_group, parent, false);
        }

        String group = this.mGroup.get(groupPosition);
        TextView groupText = (TextView)convertView.findViewById(R.id.view_industry_groupText);
        groupText.setText(group);
        return convertView;
    }

    /**
     * The child string is read before inflating so the click listener can capture it.
     */
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final String childItem = this.mItemList.get(groupPosition).get(childPosition);
        if (convertView == null) {
            convertView = this.mInflater.inflate(R.layout.view_industry_item, parent, false);
        }

        TextView childItemText = (TextView)convertView.findViewById(R.id.view_industry_itemText);
        // A new listener is set on every bind, so a recycled row reports its current child and not
        // the one it first showed. clickListener is read at click time, so it may be registered
        // after binding.
        childItemText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.clickItem(childItem);
                }

            }
        });
        childItemText.setText(childItem);
        return convertView;
    }

    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public void setViewClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Receives the text of the tapped child.
     */
    public interface ClickListener {
        void clickItem(String item);
    }
}
