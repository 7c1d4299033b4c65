/*
 * Singleton that keeps the app's current position from two sources. Callbacks from LocationService
 * fill baiDuLBSBean. A background HandlerThread reads the platform's last known location, rounds
 * it to 8 decimal places and reverse-geocodes it into static address fields. Platform coordinates,
 * once nonzero, override the ones each callback reports, and callbacks decide when to queue a new
 * platform read. init must run before onStart or any callback, since it creates the handler,
 * service and listener that the other methods use.
 */
package com.android.project.ui.baidulbs.util;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Vibrator;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.android.project.pro.bean.AdressSetBean;
import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.db.bean.LocationBean;
import com.android.project.ui.baidulbs.bean.BaiDuLBSBean;
import com.android.project.ui.baidulbs.service.LocationService;
import com.android.project.ui.gaodelbs.GaoDeLocation;
import com.android.project.ui.main.location.LocationFragment;
import com.android.project.ui.main.watermark.view.BaseWaterMarkView;
import com.android.project.util.NetworkUtils;
import com.android.project.util.SharedPreferencesUtil;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.SDKInitializer;

import java.math.BigDecimal;
import java.util.List;

/**
 * 百度定位
 * 初始化位置
 */
public class LocationUtil {

    /**
     * Preference key holding the last positive altitude in whole metres, reused when a later fix
     * reports none.
     */
    public static final String KEY_ALTITUDE = "key_altitude";

    /**
     * Called once, on the first successful fix after init.
     */
    public interface LocationRefrushListener {
        public void refrush();
    }

    private LocationRefrushListener locationRefrushListener;

    private static final LocationUtil locationUtil = new LocationUtil();

    public BaiDuLBSBean baiDuLBSBean;

    private boolean isInitData;

    public static LocationUtil getInstance() {
        return locationUtil;
    }

    public LocationService locationService;

    public Vibrator mVibrator;

    /**
     * Read as a "|"-separated list of labels. init resets it to a fixed default and setAddressset
     * replaces it.
     */
    public static String addressSet = "";

    /**
     * Rebuilds addressSet from the labels of the open groups, joined by "|"; without a config the
     * set stays as it is.
     */
    public static void setAddressset(AdressSetBean bean, boolean isInit) {
        if (bean == null || bean.content == null) {
            return;
        }
        StringBuilder labels = new StringBuilder();
        for (AdressSetBean.Content group : bean.content) {
            if (group.isOpen && group.content != null) {
                for (String label : group.content) {
                    // The separator goes only before non-first labels, so "a" then "b" gives
                    // "a|b". If no group is open, addressSet becomes empty rather than keeping its
                    // old value.
                    labels.append(labels.length() > 0 ? "|" : "").append(label);
                }
            }
        }
        addressSet = labels.toString();
    }

    public void init() {
        // This overwrites any set built by setAddressset, so that call only takes effect after
        // init.
        addressSet = "商务住宅|交通设施服务|科教文化服务|医疗保健服务|风景名胜地点|政府机构及社会团体|工厂|农林牧渔基地|公共设施|服务区|加油站";

        // Geocoder and LocationManager work queued by getLocationLL runs on this thread, not on
        // the caller's.
        HandlerThread handlerThread = new HandlerThread("LocationUtil");
        handlerThread.start();

        mHandler = new Handler(handlerThread.getLooper());
        // Cleared so the refresh listener fires again after a fresh init.
        isInitData = false;
        // -----------location config ------------
        Context context = BaseApplication.getContext();
        baiDuLBSBean = new BaiDuLBSBean();

        locationService = new LocationService(context);
        mVibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // 在使用SDK各组件之前初始化context信息，传入ApplicationContext
        SDKInitializer.initialize(context);

        // The service is configured here but not started; onStart starts it.
        locationService.registerListener(mListener);
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());

        // Queues a first platform read so mLatitude/mLongitude may be ready before the first
        // callback.
        getLocationLL();
    }

    public void onStart() {
        if (locationService != null) {
            locationService.start();
        }
    }

    public void onStop() {
        if (locationService != null) {
            locationService.stop();
        }
    }

    /**
     * After this no callbacks arrive until init registers the listener again.
     */
    public void release() {
        onStop();
        if (locationService != null) {
            locationService.unregisterListener(mListener);
        }
    }

    /**
     * Platform coordinates, where 0 means none yet. They are written on the handler thread and
     * read in callbacks and getLatiLongitude, always under this object's lock.
     */
    private double mLatitude = 0;
    private double mLongitude = 0;

    /**
     * Prefers platform coordinates, then the SDK strings, else "". For example, 39.9 and 116.4
     * give "39.9,116.4". A value of exactly 0 on either axis counts as missing. Before init,
     * baiDuLBSBean is null, and the resulting exception is caught so the method returns "".
     */
    public synchronized String getLatiLongitude() {
        try {
            if (mLongitude != 0 && mLatitude != 0) {
                return mLatitude + "," + mLongitude;
            } else if (!TextUtils.isEmpty(baiDuLBSBean.latitude) && !TextUtils.isEmpty(baiDuLBSBean.lontitude)) {
                return baiDuLBSBean.latitude + "," + baiDuLBSBean.lontitude;
            } else {
                return "";
            }
        } catch (Exception e) {

        }
        return "";
    }

    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Every location type except a server error is treated as a usable fix.
            if (location != null && location.getLocType() != BDLocation.TypeServerError) {
                baiDuLBSBean.errorCode = 0;
                baiDuLBSBean.address = location.getAddress();
                baiDuLBSBean.latitude = location.getLatitude() + "";
                baiDuLBSBean.lontitude = location.getLongitude() + "";

                synchronized (LocationUtil.this) {
                    if (mLongitude != 0 && mLatitude != 0) {
                        baiDuLBSBean.latitude = mLatitude + "";
                        baiDuLBSBean.lontitude = mLongitude + "";
                    }
                    // indexNum counts callbacks since the last queued read. A read is queued on
                    // every callback while no platform fix exists, and otherwise once the count
                    // reaches 10. Because the queued task resets the counter only when it runs,
                    // callbacks arriving before then may queue more reads.
                    indexNum++;
                    if (mLongitude == 0 || mLatitude == 0 || indexNum >= 10) {
                        getLocationLL();
                    }
                }

                baiDuLBSBean.pois = location.getPoiList();
                // The cast truncates, so 45.7 becomes 45. Values of 0 or below count as missing
                // and fall back to the stored value. If nothing was stored, the bean keeps its
                // previous altitude.
                int altitudeI = (int) location.getAltitude();// 海拔
                if (altitudeI > 0) {
                    SharedPreferencesUtil.getInstance().setLongValue(KEY_ALTITUDE, altitudeI);
                } else {
                    altitudeI = (int) SharedPreferencesUtil.getInstance().getLongValue(KEY_ALTITUDE, 0);
                }
                if (altitudeI > 0) {
                    // Appends the localized unit string to the number, for example 45 followed by
                    // the metre text.
                    baiDuLBSBean.altitude = altitudeI + BaseApplication.getStringByResId(R.string.metre);
                }
                if (!isInitData) {
                    isInitData = true;
                    if (locationRefrushListener != null) {
                        locationRefrushListener.refrush();
                    }
                }
            } else {
                // Only the error code changes, so the other bean fields keep the previous fix.
                baiDuLBSBean.errorCode = -1;
            }
        }
    };

    private Handler mHandler;

    private int indexNum;

    /**
     * Decimal places kept when rounding platform coordinates.
     */
    private static final int latlonlength = 8;

    private void getLocationLL() {
        mHandler.post(() -> {
            try {
                // 利用到的经纬度
                synchronized (LocationUtil.this) {
                    // Reset before the lookup, so the count restarts even when no cached location
                    // exists.
                    indexNum = 0;
                }
                Location location = getLastKnownLocation();
                if (null == location) {
                    return;
                }
                // Geocodes the unrounded coordinates. Results land in the static fields, and the
                // returned string is not used.
                getAddress(location.getLongitude(), location.getLatitude());
                double temp = location.getLatitude();

                // BigDecimal(double) uses the exact binary value and then rounds half-up at 8
                // places, so 0.123456789 becomes 0.12345679.
                BigDecimal bigDecimal = new BigDecimal(temp);
                double latitude = bigDecimal.setScale(latlonlength, BigDecimal.ROUND_HALF_UP).doubleValue();

                temp = location.getLongitude();
                bigDecimal = new BigDecimal(temp);
                double longitude = bigDecimal.setScale(latlonlength, BigDecimal.ROUND_HALF_UP).doubleValue();
                synchronized (LocationUtil.this) {
                    mLatitude = latitude;
                    mLongitude = longitude;
                }
            } catch (Exception e) {

            }
        });
    }

    /**
     * Among enabled providers, picks the cached fix with the smallest accuracy radius. Returns
     * null when none has one. A missing permission throws here, and the exception is caught by
     * getLocationLL.
     */
    private Location getLastKnownLocation() {
        LocationManager mLocationManager = (LocationManager) BaseApplication.getContext().getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = mLocationManager.getProviders(true);
        Location bestLocation = null;
        for (String provider : providers) {

            Location l = mLocationManager.getLastKnownLocation(provider);
            if (l == null) {
                continue;
            }
            if (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy()) {
                bestLocation = l;
            }
        }
        return bestLocation;
    }

    /**
     * 是否有地址信息
     */
    public static boolean isHasLocation(Context mContext) {
        // Tries names in order: the first saved entry's locationPath, then the AMap AOI name or
        // road, then the geocoded feature name. With no name found, the result is true only when
        // the network is connected and the location service is enabled.
        List<LocationBean> data = LocationFragment.data;
        String locationName = null;
        if (data != null && data.size() > 0) {
            locationName = data.get(0).locationPath;
        }
        if (TextUtils.isEmpty(locationName)) {
            if (GaoDeLocation.getInstance().gaoDeBean != null && GaoDeLocation.getInstance().gaoDeBean.mAMapLocation != null) {
                AMapLocation mAMapLocation = GaoDeLocation.getInstance().gaoDeBean.mAMapLocation;
                String aoiName = mAMapLocation.getAoiName();
                if (TextUtils.isEmpty(aoiName)) {
                    aoiName = mAMapLocation.getRoad();
                }
                locationName = aoiName;
            }
        }
        if (TextUtils.isEmpty(locationName)) {
            if (mFeature != null) {
                locationName = mFeature;
            }
        }
        if (TextUtils.isEmpty(locationName)) {
            if (!(NetworkUtils.isNetworkConnected(mContext) && NetworkUtils.isLocServiceEnable(mContext))) {
                return false;
            }
        }
        return true;
    }

    public static String mCountry;

    public static String mCity;

    public static String mAdminArea;

    public static String mSubLocality;

    public static String mFeature;


    public static String mLocalCountry;

    public static String mLocalCity;

    public static String mLocalAdminArea;

    public static String mLocalSubLocality;

    public static String mLocalFeature;

    /**
     * Results are delivered through static fields picked by BaseWaterMarkView.pageType: 0 fills
     * the m* set and 1 fills the mLocal* set. Any other value stores nothing. Of up to 20 matches,
     * only the first is used.
     */
    public static String getAddress(double longitude, double latitude) {
        StringBuilder data = new StringBuilder();
        try {
            Geocoder geoCoder = new Geocoder(BaseApplication.getInstance()); //构建一个Geocoder对象

            Geocoder.isPresent();
            // Geocoder takes latitude first, while this method takes longitude first, so the
            // arguments are swapped here. Failures such as an unavailable geocoding backend are
            // printed and leave the fields unchanged.
            List<Address> addList = geoCoder.getFromLocation(latitude, longitude, 20); //解析经纬度

            if (addList != null && addList.size() > 0) {
                Address address = addList.get(0);

                if (BaseWaterMarkView.pageType == 0) {
                    mCountry = address.getCountryName();
                    mCity = address.getLocality();
                    mAdminArea = address.getAdminArea();
                    mSubLocality = address.getSubLocality();
                    mFeature = address.getFeatureName();
                } else if (BaseWaterMarkView.pageType == 1) {
                    mLocalCountry = address.getCountryName();
                    mLocalCity = address.getLocality();
                    mLocalAdminArea = address.getAdminArea();
                    mLocalSubLocality = address.getSubLocality();
                    mLocalFeature = address.getFeatureName();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data.toString();
    }

    /**
     * Holds a single listener, and a later call replaces it. It may be set before init, as long as
     * it is set before the first successful fix.
     */
    public void setLocationRefrushListener(LocationRefrushListener locationRefrushListener) {
        this.locationRefrushListener = locationRefrushListener;
    }
}
