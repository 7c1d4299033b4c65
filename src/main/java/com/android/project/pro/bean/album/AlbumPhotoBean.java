package com.android.project.pro.bean.album;

import com.android.project.pro.bean.BaseBean;
import com.android.project.pro.bean.team.PhotoItemBean;

import java.util.List;

/**
 * One page of the photos of a cloud album.
 */
public class AlbumPhotoBean extends BaseBean {

    public List<PhotoItemBean> content;
}
