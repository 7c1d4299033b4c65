/*
 * Carries one page of notices as News entries. Each entry names a team, a type, text, an image
 * address, a sender and a creation time.
 */
package com.android.project.pro.bean.team;

import com.android.project.pro.bean.BaseBean;
import java.util.List;

/** Notices page. */
public class NotifyBean extends BaseBean {

    public Content content;

    public static class Content {
        public List<News> list;
    }

    public static class News {
        public String teamId;
        public String type; // "TEAMAPPLY" opens the team's applications
        public String message;
        public String des;
        public String imageUrl;
        public String nickname;
        /**
         * A long, not a formatted date.
         */
        public long createTime;
    }
}
