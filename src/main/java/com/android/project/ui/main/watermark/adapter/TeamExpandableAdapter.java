/*
 * Backs a two-level list in which each group row shows a team's name and its sync state, and each
 * child row shows one of that team's folders, with a tick on the folder in use. setData supplies
 * both lists, matched by index. Every tap goes to the fragment's syncTeam with the team id, 1 or
 * 0, and a folder id. The adapter keeps no sync state of its own, so the rows change only when
 * setData is called again.
 */
package com.android.project.ui.main.watermark.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.android.project.R;
import com.android.project.pro.bean.team.TeamSyncBean;
import com.android.project.ui.main.team.SyncTeamFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The teams with several folders, each opening to its folders. A tap on a folder sends the
 * camera's photos there (or stops it, for the folder already chosen); a tap on a team that syncs
 * stops its sync.
 */
public class TeamExpandableAdapter extends BaseExpandableListAdapter {

    private SyncTeamFragment fragment;
    private List<TeamSyncBean.Content> teams = new ArrayList<>();
    private List<List<TeamSyncBean.TeamTitle>> labels = new ArrayList<>();

    public TeamExpandableAdapter(SyncTeamFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Keeps the given lists themselves, not copies, and null becomes an empty list. Group i reads
     * both teams.get(i) and labels.get(i), so the two lists must be the same length.
     */
    public void setData(List<TeamSyncBean.Content> teams, List<List<TeamSyncBean.TeamTitle>> labels) {
        this.teams = teams == null ? new ArrayList<TeamSyncBean.Content>() : teams;
        this.labels = labels == null ? new ArrayList<List<TeamSyncBean.TeamTitle>>() : labels;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return teams.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return labels.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return teams.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return labels.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, and hasStableIds returns false to match, so rows are not
        // tracked across a new setData.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Group and child rows share the item_text_row layout. A recycled view is reused as it is, and
     * only its two texts are set again.
     */
    private View row(View convertView, ViewGroup parent, String title, String value) {
        View view = convertView != null ? convertView : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_row, parent, false);
        ((TextView) view.findViewById(R.id.item_text_row_title)).setText(title);
        ((TextView) view.findViewById(R.id.item_text_row_value)).setText(value);
        return view;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final TeamSyncBean.Content team = teams.get(groupPosition);
        View view = row(convertView, parent, team.name, team.isSync == 1 ? "同步" : "不同步");
        // The listener sits on the value text alone, so a tap on the rest of the row is left to
        // the list, which opens or closes the group. On a team that does not sync, the tap does
        // nothing.
        view.findViewById(R.id.item_text_row_value).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (team.isSync == 1) {
                    fragment.syncTeam(team.id, 0, null);
                }
            }
        });
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final TeamSyncBean.Content team = teams.get(groupPosition);
        final TeamSyncBean.TeamTitle label = labels.get(groupPosition).get(childPosition);
        // A folder is ticked only while the team syncs and its id equals the team's labelId, and
        // label.id must not be null. For example, with a syncing team whose labelId is "a",
        // tapping folder "a" sends 0 and "a", while tapping "b" sends 1 and "b".
        final boolean selected = team.isSync == 1 && label.id.equals(team.labelId);
        View view = row(convertView, parent, "    " + label.title, selected ? "✓" : "");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.syncTeam(team.id, selected ? 0 : 1, label.id);
            }
        });
        return view;
    }
}
