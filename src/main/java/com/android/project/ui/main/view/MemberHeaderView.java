/*
 * Header with two tappable rows: one opens member search and the other opens the QR code screen
 * for the team held in TeamHolder. The view only starts these screens and keeps no state of its
 * own.
 */
package com.android.project.ui.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.project.R;
import com.android.project.pro.bean.team.TeamBean;
import com.android.project.ui.main.team.home.MyQRcodeActivity;
import com.android.project.ui.main.team.manage.session.TeamHolder;
import com.android.project.ui.main.team.search.SearchMemberActivity;
import com.android.project.ui.main.watermark.dialog.BaseDialogView;

public class MemberHeaderView extends BaseDialogView implements View.OnClickListener {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.view_member_header;
    }

    public MemberHeaderView(@NonNull Context context) {
        super(context);
    }

    public MemberHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViewsAndEvents() {
        findViewById(R.id.view_member_header_searchRel).setOnClickListener(this);
        findViewById(R.id.view_member_header_addMemberRel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_member_header_searchRel:
                SearchMemberActivity.start(getContext());
                break;
            case R.id.view_member_header_addMemberRel:
                // The team is read at click time, so the QR screen gets whichever team is current
                // when the row is tapped, not the one current when the view was built.
                TeamBean.Content content = TeamHolder.getInstance().currentTeam;
                MyQRcodeActivity.start(getContext(),content);
                break;
        }
    }
}
