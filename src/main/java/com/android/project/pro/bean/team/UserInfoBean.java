/*
 * Holds a list of Content groups, and each group has its own list of CameraTeamImageInfo posts.
 */
package com.android.project.pro.bean.team;

import com.android.project.pro.bean.BaseBean;
import java.util.List;

/** One member's check-in posts, grouped. */
public class UserInfoBean extends BaseBean {

    public List<Content> content;

    public static class Content {
        public List<CameraTeamImageInfo> images;
    }
}
