/*
 * Shows the right-logo watermark choices in a three-column grid and keeps each item's selected
 * flag in step with the tag stored through RightLogoUtil. Tapping an item stores that item's tag,
 * re-marks the selection and asks the parent fragment to apply the logo; refreshWM reloads the
 * list and does the same two steps. The parent may be a WaterMarkFragment or a
 * RightLogoThemeFragment, and each callback checks which one it is before calling it. The type
 * field is read only while the views are set up, so it must be set before that.
 */
package com.android.project.ui.main.watermark;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.project.R;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.main.set.fragment.RightLogoThemeFragment;
import com.android.project.ui.main.watermark.adapter.WMItemRightLogoAdapter;
import com.android.project.ui.main.watermark.bean.WaterMarkItemBean;
import com.android.project.ui.main.watermark.util.RightLogoUtil;

public class WMRightLogoFragment extends BaseFragment implements WMItemRightLogoAdapter.ClickListener {


    private WMItemRightLogoAdapter wmItemRightLogoAdapter;
    private static final String TAG = "WMRightLogoFragment";
    @BindView(R.id.fragment_wmcommon_allWMRecycle)
    RecyclerView allWMRecycle;
    @BindView(R.id.fragment_wmcommon_titleView)
    View titleView;
    /**
     * 0 隐藏标题，1 显示标题
     */
    public int type;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_wmcommon;
    }

    @Override
    protected void initViewsAndEvents() {
        wmItemRightLogoAdapter = new WMItemRightLogoAdapter(getContext());
        wmItemRightLogoAdapter.setListener(this);
        wmItemRightLogoAdapter.setData();
        // Three items per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        allWMRecycle.setLayoutManager(gridLayoutManager);
        allWMRecycle.setAdapter(wmItemRightLogoAdapter);
        wmItemRightLogoAdapter.setClickItemListener(new WMItemRightLogoAdapter.ClickItemListener() {
            @Override
            public void clickItem(int pos) {
                // The tapped item's tag becomes the stored choice first, so showEditData then
                // marks it and the parent redraws with it.
                RightLogoUtil.setRLGTag(wmItemRightLogoAdapter.mData.get(pos).tag);
                showEditData();
                setCurrentWaterMark();
            }
        });

        if (type == 0) {
            titleView.setVisibility(View.GONE);
        } else if (type == 1) {
            titleView.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Clears only the flags shown in the list; the stored tag is untouched, so the next
     * showEditData marks the stored choice again.
     */
    private void getSelectEmpty() {
        for (WaterMarkItemBean bean : wmItemRightLogoAdapter.mData) {
            bean.isSelected = false;
        }
    }

    public void setEmptyWaterMark() {
        getSelectEmpty();
        notifyAdapter();
    }


    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }


    public void refreshWM() {
        wmItemRightLogoAdapter.setData();
        showEditData();
        setCurrentWaterMark();
    }

    @Override
    protected void subBusComming(EventCenter event) {

    }

    /**
     * Every non-null item whose tag and path match the stored choice is marked, so two items
     * sharing a non-picture tag would both show as selected. Null entries are skipped and keep no
     * flag change.
     */
    public void showEditData() {
        for (WaterMarkItemBean bean : wmItemRightLogoAdapter.mData) {
            if (bean != null) {
                if (isSelectWM(RightLogoUtil.getRLGTag(), bean.tag, bean.picturePath)) {
                    bean.isSelected = true;
                } else {
                    bean.isSelected = false;
                }
            }
        }
        notifyAdapter();
    }


    /**
     * 判断是否为当前的选择的水印
     */
    private boolean isSelectWM(String currentTag, String itemTag, String localPath) {
        if (TextUtils.isEmpty(currentTag)) {
            return false;
        }
        if (TextUtils.isEmpty(itemTag)) {
            return false;
        }
        if (!currentTag.equals(itemTag)) {
            return false;
        }

        // For the picture tag, the tag alone does not pick one item, so the stored picture path
        // must equal the item's path; an empty path on either side means not selected.
        if (currentTag.equals("RLG_TagPicture")) {
            String currentLocalPath = RightLogoUtil.getRLGPicturePath();
            if (TextUtils.isEmpty(currentLocalPath)) {
                return false;
            }
            if (TextUtils.isEmpty(localPath)) {
                return false;
            }
            return currentLocalPath.equals(localPath);
        }

        return true;
    }

    private void notifyAdapter() {
        // The adapter exists only after initViewsAndEvents has run.
        if (wmItemRightLogoAdapter != null) {
            wmItemRightLogoAdapter.notifyDataSetChanged();
        }
    }

    private void setCurrentWaterMark() {
        // If the parent is neither type, the call does nothing.
        if (getParentFragment() instanceof WaterMarkFragment) {
            getWaterMarkFragment().setRightLogo();
        } else if (getParentFragment() instanceof RightLogoThemeFragment) {
            ((RightLogoThemeFragment) getParentFragment()).setRightLogo();
        }
    }


    private WaterMarkFragment getWaterMarkFragment() {
        // Unchecked cast; it is only reached after the instanceof check in setCurrentWaterMark.
        return (WaterMarkFragment) this.getParentFragment();
    }


    @Override
    public void click(WaterMarkItemBean markItemBean) {
        // The clicked bean is not used; the parent's clickRLGWMItem does the work.
        if (getParentFragment() instanceof WaterMarkFragment) {
            ((WaterMarkFragment) getParentFragment()).clickRLGWMItem();
        } else if (getParentFragment() instanceof RightLogoThemeFragment) {
            ((RightLogoThemeFragment) getParentFragment()).clickRLGWMItem();
        }
    }

    @Override
    public void handleMessage(Message msg) {

    }
}
