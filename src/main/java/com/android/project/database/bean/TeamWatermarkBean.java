package com.android.project.database.bean;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * A team watermark: a row of a team's watermark list, and the table of the ones kept on the device.
 */
@Table(name = "TeamWatermarkBean")
public class TeamWatermarkBean {
    @Column(name = "id", isId = true, autoGen = false)
    public String id;
    @Column(name = "teamId")
    public String teamId;
    @Column(name = "title")
    public String title;
    @Column(name = "watermarkCode")
    public String watermarkCode;
    @Column(name = "createTime")
    public long createTime;
    public long date;
    public boolean selected;
}
