/*
 * Maps one entry of text history to the xUtils table "ContentHistoryBean", with a usage count and
 * an update time.
 */
package com.android.project.db.bean;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "ContentHistoryBean")
public class ContentHistoryBean {

    /**
     * The Java field is named id, but its column in the table is named "albumkId"; queries must
     * use the column name.
     */
    @Column(name = "albumkId", isId = true, autoGen = false)
    public long id;

    @Column(name = "content")
    public String content;

    /** How often the text was confirmed. */
    @Column(name = "times")
    public int times;

    @Column(name = "updateTime")
    public long updateTime;
}
