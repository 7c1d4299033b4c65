/*
 * Lists the plans on sale as Content entries with name, detail, price, days and appleId.
 */
package com.android.project.pro.bean.user;

import com.android.project.pro.bean.BaseBean;

import java.util.List;

/**
 * The plans on sale; price is in cents.
 */
public class ProductBean extends BaseBean {

    public List<Content> content;

    public static class Content {
        public String id;
        public String name;
        public String detail;
        /**
         * In cents, so 990 means 9.90.
         */
        public int price;
        public int days;
        public String appleId;
    }
}
