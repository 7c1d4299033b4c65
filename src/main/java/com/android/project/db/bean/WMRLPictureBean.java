/*
 * Maps one WMRLPictureBean row for the xUtils ORM: an image path under a long id, which
 * DBWMRLPictureUtil sets to the save time.
 */
package com.android.project.db.bean;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "WMRLPictureBean")
public class WMRLPictureBean implements Serializable{

    @Column(name = "id", isId = true,autoGen = false)
    public long id;

    @Column(name = "path")
    public String path;
}
