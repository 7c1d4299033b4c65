/*
 * Wraps one day's check-in posts in a list, with the two counts signNum and unSignNum beside them.
 */
package com.android.project.pro.bean.team;

import com.android.project.pro.bean.BaseBean;
import java.util.List;

/** Check-in posts of one day. */
public class DaKaCircleBean extends BaseBean {

    public Content content;

    public static class Content {
        public int signNum;
        public int unSignNum;
        public List<CameraTeamImageInfo> cameraTeamImageInfos;
    }
}
