/*
 * Edits the settings of one watermark, picked by a tag string, through two tabs: a scrolling
 * content list and a child theme fragment. initViewsAndEvents must run first, because it creates
 * the theme fragment that setTitlePage and setCurrentWaterMark call without a null check.
 * setCurrentWaterMark then stores the tag and shows or hides each optional row for that tag.
 * setData fills the visible rows from per-tag util classes and the global CONSTANT fields. Every
 * toggle, and every text edit made through the BuildContentView overlay, writes its value back and
 * then calls setData again. saveData closes the theme page and notifies the host's listener.
 */
package com.android.project.ui.main.watermark;

import android.graphics.Typeface;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.constant.CONSTANT;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.Localalbum.LocalEditActivity;
import com.android.project.ui.baidulbs.bean.BaiDuLBSBean;
import com.android.project.ui.baidulbs.util.LocationUtil;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.main.MainActivity;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.ui.main.util.DateSelectUtil;
import com.android.project.ui.main.view.LogoHeadView;
import com.android.project.ui.main.watermark.theme.WMThemeGroupFragment;
import com.android.project.ui.main.watermark.util.CheckInUtil;
import com.android.project.ui.main.watermark.util.CustomUtil;
import com.android.project.ui.main.watermark.util.LatLngUtil;
import com.android.project.ui.main.watermark.util.RemarkUtil;
import com.android.project.ui.main.watermark.util.SelectTimeUtil;
import com.android.project.ui.main.watermark.util.WMLogoHeadUtil;
import com.android.project.ui.main.watermark.util.WeatherUtil;
import com.android.project.ui.main.watermark.view.BaseWaterMarkView;
import com.android.project.util.ShareJsonUtil;
import com.android.project.view.BuildContentView;

/**
 * Only MainActivity and LocalEditActivity hosts are handled when work is delegated to the
 * activity; with any other host, those clicks do nothing.
 */
public class CommonEditFragment extends BaseFragment {


    @BindView(R.id.fragment_commonedit_titleSelectContentText)
    TextView titleSelectContentText;
    @BindView(R.id.fragment_commonedit_titleSelectContentImage)
    ImageView titleSelectContentImage;
    @BindView(R.id.fragment_commonedit_titleSelectThemeText)
    TextView titleSelectThemeText;
    @BindView(R.id.fragment_commonedit_titleSelectThemeImg)
    ImageView titleSelectThemeImg;
    @BindView(R.id.fragment_commonedit_topLine)
    View topLine;
    @BindView(R.id.fragment_commonedit_topSecondLine)
    View topSecondLine;
    @BindView(R.id.fragment_commonedit_logoHeadView)
    LogoHeadView logoHeadView;
    @BindView(R.id.fragment_commonedit_logoSet_switchBtn)
    ImageView logoSetSwitchBtn;
    @BindView(R.id.fragment_commonedit_logoSetRel)
    RelativeLayout logoSetRel;
    @BindView(R.id.fragment_commonedit_timeContent)
    TextView timeContent;
    @BindView(R.id.fragment_commonedit_addressContent)
    TextView addressContent;
    @BindView(R.id.fragment_commonedit_checkInContent)
    TextView checkInContent;
    @BindView(R.id.fragment_commonedit_customContent)
    TextView customContent;
    @BindView(R.id.fragment_commonedit_customSelectImg)
    ImageView customSelectImg;
    @BindView(R.id.fragment_commonedit_remarkContent)
    TextView remarkContent;
    @BindView(R.id.fragment_commonedit_remarkSelectImg)
    ImageView remarkSelectImg;
    @BindView(R.id.fragment_commonedit_lonLatContent)
    TextView longLatContent;
    @BindView(R.id.fragment_commonedit_lonLatSelectImg)
    ImageView lonLatSelectImg;
    @BindView(R.id.fragment_commonedit_weatherContent)
    TextView weatherContent;
    @BindView(R.id.fragment_commonedit_weatherSelectImg)
    ImageView weatherSelectImg;
    @BindView(R.id.fragment_commonedit_checkInSelectImg)
    ImageView checkInSelectImg;
    @BindView(R.id.fragment_commonedit_buildContentView)
    BuildContentView buildContentView;
    @BindView(R.id.fragment_commonedit_commonScrollView)
    ScrollView commonScrollView;
    @BindView(R.id.fragment_commonedit_commonThemeFrame)
    FrameLayout commonThemeFrame;
    @BindView(R.id.fragment_commonedit_wangwen_switchBtn)
    ImageView wangwenSwitchBtn;
    @BindView(R.id.fragment_commonedit_wangwenRel)
    RelativeLayout wangwenRel;
    @BindView(R.id.fragment_commonedit_addressRel)
    View addressRel;
    @BindView(R.id.fragment_commonedit_lonLatRel)
    View LonLatRel;
    @BindView(R.id.fragment_commonedit_weatherRel)
    View weatherRel;
    @BindView(R.id.fragment_commonedit_customRel)
    View customRel;
    @BindView(R.id.fragment_commonedit_remarkRel)
    View remarkRel;

    /**
     * 0 selects the content tab and any other value selects the theme tab; clicks only set 0 or 1.
     * The default of 0 means the content tab shows first.
     */
    private int selectPage;
    private boolean isNewCreatProject;
    /**
     * Created in initViewsAndEvents and reused for every time-row click.
     */
    private DateSelectUtil dateSelectUtil;

    /**
     * Created once in initViewsAndEvents and kept for the fragment's life, so setTitlePage and
     * setCurrentWaterMark can call it directly.
     */
    private WMThemeGroupFragment wmThemeGroupFragment;

    /**
     * Key passed to every util lookup. It is null until setCurrentWaterMark runs, and the is*
     * predicates call equals on it, so setData must not run before then.
     */
    private String mWaterMarkTag;


    @Override
    protected void initViewsAndEvents() {
        dateSelectUtil = new DateSelectUtil();

        // commit schedules the transaction asynchronously, but the fragment object is assigned at
        // once. That is all setTitlePage needs on the next line.
        getChildFragmentManager().beginTransaction().replace(R.id.fragment_commonedit_commonThemeFrame, wmThemeGroupFragment = new WMThemeGroupFragment()).commit();

        // Applies the tab chosen by selectPage, which starts at 0, so the content list is shown
        // and the theme page is closed.
        setTitlePage();
    }

    /**
     * Restyles both tab headers and swaps the two panes. For example, with selectPage 1 the theme
     * text turns blue and bold, its indicator shows, the scroll view goes GONE and the theme frame
     * becomes visible.
     */
    private void setTitlePage() {
        if (selectPage == 0) {
            titleSelectContentText.setTextColor(getResources().getColor(R.color.color_select_blue));
            titleSelectContentText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            titleSelectContentImage.setVisibility(View.VISIBLE);
            titleSelectThemeText.setTextColor(getResources().getColor(R.color.color_select_n));
            titleSelectThemeText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            titleSelectThemeImg.setVisibility(View.INVISIBLE);

            commonThemeFrame.setVisibility(View.GONE);
            commonScrollView.setVisibility(View.VISIBLE);

            wmThemeGroupFragment.closePage();
        } else {
            titleSelectContentText.setTextColor(getResources().getColor(R.color.color_select_n));
            titleSelectContentText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            titleSelectContentImage.setVisibility(View.INVISIBLE);
            titleSelectThemeText.setTextColor(getResources().getColor(R.color.color_select_blue));
            titleSelectThemeText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            titleSelectThemeImg.setVisibility(View.VISIBLE);

            commonThemeFrame.setVisibility(View.VISIBLE);
            // Passes the current tag, which is still null if the theme tab is opened before
            // setCurrentWaterMark.
            wmThemeGroupFragment.show(mWaterMarkTag);
            commonScrollView.setVisibility(View.GONE);
        }
    }

    /**
     * Must be called after initViewsAndEvents. Row visibility is decided here before setData runs,
     * because setData reads getVisibility on those rows to decide which ones to fill.
     */
    public void setCurrentWaterMark(String mWaterMarkTag, boolean isNewCreatProject, ClickListener clickListener) {
        this.mWaterMarkTag = mWaterMarkTag;
        this.isNewCreatProject = isNewCreatProject;
        this.clickListener = clickListener;

        wmThemeGroupFragment.setWaterMarkTag(mWaterMarkTag);

        // Reads the static page type shared with BaseWaterMarkView; only type 0 shows the two
        // divider lines.
        if (BaseWaterMarkView.pageType == 0) {
            topLine.setVisibility(View.VISIBLE);
            topSecondLine.setVisibility(View.VISIBLE);
        } else {
            topLine.setVisibility(View.GONE);
            topSecondLine.setVisibility(View.GONE);
        }

        // isShoWangwenLogo returns false, so this row is set to GONE every time.
        if (isShoWangwenLogo()) {
            wangwenRel.setVisibility(View.VISIBLE);
        } else {
            wangwenRel.setVisibility(View.GONE);
        }

        // Example: the tag "MarkPunch" makes isLngLat and isRemark true but isWeather and isCustom
        // false. The coordinate and remark rows show, while the weather and custom rows are
        // hidden.
        if (isLngLat()) {
            LonLatRel.setVisibility(View.VISIBLE);
        } else {
            LonLatRel.setVisibility(View.GONE);
        }

        if (isWeather()) {
            weatherRel.setVisibility(View.VISIBLE);
        } else {
            weatherRel.setVisibility(View.GONE);
        }

        if (isCustom()) {
            customRel.setVisibility(View.VISIBLE);
        } else {
            customRel.setVisibility(View.GONE);
        }

        if (isRemark()) {
            remarkRel.setVisibility(View.VISIBLE);
        } else {
            remarkRel.setVisibility(View.GONE);
        }

        // If the theme tab is already open, it is refreshed for the new tag at once.
        if (selectPage == 1) {
            wmThemeGroupFragment.show(mWaterMarkTag);
        }

        setData();
    }

    @OnClick({R.id.fragment_commonedit_logoSet_switchBtn,
            R.id.fragment_commonedit_rlgRel,
            R.id.fragment_commonedit_wangwen_switchBtn,
            R.id.fragment_commonedit_timeRel,
            R.id.fragment_commonedit_addressRel,
            R.id.fragment_commonedit_checkInContentRel,
            R.id.fragment_commonedit_customContentRel,
            R.id.fragment_commonedit_customSelectImg,
            R.id.fragment_commonedit_remarkSelectImg,
            R.id.fragment_commonedit_remarkContentRel,
            R.id.fragment_commonedit_lonLatSelectImg,
            R.id.fragment_commonedit_lonLatContentRel,
            R.id.fragment_commonedit_weatherSelectImg,
            R.id.fragment_commonedit_checkInSelectImg,
            R.id.fragment_commonedit_titleSelectContentRel,
            R.id.fragment_commonedit_titleSelectThemeRel,
            R.id.fragment_commonedit_share,
            R.id.fragment_commonedit_closeImg})
    public void onClick(View v) {
        // Most branches change a stored setting and then call setData, since no row redraws
        // itself.
        switch (v.getId()) {
            case R.id.fragment_commonedit_closeImg:
                saveData();
                break;
            case R.id.fragment_commonedit_weatherSelectImg:
                WeatherUtil.setWeatherSelect(mWaterMarkTag);
                setData();
                break;
            case R.id.fragment_commonedit_lonLatSelectImg:
                LatLngUtil.setLatLng(mWaterMarkTag);
                setData();
                break;
            // saveData runs first so the theme page is closed and the listener is told before
            // sharing. Only a MainActivity host shares; the rlg and time cases also accept
            // LocalEditActivity.
            case R.id.fragment_commonedit_share:
                saveData();
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).shareWaterMark();
                }
                break;
            case R.id.fragment_commonedit_remarkSelectImg:
                // When the remark is off and has no saved text, switching it on opens the editor
                // instead. The editor callback then saves the text and turns the remark on.
                // Otherwise the one-argument setRemarkSelect is called.
                if (!RemarkUtil.isRemark(mWaterMarkTag) && TextUtils.isEmpty(RemarkUtil.getRemarkValue(mWaterMarkTag))) {
                    showBuildContentView("备注", remarkContent.getText().toString());
                } else {
                    RemarkUtil.setRemarkSelect(mWaterMarkTag);

                    setData();
                }
                break;
            case R.id.fragment_commonedit_customSelectImg:
                // Same rule as the remark row, but here the new state is passed explicitly as the
                // negation of the current one.
                if (!CustomUtil.isCustom(mWaterMarkTag) && TextUtils.isEmpty(CustomUtil.getCustomValue(mWaterMarkTag))) {
                    showBuildContentView("自定义", customContent.getText().toString());
                } else {
                    CustomUtil.setCustomSelect(mWaterMarkTag, !CustomUtil.isCustom(mWaterMarkTag));

                    setData();
                }
                break;
            case R.id.fragment_commonedit_rlgRel:
                // Right-logo editing is handled by the host activity; the true argument is passed
                // through unchanged.
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).showRightLogoEdit(true);
                } else if (getActivity() instanceof LocalEditActivity) {
                    ((LocalEditActivity) getActivity()).showRightLogoEdit(true);
                }
                break;
            case R.id.fragment_commonedit_checkInSelectImg:
                CheckInUtil.setCheckIn(mWaterMarkTag);
                setData();
                break;
            case R.id.fragment_commonedit_lonLatContentRel:
                // Content is empty here because showBuildContentView fills coordinates itself for
                // this title.
                showBuildContentView("经纬度", "");
                break;
            case R.id.fragment_commonedit_checkInContentRel:
                showBuildContentView("认证时间地点", checkInContent.getText().toString());
                break;
            case R.id.fragment_commonedit_remarkContentRel:
                showBuildContentView("备注", remarkContent.getText().toString());
                break;
            case R.id.fragment_commonedit_titleSelectContentRel:
                selectPage = 0;
                setTitlePage();
                break;
            case R.id.fragment_commonedit_titleSelectThemeRel:
                selectPage = 1;
                setTitlePage();
                break;
            case R.id.fragment_commonedit_logoSet_switchBtn:
                // Flips the stored show type: 0 becomes 1, and any other value, such as 1 or 2,
                // becomes 0.
                int showType = 0;
                if (WMLogoHeadUtil.getLogoHeaderShowType(mWaterMarkTag) == 0) {
                    showType = 1;
                }
                WMLogoHeadUtil.saveLogoHeaderShowType(mWaterMarkTag, showType);
                setData();
                break;
            case R.id.fragment_commonedit_wangwen_switchBtn:
                // Same flip rule as the logo switch, applied to the wangwen type.
                int showWangwenType = 0;
                if (WMLogoHeadUtil.getLogoHeaderWangwenType(mWaterMarkTag) == 0) {
                    showWangwenType = 1;
                }
                WMLogoHeadUtil.saveLogoHeaderWangwenType(mWaterMarkTag, showWangwenType);
                setData();
                break;
            case R.id.fragment_commonedit_timeRel:
                boolean isShow = false;
                // Non-VIP users get the date picker only when the host reports no VIP page
                // showing. If the host is neither known activity, isShow stays false and the
                // picker opens.
                if (!UserInfo.getInstance().isVip()) {
                    if (getActivity() instanceof MainActivity) {
                        isShow = ((MainActivity) getActivity()).isVipPageShow();
                    } else if (getActivity() instanceof LocalEditActivity) {
                        isShow = ((LocalEditActivity) getActivity()).isVipPageShow();
                    }
                    if (isShow) {
                        return;
                    }
                }
                dateSelectUtil.show(getContext(), new DateSelectUtil.DateSelectListener() {
                    @Override
                    public void callBack(long time) {
                        // The picked time is stored in the global CONSTANT, so other code reading
                        // it sees the change. setData then refreshes the time row.
                        CONSTANT.time = time;

                        setData();
                    }
                });
                break;
            case R.id.fragment_commonedit_addressRel:
                showBuildContentView("地址", addressContent.getText().toString());
                break;

        }
    }

    /**
     * The null check lets this run even if initViewsAndEvents has not created the theme fragment.
     * The listener always receives a null path from here.
     */
    public void saveData() {
        if (wmThemeGroupFragment != null)
            wmThemeGroupFragment.closePage();

        if (clickListener != null) {
            clickListener.onClick(null);
        }
    }

    public void setData() {
        // The logo settings row starts hidden and reappears only when both logo predicates are
        // true. Both return false, so the logo head and its settings row stay hidden.
        logoSetRel.setVisibility(View.GONE);
        if (isShowLogo()) {
            logoHeadView.setVisibility(View.VISIBLE);
            logoHeadView.setWMTag(mWaterMarkTag);

            if (isShowInsideLogo()) {
                logoSetRel.setVisibility(View.VISIBLE);
                if (WMLogoHeadUtil.getLogoHeaderShowType(mWaterMarkTag) == 1) {
                    logoSetSwitchBtn.setImageResource(R.drawable.item_buildedit_switchbtn_p);
                } else {
                    logoSetSwitchBtn.setImageResource(R.drawable.item_buildedit_switchbtn_n);
                }
            }
        } else {
            logoHeadView.setVisibility(View.GONE);
        }

        // Switch images are refreshed only for rows that setCurrentWaterMark made visible.
        if (wangwenRel.getVisibility() == View.VISIBLE) {
            if (WMLogoHeadUtil.getLogoHeaderWangwenType(mWaterMarkTag) == 1) {
                wangwenSwitchBtn.setImageResource(R.drawable.item_buildedit_switchbtn_p);
            } else {
                wangwenSwitchBtn.setImageResource(R.drawable.item_buildedit_switchbtn_n);
            }
        }

        // Shows the first entry of the list for index 0 from SelectTimeUtil.
        String time = SelectTimeUtil.getTimeList(0).get(0);
        timeContent.setText(time);

        // A user-typed address in CONSTANT takes priority; when it is empty, the city and street
        // from BaseWaterMarkView are shown.
        if (TextUtils.isEmpty(CONSTANT.address)) {
            addressContent.setText(BaseWaterMarkView.getCityStreet());
        } else {
            addressContent.setText(CONSTANT.address);
        }

        if (weatherRel.getVisibility() == View.VISIBLE) {
            if (WeatherUtil.isWeather(mWaterMarkTag)) {
                weatherSelectImg.setImageResource(R.drawable.item_buildedit_switchbtn_p);
            } else {
                weatherSelectImg.setImageResource(R.drawable.item_buildedit_switchbtn_n);
            }
            weatherContent.setText(WeatherUtil.getWeather());
        }

        if (customRel.getVisibility() == View.VISIBLE) {
            String customValue = CustomUtil.getCustomValue(mWaterMarkTag);
            if (CustomUtil.isCustom(mWaterMarkTag)) {
                customSelectImg.setImageResource(R.drawable.item_buildedit_switchbtn_p);
            } else {
                customSelectImg.setImageResource(R.drawable.item_buildedit_switchbtn_n);
            }
            // With no saved custom text, the placeholder depends on the tag. Example:
            // "Electronics" shows a string resource, "PunchRecord" shows an edit prompt, and any
            // other tag shows the hidden label.
            if (TextUtils.isEmpty(customValue)) {
                if (mWaterMarkTag.equals("PunchRecord")) {
                    customContent.setText("点击编辑本条内容");
                } else if (mWaterMarkTag.equals("Electronics")) {
                    customContent.setText(BaseApplication.getStringByResId(R.string.dianzishizhongtitle_default));
                } else {
                    customContent.setText("已隐藏");
                }
            } else {
                customContent.setText(customValue);
            }
        }

        if (remarkRel.getVisibility() == View.VISIBLE) {
            String remarkValue = RemarkUtil.getRemarkValue(mWaterMarkTag);
            // While the remark is on, the saved text is shown even if empty. While it is off, an
            // empty value shows the hidden label instead.
            if (RemarkUtil.isRemark(mWaterMarkTag)) {
                remarkContent.setText(remarkValue);
                remarkSelectImg.setImageResource(R.drawable.item_buildedit_switchbtn_p);
            } else {
                if (TextUtils.isEmpty(remarkValue)) {
                    remarkContent.setText("已隐藏");
                } else {
                    remarkContent.setText(remarkValue);
                }
                remarkSelectImg.setImageResource(R.drawable.item_buildedit_switchbtn_n);
            }
        }

        if (LonLatRel.getVisibility() == View.VISIBLE) {
            if (LatLngUtil.isLatLng(mWaterMarkTag)) {
                lonLatSelectImg.setImageResource(R.drawable.item_buildedit_switchbtn_p);
            } else {
                lonLatSelectImg.setImageResource(R.drawable.item_buildedit_switchbtn_n);
            }
            // The user-entered pair is used only when both parts are non-null; otherwise the
            // location bean is used. If the bean is also null, the row keeps its previous text.
            if (CONSTANT.latitude != null && CONSTANT.longitude != null) {
                longLatContent.setText(CONSTANT.longitude + ", " + CONSTANT.latitude);
            } else {
                BaiDuLBSBean baiDuLBSBean = LocationUtil.getInstance().baiDuLBSBean;
                if (baiDuLBSBean != null) {
                    longLatContent.setText(baiDuLBSBean.lontitude + ", " + baiDuLBSBean.latitude);
                }
            }
        }


        // The check-in row has no visibility guard, so it is refreshed for every tag.
        if (CheckInUtil.isCheckInWMView(mWaterMarkTag)) {
            checkInSelectImg.setImageResource(R.drawable.item_buildedit_switchbtn_p);
        } else {
            checkInSelectImg.setImageResource(R.drawable.item_buildedit_switchbtn_n);
        }
        checkInContent.setText(CheckInUtil.getCheckInValue(mWaterMarkTag));
    }

    /**
     * The title is both the overlay heading and the key that routes the result. Routing uses
     * substring checks, so a title must contain one of the keywords below to save anything.
     */
    private void showBuildContentView(final String titleContent, String content) {
        buildContentView.setVisibility(View.VISIBLE);
        // For the coordinate title, the overlay is prefilled with coordinates, using the same
        // source priority as setData.
        if (titleContent.contains("经纬度")) {
            if (CONSTANT.longitude != null && CONSTANT.latitude != null) {
                buildContentView.setLatLng(CONSTANT.longitude + "", CONSTANT.latitude + "");
            } else {
                BaiDuLBSBean baiDuLBSBean = LocationUtil.getInstance().baiDuLBSBean;
                if (baiDuLBSBean != null) {
                    buildContentView.setLatLng(baiDuLBSBean.lontitude, baiDuLBSBean.latitude);
                }
            }
        } else {
            // Every other title opens the overlay in type 0 with the current row text as its
            // starting content.
            buildContentView.setData(0, titleContent, null, content);
        }
        // A new listener replaces the previous one on each open, so a result is routed by the
        // latest title only.
        buildContentView.setClickListener(new BuildContentView.ClickListener() {

            @Override
            public void onClick(int type, String longitude, String address) {

                // A null third argument means nothing is saved and no refresh is made.
                if (address == null) return;
                // Example: the title for remarks stores the text and also turns the remark on, so
                // a first edit makes it visible at once.
                if (titleContent.contains("备注")) {
                    RemarkUtil.setRemarkValue(mWaterMarkTag, address);
                    RemarkUtil.setRemarkSelect(mWaterMarkTag, true);
                } else if (titleContent.contains("自定义")) {
                    CustomUtil.setCustomValue(mWaterMarkTag, address);

                    CustomUtil.setCustomSelect(mWaterMarkTag, true);
                } else if (titleContent.contains("认证时间地点")) {
                    CheckInUtil.setCheckInValue(mWaterMarkTag, address);
                } else if (titleContent.contains("地址")) {
                    CONSTANT.address = address;
                } else if (titleContent.contains("经纬度")) {
                    // For coordinates, the second argument carries the longitude and the third
                    // carries the latitude.
                    CONSTANT.longitude = longitude;
                    CONSTANT.latitude = address;
                }

                setData();
            }
        });
    }

    /**
     * Only the "PunchRecord" tag gets JSON; every other tag, including a null tag, returns null.
     */
    public String getShareJson() {
        if ("PunchRecord".equals(mWaterMarkTag)) {
            return ShareJsonUtil.getPushRecordJson();
        }
        return null;
    }

    public interface ClickListener {
        /**
         * saveData is the only caller shown here, and it always passes null.
         */
        void onClick(String path);
    }

    private ClickListener clickListener;

    private boolean isWeather() {
        return mWaterMarkTag.equals("JinRiPunch") || mWaterMarkTag.equals("PunchRecord");
    }

    private boolean isRemark() {
        return mWaterMarkTag.equals("JinRiPunch") || mWaterMarkTag.equals("MarkPunch");
    }

    private boolean isCustom() {
        return mWaterMarkTag.equals("JinRiPunch") || mWaterMarkTag.equals("PunchRecord") || mWaterMarkTag.equals("Electronics");
    }

    private boolean isLngLat() {
        return mWaterMarkTag.equals("JinRiPunch") || mWaterMarkTag.equals("MarkPunch") || mWaterMarkTag.equals("PunchRecord");
    }

    /**
     * If the editor overlay is open, this closes only the overlay and returns false, so the caller
     * keeps this fragment open. It returns true once nothing is layered on top.
     */
    public boolean isClosePage() {
        if (buildContentView != null && buildContentView.getVisibility() == View.VISIBLE) {
            buildContentView.closePage();
            return false;
        }
        return true;
    }

    @Override
    public void handleMessage(Message message) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void subBusComming(EventCenter eventCenter) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_commonedit;
    }

    /**
     * A constant false here keeps the wangwen row hidden for every tag.
     */
    private boolean isShoWangwenLogo() {
        return false;
    }

    /**
     * A constant false here means the logo settings row is never shown.
     */
    private boolean isShowInsideLogo() {
        return false;
    }

    /**
     * A constant false here means setData always hides the logo head view.
     */
    private boolean isShowLogo() {
        return false;
    }
}
