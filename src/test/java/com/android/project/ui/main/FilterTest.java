/*
 * Checks that picking a filter tints a picture. A FilterView with two entries is put into a plain
 * activity, and its callback applies FilterUtil's "warm.acv" curve to a 4x4 grey picture. Clicking
 * the second entry's label must select that entry, and grey 128 must come out as 160/128/96: red
 * raised, green kept, blue lowered.
 */
package com.android.project.ui.main;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.android.project.R;
import com.android.project.pro.bean.FilterBean;
import com.android.project.util.FilterUtil;
import com.android.project.view.FilterView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A filter picked in the filter bar tints the picture through its tone curves. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FilterTest {

    @Test
    public void pickedFilterTintsThePicture() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FilterView bar = new FilterView(activity);
        activity.setContentView(bar);
        FilterBean plain = new FilterBean();
        plain.name = "原图";
        plain.imgResId = R.drawable.icon_default_cover;
        FilterBean warm = new FilterBean();
        warm.name = "暖色";
        warm.imgResId = R.drawable.icon_default_cover;
        bar.setFilterData(Arrays.asList(plain, warm), FilterView.UN_INIT);
        Bitmap picture = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(128, 128, 128));
        Bitmap[] shown = new Bitmap[1];
        // The listener ignores the position and always applies the warm curve. The one-slot array
        // holds the result because a lambda cannot assign a local variable.
        bar.setFilterCallbackCallbackListener(position -> shown[0] = FilterUtil.getFilterBitmap(picture, "filter", "warm.acv"));
        // Lets the bar lay out its entries before the label is looked up.
        ShadowLooper.idleMainLooper();

        CameraHost.find(activity.getWindow().getDecorView(), "暖色").performClick();
        assertTrue(warm.isSelected);
        // Every pixel has the same grey, so any single one stands for the whole picture.
        int pixel = shown[0].getPixel(1, 1);
        assertEquals(160, Color.red(pixel));
        assertEquals(128, Color.green(pixel));
        assertEquals(96, Color.blue(pixel));
    }
}
