/*
 * Maps one CustomItemEditBean row for the xUtils ORM. Besides its own long key, it stores a
 * buildNameId string, a list position, text fields, two flags, a waterMarkTag and a lightType int.
 */
package com.android.project.db.bean;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name="CustomItemEditBean")
public class CustomItemEditBean{

    @Column(name = "customEditBeanId", isId = true, autoGen = false)
    public long customEditBeanId;

    @Column(name = "buildNameId")
    public String buildNameId;
    @Column(name = "position")
    public int position;
    @Column(name = "title")
    public String title;
    @Column(name = "content")
    public String content;
    @Column(name = "tag")
    public String tag;
    @Column(name = "isSelect")
    public boolean isSelect;
    @Column(name = "isClick")
    public boolean isClick;
    @Column(name = "waterMarkTag")
    public String waterMarkTag;
    @Column(name = "lightType")
    public int lightType;
}
