/*
 * Builds the watermark view for a tag string. getWaterMarkView rejects a null context or tag and
 * logs an analytics event with the tag. It then asks getBaseWaterMarkView for the concrete view,
 * stores the tag on it and calls setTheme. getBaseWaterMarkView matches the tag by exact,
 * case-sensitive equals against a fixed set of names, and any tag it does not know gets a
 * WaterMarkRedView.
 */
package com.android.project.ui.main.watermark.util;

import android.content.Context;

import com.android.project.ui.main.watermark.view.BaseWaterMarkView;
import com.android.project.ui.main.watermark.view.WaterMarkCenterView;
import com.android.project.ui.main.watermark.view.WaterMarkClockView;
import com.android.project.ui.main.watermark.view.WaterMarkCoordinateView;
import com.android.project.ui.main.watermark.view.WaterMarkCustomView;
import com.android.project.ui.main.watermark.view.WaterMarkElectronicsView;
import com.android.project.ui.main.watermark.view.WaterMarkEnineView;
import com.android.project.ui.main.watermark.view.WaterMarkJinRiPunchView;
import com.android.project.ui.main.watermark.view.WaterMarkLocationView;
import com.android.project.ui.main.watermark.view.WaterMarkMarkPunchView;
import com.android.project.ui.main.watermark.view.WaterMarkMomentView;
import com.android.project.ui.main.watermark.view.WaterMarkPunchRecordView;
import com.android.project.ui.main.watermark.view.WaterMarkRedView;
import com.android.project.ui.main.watermark.view.WaterMarkTimeAdressView;
import com.android.project.ui.main.watermark.view.WaterMarkWeatherView;
import com.umeng.analytics.MobclickAgent;

public class WaterMarkViewUtil {

	/**
	 * Returns null only when either argument is null. Otherwise a view always comes back, because
	 * the factory's final else always builds one. The tag is stored before setTheme runs, so the
	 * view already carries it during theming.
	 */
	public static BaseWaterMarkView getWaterMarkView(Context context, String mWaterMarkTag) {
		if(context == null || mWaterMarkTag == null){
			return null;
		}
		// Fires for every non-null tag, including unknown tags that fall back to the red view.
		MobclickAgent.onEvent(context,"watermark_view",mWaterMarkTag);
		BaseWaterMarkView baseWaterMarkView = getBaseWaterMarkView(context,mWaterMarkTag);
		baseWaterMarkView.mWaterMarkTag = mWaterMarkTag;
		baseWaterMarkView.setTheme();
		return baseWaterMarkView;
	}

	/**
	 * The caller has already checked that the tag is non-null, so calling equals here cannot
	 * throw. The comparison is exact, so "moment" or "" matches no branch.
	 */
	private static BaseWaterMarkView getBaseWaterMarkView(Context context, String mWaterMarkTag) {

		if(mWaterMarkTag.equals("Moment")){
			return new WaterMarkMomentView(context);//时刻水印
		}else if(mWaterMarkTag.equals("Coordinates")){
			return new WaterMarkCoordinateView(context);//原道专业坐标
		}else if(mWaterMarkTag.equals("Custom")){
			return new WaterMarkCustomView(context);//自定义
		}else if(mWaterMarkTag.equals("JinRiPunch")){
			return new WaterMarkJinRiPunchView(context);//今日打卡
		}else if(mWaterMarkTag.equals("Engineering")){
			return new WaterMarkEnineView(context);//工程
		}else if(mWaterMarkTag.equals("PunchRecord")){
			return new WaterMarkPunchRecordView(context);//打卡记录
		}else if(mWaterMarkTag.equals("MarkPunch")){
			return new WaterMarkMarkPunchView(context);//位置打卡
		}else if(mWaterMarkTag.equals("Weather")){
			return new WaterMarkWeatherView(context);//天气
		}else if(mWaterMarkTag.equals("Electronics")){
			return new WaterMarkElectronicsView(context);//电子印戳
		}else if(mWaterMarkTag.equals("Red")){
			return new WaterMarkRedView(context);
		}else if(mWaterMarkTag.equals("TimeAddress")){
			return new WaterMarkTimeAdressView(context);//时间地址
		}else if(mWaterMarkTag.equals("Clock")){
			return new WaterMarkClockView(context);
		}else if(mWaterMarkTag.equals("Location")){
			return new WaterMarkLocationView(context);//位置打卡
		}else if(mWaterMarkTag.equals("Center")){
			return new WaterMarkCenterView(context);
		}else {
			return new WaterMarkRedView(context);
		}
	}
}
