package com.android.project.pro.bean;

import java.io.Serializable;

/**
 * One page of the album pager: the drawable it shows.
 */
public class WorksBean implements Serializable {
    public int drawableID;
}
