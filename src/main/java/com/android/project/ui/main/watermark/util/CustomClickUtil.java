/*
 * Handles taps on the custom watermark's edit rows and fills in row content. clickItem sends row 2
 * to the fragment's time picker and sends every other listed row to showEditDialog. showEditDialog
 * shows the fragment's BuildContentView, prefilled from CONSTANT, the location bean or the
 * fragment's data. It then installs a listener that writes the edited value back and rebuilds the
 * list through initRecycleData. The static isClick flag blocks a second dialog until that listener
 * runs, and setBuildingData separately fills one bean's content from global, location, weather or
 * device data according to its position.
 */
package com.android.project.ui.main.watermark.util;

import android.text.TextUtils;
import android.view.View;

import com.android.project.constant.CONSTANT;
import com.android.project.db.bean.BuildEditBean;
import com.android.project.ui.baidulbs.bean.BaiDuLBSBean;
import com.android.project.ui.baidulbs.util.LocationUtil;
import com.android.project.ui.main.watermark.BuildEditFragment;
import com.android.project.ui.main.watermark.view.BaseWaterMarkView;
import com.android.project.util.PhoneUtil;
import com.android.project.view.BuildContentView;

public class CustomClickUtil {

    /**
     * Set true when a dialog opens and reset only inside the dialog's listener; until that
     * listener is called, later taps on dialog rows return at once.
     */
    public static boolean isClick;

    /**
     * Positions 0, 1 and 3 to 8 open the edit dialog, position 2 opens the time picker, and any
     * other position does nothing.
     */
    public static void clickItem(final BuildEditFragment fragment, final int position) {
        switch (position) {
            case 0://经纬度
            case 1://地址
            case 4://天气
            case 5://备注
            case 6://电话
            case 7://IMEI
            case 3://高度
            case 8://customize
                if (isClick) {
                    return;
                }
                isClick = true;
                showEditDialog(fragment, position);
                break;
            case 2://时间
                fragment.showTimeSelect();
                break;
        }
    }

    public static void showEditDialog(final BuildEditFragment fragment, final int position) {
        String title = null;
        // Only the customize row passes its current title as the editable second title; every
        // other row passes null.
        if (position == 8) {
            title = fragment.data.get(position).title;
        }
        BuildContentView buildContentView = fragment.buildContentView;
        buildContentView.setVisibility(View.VISIBLE);
        // Row 0 prefers the CONSTANT coordinates, turned into strings by concatenation, and falls
        // back to the location bean; when both are missing, the view is shown without coordinates
        // being set.
        if (position == 0) {
            if (CONSTANT.longitude != null && CONSTANT.latitude != null) {
                buildContentView.setLatLng(position, CONSTANT.longitude + "", CONSTANT.latitude + "");
            } else {
                BaiDuLBSBean baiDuLBSBean = LocationUtil.getInstance().baiDuLBSBean;
                if (baiDuLBSBean != null) {
                    buildContentView.setLatLng(position, baiDuLBSBean.lontitude, baiDuLBSBean.latitude);
                }
            }
        } else {
            String content = fragment.data.get(position).content;
            buildContentView.setData(position, fragment.data.get(position).title, title, content);
        }

        // The callback's position parameter shadows the outer one. Null content deselects the row.
        // Otherwise row 0 stores title as longitude and content as latitude, row 1 stores the
        // address globally, and other rows store the content in the fragment's data, with row 8
        // also keeping its title; the row is then selected and the list rebuilt.
        buildContentView.setClickListener(new BuildContentView.ClickListener() {
            @Override
            public void onClick(int position, String title, String content) {
                isClick = false;
                if (content == null) {
                    fragment.data.get(position).isSelect = false;
                    fragment.initRecycleData();
                    isClick = false;
                } else {
                    if (position == 0) {
                        CONSTANT.longitude = title;
                        CONSTANT.latitude = content;
                    } else if (position == 1) {
                        CONSTANT.address = content;
                    } else {
                        fragment.data.get(position).content = content;
                        if (position == 8) {
                            fragment.data.get(position).title = title;
                        }
                    }
                    fragment.data.get(position).isSelect = true;
                    fragment.initRecycleData();
                    isClick = false;
                }
            }
        });
    }


    /**
     * Positions 0, 1 and 2 are always overwritten from current state, positions 3, 4 and 7 are
     * filled only when empty, and any other position is left as it is.
     */
    public static void setBuildingData(BuildEditFragment fragment, BuildEditBean buidingData) {
        switch (buidingData.position) {
            case 0:
                buidingData.isClick = true;
                // fragment.data is looked up with the bean's own position, so that list must be
                // indexed by position for the stored lat/lng format choice to match.
                buidingData.content = LatLngUtil.getLatLng(CONSTANT.latitude, CONSTANT.longitude, fragment.data.get(buidingData.position).latlonPosition);
                break;
            case 1:
                if (!TextUtils.isEmpty(CONSTANT.address)) {
                    buidingData.content = CONSTANT.address;
                } else {
                    buidingData.content = BaseWaterMarkView.getCityStreet();
                }
                break;
            case 2:
                // timePosition must lie within the list returned by getTimeList, or get throws.
                buidingData.content = SelectTimeUtil.getTimeList(CONSTANT.time).get(fragment.data.get(buidingData.position).timePosition);
                break;
            case 3:
                if (TextUtils.isEmpty(buidingData.content)) {
                    BaiDuLBSBean baiDuLBSBean = LocationUtil.getInstance().baiDuLBSBean;
                    if (baiDuLBSBean != null) {
                        buidingData.content = baiDuLBSBean.altitude;
                    }
                }
                break;
            case 4:
                if (TextUtils.isEmpty(buidingData.content)) {
                    buidingData.content = WeatherUtil.getWeather();
                }
                break;
            case 7:
                if (TextUtils.isEmpty(buidingData.content)) {
                    buidingData.content = PhoneUtil.getDeviceIMEI();
                }
                break;
        }
    }

}
