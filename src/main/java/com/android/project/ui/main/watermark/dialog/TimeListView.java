/*
 * Shows a tappable list of strings as an overlay, filled for one of two list types and sized by a
 * dimension resource for that type. show stores the caller's listener, makes the view visible,
 * swaps in the list from SelectTimeUtil and sets the container height. A tap on a row reports its
 * position to that listener and hides the view, while a tap on the empty area only hides it. show
 * uses the container and adapter set up in initViewsAndEvents, so that must have run first.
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
import com.android.project.ui.main.watermark.util.SelectTimeUtil;
import com.android.project.view.recycler.BaseAdapter;
import com.android.project.view.recycler.BaseBizAdapter;
import com.android.project.view.recycler.MyRecyclerView;
import com.android.project.view.recycler.SimpleHolder;

import java.util.List;

public class TimeListView extends BaseDialogView implements View.OnClickListener {

    /**
     * Type values accepted by show. Any other value still makes the view visible but keeps the
     * previous list and height.
     */
    public static final int STRINGLISTTYPE_TIMESHOW = 0;
    public static final int STRINGLISTTYPE_TIMEFORMAT = 1;

    private MyRecyclerView myRecyclerView;

    private RelativeLayout rootRel;

    private StringAdapter stringAdapter;

    private ClickListener listener;

    public TimeListView(Context context) {
        super(context);
    }

    public TimeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.view_time_list;
    }

    @Override
    protected void initViewsAndEvents() {
        rootRel = (RelativeLayout) findViewById(R.id.view_timelist_recyclerViewRel);
        myRecyclerView = (MyRecyclerView) findViewById(R.id.view_timelist_recyclerView);
        findViewById(R.id.view_timelist_emptyView).setOnClickListener(this);

        // Refresh, header and load-more are turned off so the list holds only the string rows
        // supplied through setData.
        stringAdapter = new StringAdapter();
        myRecyclerView.setAdapter(stringAdapter);
        myRecyclerView.setIsRefreshAble(false);
        myRecyclerView.setHasHeadView(false);
        myRecyclerView.setHasLoadMore(false);

        // The listener gets the row position, not its text, so callers must index the same list
        // that SelectTimeUtil returned. The view hides itself after the callback.
        myRecyclerView.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                if (listener != null) {
                    listener.setContent(position);
                }
                setVisibility(GONE);
            }
        });
    }

    /**
     * The listener replaces any earlier one and stays in place until the next show. For TIMESHOW
     * the id selects which time list SelectTimeUtil returns; for TIMEFORMAT the id is ignored.
     */
    public void show(int type, int id, ClickListener listener) {
        this.listener = listener;
        setVisibility(VISIBLE);

        RelativeLayout.LayoutParams recyclerViewLayoutParams = (RelativeLayout.LayoutParams) rootRel.getLayoutParams();
        switch (type) {
            case STRINGLISTTYPE_TIMESHOW:
                recyclerViewLayoutParams.height = (int) getResources().getDimension(R.dimen.view_stringlist_time_height);
                setData(SelectTimeUtil.getTimeList(id));
                break;

            case STRINGLISTTYPE_TIMEFORMAT:
                recyclerViewLayoutParams.height = (int) getResources().getDimension(R.dimen.view_stringlist_timefomate_height);
                setData(SelectTimeUtil.getDateFormats());
                break;
        }

        // Reassigning the params makes the container apply the changed height on the next layout.
        rootRel.setLayoutParams(recyclerViewLayoutParams);
    }

    /**
     * Clearing before adding means no old rows remain, and the notify call then redraws all rows
     * at once.
     */
    private void setData(List<String> array) {
        stringAdapter.clear();
        stringAdapter.addAll(array);
        stringAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.view_timelist_emptyView) {
            setVisibility(GONE);
        }
    }

    public interface ClickListener {
        void setContent(int id);
    }

    class StringAdapter extends BaseBizAdapter<String, SimpleHolder> {

        @Override
        public SimpleHolder onCreateItemViewHolder(ViewGroup parent) {
            return new StringItemHoder(parent);
        }

        /**
         * The cast holds because onCreateItemViewHolder only ever creates StringItemHoder.
         */
        @Override
        public void onBindItemViewHolder(SimpleHolder holder, int position) {
            ((StringItemHoder) holder).setData(getItem(position));
        }

        /**
         * No header holder is made because the header view is turned off in initViewsAndEvents.
         */
        @Override
        public SimpleHolder onCreateHeadViewHolder(ViewGroup parent) {
            return null;
        }

    }

    class StringItemHoder extends SimpleHolder {

        private TextView textView;

        /**
         * Inflates the row layout with the parent for layout params but without attaching it,
         * because the recycler attaches rows itself.
         */
        public StringItemHoder(ViewGroup parent) {
            this(parent.getContext(), LayoutInflater.from(parent.getContext()).inflate(R.layout.item_string, parent, false));
        }

        public StringItemHoder(Context context, View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.item_string_text);
        }

        public void setData(String value) {
            textView.setText(value);
        }

    }

}
