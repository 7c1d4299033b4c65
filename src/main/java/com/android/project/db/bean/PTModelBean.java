/*
 * Maps one PTModelBean row for the xUtils ORM, keyed by the ptTag string rather than a generated
 * number. String columns hold the titles, company, reporter, remark, brand logo and progress, and
 * time is a long. The is* boolean columns are stored beside them as separate values.
 */
package com.android.project.db.bean;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "PTModelBean")
public class PTModelBean implements Serializable{

    @Column(name = "ptTag", isId = true, autoGen = false)
    public String ptTag;

    @Column(name = "mainTitle")
    public String mainTitle;
    @Column(name = "secondTitle")
    public String secondTitle;
    @Column(name = "company")
    public String company;
    @Column(name = "reporter")
    public String reporter;
    @Column(name = "time")
    public long time;
    @Column(name = "remark")
    public String remark;
    @Column(name = "brandLogo")
    public String brandLogo;
    @Column(name = "progress")
    public String progress;

    /**
     * Booleans default to false on a new bean, so every is* flag starts off until code sets it.
     */
    @Column(name = "isSecondTitle")
    public boolean isSecondTitle;
    @Column(name = "isTime")
    public boolean isTime;
    @Column(name = "isWeather")
    public boolean isWeather;
    @Column(name = "isDaKaLogo")
    public boolean isDaKaLogo;
    @Column(name = "isBrandLogo")
    public boolean isBrandLogo;
    @Column(name = "isRemark")
    public boolean isRemark;
    @Column(name = "isProgress")
    public boolean isProgress;
    @Column(name = "isReporter")
    public boolean isReporter;
}
