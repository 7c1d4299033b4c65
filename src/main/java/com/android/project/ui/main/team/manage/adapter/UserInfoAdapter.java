package com.android.project.ui.main.team.manage.adapter;

import android.content.Context;

/** One member's check-in posts, shown as the feed shows them, without the day header. */
public class UserInfoAdapter extends DaKaCircleAdapter {
    public UserInfoAdapter(Context context, String userName) {
        super(context, 1);
    }
}
