/*
 * Shows a color picker page inside the watermark theme editor. For the "PunchRecord" tag it also
 * shows a theme chooser and saves each picked color into a top or back color slot through
 * PushRecordUtil; for any other tag it hands the tag to TextColorView. The parent must be a
 * WMThemeGroupFragment, because show and the theme listener cast getParentFragment() to it and
 * read its currentWaterMarkView. A tag can arrive before the views exist: show keeps it and
 * returns early while the fragment is not added, and initViewsAndEvents replays it once the views
 * are bound.
 */
package com.android.project.ui.main.watermark.theme;

import android.annotation.SuppressLint;
import android.os.Message;
import android.view.View;

import butterknife.BindView;

import com.android.project.R;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.main.watermark.dialog.TextColorView;
import com.android.project.ui.main.watermark.theme.util.PushRecordUtil;
import com.android.project.ui.main.watermark.theme.view.WMThemePushRecordView;
import com.android.project.ui.main.watermark.view.BaseWaterMarkView;

/**
 * Implements TextColorView's click listener, so picks made in the picker arrive in setContent.
 */
public class WMThemeColorFragment extends BaseFragment implements TextColorView.ClickListener {

    @BindView(R.id.fragment_wmthemecolor_WMThemePushRecordView)
    WMThemePushRecordView wmThemePushRecordView;
    @BindView(R.id.fragment_wmthemecolor_textColorView)
    TextColorView textColorView;

    private String mWaterMarkTag;
    /**
     * TextColorView.show gets true when this is 1 and false when it is 0; the group creates one
     * page of each kind.
     */
    private int type = 0;

    /**
     * Leaves type at 0; Android re-creates fragments through this public no-argument constructor.
     */
    public WMThemeColorFragment(){}

    /**
     * Flagged because a fragment rebuilt by the system goes through the no-argument constructor,
     * which would bring type back to 0.
     */
    @SuppressLint("ValidFragment")
    public WMThemeColorFragment(int type){
        this.type = type;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_wmthemecolor;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        // A theme switch moves the picker to the color stored for the new theme's slot and redraws
        // the parent's preview watermark.
        wmThemePushRecordView.setThemeSelectListener(new WMThemePushRecordView.ThemeSelectListener() {
            @Override
            public void themeSelect(int index) {
                textColorView.setSelectPosition("PunchRecord",getColorPosition(),WMThemeColorFragment.this);
                WMThemeGroupFragment parentFragment = (WMThemeGroupFragment)getParentFragment();
                if(parentFragment.currentWaterMarkView != null){
                    parentFragment.currentWaterMarkView.setTheme();
                    parentFragment.currentWaterMarkView.setData();
                }
            }
        });
        // Replays a tag that was set before the views were bound.
        show(mWaterMarkTag);
    }

    @Override
    protected void subBusComming(EventCenter event) {}

    @Override
    public void handleMessage(Message msg) {}

    public void setWaterMarkTag(String waterMarkTag){
        this.mWaterMarkTag = waterMarkTag;
    }

    public void show(String waterMarkTag){
        this.mWaterMarkTag = waterMarkTag;

        // Views are bound only once the fragment is added, so until then only the tag is kept.
        if(!isAdded()){
            return;
        }

        WMThemeGroupFragment parentFragment = (WMThemeGroupFragment)getParentFragment();
        // Reads the preview view from the parent each time, so the picker follows whichever view
        // the group last created.
        setCurrentWaterMarkView(parentFragment.currentWaterMarkView);
        if("PunchRecord".equals(waterMarkTag)){
            wmThemePushRecordView.setVisibility(View.VISIBLE);
            textColorView.setSelectPosition(waterMarkTag,getColorPosition(),this);
        }else{
            wmThemePushRecordView.setVisibility(View.GONE);
            // The trailing nulls are passed on as they stand.
            textColorView.show(waterMarkTag,type == 1,null,null);
        }
    }

    public void setCurrentWaterMarkView(BaseWaterMarkView currentWaterMarkView){
        // Returns early while textColorView is not yet bound.
        if(!isAdded()){
            return;
        }

        textColorView.currentWaterMarkView = currentWaterMarkView;
    }

    @Override
    public void setContent(int color) {

        if("PunchRecord".equals(mWaterMarkTag)){
            if(PushRecordUtil.getThemeIndex() == 0){
                PushRecordUtil.setBackColorPosition(color);
            }else{
                if(PushRecordUtil.getThemeTopbotomSelect() == 0){
                    PushRecordUtil.setTopColorPosition(color);
                }else{
                    PushRecordUtil.setBackColorPosition(color);
                }
            }
            // Repaints the theme chooser with the color just stored.
            wmThemePushRecordView.setColor();
        }
    }

    /**
     * Uses the same slot choice as setContent, so the picker reopens on the position that was last
     * saved.
     */
    private int getColorPosition(){
        if(PushRecordUtil.getThemeIndex() == 0){
            return PushRecordUtil.getBackColorPosition();
        }else{
            if(PushRecordUtil.getThemeTopbotomSelect() == 0){
                return PushRecordUtil.getTopColorPosition();
            }else{
                return PushRecordUtil.getBackColorPosition();
            }
        }
    }
}
