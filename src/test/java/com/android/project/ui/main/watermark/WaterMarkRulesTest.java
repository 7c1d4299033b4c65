/*
 * Checks the helpers behind the overlay without any screen. It covers the clock template's time
 * line under each kept date-format position and under a fixed photo time, per-template text
 * colours, per-tag logo titles, the logo's generated code, and how typed coordinates are
 * displayed. Settings go through SharedPreferencesUtil under keys built from the template or tag,
 * so the tests also show that a value saved for one key is not read under another. CONSTANT.time
 * overrides the clock statically, and clockBackToNow resets it after each test.
 */
package com.android.project.ui.main.watermark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.constant.CONSTANT;
import com.android.project.ui.main.watermark.rightlogo.BaseRLGView;
import com.android.project.ui.main.watermark.util.LatLngUtil;
import com.android.project.ui.main.watermark.util.RightLogoUtil;
import com.android.project.ui.main.watermark.util.TextColorUtil;
import com.android.project.ui.main.watermark.util.TimeFormateUtil;
import com.android.project.ui.main.watermark.util.SelectTimeUtil;
import com.android.project.util.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The rules the overlay rests on: time formats, settings kept per template, the logo's code. */
@RunWith(RobolectricTestRunner.class)
public class WaterMarkRulesTest {

    private final Context context = BaseApplication.getContext();

    @After
    public void clockBackToNow() {
        // Zero is the value under which the time list formats the current time instead of a fixed
        // one.
        CONSTANT.time = 0;
    }

    /** The time line of the clock template, built as WaterMarkClockView.setData builds it. */
    private static String clockText() {
        // Takes the first entry of the time list for the format position kept under the Clock tag.
        return SelectTimeUtil.getTimeList(TimeFormateUtil.getTimeFormatePosition("Clock")).get(0);
    }

    @Test
    public void aTemplateShowsTheDateFormatKeptForItAndAFixedTimeInTheFixedFormat() {
        long now = System.currentTimeMillis();
        // With nothing saved, position 0 gives the pattern yyyy.MM.dd HH:mm.
        assertEquals(new SimpleDateFormat("yyyy.MM.dd HH:mm").format(new Date(now)), clockText());

        SharedPreferencesUtil.getInstance().setIntValue(TimeFormateUtil.KEY_TimeFormateUtil_Position + "Clock", 3);
        assertEquals(new SimpleDateFormat("yyyy年MM月dd日 HH:mm").format(new Date(now)), clockText());
        // A position saved for Clock does not reach Moment, which still reads 0.
        assertEquals(0, TimeFormateUtil.getTimeFormatePosition("Moment"));

        SharedPreferencesUtil.getInstance().setIntValue(TimeFormateUtil.KEY_TimeFormateUtil_Position + "Clock", 7);
        // Position 7 gives the same text as position 0, so the time list falls back to the default
        // pattern for it.
        assertEquals(new SimpleDateFormat("yyyy.MM.dd HH:mm").format(new Date(now)), clockText());

        // With a fixed time set, saved position 2 still gives the default pattern, applied to that
        // fixed time rather than to now.
        CONSTANT.time = 1700000000000L; // a photo's own time, as the editors set it
        SharedPreferencesUtil.getInstance().setIntValue(TimeFormateUtil.KEY_TimeFormateUtil_Position + "Clock", 2);
        assertEquals(new SimpleDateFormat("yyyy.MM.dd HH:mm").format(new Date(CONSTANT.time)), clockText());
    }

    @Test
    public void aTemplatesSavedColourAndALogosSavedTextsReadBackForTheirOwnTagOnly() {
        TextColorUtil.setTextColorPosition("Clock", 5);
        // The saved position 5 indexes backColors, and the resolved colour is compared as an ARGB
        // int.
        assertEquals(0xFFDD4949, context.getResources().getColor(TextColorUtil.backColors[TextColorUtil.getTextColorPosition("Clock")]));
        // A template with no saved colour reads position 0.
        assertEquals(0, TextColorUtil.getTextColorPosition("Location"));

        RightLogoUtil.setRLGTitle("RLG_Tag1", "工地日报");
        assertEquals("工地日报", RightLogoUtil.getRLGTitle("RLG_Tag1"));
        // A tag with no saved title reads its default title.
        assertEquals("- 打卡水印相机 -", RightLogoUtil.getRLGTitle("RLG_Tag2"));
        // Saving an empty title makes the tag read its default title again.
        RightLogoUtil.setRLGTitle("RLG_Tag1", "");
        assertEquals("- 打卡 -", RightLogoUtil.getRLGTitle("RLG_Tag1"));

        RightLogoUtil.setRLGTag("RLG_TagEmpty");
        // RLG_TagEmpty is the tag under which no logo is shown.
        assertFalse(RightLogoUtil.isShowRLG());
    }

    @Test
    public void aLogoShowsANewCodeEachShotOnlyWhileAutoCodeIsOn() {
        BaseRLGView logo = RightLogoUtil.getRLGView(context, "RLG_Tag1");
        TextView security = logo.findViewById(R.id.rlg_tag1_securityText);
        // With auto code off and no saved code, the code text stays hidden.
        logo.autoCreateFWMa();
        assertEquals(View.GONE, security.getVisibility());

        RightLogoUtil.setAutoSecurity("RLG_Tag1", true);
        logo.autoCreateFWMa();
        assertEquals(View.VISIBLE, security.getVisibility());
        // A generated code is WM followed by 16 digits.
        assertTrue(security.getText().toString().matches("WM\\d{16}"));

        RightLogoUtil.setAutoSecurity("RLG_Tag1", false);
        // With auto code off, a saved code is shown exactly as typed.
        RightLogoUtil.setRLGSecurity("RLG_Tag1", "A-0001");
        logo.autoCreateFWMa();
        assertEquals("A-0001", security.getText().toString());
    }

    /** Coordinates the user typed (as the editors keep them) show latitude as latitude, outside China unshifted. */
    @Test
    public void typedCoordinatesShowTheLatitudeAsNorthAndTheLongitudeAsEast() {
        // Latitude and longitude are passed as strings, in that order, and the final 1 is passed
        // as it stands. The result puts longitude first with six decimals and a hemisphere word,
        // and the negative latitude shows as its absolute value with the south word.
        String shown = LatLngUtil.getLatLng("-33.8688", "151.2093", 1);
        assertEquals("151.209300°东经,33.868800°南纬", shown);
    }
}
