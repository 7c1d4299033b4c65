/*
 * A single list picker used for time, coordinate-format and city options. setType sets the list
 * height for the chosen kind from dimension resources and loads rows of strings from helper
 * utilities. Tapping a row sends its position and the current type to the listener, then hides the
 * view. Only the index is reported, so the caller must map it back onto a list built in the same
 * order.
 */
package com.android.project.ui.main.watermark.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.project.R;
import com.android.project.constant.CONSTANT;
import com.android.project.ui.main.watermark.util.CityShowList;
import com.android.project.ui.main.watermark.util.LatLngUtil;
import com.android.project.ui.main.watermark.util.SelectTimeUtil;
import com.android.project.view.recycler.BaseAdapter;
import com.android.project.view.recycler.BaseBizAdapter;
import com.android.project.view.recycler.MyRecyclerView;
import com.android.project.view.recycler.SimpleHolder;

import java.util.List;

/**
 * @Description 时间、经纬度、城市选择列表
 */
public class StringListView extends BaseDialogView implements View.OnClickListener {

    private ClickListener listener;

    private RelativeLayout rootRel;
    private MyRecyclerView myRecyclerView;
    private StringAdapter stringAdapter;
    /**
     * Saved by setType and sent back with every row click so one listener can tell the three list
     * kinds apart.
     */
    private int type;

    private List<String> data;

    /**
     * One of these three values is passed to setType and returned to the listener.
     */
    public static final int STRINGLISTTYPE_TIME = 0;
    public static final int STRINGLISTTYPE_LATLNG = 1;
    public static final int STRINGLISTTYPE_CITY = 2;
    
    public int buildFragmentType;

    public StringListView(Context context) {
        super(context);
    }

    public StringListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.view_string_list;
    }

    @Override
    protected void initViewsAndEvents() {
        // Its height is changed per list kind in setType.
        rootRel = (RelativeLayout) findViewById(R.id.view_stringlist_recyclerViewRel);
        myRecyclerView = (MyRecyclerView) findViewById(R.id.view_stringlist_recyclerView);

        findViewById(R.id.view_stringlist_emptyView).setOnClickListener(this);

        stringAdapter = new StringAdapter();
        myRecyclerView.setAdapter(stringAdapter);

        // Refresh, header and load-more are switched off so the list shows only plain rows. This
        // is also why position matches the data index.
        myRecyclerView.setIsRefreshAble(false);
        myRecyclerView.setHasHeadView(false);
        myRecyclerView.setHasLoadMore(false);
        myRecyclerView.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The listener runs before the view hides, so it can still read this view's state.
                if (listener != null) {
                    listener.setContent(position, type);
                }
                setVisibility(GONE);
            }
        });
    }

    /**
     * Height is set for all three known types. For time and coordinates, rows are reloaded only
     * when waterMarkTag is "Coordinates"; otherwise the adapter keeps whatever rows it last held.
     * The literal is on the left, so a null tag just skips the reload.
     */
    public void setType(int type, String waterMarkTag) {
        this.type = type;

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rootRel.getLayoutParams();
        switch (type) {
            case STRINGLISTTYPE_TIME:
                layoutParams.height = (int) getResources().getDimension(R.dimen.view_stringlist_time_height);

                if ("Coordinates".equals(waterMarkTag))
                    setData(SelectTimeUtil.getYuanDaoTimeList(TimeView.yuandaoTime));
                break;
            case STRINGLISTTYPE_LATLNG:
                layoutParams.height = (int) getResources().getDimension(R.dimen.view_stringlist_latlng_height);
                if ("Coordinates".equals(waterMarkTag))
                    setData(LatLngUtil.getLatLngList(CONSTANT.longitude, CONSTANT.latitude));
                break;
            case STRINGLISTTYPE_CITY:
                layoutParams.height = (int) getResources().getDimension(R.dimen.view_stringlist_city_height);
                setData(CityShowList.getCityShowList());
                break;
        }
        // The layout params are assigned back so the new height takes effect.
        rootRel.setLayoutParams(layoutParams);
    }

    /**
     * The adapter is cleared before adding, so rows are replaced rather than appended.
     */
    private void setData(List<String> data) {
        this.data = data;
        stringAdapter.clear();
        stringAdapter.addAll(data);
        stringAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_stringlist_emptyView:
                setVisibility(GONE);
                break;
        }
    }

    public void setClickListener(ClickListener listener) {
        this.listener = listener;
    }

    public interface ClickListener {
        void setContent(int position, int type);
    }


    /**
     * @Description 变动的 item 数据
     */
    class StringAdapter extends BaseBizAdapter<String, SimpleHolder> {
        @Override
        public SimpleHolder onCreateItemViewHolder(ViewGroup parent) {
            return new StringItemHoder(parent);
        }

        /**
         * The cast works because onCreateItemViewHolder only ever creates StringItemHoder.
         */
        @Override
        public void onBindItemViewHolder(SimpleHolder holder, int index) {
            ((StringItemHoder) holder).setData(getItem(index));
        }

        @Override
        public SimpleHolder onCreateHeadViewHolder(ViewGroup parent) {
            // No header holder is built, matching setHasHeadView(false) above.
            return null;
        }
    }

    /**
     * @Description 每一个 item 的自定义 ViewHolder
     */
    class StringItemHoder extends SimpleHolder {
        private TextView textView;

        public StringItemHoder(ViewGroup parent) {
            // The row is inflated against the parent for layout params but not attached, since
            // RecyclerView attaches it itself.
            this(parent.getContext(), LayoutInflater.from(parent.getContext()).inflate(R.layout.item_string, parent, false));
        }


        public StringItemHoder(Context context, View itemView) {
            super(itemView);

            textView = (TextView) itemView.findViewById(R.id.item_string_text);
        }

        public void setData(String item) {
            String text = item;
            textView.setText(text);
        }
    }
}
