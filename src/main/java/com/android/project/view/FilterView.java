/*
 * Hosts a horizontal filter list and tracks one selected position, mirrored in each FilterBean's
 * isSelected flag. setFilterData builds the adapter and must run before showFilterView or the move
 * methods, which dereference it. Item taps and both move methods select through onItemClick, which
 * reports the new index to the SelectFilterCallback; the empty-image button reports -1 instead.
 */
package com.android.project.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.pro.bean.FilterBean;
import com.android.project.ui.adapter.FilterAdapter;

import java.util.List;

public class FilterView extends RelativeLayout implements FilterAdapter.ItemClickListener {

    /**
     * Means no item is selected; selectPosition starts with this value.
     */
    public static final int UN_INIT = -1;
    private static final String TAG = "FilterPopwindow";

    @BindView(R.id.view_filter_recylerview)
    RecyclerView recylerView;
    public FilterAdapter filterAdapter;
    public int selectPosition = UN_INIT;
    private SelectFilterCallback selectFilterCallback;

    public FilterView(Context context) {
        super(context);
        initView();
    }

    public FilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_filter, this);
        ButterKnife.bind(this);
    }

    public void setFilterData(List<FilterBean> filterBeans, int position) {
        // Only stored here; the isSelected flags follow it once showFilterView runs.
        this.selectPosition = position;
        // Each call builds a new adapter that replaces the previous one.
        filterAdapter = new FilterAdapter();
        filterAdapter.setData(filterBeans);
        LinearLayoutManager layoutManager = new LinearLayoutManager(BaseApplication.getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recylerView.setLayoutManager(layoutManager);
        recylerView.setAdapter(filterAdapter);
        filterAdapter.setItemClickListener(this);
    }

    public void showFilterView() {
        // Marks only the item at selectPosition; with UN_INIT or an out-of-range position, every
        // item ends up unselected.
        for (int i = 0; i < filterAdapter.mDatas.size(); i++) {
            if (i == selectPosition) {
                filterAdapter.mDatas.get(i).isSelected = true;
            } else {
                filterAdapter.mDatas.get(i).isSelected = false;
            }
        }
        filterAdapter.notifyDataSetChanged();
    }



    @Override
    public void onItemClick(View view, int position) {
        if (filterAdapter == null || filterAdapter.mDatas == null) {
            return;
        }
        // Clears the old flag before moving, so the previous highlight does not linger.
        if (selectPosition != UN_INIT) {
            filterAdapter.mDatas.get(selectPosition).isSelected = false;
        }
        selectPosition = position;
        filterAdapter.mDatas.get(selectPosition).isSelected = true;
        filterAdapter.notifyDataSetChanged();
        if (selectFilterCallback != null) {
            // Fires even when position equals the current selection, as when a move is clamped at
            // an end.
            selectFilterCallback.onSelectFilterItem(position);
        }
    }

    /**
     * 下一个
     */
    public void moveRightOneItem() {
        // 先不改 selectPosition，让 onItemClick 能取消旧的选中项
        int position = selectPosition + 1;
        // With 5 items and selectPosition 4, position 5 clamps to 4 and the same item is
        // reselected; from UN_INIT, -1 + 1 selects item 0.
        if (position >= filterAdapter.mDatas.size()) {
            position = filterAdapter.mDatas.size() - 1;
        }
        onItemClick(null, position);

    }

    /**
     * 上一个
     */
    public void moveLeftOneItem() {
        int position = selectPosition - 1;
        // From UN_INIT, -2 becomes 0; from 1, the result 0 is kept.
        if (position <= 0) {
            position = 0;
        }
        onItemClick(null, position);
    }

    @OnClick({R.id.view_filter_emptyImg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_filter_emptyImg:
                if (selectFilterCallback != null) {
                    // Uses -1 as the empty choice; selectPosition and the flags are left
                    // unchanged.
                    selectFilterCallback.onSelectFilterItem(-1);
                }
                break;
        }
    }

    public interface SelectFilterCallback {
        void onSelectFilterItem(int position);
    }

    public void setFilterCallbackCallbackListener(SelectFilterCallback selectFilterCallback) {
        this.selectFilterCallback = selectFilterCallback;
    }
}
