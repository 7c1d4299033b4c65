/*
 * Maps a named, tagged row of the CommonWMBean table for the xUtils ORM, keyed by a
 * caller-assigned long, and is Java-serializable.
 */
package com.android.project.db.bean;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "CommonWMBean")
public class CommonWMBean implements Serializable {

    @Column(name = "commonWMId", isId = true,autoGen = false)
    public long commonWMId;

    @Column(name = "name")
    public String name;
    @Column(name = "tag")
    public String tag;
}
