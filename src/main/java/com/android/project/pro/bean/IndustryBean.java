/*
 * Holds the industry answer: common names, then industries that each pair a first-level name with
 * its second-level names.
 */
package com.android.project.pro.bean;

import java.util.List;

/** Industries offered when a team is created. */
public class IndustryBean extends BaseBean {

    public Content content;

    public static class Content {
        public List<String> common;
        public List<Industry> industry;
    }

    public static class Industry {
        public String first;
        public List<String> second;
    }
}
