/*
 * Answers feature questions about a watermark from its tag alone, deciding which edit page,
 * controls and settings apply to it. Most checks compare against the WaterMarkDataUtil tag
 * constants. isHasProject also queries the database for saved entries of the Custom, Coordinates
 * and Engineering watermarks. Those three tags are the ones given edit page type 1 and the
 * new-create button.
 */
package com.android.project.ui.main.watermark.util;

import android.text.TextUtils;

import com.android.project.db.Util.DBBuildCustomUtil;
import com.android.project.db.Util.DBBuildProjectUtil;
import com.android.project.db.Util.DBBuildYuanDaoUtil;
import com.android.project.db.bean.BuildCustomBean;
import com.android.project.db.bean.BuildProjectBean;
import com.android.project.db.bean.BuildYuanDaoBean;

import java.util.List;

public class WaterMarkTypeUtil {

    /**
     * Returns 0 for eleven tags and 1 for Coordinates, Custom and Engineering. It returns -1 for
     * an empty or null tag, or any other value such as TXEngine or EmptyWM.
     */
    public static int getBuildEditPageType(String buildTag){
        int type = -1;
        if(TextUtils.isEmpty(buildTag)){
            return -1;
        }
        if(buildTag.equals(WaterMarkDataUtil.Moment)){
            type = 0;
        }else if(buildTag.equals(WaterMarkDataUtil.TimeAddress)){
            type = 0;
        }else if(buildTag.equals(WaterMarkDataUtil.Clock)){
            type = 0;
        }else if(buildTag.equals(WaterMarkDataUtil.Location)){
            type = 0;
        }else if(buildTag.equals(WaterMarkDataUtil.Center)){
            type = 0;
        }else if(buildTag.equals(WaterMarkDataUtil.Red)){
            type = 0;
        }else if(buildTag.equals(WaterMarkDataUtil.JinRiPunch)){
            type = 0;
        }else if(buildTag.equals(WaterMarkDataUtil.MarkPunch)){
            type = 0;
        }else if(buildTag.equals(WaterMarkDataUtil.Electronics)){
            type = 0;
        }else if(buildTag.equals(WaterMarkDataUtil.PunchRecord)){
            type = 0;
        }else if(buildTag.equals(WaterMarkDataUtil.Weather)){
            type = 0;
        }else if(buildTag.equals(WaterMarkDataUtil.Coordinates)){
            type = 1;
        }else if(buildTag.equals(WaterMarkDataUtil.Custom)){
            type = 1;
        }else if(buildTag.equals(WaterMarkDataUtil.Engineering)){
            type = 1;
        }
        return type;
    }

    public static boolean isShowSetViewWidth(String tag){
        if (WaterMarkDataUtil.Engineering.equals(tag)
                || WaterMarkDataUtil.PunchRecord.equals(tag))
            return true;
        return false;
    }

    public static boolean isShowSetViewAngle(String tag){
        if (WaterMarkDataUtil.PunchRecord.equals(tag))
            return true;
        return false;
    }

    public static boolean isLockTimeView(String tag){
        if (WaterMarkDataUtil.Electronics.equals(tag)
                || WaterMarkDataUtil.Coordinates.equals(tag))
            return true;
        return false;
    }

    /**
     * Calling equals on the constant means a null tag simply returns false here.
     */
    public static boolean showMarginImg(String tag){
        if (WaterMarkDataUtil.Coordinates.equals(tag)
                || WaterMarkDataUtil.JinRiPunch.equals(tag)
                || WaterMarkDataUtil.MarkPunch.equals(tag)
                || WaterMarkDataUtil.PunchRecord.equals(tag))
            return true;
        return false;
    }
    /**
     * Matches literal tag strings that are not among the WaterMarkDataUtil constants; any other
     * tag, including null, gives false.
     */
    public static boolean showRLGMarginBig(String tag){
        if ("RLG_Tag1".equals(tag)
                || "RLG_Tag3".equals(tag)
                || "RLG_Tag4".equals(tag)
                || "RLG_Tag7".equals(tag))
            return true;
        return false;
    }

    public static boolean showXCPZImg(String tag){
        if (WaterMarkDataUtil.Coordinates.equals(tag)
                || WaterMarkDataUtil.Custom.equals(tag))
            return true;
        return false;
    }

    /**
     * For the three database-backed tags, this is true only when more than one saved row exists. A
     * table with exactly one row reports false, just like an empty or null result. Every other tag
     * returns true without a query.
     */
    public static boolean isHasProject(String tag){
        // These literals equal WaterMarkDataUtil.Custom, Coordinates and Engineering.
        if("Custom".equals(tag)){
            List<BuildCustomBean> buildCustomBeans = DBBuildCustomUtil.findAllData();
            if(buildCustomBeans == null || buildCustomBeans.size() <= 1){
                return false;
            }
        }else if("Coordinates".equals(tag)){
            List<BuildYuanDaoBean> list = DBBuildYuanDaoUtil.findAllData();
            if(list == null || list.size() <= 1)
                return false;
        }else if("Engineering".equals(tag)){
            List<BuildProjectBean> projectBeans = DBBuildProjectUtil.findAllData();
            if(projectBeans == null || projectBeans.size() <= 1)
                return false;
        }
        return true;
    }

    public static boolean isShowNewCreatBtn(String tag){
        if("Custom".equals(tag)){
            return true;
        }else if("Coordinates".equals(tag)){
            return true;
        }else if("Engineering".equals(tag)){
            return true;
        }
        return false;
    }

    public static boolean isShowAllThemeSet(String tag){
        if(WaterMarkDataUtil.PunchRecord.equals(tag)){
            return true;
        }
        return false;
    }

    /**
     * Calls equals on tag itself, so unlike the other checks a null tag throws
     * NullPointerException.
     */
    public static boolean isShowThemeColor(String tag){
        return tag.equals(WaterMarkDataUtil.JinRiPunch)
                || tag.equals(WaterMarkDataUtil.MarkPunch)
                || tag.equals(WaterMarkDataUtil.Engineering)
                || tag.equals(WaterMarkDataUtil.Weather);
    }
}
