/*
 * Lets the user pick one of five theme colours and one of two transparency themes, storing each
 * choice as an index in SharedPreferences. initViewsAndEvents collects the bound views into arrays
 * and then calls initData, which reloads both indexes and redraws the markers. Each tap saves a
 * new index and calls initData again, so the screen shows the stored values after every change.
 */
package com.android.project.ui.main.project;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.watermark.view.WaterMarkEnineView;
import com.android.project.util.SharedPreferencesUtil;

public class ProjectThemeActivity extends BaseActivity {
    /**
     * Preference keys for the colour index (0 to 4) and the theme index (0 to 1). Both are stored
     * as long values.
     */
    public final static String KEY_PROJECT_THEME_COLOR_POSITION = "key_project_theme_color_position";
    public final static String KEY_PROJECT_THEME_POSITION = "key_project_theme_position";
    /**
     * Also act as the defaults on first launch, so colour 0 and theme 0 show when nothing is
     * stored.
     */
    private int colorPosition = 0;
    private int themePosition = 0;

    @BindView(R.id.activity_projecttheme_colorSelect0)
    ImageView colorSelect0;
    @BindView(R.id.activity_projecttheme_colorSelect1)
    ImageView colorSelect1;
    @BindView(R.id.activity_projecttheme_colorSelect2)
    ImageView colorSelect2;
    @BindView(R.id.activity_projecttheme_colorSelect3)
    ImageView colorSelect3;
    @BindView(R.id.activity_projecttheme_colorSelect4)
    ImageView colorSelect4;
    @BindView(R.id.buildtheme_transparent_halfImg)
    ImageView halfImg;
    @BindView(R.id.buildtheme_transparent_allImg)
    ImageView allImg;

    private ImageView imgColors[];
    private ImageView imgThemes[];
    /**
     * Starts this screen from the given activity with an intent that carries no extras.
     */
    public static void jump(Activity context) {
        Intent intent = new Intent(context, ProjectThemeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewLayoutID() {
        // fullScreen is called before the layout id is handed back.
        fullScreen();
        return R.layout.activity_projecttheme;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void subBusComming(EventCenter eventCenter) {
    }

    @Override
    public void handleMessage(Message msg) {
    }

    @Override
    protected void initViewsAndEvents() {
        mHeadView.setLeftButton(R.drawable.close_grey);
        mHeadView.setTitle(getString(R.string.set_project_buildtheme));
        // The array order matches the indexes used by selectColor and selectTheme. initData
        // depends on these arrays, so it must run after they are built.
        imgColors = new ImageView[]{colorSelect0, colorSelect1, colorSelect2, colorSelect3, colorSelect4};
        imgThemes = new ImageView[]{halfImg, allImg};

        initData();
    }

    private void initData() {
        // Stored longs are cast to int. An index outside the array range shows no colour marker
        // and leaves both theme icons unselected.
        colorPosition = (int) SharedPreferencesUtil.getInstance().getLongValue(KEY_PROJECT_THEME_COLOR_POSITION, colorPosition);
        themePosition = (int) SharedPreferencesUtil.getInstance().getLongValue(KEY_PROJECT_THEME_POSITION, themePosition);
        // Example: a stored colour of 3 makes colorSelect3 visible and hides colours 0, 1, 2 and
        // 4.
        for (int i = 0; i < imgColors.length; i++) {
            if (i == colorPosition) {
                imgColors[i].setVisibility(View.VISIBLE);
            } else {
                imgColors[i].setVisibility(View.GONE);
            }
        }

        for (int i = 0; i < imgThemes.length; i++) {
            if (i == themePosition) {
                imgThemes[i].setImageResource(R.drawable.icon_select);
            } else {
                imgThemes[i].setImageResource(R.drawable.icon_unselect);
            }
        }
    }

    /**
     * Each colour row maps to its index 0 to 4, and the half and all rows map to themes 0 and 1.
     */
    @OnClick({R.id.activity_projecttheme_colorRel0, R.id.activity_projecttheme_colorRel1, R.id.activity_projecttheme_colorRel2,
            R.id.activity_projecttheme_colorRel3, R.id.activity_projecttheme_colorRel4, R.id.buildtheme_transparent_halfLinear, R.id.buildtheme_transparent_allLinear})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_projecttheme_colorRel0:
                selectColor(0);
                break;
            case R.id.activity_projecttheme_colorRel1:
                selectColor(1);
                break;
            case R.id.activity_projecttheme_colorRel2:
                selectColor(2);
                break;
            case R.id.activity_projecttheme_colorRel3:
                selectColor(3);
                break;
            case R.id.activity_projecttheme_colorRel4:
                selectColor(4);
                break;
            case R.id.buildtheme_transparent_halfLinear:
                selectTheme(0);
                break;

            case R.id.buildtheme_transparent_allLinear:
                selectTheme(1);
                break;
        }
    }

    private void selectColor(int position) {
        colorPosition = position;
        // Called with true on every colour tap, before the index is saved, even when the same
        // colour is picked again.
        WaterMarkEnineView.setKeySetlogocolorInit(true);
        SharedPreferencesUtil.getInstance().setLongValue(KEY_PROJECT_THEME_COLOR_POSITION, position);
        initData();
    }

    private void selectTheme(int position) {
        themePosition = position;
        SharedPreferencesUtil.getInstance().setLongValue(KEY_PROJECT_THEME_POSITION, position);
        initData();
    }
}
