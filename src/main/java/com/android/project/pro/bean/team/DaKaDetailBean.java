package com.android.project.pro.bean.team;

import com.android.project.pro.bean.BaseBean;

/** One check-in post; null when it was deleted. */
public class DaKaDetailBean extends BaseBean {

    public CameraTeamImageInfo content;
}
