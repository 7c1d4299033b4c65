/*
 * A dialog view for picking the full-background or half-background watermark theme and the
 * top/bottom order, with all state read from and written to PushRecordUtil. initViewsAndEvents
 * restores the saved tab before adding the tab listener. It then calls setData, which draws the
 * selection frames and calls setColor for the preview colors. A click on a background stores the
 * theme index, redraws, notifies the optional ThemeSelectListener and shows or hides the tab row.
 * setColor is public so the preview colors can be refreshed from outside.
 */
package com.android.project.ui.main.watermark.theme.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.ui.main.watermark.dialog.BaseDialogView;
import com.android.project.ui.main.watermark.theme.util.PushRecordUtil;
import com.android.project.ui.main.watermark.util.TextColorUtil;
import com.google.android.material.tabs.TabLayout;

/**
 * 描述：设置界面
 */


public class WMThemePushRecordView extends BaseDialogView {
    /**
     * These fields are filled by WMThemePushRecordView_ViewBinding and set to null when it
     * unbinds.
     */
    @BindView(R.id.view_wmtheme_pushrecord_fullBackRel)
    RelativeLayout fullBackRel;
    @BindView(R.id.view_wmtheme_pushrecord_fullSelectRel)
    RelativeLayout fullSelectRel;
    @BindView(R.id.view_wmtheme_pushrecord_halfBackRel)
    RelativeLayout halfBackRel;
    @BindView(R.id.view_wmtheme_pushrecord_halfSelectRel)
    RelativeLayout halfSelectRel;
    @BindView(R.id.view_wmtheme_pushrecord_halfTopImg)
    ImageView halfTopImg;
    @BindView(R.id.view_wmtheme_pushrecord_tabLayout)
    TabLayout tabLayout;

    public WMThemePushRecordView(Context context) {
        super(context);
    }

    public WMThemePushRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.view_wmtheme_pushrecord;
    }

    @Override
    protected void initViewsAndEvents() {
        // Selecting before the listener is added means restoring the saved tab neither calls
        // themeSelect nor rewrites the preference. The stored value must be a valid tab position.
        tabLayout.getTabAt(PushRecordUtil.getThemeTopbotomSelect()).select();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab != null && tab.getText() != null) {//选中了
                    // Saves the new tab position, then sends the saved theme index, not the tab
                    // position. For example, with the half theme (1) and a tap on the second tab,
                    // the preference becomes 1 and themeSelect(1) is called.
                    PushRecordUtil.setThemeTopbotomSelect(tabLayout.getSelectedTabPosition());
                    if (themeSelectListener != null) {
                        themeSelectListener.themeSelect(PushRecordUtil.getThemeIndex());
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });


        setData();
    }

    //设置数据
    private void setData() {
        // Index 0 puts the blue frame on the full preview and 1 puts it on the half preview; any
        // other stored value leaves the frames unchanged, but setColor still runs.
        int index = PushRecordUtil.getThemeIndex();
        switch (index) {
            case 0:
                fullSelectRel.setBackgroundResource(R.drawable.kuang_blue1);
                halfSelectRel.setBackgroundResource(R.drawable.kuang_gay5);
                break;
            case 1:
                fullSelectRel.setBackgroundResource(R.drawable.kuang_gay5);
                halfSelectRel.setBackgroundResource(R.drawable.kuang_blue1);
                break;
        }
        setColor();
    }

    public void setColor() {
        // Both background previews share the back color, while halfTopImg uses the top color. The
        // positions come through the getters that reset out-of-range values.
        fullBackRel.setBackgroundColor(BaseApplication.getColorByResId(TextColorUtil.getColor(PushRecordUtil.getBackColorPosition())));
        halfBackRel.setBackgroundColor(BaseApplication.getColorByResId(TextColorUtil.getColor(PushRecordUtil.getBackColorPosition())));
        halfTopImg.setBackgroundColor(BaseApplication.getColorByResId(TextColorUtil.getColor(PushRecordUtil.getTopColorPosition())));
    }

    @OnClick({R.id.view_wmtheme_pushrecord_fullBackRel, R.id.view_wmtheme_pushrecord_halfBackRel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_wmtheme_pushrecord_fullBackRel:
                // The order is: persist the index, redraw the frames, notify the listener, then
                // hide the tabs. INVISIBLE keeps the tab row's layout space while hiding it.
                PushRecordUtil.setThemeIndex(0);
                setData();
                if (themeSelectListener != null) {
                    themeSelectListener.themeSelect(2);//全屏背景，没有标识颜色
                }
                tabLayout.setVisibility(View.INVISIBLE);
                break;
            case R.id.view_wmtheme_pushrecord_halfBackRel:
                // For the half background the listener receives 1, matching the stored index, and
                // the tab row is shown again so the order can be chosen.
                PushRecordUtil.setThemeIndex(1);
                setData();
                if (themeSelectListener != null) {
                    themeSelectListener.themeSelect(1);//半屏背景，有标识颜色
                }
                tabLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Optional; each call site checks it for null, so with no listener set, changes are only
     * stored.
     */
    private ThemeSelectListener themeSelectListener;

    public void setThemeSelectListener(ThemeSelectListener themeSelectListener) {
        this.themeSelectListener = themeSelectListener;
    }

    /**
     * From tab changes it gets the stored theme index; from background clicks it gets 2 (full) or
     * 1 (half).
     */
    public interface ThemeSelectListener {
        void themeSelect(int themeIndex);
    }
}
