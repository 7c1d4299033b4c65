/*
 * Hosts the watermark theme editor. It holds a preview FrameLayout with the current watermark
 * view, five tab labels, and a pager with size, text color, theme color, font and texture pages.
 * setWaterMarkTag passes the tag to every page and picks which tabs are visible; show then
 * rebuilds the preview, hands it to the size page and both color pages, and refreshes every page.
 * Both need initViewsAndEvents to have created the pages. Child pages reach back through
 * getParentFragment() to read currentWaterMarkView.
 */
package com.android.project.ui.main.watermark.theme;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.adapter.MyFragmentsAdapter;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.main.watermark.util.WaterMarkTypeUtil;
import com.android.project.ui.main.watermark.util.WaterMarkViewUtil;
import com.android.project.ui.main.watermark.view.BaseWaterMarkView;
import com.android.project.view.XViewPager;

import java.util.ArrayList;
import java.util.List;

public class WMThemeGroupFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    @BindView(R.id.fragment_wmthemegroup_watermarkFrame)
    FrameLayout frameLayout;
    @BindView(R.id.fragment_wmthemegroup_sizeText)
    TextView sizeText;
    @BindView(R.id.fragment_wmthemegroup_colorText)
    TextView colorText;
    @BindView(R.id.fragment_wmthemegroup_themeColorText)
    TextView themeColorText;
    @BindView(R.id.fragment_wmthemegroup_fontText)
    TextView fontText;
    @BindView(R.id.fragment_wmthemegroup_texturesText)
    TextView texturesText;
    @BindView(R.id.fragment_wmthemegroup_viewpage)
    XViewPager mXViewPager;

    private WMThemeSizeFragment wmThemeSizeFragment;
    private WMThemeColorFragment wmThemeColorFragment;
    /**
     * Same class as the text color page but built with type 1.
     */
    private WMThemeColorFragment wmThemeColorThemeFragment;
    private WMThemeFontFragment wmThemeFontFragment;
    private WMThemeTexturesFragment wmThemeTexturesFragment;
    private List<BaseFragment> mFragments;
    private String mWaterMarkTag;
    /**
     * Set when a different tag arrives; show consumes it and jumps back to page 0.
     */
    private boolean isUpdateWMTag;
    /**
     * Indexes both mFragments and titleTexts, which share one order from 0 (size) to 4 (textures).
     */
    private int currentPosition;

    /**
     * Public so child pages can redraw the preview after a change; it stays null until
     * createWaterMarkView runs.
     */
    public BaseWaterMarkView currentWaterMarkView;

    /**
     * Must follow the order of mFragments, so that index i highlights the tab of page i.
     */
    private TextView[] titleTexts;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_wmthemegroup;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        mFragments = new ArrayList<>();
        wmThemeSizeFragment = new WMThemeSizeFragment();
        wmThemeColorFragment = new WMThemeColorFragment(0);
        wmThemeColorThemeFragment = new WMThemeColorFragment(1);
        wmThemeFontFragment = new WMThemeFontFragment();
        wmThemeTexturesFragment = new WMThemeTexturesFragment();

        titleTexts = new TextView[]{sizeText,colorText,themeColorText,fontText,texturesText};

        mFragments.add(wmThemeSizeFragment);
        mFragments.add(wmThemeColorFragment);
        mFragments.add(wmThemeColorThemeFragment);
        mFragments.add(wmThemeFontFragment);
        mFragments.add(wmThemeTexturesFragment);
        MyFragmentsAdapter myFragmentsAdapter = new MyFragmentsAdapter(getChildFragmentManager(), mFragments);
        // Keeps all five pages alive, so every page stays added and its show call reaches its
        // views even when off screen.
        mXViewPager.setOffscreenPageLimit(mFragments.size());
        // Swiping is off; pages change only through tab clicks and show.
        mXViewPager.setEnableScroll(false);
        mXViewPager.setAdapter(myFragmentsAdapter);
        mXViewPager.addOnPageChangeListener(this);
    }

    @OnClick({R.id.fragment_wmthemegroup_sizeText, R.id.fragment_wmthemegroup_colorText, R.id.fragment_wmthemegroup_themeColorText, R.id.fragment_wmthemegroup_fontText, R.id.fragment_wmthemegroup_texturesText})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_wmthemegroup_sizeText:
                currentPosition = 0;
                // Each case moves the pager and redraws the highlight at once from the new
                // currentPosition.
                mXViewPager.setCurrentItem(currentPosition);
                setData();
                break;
            case R.id.fragment_wmthemegroup_colorText:
                currentPosition = 1;
                mXViewPager.setCurrentItem(currentPosition);
                setData();
                break;
            case R.id.fragment_wmthemegroup_themeColorText:
                currentPosition = 2;
                mXViewPager.setCurrentItem(currentPosition);
                setData();
                break;
            case R.id.fragment_wmthemegroup_fontText:
                currentPosition = 3;
                mXViewPager.setCurrentItem(currentPosition);
                setData();
                break;
            case R.id.fragment_wmthemegroup_texturesText:
                currentPosition = 4;
                mXViewPager.setCurrentItem(currentPosition);
                setData();
                break;
        }
    }

    @Override
    protected void subBusComming(EventCenter event) {}

    @Override
    public void handleMessage(Message msg) {}


    public void setWaterMarkTag(String waterMarkTag){
        // A null argument throws here, while a null stored tag simply counts as a change.
        if(!waterMarkTag.equals(mWaterMarkTag)){
            isUpdateWMTag = true;
        }
        mWaterMarkTag = waterMarkTag;
        wmThemeSizeFragment.setWaterMarkTag(waterMarkTag);
        wmThemeColorFragment.setWaterMarkTag(waterMarkTag);
        wmThemeColorThemeFragment.setWaterMarkTag(waterMarkTag);
        wmThemeFontFragment.setWaterMarkTag(waterMarkTag);
        wmThemeTexturesFragment.setWaterMarkTag(waterMarkTag);

        // The full theme set shows size, color, font and textures tabs. Otherwise font and
        // textures are hidden, and theme color shows only when WaterMarkTypeUtil allows it for
        // this tag.
        if(WaterMarkTypeUtil.isShowAllThemeSet(waterMarkTag)){
            sizeText.setText("大小");
            colorText.setText("颜色");
            fontText.setVisibility(View.VISIBLE);
            texturesText.setVisibility(View.VISIBLE);
            themeColorText.setVisibility(View.GONE);
        }else{
            sizeText.setText("水印大小");
            colorText.setText("文字颜色");

            fontText.setVisibility(View.GONE);
            texturesText.setVisibility(View.GONE);
            if(WaterMarkTypeUtil.isShowThemeColor(waterMarkTag)){
                themeColorText.setVisibility(View.VISIBLE);
            }else{
                themeColorText.setVisibility(View.GONE);
            }
        }
        // Redraws the highlight only; currentPosition is reset in show, not here.
        setData();
    }

    /**
     * Puts the tab at currentPosition in white bold on back_btn1 and every other tab in black
     * normal on back_empty, hidden tabs included.
     */
    private void setData(){
        for (int i = 0; i < titleTexts.length; i++) {
            if(i == currentPosition){
                titleTexts[i].setTextColor(Color.WHITE);
                titleTexts[i].setBackgroundResource(R.drawable.back_btn1);
                titleTexts[i].setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }else{
                titleTexts[i].setTextColor(Color.BLACK);
                titleTexts[i].setBackgroundResource(R.drawable.back_empty);
                titleTexts[i].setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

    public void closePage(){
        // frameLayout is null once the views are unbound, so the call is skipped then.
        if(frameLayout != null){
            frameLayout.removeAllViews();
        }
    }

    public void show(String waterMarkTag){
        this.mWaterMarkTag = waterMarkTag;

        // The preview must exist before the pages' show calls, because WMThemeColorFragment.show
        // reads currentWaterMarkView from this fragment.
        createWaterMarkView();

        wmThemeSizeFragment.show(waterMarkTag);
        wmThemeColorFragment.show(waterMarkTag);
        wmThemeColorThemeFragment.show(waterMarkTag);
        wmThemeFontFragment.show(waterMarkTag);
        wmThemeTexturesFragment.show(waterMarkTag);

        // Only a tag change resets to the first page; showing the same tag again keeps the open
        // page.
        if(isUpdateWMTag){
            isUpdateWMTag = false;
            currentPosition = 0;
            mXViewPager.setCurrentItem(currentPosition);
        }

        setData();
    }

    public void createWaterMarkView(){
        // Each call builds a new view for the tag and replaces the old one in the frame.
        currentWaterMarkView = WaterMarkViewUtil.getWaterMarkView(getContext(),mWaterMarkTag);
        frameLayout.removeAllViews();
        frameLayout.addView(currentWaterMarkView);

        // The font and texture pages are not handed the view; the font page reads it from this
        // fragment when it needs it.
        wmThemeSizeFragment.setCurrentWaterMarkView(currentWaterMarkView);
        wmThemeColorFragment.setCurrentWaterMarkView(currentWaterMarkView);
        wmThemeColorThemeFragment.setCurrentWaterMarkView(currentWaterMarkView);

        // Theme and data are applied in a post, after the view has been added to the frame.
        frameLayout.post(new Runnable() {
            @Override
            public void run() {
                currentWaterMarkView.setTheme();
                currentWaterMarkView.setData();
            }
        });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the highlighted tab matched to the page, including setCurrentItem calls made by
        // show.
        currentPosition = position;
        setData();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
