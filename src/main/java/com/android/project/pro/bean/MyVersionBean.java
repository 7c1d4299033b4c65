package com.android.project.pro.bean;

/**
 * The version answer: content is the JSON text of a VersionBean.
 */
public class MyVersionBean extends BaseBean {

    public String content;
}
