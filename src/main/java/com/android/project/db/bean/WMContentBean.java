/*
 * Maps one watermark's text fields to the xUtils table "WMContentBean": a tag, four content
 * columns and a time string.
 */
package com.android.project.db.bean;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "WMContentBean")
public class WMContentBean {

    /**
     * autoGen is false, so the id is assigned by the caller rather than by the database.
     */
    @Column(name = "id", isId = true, autoGen = false)
    public long id;

    @Column(name = "waterMarkTag")
    public String waterMarkTag;

    @Column(name = "content")
    public String content;

    @Column(name = "content1")
    public String content1;

    @Column(name = "content2")
    public String content2;

    @Column(name = "content3")
    public String content3;

    @Column(name = "timeString")
    public String timeString;
}
