/*
 * Hosts a two-page pager for choosing a regular watermark (page 0, WMCommonFragment) or a
 * right-logo watermark (page 1, WMRightLogoFragment), and shows the chosen views in two frames
 * above it. mCurrentTab is the shared state. Title clicks, swipes, clickItem and showWaterMarkView
 * write it, and adapterCurrentView, setEmptySelet and setTitleView read it to pick the page to act
 * on. Selections and clicks are forwarded to the host activity, either MainActivity or
 * LocalEditActivity; with any other host the forwarding does nothing. The two pages are found by
 * type in the child fragment manager's list whenever they are needed.
 */
package com.android.project.ui.main.watermark;

import android.graphics.Typeface;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.Localalbum.LocalEditActivity;
import com.android.project.ui.adapter.MyFragmentsAdapter;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.interinface.ViewClickListener;
import com.android.project.ui.main.CameraFragment;
import com.android.project.ui.main.MainActivity;
import com.android.project.ui.main.watermark.rightlogo.BaseRLGView;
import com.android.project.ui.main.watermark.util.RightLogoUtil;
import com.android.project.ui.main.watermark.util.WaterMarkViewUtil;
import com.android.project.ui.main.watermark.view.BaseWaterMarkView;
import com.android.project.util.ScreenUtils;
import com.android.project.util.SharedPreferencesUtil;
import com.android.project.view.XViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens to pager page changes (onPageSelected), list item clicks (clickItem) and taps on the
 * shown watermark (clickWM), so all three routes end in this fragment's state.
 */
public class WaterMarkFragment extends BaseFragment implements ViewPager.OnPageChangeListener, ViewClickListener, BaseWaterMarkView.WMClickListener {

    @BindView(R.id.fragment_watermark_frame)
    FrameLayout mFrameLayout;

    @BindView(R.id.fragment_watermark_rlgFrame)
    FrameLayout rlgFrame;

    @BindView(R.id.fragment_watermark_bottomRel)
    RelativeLayout bottomRel;

    @BindView(R.id.fragment_watermark_emptyBottomView)
    ImageView emptyBottomView;

    @BindView(R.id.fragment_watermark_viewpage)
    XViewPager mXViewPager;

    @BindView(R.id.fragment_watermark_emptyImg2)
    View emptyImg2;

    @BindView(R.id.fragment_watermark_wmTitleText)
    TextView wmTitleText;

    @BindView(R.id.fragment_watermark_wmTitleLine)
    ImageView wmTitleLine;

    @BindView(R.id.fragment_watermark_rlgTitleText)
    TextView rlgTitleText;

    @BindView(R.id.fragment_watermark_rlgTitleLine)
    ImageView rlgTitleLine;

    /**
     * Only 0 (regular) and 1 (right logo) are acted on; any other value makes adapterCurrentView
     * and setEmptySelet do nothing and leaves no title bold.
     */
    private int mCurrentTab = 0;//当前所在的标签
    /**
     * Tag of the selected regular watermark, written by setCurrentWaterMark and
     * clickWaterMarkItem; null means no regular watermark is selected.
     */
    public String mWaterMarkTag;

    private List<BaseFragment> mFragments;

    /**
     * View currently held in mFrameLayout, or null, in which case setData and setTheme do nothing.
     */
    private BaseWaterMarkView currentWaterMarkView;

    /**
     * Null when the stored tag is RLG_TagEmpty or when RightLogoUtil returns no view for the tag.
     */
    private BaseRLGView currentRLGView;

    private TextView[] titleTexts;//tabs标题文字数组
    private ImageView[] titleLines;//tabs底部线数组


    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_watermark;
    }

    @Override
    protected void initViewsAndEvents() {
        // Index 0 and 1 must match the page order set in initData, because setTitleView uses
        // mCurrentTab as an index into both arrays.
        titleTexts = new TextView[]{wmTitleText, rlgTitleText};
        titleLines = new ImageView[]{wmTitleLine, rlgTitleLine};

        initData();
        setEmptyBottomViewHeight();
        // Runs after the arrays above are built, because it reads them.
        setTitleView();

    }


    private void initData() {
        mFragments = new ArrayList<>();
        WMCommonFragment wmCommonFragment = new WMCommonFragment();
        mFragments.add(wmCommonFragment);

        WMRightLogoFragment wmRightLogoFragment = new WMRightLogoFragment();
        wmRightLogoFragment.type = 0;
        mFragments.add(wmRightLogoFragment);

        MyFragmentsAdapter mFragmentsAdapter = new MyFragmentsAdapter(getChildFragmentManager(), mFragments);
        // A limit equal to the page count (2) keeps both pages alive, so getWMCommonFragment and
        // getWMRightLogoFragment can find either page whichever tab is showing.
        mXViewPager.setOffscreenPageLimit(mFragments.size());
        mXViewPager.setEnableScroll(true);
        mXViewPager.setAdapter(mFragmentsAdapter);
        // Makes swipes update mCurrentTab and the titles through onPageSelected.
        mXViewPager.addOnPageChangeListener(this);
    }


    public void setData() {
        if (currentWaterMarkView != null) {
            currentWaterMarkView.setData();
        }
    }


    /**
     * Takes no arguments and is called by the host. It scans every child fragment and refreshes
     * each WMCommonFragment with mWaterMarkTag.
     */
    public void onActivityResult() {//从编辑返回时刷新编辑文字
        for (int i = 0; i < getChildFragmentManager().getFragments().size(); i++) {
            Fragment fragment = getWaterMarkItemFragment(i);
            if (fragment instanceof WMCommonFragment) {
                ((WMCommonFragment) fragment).showEditData(mWaterMarkTag);
            }
        }
    }


    public void showWaterMarkView(int currentItem) {
        // Values outside 0..1 keep the previous tab but still schedule the refresh below.
        if (currentItem >= 0 && currentItem <= 1) {
            mCurrentTab = currentItem;
        }

        // After 50 ms on mHandler, it switches page, reloads the page data and then rebuilds the
        // right-logo view, in that order. If the page actually changes, onPageSelected also
        // reloads the data and updates the titles.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setCurrentItem();
                adapterCurrentView();
                addRightLogoView();
            }
        }, 50);

    }


    /**
     * Example: with mCurrentTab 1, the right-logo title turns bold with its underline visible, and
     * the regular title reverts to the default typeface with its line invisible.
     */
    public void setTitleView() {
        for (int j = 0; j < titleTexts.length; j++) {
            if (j == mCurrentTab) {
                titleLines[j].setVisibility(View.VISIBLE);
                titleTexts[j].setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                titleLines[j].setVisibility(View.INVISIBLE);
                titleTexts[j].setTypeface(Typeface.DEFAULT);
            }
        }
    }


    /**
     * Every click bound to this fragment's layout arrives here and is routed by view id.
     */
    @OnClick({R.id.fragment_watermark_frame,
            R.id.fragment_watermark_rlgFrame,
            R.id.fragment_watermark_wmTitleLinear,
            R.id.fragment_watermark_rlgTitleLinear,
            R.id.fragment_watermark_emptyImg,
            R.id.fragment_watermark_emptyImg2,
            R.id.fragment_watermark_emptyLinear,
            R.id.fragment_watermark_closeLinear,
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_watermark_frame:
                clickWaterMarkItem(mWaterMarkTag);
                break;
            case R.id.fragment_watermark_rlgFrame:
                clickRLGWMItem();
                break;
            case R.id.fragment_watermark_wmTitleLinear:
                // mCurrentTab and the titles are set before the animated switch. If the page
                // changes, onPageSelected then reloads that page's data.
                mCurrentTab = 0;
                setTitleView();
                mXViewPager.setCurrentItem(mCurrentTab);
                break;
            case R.id.fragment_watermark_rlgTitleLinear:
                mCurrentTab = 1;
                setTitleView();
                mXViewPager.setCurrentItem(mCurrentTab);
                break;
            // On tab 0 the list selection is cleared and a null tag hides or replaces the frame
            // and is saved. On tab 1 RLG_TagEmpty is stored first, so addRightLogoView empties
            // rlgFrame; setRightLogo then rebuilds it again from the same tag.
            case R.id.fragment_watermark_emptyLinear:
                if (mCurrentTab == 0) {
                    setEmptySelet();
                    setCurrentWaterMark(null);
                } else if (mCurrentTab == 1) {
                    RightLogoUtil.setRLGTag("RLG_TagEmpty");
                    setEmptySelet();
                    addRightLogoView();
                    setRightLogo();
                }
                break;
            case R.id.fragment_watermark_emptyImg:
            case R.id.fragment_watermark_emptyImg2:
            // Closes the panel through the host. MainActivity always receives tab 0, while
            // LocalEditActivity receives the current tab.
            case R.id.fragment_watermark_closeLinear:
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).isShowWaterMarkFragment(false, 0);
                } else if (getActivity() instanceof LocalEditActivity) {
                    ((LocalEditActivity) getActivity()).isShowWaterMarkFragment(false, mCurrentTab);
                }
                break;
        }
    }


    private void setCurrentItem() {
        // Jumps without animation; onPageSelected still fires if the page changes.
        mXViewPager.setCurrentItem(mCurrentTab, false);
    }

    /**
     * 刷新赠品水印
     */
    public void refreshWM() {
        // Does nothing while the right-logo page is not yet attached to the child fragment
        // manager.
        WMRightLogoFragment wmRightLogoFragment = getWMRightLogoFragment();
        if (wmRightLogoFragment != null) {
            wmRightLogoFragment.refreshWM();
        }
    }

    /**
     * 加载当前标签数据
     */
    public void adapterCurrentView() {
        if (mCurrentTab == 0) {
            WMCommonFragment wmCommonFragment = getWMCommonFragment();
            if (wmCommonFragment != null) {
                wmCommonFragment.showEditData(mWaterMarkTag);
            }
        } else if (mCurrentTab == 1) {
            WMRightLogoFragment wmRightLogoFragment = getWMRightLogoFragment();
            if (wmRightLogoFragment != null) {
                wmRightLogoFragment.showEditData();
            }
        }
    }

    /**
     * 将当前选中设置为无水印状态
     */
    public void setEmptySelet() {
        if (mCurrentTab == 0) {
            WMCommonFragment wmCommonFragment = getWMCommonFragment();
            if (wmCommonFragment != null) {
                wmCommonFragment.setEmptyWaterMark();
            }
        } else if (mCurrentTab == 1) {
            WMRightLogoFragment wmRightLogoFragment = getWMRightLogoFragment();
            if (wmRightLogoFragment != null) {
                wmRightLogoFragment.setEmptyWaterMark();
            }
        }
    }

    /**
     * 设置主题
     */
    public void setTheme() {
        if (currentWaterMarkView != null) {
            currentWaterMarkView.setTheme();
        }
    }

    /**
     * 设置常规水印item选中
     */
    public void setCurrentWaterMark(String tag) {
        // The steps run in order: store the tag, tell the host, build and show the matching view,
        // then save the tag under KEY_WATERMARK_TAG. If WaterMarkViewUtil returns null,
        // addWaterMarkView hides the frame.
        mWaterMarkTag = tag;

        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setCurrentWaterMark(tag);
        } else if (getActivity() instanceof LocalEditActivity) {
            ((LocalEditActivity) getActivity()).setCurrentWaterMark(tag);
        }
        BaseWaterMarkView waterMarkView = WaterMarkViewUtil.getWaterMarkView(getActivity(), mWaterMarkTag);
        addWaterMarkView(waterMarkView);
        SharedPreferencesUtil.getInstance().setValue("KEY_WATERMARK_TAG", mWaterMarkTag);
    }

    /**
     * 设置赠品水印选中
     */
    public void setRightLogo() {
        // Tells the host to leave right-logo editing (false) and then rebuilds rlgFrame from the
        // stored tag.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showRightLogoEdit(false);
        } else if (getActivity() instanceof LocalEditActivity) {
            ((LocalEditActivity) getActivity()).showRightLogoEdit(false);
        }
        addRightLogoView();
    }

    /**
     * 常规水印点击进入编辑状态
     */
    public void clickWaterMarkItem(String tag) {
        // Only stores the tag and forwards it; the host decides what editing follows. A frame
        // click passes the current mWaterMarkTag back in.
        mWaterMarkTag = tag;
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).clickWaterMarkItem(mWaterMarkTag);
        } else if (getActivity() instanceof LocalEditActivity) {
            ((LocalEditActivity) getActivity()).clickWaterMarkItem(mWaterMarkTag);
        }
    }

    /**
     * 赠品水印点击进入编辑状态
     */
    public void clickRLGWMItem() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showRightLogoEdit(true);
        } else if (getActivity() instanceof LocalEditActivity) {
            ((LocalEditActivity) getActivity()).showRightLogoEdit(true);
        }
    }

    /**
     * 添加当前常规水印view
     */
    public void addWaterMarkView(BaseWaterMarkView currentWaterMarkView) {
        // The click listener is attached so taps on the shown view reach clickWM.
        this.currentWaterMarkView = currentWaterMarkView;
        if (currentWaterMarkView != null) {
            currentWaterMarkView.setWmClickListener(this);
        }
        // Clearing first keeps at most one child in the frame. INVISIBLE rather than GONE keeps
        // the frame's layout space when there is no view.
        mFrameLayout.removeAllViews();
        if (currentWaterMarkView == null) {
            mFrameLayout.setVisibility(View.INVISIBLE);
        } else {
            mFrameLayout.setVisibility(View.VISIBLE);
            mFrameLayout.addView(currentWaterMarkView);
            // setData runs only after the view is attached to the frame.
            currentWaterMarkView.setData();
        }
    }

    /**
     * 添加当前赠品水印view
     */
    public void addRightLogoView() {
        // rlgFrame becomes null after the binding's unbind, so a call arriving later, such as the
        // delayed runnable, skips the rebuild.
        if (rlgFrame != null) {
            rlgFrame.removeAllViews();

            String tag = RightLogoUtil.getRLGTag();
            // RLG_TagEmpty is the marker for no right logo; the frame is left empty.
            if ("RLG_TagEmpty".equals(tag)) {
                currentRLGView = null;
            } else {
                currentRLGView = RightLogoUtil.getRLGView(getContext(), tag);
                if (currentRLGView != null) {
                    // autoCreateFWMa is called on the new view before it is added to the frame.
                    currentRLGView.autoCreateFWMa();
                    rlgFrame.addView(currentRLGView);
                    rlgFrame.invalidate();
                }
            }
        }
    }

    /**
     * 设置赠品水印数据
     */
    public void setRlgViewData() {
        if (currentRLGView != null) {
            currentRLGView.setData();
        }
    }

    /**
     * 设置填充布局高度
     */
    public void setEmptyBottomViewHeight() {
        // Only a MainActivity host is handled; under other hosts the filler view keeps its layout
        // size. The filler height is 0 unless the camera ratio is not 1 and the screen is long.
        if (getActivity() instanceof MainActivity) {
            double mRatio = CameraFragment.ratio;
            int width = ScreenUtils.getWidth();

            int emptyHeight = 0;
            if (mRatio == 1) {
                mFrameLayout.setVisibility(View.VISIBLE);
            } else {
                boolean isLongScreen = ScreenUtils.isLongScreen(getActivity());
                if (isLongScreen) {//全面屏
                    int bottomHeight = getActivity().getResources().getDimensionPixelSize(R.dimen.watermark_bottomRel_height);//底部拍照区域的高度
                    // Assumes a 3:4 preview as wide as the screen. Example: width 1080 gives 1440,
                    // a 2340-pixel screen leaves 900, and a 600-pixel bottom area makes
                    // emptyHeight 300. The int cast truncates, so width 1081 gives 1441.
                    int caremaHeight = (int) (width / 3f * 4);
                    int releaseHeight = ScreenUtils.getHeight() - caremaHeight;
                    // If the space left over is not larger than the bottom area, emptyHeight stays
                    // 0.
                    if (releaseHeight > bottomHeight) {
                        emptyHeight = releaseHeight - bottomHeight;
                    }
                } else {//非全面屏
                    mFrameLayout.setVisibility(View.VISIBLE);
                }
            }

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) emptyBottomView.getLayoutParams();
            params.height = emptyHeight;
            params.width = width;
            emptyBottomView.setLayoutParams(params);
        }
    }


    @Override
    protected void subBusComming(EventCenter eventCenter) {

    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Reached by swipes and by any setCurrentItem that changes the page, so the tab state,
        // data and titles follow the pager.
        mCurrentTab = position;
        adapterCurrentView();
        setTitleView();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * The pager jump triggers onPageSelected when the page changes, and that call refreshes the
     * titles and the data.
     */
    @Override
    public void clickItem(int position) {
        mCurrentTab = position;
        setCurrentItem();
    }


    /**
     * Returns the first match in the child fragment manager's list, or null before the page has
     * been added.
     */
    private WMCommonFragment getWMCommonFragment() {
        for (int i = 0; i < getChildFragmentManager().getFragments().size(); i++) {
            Fragment fragment = getWaterMarkItemFragment(i);
            if (fragment instanceof WMCommonFragment) {
                return (WMCommonFragment) fragment;
            }
        }
        return null;
    }

    private WMRightLogoFragment getWMRightLogoFragment() {
        for (int i = 0; i < getChildFragmentManager().getFragments().size(); i++) {
            Fragment fragment = getWaterMarkItemFragment(i);
            if (fragment instanceof WMRightLogoFragment) {
                return (WMRightLogoFragment) fragment;
            }
        }
        return null;
    }

    /**
     * Returns null only for an empty list. Otherwise position must be below the list size, which
     * the callers' loops guarantee.
     */
    private Fragment getWaterMarkItemFragment(int position) {//根据位置获取当前水印布局
        if (getChildFragmentManager().getFragments().size() == 0) {
            return null;
        }
        return getChildFragmentManager().getFragments().get(position);
    }

    @Override
    public void clickWM(View view) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).clickCurrentWaterMarkItem();
        } else if (getActivity() instanceof LocalEditActivity) {
            ((LocalEditActivity) getActivity()).clickCurrentWaterMarkItem();
        }
    }


}
