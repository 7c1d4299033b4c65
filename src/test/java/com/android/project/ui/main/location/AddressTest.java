/*
 * Drives two location screens under Robolectric, with the platform Geocoder replaced by
 * PlaceGeocoder so that every search returns one made-up place named after the keyword. The first
 * test saves two places through the map search screen started from CommonlyUsedLocationActivity,
 * then checks their order and a deletion. Saved rows are cleared before each test. The second test
 * switches an address-label group off and back on in PositioningSetActivity. It checks both
 * LocationUtil.addressSet and the copy a local BackendServer stores for the device. The helpers
 * items and titles read the view tree, and idle runs the main looper so posted work lands before
 * each assertion.
 */
package com.android.project.ui.main.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.project.R;
import com.android.project.api.BaseAPI;
import com.android.project.application.BaseApplication;
import com.android.project.db.DBManager;
import com.android.project.db.bean.LocationBean;
import com.android.project.ui.baidulbs.util.LocationUtil;
import com.android.project.ui.gaodelbs.GaoDeLocation;
import com.android.project.ui.main.location.activity.CommonlyUsedLocationActivity;
import com.android.project.ui.main.location.activity.PositioningSetActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import backend.BackendServer;

/** Saved places found on the map, and the address-label groups. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AddressTest.PlaceGeocoder.class)
public class AddressTest {

    /** The platform geocoder: a place named as the keyword, in Hangzhou. */
    @Implements(Geocoder.class)
    public static class PlaceGeocoder {
        /**
         * Builds a Hangzhou address whose feature name and address line end with the given name.
         */
        private static Address place(String name) {
            Address address = new Address(Locale.CHINA);
            address.setLocality("杭州市");
            address.setFeatureName(name);
            address.setAddressLine(0, "浙江省杭州市西湖区" + name);
            return address;
        }

        @Implementation
        protected void getFromLocationName(String name, int max, Geocoder.GeocodeListener listener) {
            // Answers synchronously through the listener with exactly one place, so a search lists
            // one row titled with the keyword.
            listener.onGeocode(Collections.singletonList(place(name)));
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Reverse geocoding ignores the coordinates and names the same street every time.
            return Collections.singletonList(place("文三路"));
        }
    }

    /**
     * Captured when the test instance is built, so restore can put the release URL back after a
     * test points it at the local server.
     */
    private final String release = BaseAPI.baseUrl_release;
    private BackendServer server;

    @Before
    public void noSavedPlaces() throws Exception {
        // Clears saved places so each test starts from an empty list.
        DBManager.dbManager.delete(LocationBean.class);
    }

    @After
    public void restore() throws Exception {
        if (server != null) server.stop();
        BaseAPI.baseUrl_release = release;
        BaseAPI.setReleaseUrl();
        DBManager.dbManager.close();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Walks depth-first, parent before children, so matches come out in view-tree order. The same
     * list is filled and returned.
     */
    private static List<View> items(View view, int id, List<View> found) {
        if (view.getId() == id) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) items(((ViewGroup) view).getChildAt(i), id, found);
        }
        return found;
    }

    private static List<String> titles(Activity activity, int id) {
        List<String> titles = new ArrayList<>();
        // Every view found under the id must be a TextView, or the cast throws.
        for (View view : items(activity.getWindow().getDecorView(), id, new ArrayList<>())) titles.add(((TextView) view).getText().toString());
        return titles;
    }

    private static void saveOnTheMap(Activity list, String name) throws Exception {
        list.findViewById(R.id.activity_commonly_location_add).performClick();
        // Reads the intent that the add button started and builds whichever activity it names,
        // without the test naming the map screen.
        Intent next = shadowOf(list).getNextStartedActivity();
        Activity map = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        ((EditText) map.findViewById(R.id.activity_search_location_et)).setText(name);
        // Running the looper lets the typed text trigger the geocoder search and the list update
        // that follows it.
        idle();
        assertEquals(Collections.singletonList(name), titles(map, R.id.item_search_location_title));
        ((View) items(map.getWindow().getDecorView(), R.id.item_search_location_title, new ArrayList<>()).get(0).getParent()).performClick();
        // Tapping the row, which is the title's parent, picks the place and closes the map screen.
        assertTrue(map.isFinishing());
        // A 2 ms pause keeps consecutive saves at different clock times, so their newest-first
        // order is well defined.
        Thread.sleep(2);
    }

    @Test
    public void placesSavedFromTheMapAreListedNewestFirstAndOneIsDeleted() throws Exception {
        Context context = BaseApplication.getContext();
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // GPS is enabled with a last known location, and GaoDeLocation is started before the
        // screens open, so a position is already available to them.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.2591);
        fix.setLongitude(120.1302);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        GaoDeLocation.getInstance().onStart();
        idle();

        org.robolectric.android.controller.ActivityController<CommonlyUsedLocationActivity> controller = Robolectric.buildActivity(CommonlyUsedLocationActivity.class).setup();
        CommonlyUsedLocationActivity list = controller.get();
        saveOnTheMap(list, "西湖文化广场");
        saveOnTheMap(list, "黄龙体育中心");
        // Pausing and resuming makes the list screen reload what was saved while the map screens
        // were open.
        controller.pause().resume();
        idle();
        // The second save comes first, since the list is newest first.
        assertEquals(List.of("黄龙体育中心", "西湖文化广场"), titles(list, R.id.item_commonly_location_title));

        // The first delete button belongs to 黄龙体育中心. Its row goes away only after the dialog's
        // positive button is pressed.
        items(list.getWindow().getDecorView(), R.id.item_commonly_location_delete, new ArrayList<>()).get(0).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(List.of("西湖文化广场"), titles(list, R.id.item_commonly_location_title));
        GaoDeLocation.getInstance().onStop();
    }

    private static void toggleFirstGroupAndLeave() {
        PositioningSetActivity screen = Robolectric.buildActivity(PositioningSetActivity.class).setup().get();
        // The groups load asynchronously, so the loop polls up to 100 times, 20 ms apart, running
        // the looper each time, until a switch exists.
        for (int i = 0; i < 100 && items(screen.getWindow().getDecorView(), R.id.item_positioning_switch, new ArrayList<>()).isEmpty(); i++) {
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
            idle();
        }
        assertEquals(List.of("住宅与商务", "交通与服务区", "公共场所", "工厂与农林"), titles(screen, R.id.item_positioning_name));
        ((ImageView) items(screen.getWindow().getDecorView(), R.id.item_positioning_switch, new ArrayList<>()).get(0)).performClick();
        // The tap flips the first group, 住宅与商务. The tests check the label set only after back has
        // closed the screen.
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aLabelGroupTurnedOffAndOnLeavesTheSearchAndComesBack() throws Exception {
        server = new BackendServer(0);
        BaseAPI.baseUrl_release = server.url();
        BaseAPI.setReleaseUrl();
        // Sets the starting label set and a fixed ANDROID_ID, which the server uses as the key for
        // the uploaded labels.
        LocationUtil.addressSet = "商务住宅|交通设施服务|工厂";
        Settings.Secure.putString(BaseApplication.getContext().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");

        toggleFirstGroupAndLeave();
        // Turning the first group off removes 商务住宅 and rewrites the rest of the set. The result
        // gains labels such as 服务区 and 农林牧渔基地 that the starting string lacked.
        assertEquals("交通设施服务|服务区|加油站|工厂|农林牧渔基地", LocationUtil.addressSet);
        // The upload runs in the background, so the test waits up to about two seconds for the
        // server to receive it.
        for (int i = 0; i < 100 && server.addressLabelEndpoints.labels.isEmpty(); i++) Thread.sleep(20);
        assertEquals(LocationUtil.addressSet, server.addressLabelEndpoints.labels.get("device-1"));

        toggleFirstGroupAndLeave();
        // Turning the group back on puts 商务住宅 at the front again, while 科教文化服务 stays out of the
        // set.
        assertTrue(LocationUtil.addressSet.startsWith("商务住宅|"));
        assertFalse(LocationUtil.addressSet.contains("科教文化服务"));
    }
}
