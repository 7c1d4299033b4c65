/*
 * Maps one editable item row of the BuildEditBean table for the xUtils ORM, holding three position
 * ints, title and content text, three tags, two flags and a waterMarkTag.
 */
package com.android.project.db.bean;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name="BuildEditBean")
public class BuildEditBean{

    /**
     * With autoGen false the key is never generated, so it must be set before the bean is saved.
     */
    @Column(name = "buildEditBeanId", isId = true, autoGen = false)
    public String buildEditBeanId;
    @Column(name = "position")
    public int position;
    @Column(name = "latlonPosition")
    public int latlonPosition;
    @Column(name = "timePosition")
    public int timePosition;
    @Column(name = "title")
    public String title;
    @Column(name = "content")
    public String content;
    @Column(name = "tag")
    public String tag;
    @Column(name = "tag1")
    public String tag1;
    @Column(name = "tag2")
    public String tag2;
    @Column(name = "isSelect")
    public boolean isSelect;
    @Column(name = "isClick")
    public boolean isClick;
    @Column(name = "waterMarkTag")
    public String waterMarkTag;
}
