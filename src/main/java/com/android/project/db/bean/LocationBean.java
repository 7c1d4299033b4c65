/*
 * Maps one LocationBean row for the xUtils ORM, recording a location path with its distance, type,
 * map id, snippet and an updateTime long. It is keyed by a caller-assigned long and can be
 * Java-serialized.
 */
package com.android.project.db.bean;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "LocationBean")
public class LocationBean implements Serializable {

    @Column(name = "distance")
    public int distance;

    @Column(name = "locationID", isId = true, autoGen = false)
    public long locationID;

    @Column(name = "locationPath")
    public String locationPath;

    @Column(name = "updateTime")
    public long updateTime;

    @Column(name = "type")
    public int type;

    @Column(name = "mapId")
    public String mapId;

    @Column(name = "snippet")
    public String snippet;
}
