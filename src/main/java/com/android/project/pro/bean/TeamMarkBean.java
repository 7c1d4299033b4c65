/*
 * Carries the user's team watermarks as a list of Content entries. Each entry has its own id, its
 * team's id, a title, a code and its content text.
 */
package com.android.project.pro.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The team watermarks of the user's teams.
 */
public class TeamMarkBean extends BaseBean {
    public List<Content> content;

    /**
     * Only the entry type is marked Serializable here; the outer answer gets it through BaseBean.
     */
    public static class Content implements Serializable {
        public String id;
        public String teamId;
        public String title;
        public String watermarkCode;
        public String createTime;
        public String createName;
        public String content;
    }
}
