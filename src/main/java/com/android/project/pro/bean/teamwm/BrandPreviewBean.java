/*
 * Wraps a page of BrandPreviewItemBean entries under content.list, beside success and message from
 * BaseBean.
 */
package com.android.project.pro.bean.teamwm;

import com.android.project.pro.bean.BaseBean;

import java.util.List;

/**
 * A page of brand pictures.
 */
public class BrandPreviewBean extends BaseBean {
    public Content content;

    public static class Content {
        public List<BrandPreviewItemBean> list;
    }
}
