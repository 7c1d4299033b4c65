/*
 * Response bean for sorting picture watermarks. It extends BaseBean with a list of Content
 * entries, each a flat record of IDs, a parent ID, titles, a version, a grade, a deletion flag and
 * an int image count.
 */
package com.android.project.pro.bean.team;

import com.android.project.pro.bean.BaseBean;

import java.util.List;

/**
 * @Description: 图片水印排序
 */
public class PicturesSortBean extends BaseBean {


    public List<Content> content;

    public static class Content{
        public String id;
        public String name;
        public String title;
        public String subtitle;
        public String pid;
        public int version;
        public int grade;
        public String teamId;
        public String isDeleted;
        public int imageNum;

    }



}
