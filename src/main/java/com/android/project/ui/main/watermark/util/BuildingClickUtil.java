/*
 * Routes taps on Engineering watermark rows of a BuildEditFragment and refills rows whose content
 * comes from live data. clickItem opens the fragment's BuildContentView for editable positions, or
 * the time picker for position 5. The static isClick flag blocks a second editor until the
 * editor's listener runs. The listener writes the result into fragment.data, or into CONSTANT for
 * location and coordinates, and then redraws through initRecycleData. setBuildingData recomputes
 * content for positions 5 to 9 from time, weather, address, altitude and coordinates.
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
import com.android.project.view.BuildContentView;

import java.util.List;

public class BuildingClickUtil {

    /**
     * Set when an editor opens and cleared in its listener; while it is true, further taps on
     * editable rows are ignored.
     */
    public static boolean isClick = false;

    public static void clickItem(final BuildEditFragment fragment, final int position) {
        // Positions 6 (weather) and 8 (altitude) match no case, so tapping them does nothing.
        switch (position) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 7:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17: {
                if (isClick) return;
                isClick = true;
                showEditDialog(fragment, position);
            }
            break;
            case 5: {
                fragment.showTimeSelect();
            }
            break;
        }
    }

    public static void showEditDialog(final BuildEditFragment fragment, final int position) {
        String title = fragment.data.get(position).title;
        String titleDialog = title;
        // Rows 0 and 17 pass a null dialog title to setData.
        if (position == 0 || position == 17) {
            titleDialog = null;
        }

        final BuildContentView buildContentView = fragment.buildContentView;
        buildContentView.setVisibility(View.VISIBLE);
        // The coordinate row prefers coordinates saved in CONSTANT and falls back to
        // LocationUtil's last location; if both are missing, the view is shown without setLatLng
        // being called.
        if (position == 9) {
            if (CONSTANT.longitude != null && CONSTANT.latitude != null) {
                buildContentView.setLatLng(position, CONSTANT.longitude + "", CONSTANT.latitude + "");
            } else {
                BaiDuLBSBean baiDuLBSBeanAll = LocationUtil.getInstance().baiDuLBSBean;
                if (baiDuLBSBeanAll != null) {
                    buildContentView.setLatLng(position, baiDuLBSBeanAll.lontitude, baiDuLBSBeanAll.latitude);
                }
            }
        } else {
            String content = fragment.data.get(position).content;
            buildContentView.setData(position, fragment.data.get(position).title, titleDialog, content);
        }

        buildContentView.setClickListener(new BuildContentView.ClickListener() {
            @Override
            public void onClick(int position, String title, String content) {
                isClick = false;
                // Null content means the row is hidden: isSelect is cleared and the row's text is
                // left unchanged.
                if (content == null) {
                    fragment.data.get(position).isSelect = false;
                    fragment.initRecycleData();
                    isClick = false;
                } else {
                    // For row 9 the listener's title and content carry longitude and latitude,
                    // which go to CONSTANT rather than the row. Row 7's address also goes to
                    // CONSTANT, where setBuildingData prefers it over the located city and street.
                    if (position == 9) {
                        CONSTANT.longitude = title;
                        CONSTANT.latitude = content;
                    } else if (position == 7) {
                        CONSTANT.address = content;
                    } else {
                        fragment.data.get(position).content = content;
                        // Row 0 keeps its title, and only its content changes.
                        if (position != 0) {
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
     * This variant has no special case for rows 7, 9 or 17 and writes every edit into the row
     * itself. It ignores positions at or beyond data.size(), though it still redraws.
     */
    public static void showEditDialog___(final BuildEditFragment fragment, final int position) {
        String title = fragment.data.get(position).title;
        String titleDialog = title;
        if (position == 0) {
            titleDialog = null;
        }

        String content = fragment.data.get(position).content;
        final BuildContentView buildContentView = fragment.buildContentView;
        buildContentView.setVisibility(View.VISIBLE);
        buildContentView.setData(position, fragment.data.get(position).title, titleDialog, content);
        buildContentView.setClickListener(new BuildContentView.ClickListener() {
            @Override
            public void onClick(int position, String title, String content) {
                isClick = false;
                if (content == null) {

                    fragment.data.get(position).isSelect = false;
                    fragment.initRecycleData();
                    isClick = false;
                } else {
                    if (position < fragment.data.size()) {
                        if (position != 0) {
                            fragment.data.get(position).title = title;
                        }
                        fragment.data.get(position).content = content;
                        fragment.data.get(position).isSelect = true;
                    }
                    fragment.initRecycleData();
                    isClick = false;
                }
            }
        });
    }

    /**
     * Dispatches on the bean's own position; any position other than 5 to 9 is left unchanged.
     */
    public static void setBuildingData(BuildEditFragment sf, BuildEditBean buildEditBean) {
        int position = buildEditBean.position;
        switch (position) {
            case 5: // R.string.shot_time
                List<String> list = SelectTimeUtil.getTimeList(CONSTANT.time);
                // The format index comes from the row at the same position in sf.data, not from
                // buildEditBean, and it selects an entry from SelectTimeUtil's list for
                // CONSTANT.time.
                buildEditBean.content = list.get(sf.data.get(position).timePosition);
                break;
            case 6: //R.string.weather
                buildEditBean.content = WeatherUtil.getWeather();
                break;
            case 7: //R.string.location

                if (TextUtils.isEmpty(CONSTANT.address)) {
                    buildEditBean.content = BaseWaterMarkView.getCityStreet();
                } else {
                    buildEditBean.content = CONSTANT.address;
                }

                break;
            case 8: //R.string.altitude
                BaiDuLBSBean baiDuLBSBean = LocationUtil.getInstance().baiDuLBSBean;
                // Without a location yet, the previous altitude text stays.
                if (baiDuLBSBean != null) {
                    buildEditBean.content = baiDuLBSBean.altitude;
                }
                break;
            case 9: //R.string.project_latlng
                // Forces row 9 to be clickable whatever its stored flag.
                buildEditBean.isClick = true;
                buildEditBean.content = LatLngUtil.getLatLng(CONSTANT.latitude, CONSTANT.longitude, sf.data.get(position).latlonPosition);
                break;
        }
    }
}
