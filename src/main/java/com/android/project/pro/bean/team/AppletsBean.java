package com.android.project.pro.bean.team;

import com.android.project.pro.bean.BaseBean;

/** Mini-program switch answer: the QR image address. */
public class AppletsBean extends BaseBean {

    public String content;
}
