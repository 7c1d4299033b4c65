/*
 * Maps one row of the BuildYuanDaoBean table for the xUtils ORM: a caller-supplied string key plus
 * a title and three tag columns.
 */
package com.android.project.db.bean;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name="BuildYuanDaoBean")
public class BuildYuanDaoBean{

    @Column(name = "BuildYuanDaoBeanId", isId = true, autoGen = false)
    public String BuildYuanDaoBeanId;
    @Column(name = "title")
    public String title;
    @Column(name = "tag")
    public String tag;
    @Column(name = "tag1")
    public String tag1;
    @Column(name = "tag2")
    public String tag2;
}
