/*
 * Describes one check-in post under mergeId, with the poster, likes and comments. Its photos are
 * kept in an ArrayList of CameraTeamImage.
 */
package com.android.project.pro.bean.team;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** One check-in post: its photos, likes and comments. */
public class CameraTeamImageInfo implements Serializable {

    public String mergeId;
    public String userId;
    public String nickname;
    public String portrait;
    public int isLike;
    public List<CameraLikeInfo> cameraLikeInfos;
    public List<CameraCommentInfo> cameraCommentInfos;
    /**
     * The items are CameraTeamImage, not CameraTeamImageInfo.
     */
    public ArrayList<CameraTeamImage> cameraTeamImageInfos;
}
