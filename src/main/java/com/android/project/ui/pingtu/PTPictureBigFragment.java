/*
 * Shows a list of PictureBean items in a swipeable ViewPager inside the host PingTuActivity's
 * pictureBigFrame. initViewsAndEvents creates the adapter once. show() then loads a list, jumps to
 * a page and toggles the empty placeholder, and the cancel button hides the frame again. The
 * fragment casts getActivity() to PingTuActivity, so it only works when hosted there.
 */
package com.android.project.ui.pingtu;

import android.os.Message;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.Localalbum.bean.PictureBean;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.pingtu.adapter.PTViewPagerAdapter;

import java.util.ArrayList;

public class PTPictureBigFragment extends BaseFragment{

    @BindView(R.id.fragment_picturebig_viewpage)
    ViewPager viewPager;

    @BindView(R.id.fragment_picturebig_empty)
    View empty;

    private PTViewPagerAdapter ptViewPagerAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_picturebig;
    }

    @Override
    protected void initViewsAndEvents() {

        ptViewPagerAdapter = new PTViewPagerAdapter(getContext());
        viewPager.setAdapter(ptViewPagerAdapter);

        // 切换事件监听
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });

    }

    /**
     * Must run after initViewsAndEvents because it uses the adapter created there; the page is set
     * after the new data, without a scroll animation.
     */
    public void show(ArrayList<PictureBean> pictureBeans, int position) {

        ((PingTuActivity)getActivity()).pictureBigFrame.setVisibility(View.VISIBLE);

        ptViewPagerAdapter.setData(pictureBeans);
        viewPager.setCurrentItem(position, false);

        // A null or empty list shows the empty placeholder; any other list hides it.
        if(pictureBeans != null && !pictureBeans.isEmpty()){
            empty.setVisibility(View.GONE);
        }else{
            empty.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({
            R.id.activity_picturebig_cancelImg,
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_picturebig_cancelImg:

                ((PingTuActivity)getActivity()).pictureBigFrame.setVisibility(View.GONE);
                ((PingTuActivity)getActivity()).ptPictureFragment.notifyPicture();
                break;
            default:
                break;
        }
    }

    @Override
    public void handleMessage(Message msg) {
    }

    /**
     * Returns false to BaseFragment; the empty handleMessage and subBusComming bodies do nothing
     * for this screen.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void subBusComming(EventCenter event) {
    }


}
