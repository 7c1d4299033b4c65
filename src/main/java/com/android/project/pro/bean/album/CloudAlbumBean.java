package com.android.project.pro.bean.album;

import com.android.project.pro.bean.BaseBean;

import java.util.List;

/**
 * The user's cloud albums; background is the address of a photo in it, empty when it has none.
 */
public class CloudAlbumBean extends BaseBean {

    public List<Content> content;

    public static class Content {
        public String id;
        public String name;
        public String background;
        public int imageNum;
    }
}
