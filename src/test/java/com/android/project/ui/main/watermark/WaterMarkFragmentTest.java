/*
 * Drives WaterMarkFragment inside a bare FragmentActivity under Robolectric. It checks that
 * picking a template or a corner logo stores the choice and puts the matching view on screen, and
 * that started location services fill the watermark's place text. PlaceGeocoder replaces the
 * platform Geocoder for the whole class through @Config, and deviceAt writes the address it
 * returns, so deviceAt has to run before anything geocodes. startPicker builds the activity and
 * drains the main looper, so the fragment's child pages and their grids exist before items walks
 * their views.
 */
package com.android.project.ui.main.watermark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.ui.baidulbs.util.LocationUtil;
import com.android.project.ui.gaodelbs.GaoDeLocation;
import com.android.project.ui.main.watermark.rightlogo.RLGTag4View;
import com.android.project.ui.main.watermark.util.RightLogoUtil;
import com.android.project.ui.main.watermark.util.WeatherUtil;
import com.android.project.ui.main.watermark.view.BaseWaterMarkView;
import com.android.project.ui.main.watermark.view.WaterMarkWeatherView;
import com.android.project.util.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** The watermark picker hosted as MainActivity will host it: templates, corner logos, location. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WaterMarkFragmentTest.PlaceGeocoder.class)
public class WaterMarkFragmentTest {

    /** The platform geocoder answering every Geocoder the app creates with the run's address. */
    @Implements(Geocoder.class)
    public static class PlaceGeocoder {
        /**
         * Shared by every shadowed Geocoder. It is empty until deviceAt puts in one address, so a
         * lookup before then finds nothing.
         */
        static List<Address> addresses = Collections.emptyList();

        /**
         * Ignores the coordinates and maxResults and returns the same list for any lookup, so the
         * fix set in deviceAt only has to exist, not match the address.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return addresses;
        }
    }

    /** Hosts the picker the way an activity of the app adds it. */
    public static class Host extends FragmentActivity {
        /**
         * Created along with the activity, so tests reach it through host.fragment once setup has
         * run.
         */
        WaterMarkFragment fragment = new WaterMarkFragment();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout content = new FrameLayout(this);
            // The transaction places the fragment by container id, so the container needs an id
            // before add is called.
            content.setId(View.generateViewId());
            setContentView(content);
            // commit only queues the transaction; it runs as the activity is driven through its
            // lifecycle and the looper is idled.
            getSupportFragmentManager().beginTransaction().add(content.getId(), fragment).commit();
        }
    }

    private static Host startPicker() {
        // setup takes the activity through create, start and resume.
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // Idling the main looper runs posted work, such as fragment transactions and list layouts,
        // before a test looks for item views.
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    /** Device at a place whose address the platform geocoder knows; the app's location services started. */
    private static void deviceAt(String featureName) {
        Context context = BaseApplication.getContext();
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Enables GPS on the shadowed manager, so it reports that provider as on along with the
        // fix below.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.2591);
        fix.setLongitude(120.1302);
        // Stamped with the current time.
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        Address address = new Address(Locale.CHINA);
        address.setCountryName("中国");
        address.setAdminArea("浙江省");
        address.setLocality("杭州市");
        address.setSubLocality("西湖区");
        address.setThoroughfare("文三路");
        address.setFeatureName(featureName);
        address.setAddressLine(0, "浙江省杭州市西湖区文三路" + featureName);
        // Installed before the location services start, so any geocoding they do already sees this
        // address.
        PlaceGeocoder.addresses = Collections.singletonList(address);
        // LocationUtil is initialised before it is started. Then GaoDeLocation is started, and the
        // looper is drained so that their posted callbacks run before the caller reads any result.
        LocationUtil.getInstance().init();
        LocationUtil.getInstance().onStart();
        GaoDeLocation.getInstance().onStart();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Item views of the grid on a page, in adapter order. */
    private static List<View> items(View root, int id) {
        // Results come in tree order, parent before children, which for a laid-out grid follows
        // adapter order.
        List<View> found = new ArrayList<>();
        collect(root, id, found);
        return found;
    }

    private static void collect(View view, int id, List<View> found) {
        // Matches are taken at every depth, including the root itself and matches nested inside
        // other matches.
        if (view.getId() == id) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    @Test
    public void choosingATemplateStoresItsTagAndShowsTimeAndAddress() {
        deviceAt("西湖文化广场");
        Host host = startPicker();
        // Child fragment 0 is the template page, and its view holds the template grid.
        View templates = host.fragment.getChildFragmentManager().getFragments().get(0).getView();

        // Index 6 is the seventh laid-out item, and the test expects it to be the weather
        // template, which stores the tag Weather.
        items(templates, R.id.item_watermark_rootLinear).get(6).performClick(); // "天气"

        assertEquals("Weather", SharedPreferencesUtil.getInstance().getValue("KEY_WATERMARK_TAG"));
        FrameLayout frame = host.findViewById(R.id.fragment_watermark_frame);
        assertEquals(View.VISIBLE, frame.getVisibility());
        WaterMarkWeatherView view = (WaterMarkWeatherView) frame.getChildAt(0);
        // The date-only pattern the weather view's top time text is expected to show, formatted
        // for today.
        String today = new SimpleDateFormat("yyyy.MM.dd").format(new Date());
        assertEquals(today, ((TextView) view.findViewById(R.id.item_watermark_weather_topTimeText)).getText().toString());
        // The location text drops the trailing 市 from the locality and joins it to the feature
        // name with a middle dot. For example, 杭州市 and 西湖文化广场 give 杭州·西湖文化广场.
        assertEquals("杭州·西湖文化广场", ((TextView) view.findViewById(R.id.item_watermark_weather_locationText)).getText().toString());
        // Only the ending is checked: with no weather data, the bottom text ends in the no-weather
        // text.
        assertTrue(((TextView) view.findViewById(R.id.item_watermark_weather_bottomText)).getText().toString().endsWith("未获取到天气"));
    }

    @Test
    public void choosingACornerLogoStoresItAndShowsIt() {
        Host host = startPicker();
        // Child fragment 1 is the corner-logo page.
        View logos = host.fragment.getChildFragmentManager().getFragments().get(1).getView();

        // Item 4 is expected to be the RLG_Tag4 logo.
        items(logos, R.id.item_watermark_rootLinear).get(4).performClick(); // RLG_Tag4

        assertEquals("RLG_Tag4", RightLogoUtil.getRLGTag());
        FrameLayout rlgFrame = host.findViewById(R.id.fragment_watermark_rlgFrame);
        // The view for the chosen tag is the first child of the logo frame.
        RLGTag4View logo = (RLGTag4View) rlgFrame.getChildAt(0);
        // Its title shows whatever title RightLogoUtil holds for that tag.
        assertEquals(RightLogoUtil.getRLGTitle("RLG_Tag4"), ((TextView) logo.findViewById(R.id.rlg_tag4_titleText)).getText().toString());
    }

    @Test
    public void locationServicesFeedTheWatermarkTextAndNoWeatherShowsTheNoWeatherText() {
        // The picker is never opened here. The location services alone fill BaseWaterMarkView's
        // place fields and GaoDeLocation's city from the shadowed address.
        deviceAt("黄龙体育中心");

        assertEquals("黄龙体育中心", BaseWaterMarkView.getAoiName());
        assertEquals("杭州·黄龙体育中心", BaseWaterMarkView.getCityStreet());
        assertEquals("杭州市", GaoDeLocation.getInstance().gaoDeBean.mAMapLocation.getCity());
        // No weather source answers in the test, so WeatherUtil reports the no-weather text.
        assertEquals("未获取到天气", WeatherUtil.getWeather());
    }
}
