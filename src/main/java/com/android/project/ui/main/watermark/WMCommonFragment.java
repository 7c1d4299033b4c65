/*
 * Shows every watermark in a three-column grid and keeps one of them marked as selected. A tap on
 * a grid item marks the item whose tag matches, then reports that tag to the parent fragment. The
 * parent must be a WaterMarkFragment, or the cast throws. The adapter's other callback, click,
 * passes the bean's tag to a different method of the same parent, and setEmptyWaterMark clears
 * every mark.
 */
package com.android.project.ui.main.watermark;

import android.os.Message;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.project.R;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.main.watermark.adapter.WMItemAdapter;
import com.android.project.ui.main.watermark.bean.WaterMarkItemBean;
import com.android.project.ui.main.watermark.util.WaterMarkDataUtil;

public class WMCommonFragment extends BaseFragment implements WMItemAdapter.ClickListener {
    private static final String TAG = "WaterMarkItemFragment";
    @BindView(R.id.fragment_wmcommon_allWMRecycle)
    RecyclerView allWMRecycle;
    private WMItemAdapter allWMAdapter;

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_wmcommon;
    }

    @Override
    protected void initViewsAndEvents() {
        allWMAdapter = new WMItemAdapter(getContext(), 0);
        allWMAdapter.setListener(this);
        allWMAdapter.setData(WaterMarkDataUtil.getWaterMarkAllData());
        final GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        allWMRecycle.setLayoutManager(manager);
        allWMRecycle.setAdapter(allWMAdapter);

        // The position indexes the adapter's data list directly. Marking happens before the parent
        // is told, so the grid already shows the new choice.
        allWMAdapter.setClickItemListener(new WMItemAdapter.ClickItemListener() {
            @Override
            public void clickItem(int position) {
                WaterMarkItemBean waterMarkItemBean = allWMAdapter.data.get(position);
                showEditData(waterMarkItemBean.tag);
                setCurrentWaterMark(waterMarkItemBean.tag);
            }
        });
    }

    /***
     * 设置：isSelect
     */
    private void getSelectEmpty() {
        // Clears the flag on every item without redrawing, so callers redraw afterwards.
        for (WaterMarkItemBean waterItem : allWMAdapter.data) {
            waterItem.isSelected = false;
        }
    }

    public void setEmptyWaterMark() {
        getSelectEmpty();
        notifyAdapter();
    }

    public void showEditData(String clickTag) {
        // Marks only items whose tag equals clickTag, unmarks the rest and skips null items. An
        // empty or null clickTag selects nothing, the same result as setEmptyWaterMark.
        for (WaterMarkItemBean item : allWMAdapter.data) {
            if (item != null) {
                if (isSelectWM(clickTag, item.tag)) {
                    item.isSelected = true;
                } else {
                    item.isSelected = false;
                }
            }
        }
        notifyAdapter();
    }

    private boolean isSelectWM(String clickTag, String currentSelectWMTag) {
        // Two empty tags do not count as a match, so items without a tag are never selected.
        return !TextUtils.isEmpty(clickTag) && !TextUtils.isEmpty(currentSelectWMTag) &&
                clickTag.equals(currentSelectWMTag);
    }


    private void notifyAdapter() {
        // Does nothing until initViewsAndEvents has created the adapter.
        if (allWMAdapter != null) {
            allWMAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 点击相应的水印项
     */
    private void setCurrentWaterMark(String tag) {
        getWaterMarkFragment().setCurrentWaterMark(tag);
    }

    private WaterMarkFragment getWaterMarkFragment() {
        return ((WaterMarkFragment) getParentFragment());
    }

    @Override
    public void click(WaterMarkItemBean bean) {
        ((WaterMarkFragment) getParentFragment()).clickWaterMarkItem(bean.tag);
    }

    @Override
    public void handleMessage(Message msg) {
    }

    @Override
    protected void subBusComming(EventCenter busCenter) {
    }
}
