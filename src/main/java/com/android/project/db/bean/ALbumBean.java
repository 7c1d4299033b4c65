/*
 * Maps an album entry to the xUtils table "ALbumBean" and carries a selection flag that is not
 * stored.
 */
package com.android.project.db.bean;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "ALbumBean")
public class ALbumBean implements Serializable {

    /**
     * autoGen is false, so the caller must assign albumkId before saving.
     */
    @Column(name = "albumkId", isId = true, autoGen = false)
    public long albumkId;

    @Column(name = "albumPath")
    public String albumPath;

    /** 0 picture, 1 video. */
    @Column(name = "type")
    public int type;

    /** Selection on the album screens; not stored. */
    public boolean isSelect;
}
