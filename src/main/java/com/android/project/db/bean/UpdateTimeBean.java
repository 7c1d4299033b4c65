/*
 * Maps one UpdateTimeBean row for the xUtils ORM: a date string and a times counter under a
 * caller-assigned long id.
 */
package com.android.project.db.bean;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "UpdateTimeBean")
public class UpdateTimeBean implements Serializable {

    @Column(name = "id", isId = true, autoGen = false)
    public long id;

    @Column(name = "date")
    public String date;
    @Column(name = "times")
    public int times;
}
