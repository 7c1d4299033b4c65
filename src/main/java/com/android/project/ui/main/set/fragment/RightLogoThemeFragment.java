/*
 * Hosts the editor for the bottom-right watermark: a row of six titles and a six-page pager that
 * switch together, above a preview made of the main watermark and the right-logo view.
 * initViewsAndEvents must run before show, because show and showItemData call the page fragments
 * it creates and use bound views without null checks. A title click moves the pager, and page
 * selection feeds back into mCurrentTab, the title highlight and that page's refresh. The
 * position, size and alpha setters restyle rlgFrame from values stored per logo tag, and both
 * header buttons report back through the listener given to show.
 */
package com.android.project.ui.main.set.fragment;

import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.pro.bean.watermark.RLWMThemeTitleBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.adapter.MyFragmentsAdapter;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.interinface.ViewClickListener;
import com.android.project.ui.main.set.adapter.RLWMThemeTitleAdapter;
import com.android.project.ui.main.watermark.WMRightLogoFragment;
import com.android.project.ui.main.watermark.rightlogo.BaseRLGView;
import com.android.project.ui.main.watermark.theme.WMRLThemeAlphaFragment;
import com.android.project.ui.main.watermark.theme.WMRLThemeContentFragment;
import com.android.project.ui.main.watermark.theme.WMRLThemePositionFragment;
import com.android.project.ui.main.watermark.theme.WMRLThemeSecurityFragment;
import com.android.project.ui.main.watermark.theme.WMRLThemeSizeFragment;
import com.android.project.ui.main.watermark.util.RightLogoThemeUtil;
import com.android.project.ui.main.watermark.util.RightLogoUtil;
import com.android.project.ui.main.watermark.util.WaterMarkViewUtil;
import com.android.project.ui.main.watermark.view.BaseWaterMarkView;
import com.android.project.util.SharedPreferencesUtil;
import com.android.project.view.XViewPager;

import java.util.ArrayList;
import java.util.List;

public class RightLogoThemeFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    /**
     * Each constant is at once a title position, a pager index and an mFragments index;
     * getTitleData and initData add their items in this same order, so reordering one list means
     * reordering the others.
     */
    private final static int TYPE_LOGO  = 0;
    private final static int TYPE_MARK  = 1;
    private final static int TYPE_SECURITYCODE  = 2;
    private final static int TYPE_SIZE  = 3;
    private final static int TYPE_POSITION  = 4;
    private final static int TYPE_ALPHA  = 5;

    @BindView(R.id.fragment_build_edit_title)
    TextView titleText;
    @BindView(R.id.fragment_rightlogotheme_topLine)
    View topLine;
    @BindView(R.id.fragment_rightlogotheme_topSecondLine)
    View topSecondLine;
    @BindView(R.id.fragment_rightlogotheme_emptyView)
    ImageView emptyView;

    @BindView(R.id.fragment_rightlogotheme_bottomTitleRecycler)
    RecyclerView bottomTitleRecycler;

    @BindView(R.id.fragment_rightlogotheme_watermarkFrame)
    FrameLayout mFrameLayout;          //水印的lay
    @BindView(R.id.activity_rightlogo_rightWMFrame)
    FrameLayout rlgFrame;

    @BindView(R.id.fragment_rightlogotheme_viewpage)
    XViewPager mXViewPager;              //底部切换fragment的viewpage

    /**
     * Starts at TYPE_LOGO but is overwritten by onPageSelected or a title click; showItemData
     * reads it to choose which page to refresh.
     */
    private int mCurrentTab = TYPE_LOGO;

    private List<BaseFragment> mFragments;

    private RLWMThemeTitleAdapter rlwmThemeTitleAdapter;

    private WMRightLogoFragment wmRightLogoFragment;
    private WMRLThemeContentFragment wmrlThemeMarkFragment;
    private WMRLThemeSecurityFragment wmrlThemeSecurityFragment;
    private WMRLThemeSizeFragment wmrlThemeSizeFragment;
    private WMRLThemePositionFragment wmrlThemePositionFragment;
    private WMRLThemeAlphaFragment wmrlThemeAlphaFragment;

    /**
     * Logo view now shown in rlgFrame, replaced on each addRightLogoView call and null when
     * RightLogoUtil returns no view for the tag, in which case setRLGData does nothing.
     */
    private BaseRLGView currentRLGView;

    /**
     * Lets the host learn that editing ended; the close and the confirm buttons both fire it.
     */
    public interface ClickRLGThemeListener{
        void clickRLGTheme();
    }

    private ClickRLGThemeListener clickRLGThemeListener;

    /**
     * Called each time the editor is shown: stores the listener, shows the two top lines only when
     * BaseWaterMarkView.pageType is 0, refreshes the active page, then rebuilds both preview
     * layers, watermark first and logo second.
     */
    public void show(ClickRLGThemeListener clickRLGThemeListener){

        this.clickRLGThemeListener = clickRLGThemeListener;

        if(BaseWaterMarkView.pageType == 0){
            topLine.setVisibility(View.VISIBLE);
            topSecondLine.setVisibility(View.VISIBLE);
        }else{
            topLine.setVisibility(View.GONE);
            topSecondLine.setVisibility(View.GONE);
        }

        showItemData();
        addWaterMarkView(); //创建水印背景
        addRightLogoView();
    }


    /**
     * Refreshes only the current page; WMRightLogoFragment uses showEditData while the other five
     * use show, and a value outside 0 to 5 does nothing.
     */
    public void showItemData(){
        switch (mCurrentTab){
            case TYPE_LOGO:
                wmRightLogoFragment.showEditData();
                break;
            case TYPE_MARK:
                wmrlThemeMarkFragment.show();
                break;
            case TYPE_SECURITYCODE:
                wmrlThemeSecurityFragment.show();
                break;
            case TYPE_SIZE:
                wmrlThemeSizeFragment.show();
                break;
            case TYPE_POSITION:
                wmrlThemePositionFragment.show();
                break;
            case TYPE_ALPHA:
                wmrlThemeAlphaFragment.show();
                break;
        }
    }

    /**
     * Forwards to the logo list page and does nothing before initData has created it.
     */
    public void refresh(){
        if(wmRightLogoFragment != null){
            wmRightLogoFragment.refreshWM();
        }
    }

    private void getRLGMargin(){
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlgFrame.getLayoutParams();
        Log.e("ceshi", "getRLGMargin: marginRight = " + params.rightMargin + ", " + params.bottomMargin);
    }

    @Override
    protected void initViewsAndEvents() {
        initData();
    }

    private void initData(){
        titleText.setText("编辑右下角水印");
        
        // Horizontal list of the six titles; a click stores the position in mCurrentTab and moves
        // the pager, whose onPageSelected then updates the highlight.
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.HORIZONTAL);
        bottomTitleRecycler.setLayoutManager(manager);
        rlwmThemeTitleAdapter = new RLWMThemeTitleAdapter(getContext(), getTitleData(), new ViewClickListener() {
            @Override
            public void clickItem(int position) {
                mCurrentTab = position;
                setCurrentItem();
            }
        });
        bottomTitleRecycler.setAdapter(rlwmThemeTitleAdapter);

        wmRightLogoFragment = new WMRightLogoFragment();
        // Marks this list instance with type 1 before it is added to the pager.
        wmRightLogoFragment.type = 1;
        wmrlThemeMarkFragment = new WMRLThemeContentFragment();
        wmrlThemeSecurityFragment = new WMRLThemeSecurityFragment();
        wmrlThemeSizeFragment = new WMRLThemeSizeFragment();
        wmrlThemePositionFragment = new WMRLThemePositionFragment();
        wmrlThemeAlphaFragment = new WMRLThemeAlphaFragment();
        mFragments = new ArrayList<>();
        mFragments.add(wmRightLogoFragment);
        mFragments.add(wmrlThemeMarkFragment);
        mFragments.add(wmrlThemeSecurityFragment);
        mFragments.add(wmrlThemeSizeFragment);
        mFragments.add(wmrlThemePositionFragment);
        mFragments.add(wmrlThemeAlphaFragment);
        MyFragmentsAdapter mAdapter = new MyFragmentsAdapter(getChildFragmentManager(), mFragments);
        // The limit equals the page count, 6, so every page stays created and showItemData can
        // call any of them without waiting for it to be rebuilt.
        mXViewPager.setOffscreenPageLimit(mFragments.size());
        mXViewPager.setEnableScroll(true);
        mXViewPager.setAdapter(mAdapter);
        mXViewPager.addOnPageChangeListener(this);
        // Opens on index 1, TYPE_MARK, rather than the logo list; mCurrentTab only changes through
        // onPageSelected or a title click.
        mXViewPager.setCurrentItem(1);

    }


    private List<RLWMThemeTitleBean> getTitleData(){
        List<RLWMThemeTitleBean> list = new ArrayList<>();
        list.add(getRLWMThemeTitleBean("水印列表", TYPE_LOGO));
        list.add(getRLWMThemeTitleBean("水印标识", TYPE_MARK));
        list.add(getRLWMThemeTitleBean("防伪码", TYPE_SECURITYCODE));
        list.add(getRLWMThemeTitleBean("调大小", TYPE_SIZE));
        list.add(getRLWMThemeTitleBean("调位置", TYPE_POSITION));
        list.add(getRLWMThemeTitleBean("透明度", TYPE_ALPHA));
        return list;
    }

    private RLWMThemeTitleBean getRLWMThemeTitleBean(String name , int type){
        RLWMThemeTitleBean rlwmThemeTitleBean = new RLWMThemeTitleBean();
        rlwmThemeTitleBean.name = name;
        rlwmThemeTitleBean.type = type;

        return rlwmThemeTitleBean;
    }

    /**
     * Rebuilds the main watermark preview from the tag stored under KEY_WATERMARK_TAG, defaulting
     * to "Moment". The frame is cleared first, so a tag with no matching view leaves it empty;
     * once the view is attached, setTheme runs before setData.
     */
    public void addWaterMarkView(){
        String screctTag = SharedPreferencesUtil.getInstance().getValue(
                "KEY_WATERMARK_TAG", "Moment");
        BaseWaterMarkView mWaterMarkView = WaterMarkViewUtil.getWaterMarkView(getActivity(), screctTag);
        mFrameLayout.removeAllViews();
        if(mWaterMarkView != null){
            mFrameLayout.setVisibility(View.VISIBLE);
            mFrameLayout.addView(mWaterMarkView);
            mWaterMarkView.setTheme();
            mWaterMarkView.setData();
        }
    }

    /**
     * Replaces the logo preview with the view for the current logo tag; nothing happens if
     * rlgFrame is not bound.
     */
    public void addRightLogoView(){
        if(rlgFrame != null){
            rlgFrame.removeAllViews();
            String rlgTag = RightLogoUtil.getRLGTag();
            currentRLGView = RightLogoUtil.getRLGView(getContext(),rlgTag);

            if(currentRLGView!=null){
                // autoCreateFWMa runs before the view is added to rlgFrame.
                currentRLGView.autoCreateFWMa();//WM单编号
                rlgFrame.addView(currentRLGView);
                rlgFrame.invalidate();
            }
            // The backdrop colour is chosen by tag even when no view was found: white for
            // RLG_Tag6, the O20 colour for every other tag.
            if("RLG_Tag6".equals(rlgTag)){
                emptyView.setBackgroundColor(BaseApplication.getColorByResId(R.color.white));
            }else{
                emptyView.setBackgroundColor(BaseApplication.getColorByResId(R.color.O20));
            }
        }
    }

    public void setRLGData(){
        if(currentRLGView != null){
            currentRLGView.setData();
        }
    }
    /**
     * Reads the stored left-right and up-down offsets for the current tag and applies them as
     * right and bottom margins, so rlgFrame must sit in a RelativeLayout or the cast fails.
     */
    public void setRLGPosition(){
        String rlgTag = RightLogoUtil.getRLGTag();

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlgFrame.getLayoutParams();
        params.rightMargin = RightLogoThemeUtil.getPositonAllLR(rlgTag); ////位置改变
        params.bottomMargin = RightLogoThemeUtil.getPositonAllUD(rlgTag);
        rlgFrame.setLayoutParams(params);
    }
    /**
     * Reapplies the stored right and bottom margins for the current tag, the same values
     * setRLGPosition uses.
     */
    public void setRLGSize(){
        String rlgTag = RightLogoUtil.getRLGTag();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlgFrame.getLayoutParams();
        params.rightMargin = RightLogoThemeUtil.getPositonAllLR(rlgTag); ////位置改变
        params.bottomMargin = RightLogoThemeUtil.getPositonAllUD(rlgTag);
        rlgFrame.setLayoutParams(params);
    }
    /**
     * Applies the stored alpha of the current tag to the whole rlgFrame, so the logo and all its
     * children fade together.
     */
    public void setRLGAlpha(){
        String rlgTag = RightLogoUtil.getRLGTag();
        rlgFrame.setAlpha(RightLogoThemeUtil.getAlphaAll(rlgTag));
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_rightlogotheme;
    }

    /**
     * Returning false keeps this fragment off the event bus, which is why subBusComming is empty.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void subBusComming(EventCenter center) {

    }

    @Override
    public void handleMessage(Message msg) {

    }

    /**
     * Close and confirm share one path: neither discards anything here, and both only notify the
     * listener.
     */
    @OnClick({R.id.fragment_build_edit_closeImg,R.id.fragment_build_edit_confirm})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.fragment_build_edit_closeImg:
            case R.id.fragment_build_edit_confirm:
                setData();
                break;
        }
    }

    /**
     * Does nothing until show has supplied a listener.
     */
    public void setData(){
        if(clickRLGThemeListener != null){
            clickRLGThemeListener.clickRLGTheme();
        }
    }

    /**
     * Moves the pager first; the title highlight and the page refresh then follow from
     * onPageSelected.
     */
    private void setCurrentItem(){
        mXViewPager.setCurrentItem(mCurrentTab);
        bottomTitleRecycler.scrollToPosition(mCurrentTab);
    }

    public void setRightLogo(){
        addRightLogoView();
    }

    /**
     * Jumps back to page 1, TYPE_MARK, and is ignored before the pager is bound.
     */
    public void clickRLGWMItem(){
        if(mXViewPager != null){
            mXViewPager.setCurrentItem(1);
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Common sync point for swipes and title clicks: stores the index, highlights and scrolls to
     * the matching title, then refreshes that page.
     */
    @Override
    public void onPageSelected(int position) {
        mCurrentTab = position;
        rlwmThemeTitleAdapter.setSelectPosition(mCurrentTab);
        bottomTitleRecycler.scrollToPosition(mCurrentTab);
        showItemData();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
