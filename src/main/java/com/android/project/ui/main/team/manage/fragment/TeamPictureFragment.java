/*
 * Hosts a two-page pager, a DaKaCircleFragment at index 0 and the picture category page at index
 * 1, under a pair of tab headers. currentPage is set both by tab taps through selectPage and by
 * swipes through the page listener, and updateTabStyles recolours the tabs from it. A red dot
 * marks the category tab until the pager first selects that page, and this is remembered through a
 * SharedPreferences key. Any page change, or a tap on the first tab, closes the category page's
 * action menu.
 */
package com.android.project.ui.main.team.manage.fragment;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.adapter.MyFragmentsAdapter;
import com.android.project.ui.main.team.manage.session.PageCacheHolder;
import com.android.project.util.SharedPreferencesUtil;
import com.android.project.view.XViewPager;

import java.util.ArrayList;
import java.util.List;

public class TeamPictureFragment extends BaseFragment {

    @BindView(R.id.fragment_teampicture_viewpage)
    XViewPager mXViewPager;
    @BindView(R.id.fragment_teampicture_teamText)
    TextView teamText;
    @BindView(R.id.fragment_teampicture_softText)
    TextView softText;
    @BindView(R.id.fragment_teampicture_teamImg)
    ImageView teamImg;
    @BindView(R.id.fragment_teampicture_softImg)
    ImageView softImg;
    @BindView(R.id.fragment_teampicture_redCircle)
    ImageView redCircle;

    private DaKaCircleFragment checkInFragment;
    private PictureSortFragmet sortFragment;
    /**
     * The order fixes page indexes and must match tabIcons and tabTexts, which updateTabStyles
     * reads by the same position.
     */
    private List<BaseFragment> fragments;

    private ImageView[] tabIcons;
    private TextView[] tabTexts;
    /**
     * Index 0 colours the selected tab's text; index 1 colours all the others.
     */
    private int[] tabColors = {0xFF0D9CEE, 0xFF000000};

    /**
     * Index of the page shown, kept in step with the pager by selectPage and onPageSelected.
     */
    private int currentPage;



    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_teampicture;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        tabIcons = new ImageView[]{teamImg, softImg};
        tabTexts = new TextView[]{teamText, softText};
        fragments = new ArrayList<>();
        checkInFragment = new DaKaCircleFragment();
        sortFragment = new PictureSortFragmet();
        fragments.add(checkInFragment);
        fragments.add(sortFragment);
        mXViewPager.setEnableScroll(true);
        // With two pages this keeps both page fragments alive when off screen, so sortFragment
        // stays available to hideSortMenu while the first page is shown.
        mXViewPager.setOffscreenPageLimit(fragments.size());
        mXViewPager.setAdapter(new MyFragmentsAdapter(getChildFragmentManager(), fragments));
        mXViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                updateTabStyles();
                if (currentPage == 1) {//the sort page was opened
                    markSoftPageSeen();
                }
                // Closing the menu on every page switch stops it from still being open when the
                // user comes back to the category page.
                hideSortMenu();
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Styles the tabs for page 0 at start; the red dot then reflects the stored flag.
        selectPage(0);
        updateRedCircle();
    }

    private void updateRedCircle() {
        // A null or empty stored value means the category page was never selected, so the dot
        // shows. On first use it is visible; once markSoftPageSeen stores a non-empty string, it
        // stays hidden across restarts.
        if (TextUtils.isEmpty(SharedPreferencesUtil.getInstance().getValue("key_takesoft_page"))) {
            redCircle.setVisibility(View.VISIBLE);
        }else{
            redCircle.setVisibility(View.GONE);

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Empties the shared PageCacheHolder cache every time this fragment returns to the
        // foreground.
        PageCacheHolder.cache.clear();
    }

    private void markSoftPageSeen() {
        // Any non-empty value works, since updateRedCircle only tests for emptiness.
        SharedPreferencesUtil.getInstance().setValue("key_takesoft_page", "key_takesoft_page");
        updateRedCircle();
    }

    @Override
    protected void subBusComming(EventCenter center) {

    }

    @Override
    public void handleMessage(Message msg) {

    }


    @OnClick({R.id.fragment_teampicture_teamRel, R.id.fragment_teampicture_softRel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_teampicture_teamRel:
                // The first tab also closes the menu directly, because the pager may not report a
                // selection when that page is already current.
                selectPage(0);
                hideSortMenu();
                break;
            case R.id.fragment_teampicture_softRel:
                selectPage(1);
                break;
        }
    }

    public void selectPage(int index) {
        currentPage = index;
        // false switches pages without the scroll animation. currentPage and the tab styles are
        // set here as well, since no selection callback follows when the index is already current.
        mXViewPager.setCurrentItem(currentPage, false);
        updateTabStyles();
    }

    /**
     * Example: with currentPage 1, tab 0 gets the second colour and an INVISIBLE icon that still
     * keeps its space, while tab 1 gets the first colour and a visible icon.
     */
    private void updateTabStyles() {
        for (int i = 0; i < fragments.size(); i++) {
            if (currentPage == i) {
                tabTexts[i].setTextColor(tabColors[0]);
                tabIcons[i].setVisibility(View.VISIBLE);
            } else {
                tabTexts[i].setTextColor(tabColors[1]);
                tabIcons[i].setVisibility(View.INVISIBLE);
            }
        }
    }

    public void hideSortMenu() {
        // Requires sortFragment's views to be bound, because hideBtnLayout sets btnLayout's
        // visibility.
        sortFragment.hideBtnLayout();
    }
}
