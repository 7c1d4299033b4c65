package com.android.project.pro.bean.team;

import com.android.project.pro.bean.BaseBean;

import java.util.List;

/** A folder's images, one group per day ("yyyy-MM-dd"), newest day first. */
public class LabelImageBean extends BaseBean {

    public List<Content> content;

    public static class Content {
        public String date;
        public LabelImagePageBean.Content images;
    }
}
