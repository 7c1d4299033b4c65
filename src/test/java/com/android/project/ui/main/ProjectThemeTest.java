/*
 * Checks that picking a project theme colour, and then the transparent option, restyle the title
 * bar of the engineering watermark view. That view is built fresh from the current activity
 * through WaterMarkViewUtil for each check. No server is involved, and only the database is closed
 * after the test.
 */
package com.android.project.ui.main;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.android.project.R;
import com.android.project.ui.main.project.ProjectThemeActivity;
import com.android.project.ui.main.watermark.util.WaterMarkViewUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The project theme's colour and transparency show on the build (engineering) watermark. */
@RunWith(RobolectricTestRunner.class)
public class ProjectThemeTest {

    private final CameraHost host = new CameraHost();

    @After
    public void closeDatabase() throws Exception {
        CameraHost.closeDatabase();
    }

    /**
     * The watermark view is built anew on every call, so it reflects the theme as stored at the
     * moment of the call rather than a cached view.
     */
    private View titleOfBuildWatermark() {
        return WaterMarkViewUtil.getWaterMarkView(host.current, "Engineering").findViewById(R.id.item_watermark_engine_titleRel);
    }

    @Test
    public void chosenColourAndTransparencyApplyToTheBuildWatermark() throws Exception {
        ProjectThemeActivity theme = host.open(ProjectThemeActivity.class, new Intent(host.app, ProjectThemeActivity.class));
        host.clickId(R.id.activity_projecttheme_colorRel3);
        // A colour choice leaves a GradientDrawable, whose colour-state-list default must match
        // the resource colour. Transparency replaces it with a ColorDrawable, which is why the two
        // assertions cast differently.
        assertEquals(theme.getColor(R.color.project_theme_color3_show),
                ((GradientDrawable) titleOfBuildWatermark().getBackground()).getColor().getDefaultColor());

        host.clickId(R.id.buildtheme_transparent_allLinear);
        assertEquals(theme.getColor(R.color.empty), ((ColorDrawable) titleOfBuildWatermark().getBackground()).getColor());
    }
}
