package com.android.project.pro.bean.team;

import com.android.project.pro.bean.BaseBean;

import java.util.ArrayList;

/** One page of a folder's images of one day. */
public class LabelImagePageBean extends BaseBean {

    public Content content;

    public static class Content {
        public ArrayList<CameraTeamImage> list;
        public int total;
    }
}
