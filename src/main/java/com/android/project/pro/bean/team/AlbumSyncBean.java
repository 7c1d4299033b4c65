package com.android.project.pro.bean.team;

import com.android.project.pro.bean.BaseBean;

import java.util.List;

/**
 * The user's albums with their sync switch (isOpen 1 = photos taken go into it).
 */
public class AlbumSyncBean extends BaseBean {

    public List<Content> content;

    public static class Content {
        public String id;
        public String name;
        public int isOpen;
    }
}
