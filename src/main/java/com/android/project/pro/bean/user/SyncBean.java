package com.android.project.pro.bean.user;

import com.android.project.pro.bean.BaseBean;

/**
 * Answer of a photo synced to the cloud albums.
 */
public class SyncBean extends BaseBean {
}
