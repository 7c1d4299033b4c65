/*
 * Edits how a watermark looks: it previews the watermark picked by tag inside a frame and switches
 * between a size panel and a colour panel through three tab-like title texts. show(tag) must come
 * after the views are bound. It decides which tabs are visible, builds the preview and applies the
 * current tab. setData styles the chosen tab, shows the matching panel and gives it the tag,
 * mBaseTeamBean and the preview view, and the size panel's callback rebuilds the preview.
 * closePage empties the frame.
 */
package com.android.project.ui.main.watermark;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.pro.bean.teamwm.BaseTeamBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.main.watermark.dialog.TextColorView;
import com.android.project.ui.main.watermark.dialog.ViewSizeView;
import com.android.project.ui.main.watermark.util.WaterMarkTypeUtil;
import com.android.project.ui.main.watermark.util.WaterMarkViewUtil;
import com.android.project.ui.main.watermark.view.BaseWaterMarkView;

/**
 * 水印主题界面
 */
public class WMThemeEditFragment extends BaseFragment {

    /**
     * Set only by show; isShowTextColor, setData and createWaterMarkView all read it, so show must
     * run before them.
     */
    private String mWaterMarkTag;
    private BaseWaterMarkView currentWaterMarkView;
    private BaseTeamBean mBaseTeamBean;



    @BindView(R.id.fragment_wmtheme_watermarkFrame)
    FrameLayout frameLayout;
    @BindView(R.id.fragment_wmtheme_sizeText)
    TextView sizeText;
    @BindView(R.id.fragment_wmtheme_themeColorText)
    TextView themeColorText;
    @BindView(R.id.fragment_wmtheme_textColorText)
    TextView textColorText;
    @BindView(R.id.fragment_wmtheme_viewSizeView)
    ViewSizeView viewSizeView;
    @BindView(R.id.fragment_wmtheme_textColorView)
    TextColorView textColorView;

    /**
     * 0 is size, 1 is theme colour and 2 is text colour, indexing titleTexts in that order; it
     * starts at 0, so the first show opens the size tab.
     */
    private int currentPosition;



    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_wmtheme;
    }

    @Override
    protected void initViewsAndEvents() {
        // The order must match the currentPosition values used in onClick and setData.
        TextView[] tvs = new TextView[]{sizeText, themeColorText, textColorText};
        titleTexts = tvs;
    }

    @OnClick({R.id.fragment_wmtheme_sizeText, R.id.fragment_wmtheme_themeColorText, R.id.fragment_wmtheme_textColorText})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_wmtheme_sizeText:
                currentPosition = 0;
                setData();
                break;
            case R.id.fragment_wmtheme_themeColorText:
                currentPosition = 1;
                setData();
                break;
            case R.id.fragment_wmtheme_textColorText:
                currentPosition = 2;
                setData();
                break;
        }
    }

    /**
     * Example: position 1 makes tab 1 white, bold and highlighted, tabs 0 and 2 black and plain,
     * hides the size panel and opens the colour panel in theme-colour mode.
     */
    private void setData() {
        for (int i = 0; i < titleTexts.length; i++) {
            if (i == currentPosition) {
                titleTexts[i].setTextColor(Color.WHITE);
                titleTexts[i].setBackgroundResource(R.drawable.back_btn1);
                titleTexts[i].setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                titleTexts[i].setTextColor(Color.BLACK);
                titleTexts[i].setBackgroundResource(R.drawable.back_empty);
                titleTexts[i].setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
        if (currentPosition == 0) {
            viewSizeView.setVisibility(View.VISIBLE);
            textColorView.setVisibility(View.GONE);
        }
        if (currentPosition == 1 || currentPosition == 2) {
            viewSizeView.setVisibility(View.GONE);
            textColorView.setVisibility(View.VISIBLE);
        }
        // Chooses the panel by its visibility, which the two checks above have just set from
        // currentPosition.
        if (viewSizeView.getVisibility() == View.VISIBLE) {
            // Each time the size panel calls back, the preview is rebuilt from scratch so it
            // reflects the change.
            viewSizeView.show(mWaterMarkTag, mBaseTeamBean, new ViewSizeView.ClickListener() {
                @Override
                public void callBack() {
                    createWaterMarkView();
                }
            });
        } else if (textColorView.getVisibility() == View.VISIBLE) {
            // true opens the colour panel for the theme colour and false for the text colour; no
            // listener is passed.
            if(currentPosition == 1){
                textColorView.show(mWaterMarkTag, true,mBaseTeamBean,null);
            }else if(currentPosition == 2){
                textColorView.show(mWaterMarkTag, false,mBaseTeamBean,null);
            }
        }
    }


    public void show(String tag) {
        // Stored first because isShowTextColor and createWaterMarkView read it; the preview is
        // built before setData so the panels get the new view.
        this.mWaterMarkTag = tag;
        if (WaterMarkTypeUtil.isShowThemeColor(tag)) { //根据不同的类型确定是否显示主题色
            themeColorText.setVisibility(View.VISIBLE);
        } else {
            themeColorText.setVisibility(View.GONE);
        }
        if (isShowTextColor()) {
            textColorText.setVisibility(View.VISIBLE);
        } else {
            textColorText.setVisibility(View.GONE);
        }
        createWaterMarkView();
        setData();
    }

    private boolean isShowTextColor() {
        // Only the "Engineering" tag hides the text-colour tab.
        if(mWaterMarkTag.equals("Engineering")){
            return false;
        }
        return true;
    }

    private void createWaterMarkView() {
        // A new preview view is made on each call, and the old one is removed from the frame. Both
        // panels are pointed at the new view so their edits reach the visible preview.
        currentWaterMarkView = WaterMarkViewUtil.getWaterMarkView(getContext(), mWaterMarkTag);
        frameLayout.removeAllViews();
        frameLayout.addView(currentWaterMarkView);
        viewSizeView.currentWaterMarkView = currentWaterMarkView;

        textColorView.currentWaterMarkView = currentWaterMarkView;
        // setTheme and setData are deferred with post, so they run after the view has been added
        // to the frame.
        frameLayout.post(new Runnable() {
            @Override
            public void run() {
                currentWaterMarkView.setTheme();
                currentWaterMarkView.setData();
            }
        });
    }

    /**
     * Null until initViewsAndEvents fills it, so setData must not run earlier.
     */
    private TextView[] titleTexts;


    /**
     * 关闭页面的时候
     */
    public void closePage() {
        // The check keeps this from failing when the views are not bound.
        if (frameLayout != null) {
            frameLayout.removeAllViews();
        }
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void subBusComming(EventCenter event) {

    }
}
