/*
 * Serializable record of one local album item: file path, ordering, selection state and order,
 * media type and timestamps.
 */
package com.android.project.ui.Localalbum.bean;

import java.io.Serializable;

public class PictureBean implements Serializable {
    public String albumPath;
    //本机排除其他文件夹的照片顺序
    public int position;
    public boolean isSelect;
    //被选择的顺序
    public int index;
    //type 0  照片  other,其他
    public int type;
    //修改的时间
    public long lastModified;

    public long selectTime;
}
