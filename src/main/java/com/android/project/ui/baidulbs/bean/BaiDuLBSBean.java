package com.android.project.ui.baidulbs.bean;

import com.baidu.location.Address;
import com.baidu.location.Poi;

import java.util.List;

/**
 * Last Baidu location, written by LocationUtil. As LocationUtil stores them, latitude holds the
 * longitude and lontitude the latitude.
 */
public class BaiDuLBSBean {

    public String latitude;
    public String lontitude;
    /**
     * 海拔，带单位
     */
    public String altitude;
    public Address address;
    /**
     * 0 成功，-1 失败
     */
    public int errorCode;
    public List<Poi> pois;
}
