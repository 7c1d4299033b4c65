/*
 * Shows five theme-color swatches for a watermark and saves the chosen one, either as a position
 * in SharedPreferences or as a hex string on the supplied team bean. show stores its arguments,
 * reads the current choice back from the matching store and highlights that swatch. A tap goes
 * through onClick to selectColor, which saves the choice and then uses initData to repaint the
 * frames and refresh currentWaterMarkView. initViewsAndEvents must fill imgColors before show or
 * any click, because initData walks that array.
 */
package com.android.project.ui.main.watermark.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.android.project.R;
import com.android.project.pro.bean.teamwm.BaseTeamBean;
import com.android.project.ui.main.watermark.view.BaseWaterMarkView;
import com.android.project.ui.main.watermark.view.WaterMarkEnineView;
import com.android.project.util.SharedPreferencesUtil;

public class ViewWMThemeColorView extends BaseDialogView implements View.OnClickListener {

    /**
     * The preference holds an index into backColorStr rather than a color string, and it is stored
     * as a long.
     */
    public static final String KEY_PROJECT_THEME_COLOR_POSITION = "key_project_theme_color_position";//默认背景色

    /**
     * The index order matches the swatch ids colorRel0 to colorRel4 and the positions onClick
     * passes to selectColor. getThemeColorPosition looks strings up in this array by exact match.
     */
    public static String[] backColorStr = new String[]{"#0060ff", "#00a80d",//0 1
            "#ff7903", "#d70007", "#a901ae"};//2 3 4

    private ClickListener listener;

    private String mWaterMarkTag;
    private BaseTeamBean baseTeamBean;

    private RelativeLayout[] imgColors;
    /**
     * The caller assigns this view. When it is null, a selection only changes the stored value and
     * the swatch frames.
     */
    public BaseWaterMarkView currentWaterMarkView;

    public ViewWMThemeColorView(Context context) {
        super(context);
    }

    public ViewWMThemeColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.view_wmthemecolor;
    }

    /**
     * 初始化界面
     */
    @Override
    protected void initViewsAndEvents() {
        // Each array index equals the swatch position, so initData can compare a loop index
        // directly with the chosen position.
        imgColors = new RelativeLayout[]{
                (RelativeLayout) findViewById(R.id.view_wmthemeColor_colorRel0),
                (RelativeLayout) findViewById(R.id.view_wmthemeColor_colorRel1),
                (RelativeLayout) findViewById(R.id.view_wmthemeColor_colorRel2),
                (RelativeLayout) findViewById(R.id.view_wmthemeColor_colorRel3),
                (RelativeLayout) findViewById(R.id.view_wmthemeColor_colorRel4)};
        findViewById(R.id.view_wmthemeColor_colorRel0).setOnClickListener(this);
        findViewById(R.id.view_wmthemeColor_colorRel1).setOnClickListener(this);
        findViewById(R.id.view_wmthemeColor_colorRel2).setOnClickListener(this);
        findViewById(R.id.view_wmthemeColor_colorRel3).setOnClickListener(this);
        findViewById(R.id.view_wmthemeColor_colorRel4).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_wmthemeColor_colorRel0:
                selectColor(0);
                break;
            case R.id.view_wmthemeColor_colorRel1:
                selectColor(1);
                break;
            case R.id.view_wmthemeColor_colorRel2:
                selectColor(2);
                break;
            case R.id.view_wmthemeColor_colorRel3:
                selectColor(3);
                break;
            case R.id.view_wmthemeColor_colorRel4:
                selectColor(4);
                break;
        }
    }

    /**
     * 选择一个水印颜色
     */
    private void selectColor(int position) {
        // With no team bean the choice is global: the position goes to SharedPreferences and
        // WaterMarkEnineView is flagged through setKeySetlogocolorInit(true). With a bean, the hex
        // string itself is stored and isThemeColor is set to 0.
        if (baseTeamBean == null) {
            WaterMarkEnineView.setKeySetlogocolorInit(true);
            SharedPreferencesUtil.getInstance().setLongValue(KEY_PROJECT_THEME_COLOR_POSITION, position);
        } else {
            baseTeamBean.isThemeColor = 0;
            baseTeamBean.themeColor = backColorStr[position];
        }
        initData(position);
    }

    /**
     * Gives the swatch at position the selected frame and every other swatch the plain frame, so a
     * position outside 0..4 leaves all five plain. It then asks the live watermark view to reapply
     * its theme and data so the preview follows the choice.
     */
    private void initData(int position) {
        int count = imgColors.length;
        for (int i = 0; i < count; i++) {
            if (i == position) {
                imgColors[i].setBackgroundResource(R.drawable.kuang_blue5);
            } else {
                imgColors[i].setBackgroundResource(R.drawable.kuang_gay3);
            }
        }
        if (currentWaterMarkView != null) {
            currentWaterMarkView.setTheme();
            currentWaterMarkView.setData();
        }
    }

    public void show(String waterMarkTag, BaseTeamBean baseTeamBean, ClickListener listener) {
        this.mWaterMarkTag = waterMarkTag;
        this.baseTeamBean = baseTeamBean;
        this.listener = listener;
        // A null tag keeps the arguments but leaves the view hidden and the swatches unchanged.
        if (mWaterMarkTag == null) return;
        setVisibility(View.VISIBLE);
        int position;
        if (baseTeamBean == null) {
            // The default of 0 selects the first swatch when nothing has been saved yet.
            position = (int) SharedPreferencesUtil.getInstance().getLongValue(KEY_PROJECT_THEME_COLOR_POSITION, 0);
        } else {
            position = getThemeColorPosition(baseTeamBean.themeColor);
        }
        initData(position);
    }

    /**
     * Maps a hex string back to its swatch index, and returns 0 for null, empty or unknown input.
     * For example "#ff7903" gives 2, while "#FF7903" gives 0 because equals is case-sensitive.
     */
    public static int getThemeColorPosition(String themeColor) {
        if (TextUtils.isEmpty(themeColor)) return 0;
        for (int i = 0; i < backColorStr.length; i++) {
            if (themeColor.equals(backColorStr[i])) {
                return i;
            }
        }
        return 0;
    }

    public interface ClickListener {
        public void callBack();
    }

}
