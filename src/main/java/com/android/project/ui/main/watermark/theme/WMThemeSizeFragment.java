/*
 * Shows a size control for the current watermark inside a WMThemeGroupFragment parent. While the
 * fragment is detached, show only stores the tag, and initViewsAndEvents later replays show with
 * that stored tag. Once attached, show hands the parent's currentWaterMarkView to the
 * ViewSizeView. It also asks the parent to rebuild the watermark view whenever the size view calls
 * back.
 */
package com.android.project.ui.main.watermark.theme;

import android.os.Message;

import butterknife.BindView;

import com.android.project.R;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.main.watermark.dialog.ViewSizeView;
import com.android.project.ui.main.watermark.view.BaseWaterMarkView;

public class WMThemeSizeFragment extends BaseFragment {

    @BindView(R.id.fragment_wmthemesize_viewSizeView)
    ViewSizeView viewSizeView;

    private String mWaterMarkTag;

    @Override
    protected void initViewsAndEvents() {
        show(mWaterMarkTag);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_wmthemesize;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void subBusComming(EventCenter eventCenter) {
    }

    @Override
    public void handleMessage(Message msg) {

    }

    public void setWaterMarkTag(String waterMarkTag) {
        mWaterMarkTag = waterMarkTag;
    }

    public void show(String waterMarkTag) {
        mWaterMarkTag = waterMarkTag;
        if (isAdded() == false) {
            return;
        }

        BaseWaterMarkView currentWaterMarkView = ((WMThemeGroupFragment) getParentFragment()).currentWaterMarkView;
        setCurrentWaterMarkView(currentWaterMarkView);
        // The callback looks up getParentFragment again at click time and casts it, so it relies
        // on the fragment still being hosted by a WMThemeGroupFragment when the size view reports
        // a change.
        viewSizeView.show(mWaterMarkTag, new ViewSizeView.ClickListener() {
            @Override
            public void callBack() {
                WMThemeGroupFragment wmthemeGroupFragment = (WMThemeGroupFragment) getParentFragment();
                wmthemeGroupFragment.createWaterMarkView();
            }
        });
    }

    public void setCurrentWaterMarkView(BaseWaterMarkView currentWaterMarkView) {
        if (isAdded() == false) {
            return;
        }

        viewSizeView.currentWaterMarkView = currentWaterMarkView;
    }
}
