package com.android.project.pro.bean.teamwm;

import com.android.project.pro.bean.BaseBean;

import java.util.List;

/**
 * The server's list of local brand watermarks; each carries its JSON content and a version that
 * tells when the stored copy is out of date.
 */
public class LocalBrandBean extends BaseBean {
    public Content content;

    public static class Content {
        public List<Watermark> watermarks;
    }

    public static class Watermark {
        public String id;
        public String code;
        public String content;
        public int version;
    }
}
