package com.android.project.pro.bean.pt;

import com.android.project.pro.bean.BaseBean;

/**
 * The ad switch: content.value 0 means no ads.
 */
public class AdvertBean extends BaseBean {

    public Content content;

    public static class Content {
        public int value;
    }
}
