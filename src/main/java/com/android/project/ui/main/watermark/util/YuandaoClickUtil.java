/*
 * Handles taps and content refresh for the nine Coordinates rows shown in BuildEditFragment, keyed
 * by row position. clickItem opens the fragment's BuildContentView editor for the editable rows.
 * The static isClick flag makes it ignore further taps until the editor's listener clears the
 * flag. Position 2 opens the time picker instead, and rows 4 and 7 ignore taps. Confirmed lat/lng
 * and address go to the shared CONSTANT fields, while other edits go into the row's content.
 * setYuanDaoData fills a row's displayed content from CONSTANT, location, time or weather sources.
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
import com.android.project.util.PermissionUtil;
import com.android.project.util.PhoneUtil;
import com.android.project.view.BuildContentView;

public class YuandaoClickUtil {

    /**
     * Static, so it is shared by every fragment. It is set before the editor opens and cleared
     * only inside the editor's callback.
     */
    private static boolean isClick = false;

    public static void clickItem(final BuildEditFragment fragment, final int position) {
        // Positions 4 (weather), 7 (IMEI) and any value with no case fall through and do nothing.
        // Position 2 skips the isClick guard.
        switch (position) {
            case 0://经纬度
                if(isClick){
                    return;
                }
                isClick = true;
                 showEditDialog(fragment,position);
                break;

            case 1://位置描述
                if(isClick){
                    return;
                }
                isClick = true;
                showEditDialog(fragment,position);
                break;

            case 2://时间
                 fragment.showTimeSelect();
                break;

            case 3://海拔
                if(isClick){
                    return;
                }
                isClick = true;
                showEditDialog(fragment,position);
                break;

            case 5: //备注
                if(isClick){
                    return;
                }
                isClick = true;
                showEditDialog(fragment,position);
                break;
            case 6: //电话
                if(isClick){
                    return;
                }
                isClick = true;
                showEditDialog(fragment,position);
                break;

            case 8: //check in time
                if(isClick){
                    return;
                }
                isClick = true;
                showEditDialog(fragment,position);
                break;
        }
    }

    /**
     * For row 0, the editor is prefilled from the CONSTANT coordinates, or else from the location
     * bean; if both are missing it opens without coordinates. Other rows use their title and
     * content from fragment.data, so the list must hold at least position+1 entries.
     */
    public static void showEditDialog(final BuildEditFragment fragment,final int position){
        final BuildContentView buildContentView = fragment.buildContentView;
        buildContentView.setVisibility(View.VISIBLE);

        if(position == 0){
            if(CONSTANT.longitude!=null && CONSTANT.latitude!=null){
                buildContentView.setLatLng(position,CONSTANT.longitude+"",CONSTANT.latitude+"");
            }else{
                BaiDuLBSBean baiDuLBSBean = LocationUtil.getInstance().baiDuLBSBean;
                if(baiDuLBSBean != null){
                    buildContentView.setLatLng(position,baiDuLBSBean.lontitude,baiDuLBSBean.latitude);
                }
            }
        }else{
            String content = fragment.data.get(position).content;
            buildContentView.setData(position,fragment.data.get(position).title,null,content);
        }

        // The callback's position parameter shadows the outer one and is the value the editor
        // reports.
        buildContentView.setClickListener(new BuildContentView.ClickListener() {
            @Override
            public void onClick(int position, String tag,String content) {

                isClick = false;

                // A null content means the edit was cancelled: the row is deselected and the list
                // redrawn.
                if(content == null){//取消
                    fragment.data.get(position).isSelect = false;
                    fragment.initRecycleData();
                    isClick = false;
                    return;
                }

                // For row 0, tag carries the longitude and content carries the latitude.
                if(position==0){
                    CONSTANT.longitude = tag;
                    CONSTANT.latitude = content;
                }else  if(position==1){
                    CONSTANT.address = content;
                } else{
                    fragment.data.get(position).content = content;
                }
                fragment.data.get(position).isSelect = true;
                fragment.initRecycleData();
                isClick=false;
            }
        });
    }


    /**
     * Refreshes a row's content according to its position. Positions 5, 6 and 8 keep their stored
     * content. For row 0, if CONSTANT is unset and the location bean has lontitude "120.1" and
     * latitude "30.2", content becomes "120.1, 30.2". If neither source exists, the content is
     * left unchanged.
     */
    public static void setYuanDaoData(final BuildEditFragment fragment,BuildEditBean bean){
        switch (bean.position){
            case 0: bean.isClick = true;
                if(CONSTANT.latitude==null || CONSTANT.longitude==null){
                    BaiDuLBSBean baiDuLBSBean = LocationUtil.getInstance().baiDuLBSBean;
                    if(baiDuLBSBean != null){
                        bean.content = baiDuLBSBean.lontitude+", "+baiDuLBSBean.latitude;
                    }
                }else{
                    bean.content = CONSTANT.longitude+", "+CONSTANT.latitude;
                }
                break;
            case 1: bean.isClick = true;
                if(TextUtils.isEmpty(CONSTANT.address)){
                    // An empty or null address falls back to the city and street text.
                    bean.content = BaseWaterMarkView.getCityStreet();
                }else {
                    bean.content = CONSTANT.address;
                }
                break;
            // Uses the first entry of the time list for argument 0.
            case 2: bean.content = SelectTimeUtil.getTimeList(0).get(0);break;
            case 3: //海拔
                if(LocationUtil.getInstance().baiDuLBSBean != null){
                    bean.content = LocationUtil.getInstance().baiDuLBSBean.altitude;
                }break;
            case 4: bean.content = WeatherUtil.getWeather();break; //天气
            case 7:
                // Without permission the row keeps its no-permission text.
                if(PermissionUtil.isReadPhonePermission()){
                  bean.content = PhoneUtil.getDeviceIMEI();
                }break;
            default:break;
        }
    }
}
