package com.android.project.pro.bean.teamwm;

/**
 * Coordinates of the coordinate watermark; WaterMarkCoordinateView declares a field of it and
 * reads nothing from it.
 */
public class CoordinatesBean {
}
