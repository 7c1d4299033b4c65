package com.android.project.ui.main.team.manage.checkwork.response;

import com.android.project.pro.bean.BaseBean;

import java.util.List;

/** A page of join applications; unlike the other answers it holds them under data, not content. */
public class ApplyListResponse extends BaseBean {
    public Data data;

    public static class Data {
        public List<CheckWorkApplyBean> list;
        public List<CheckWorkApplyBean> records;
    }

    public static class CheckWorkApplyBean {
        public String applyId;
        public String nickname;
        public String portrait;
        public String teamName;
        public String info;
        public long time;
    }
}
