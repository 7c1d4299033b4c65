/*
 * Maps one WMRLMarkIconBean row for the xUtils ORM: an icon path and a list position under a
 * caller-assigned long id.
 */
package com.android.project.db.bean;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "WMRLMarkIconBean")
public class WMRLMarkIconBean implements Serializable {

    @Column(name = "id", isId = true,autoGen = false)
    public long id;

    @Column(name = "path")
    public String path;

    /**
     * Starts at -1 rather than Java's default 0, so an unset value never matches a real list
     * index.
     */
    @Column(name = "iconPosition")
    public int iconPosition = -1;//所在坐标点的图标对应在列表的position
}
