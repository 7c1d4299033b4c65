/*
 * Holds the check-in days as date strings in content.list.
 */
package com.android.project.pro.bean.team;

import com.android.project.pro.bean.BaseBean;
import java.util.List;

/** Days ("yyyy-MM-dd") that have check-ins. */
public class CircleDateBean extends BaseBean {

    public Content content;

    public static class Content {
        public List<String> list;
    }
}
