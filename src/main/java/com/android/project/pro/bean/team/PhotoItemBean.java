package com.android.project.pro.bean.team;

/**
 * One photo of a cloud album: the team image's fields (id, url, width, high).
 */
public class PhotoItemBean extends CameraTeamImage {
}
