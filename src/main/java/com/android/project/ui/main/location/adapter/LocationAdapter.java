/*
 * Shows a list of LocationBean rows in a RecyclerView. Each row's icons depend on the bean's type
 * and on the lock flag, and its text colour depends on the public locationPath. setData and
 * isLockAddress replace that state and redraw every row. onBindViewHolder reads it and, only while
 * locationPath is empty, attaches a MyClick to each clickable view. MyClick turns a tap into one
 * ClickListener call with the bean, a position and an action code: 0 plain pick, 1 add, 2 delete,
 * 3 select.
 */
package com.android.project.ui.main.location.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.db.bean.LocationBean;
import com.android.project.ui.main.location.LocationFragment;

import java.util.ArrayList;
import java.util.List;

public class LocationAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private Context mContext;
    /**
     * The adapter owns this list; setData copies the caller's entries into it rather than keeping
     * the caller's list.
     */
    private List<LocationBean> data;

    /**
     * While empty, rows are clickable and drawn black. Once set, taps are ignored and only the row
     * whose displayed text equals it stays black.
     */
    public String locationPath;
    private boolean isLockAddress;
    private ClickListener mListener;

    public LocationFragment fragment;

    public LocationAdapter(Context context, LocationFragment managerFragment) {
        mContext = context;
        fragment = managerFragment;
        data = new ArrayList<>();
    }

    /**
     * Null input leaves the list empty instead of failing.
     */
    public void setData(List<LocationBean> dataBeanList) {
        try {
            data.clear();
            if (dataBeanList != null) {
                data.addAll(dataBeanList);
            }
            notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

    /**
     * Puts every row into select mode, where only the left area and the select icon show and the
     * add and delete icons stay hidden.
     */
    public void isLockAddress(boolean isLockAddress) {
        this.isLockAddress = isLockAddress;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View myView = LayoutInflater.from(mContext).inflate(R.layout.item_location, parent, false);
        return new MyViewHolder(myView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final MyViewHolder myViewHolder = (MyViewHolder) holder;

        LocationBean mLocationBean = data.get(position);
        String locationPathStr = mLocationBean.locationPath;

        // All four optional views are hidden first because holders are recycled and would
        // otherwise keep icons from the row they showed before.
        myViewHolder.leftRel.setVisibility(View.GONE);
        myViewHolder.deleteImg.setVisibility(View.GONE);
        myViewHolder.selectImg.setVisibility(View.GONE);
        myViewHolder.addImg.setVisibility(View.GONE);
        if (isLockAddress) {
            myViewHolder.leftRel.setVisibility(View.VISIBLE);
            myViewHolder.selectImg.setVisibility(View.VISIBLE);
        } else {
            // Type 1 rows get a label prefix and the add icon, type 2 rows get the delete icon,
            // and any other type shows only text.
            if (mLocationBean.type == 1) {
                locationPathStr = "创建: " + " " + locationPathStr;
                myViewHolder.addImg.setVisibility(View.VISIBLE);
                myViewHolder.leftRel.setVisibility(View.VISIBLE);
            } else if (mLocationBean.type == 2) {
                myViewHolder.deleteImg.setVisibility(View.VISIBLE);
            }
        }
        myViewHolder.textView.setText(locationPathStr);

        // The comparison below uses the displayed text, so a type 1 row's prefix is part of it.
        // Outside lock mode, with locationPath "A", a type 1 row whose path is "A" shows a
        // prefixed string that does not match, so it is tinted B4.
        if (TextUtils.isEmpty(locationPath)) {
            myViewHolder.textView.setTextColor(mContext.getResources().getColor(R.color.black));
            //未设置路径时才设置点击事件
            myViewHolder.rootRel.setOnClickListener(new MyClick(position, myViewHolder));
            myViewHolder.addImg.setOnClickListener(new MyClick(position, myViewHolder));
            myViewHolder.deleteImg.setOnClickListener(new MyClick(position, myViewHolder));

            myViewHolder.selectImg.setOnClickListener(new MyClick(position, myViewHolder));
        } else if (locationPathStr.equals(locationPath)) {
            myViewHolder.textView.setTextColor(mContext.getResources().getColor(R.color.black));
        } else {
            myViewHolder.textView.setTextColor(mContext.getResources().getColor(R.color.B4));
        }
    }

    @Override
    public void onClick(View v) {
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout rootRel;
        private RelativeLayout leftRel;

        private ImageView addImg;
        private ImageView selectImg;
        private ImageView deleteImg;
        private TextView textView;
        private TextView setAddressText;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            rootRel = itemView.findViewById(R.id.item_location_rootRel);
            leftRel = itemView.findViewById(R.id.item_location_leftRel);

            addImg = itemView.findViewById(R.id.item_location_add);
            selectImg = itemView.findViewById(R.id.item_location_select);
            deleteImg = itemView.findViewById(R.id.item_location_delete);
            textView = itemView.findViewById(R.id.item_location_locationName);
            setAddressText = itemView.findViewById(R.id.item_location_setAddressText);
        }
    }

    public void setListener(ClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Reads the bean from data at construction, so the listener reports the row as it was when
     * bound.
     */
    class MyClick implements View.OnClickListener {
        int position;
        MyViewHolder myViewHolder;
        LocationBean mLocationBean;

        public MyClick(int position, MyViewHolder myViewHolder) {
            this.position = position;
            this.myViewHolder = myViewHolder;

            mLocationBean = data.get(position);
        }

        @Override
        public void onClick(View v) {
            // Listeners stay attached to recycled views after locationPath becomes non-empty, so
            // this check is what stops them reporting.
            if (!TextUtils.isEmpty(locationPath)) {
                return;
            }
            switch (v.getId()) {
                case R.id.item_location_rootRel:
                    if (mListener != null) {
                        // A row body tap reports position -1 and action 0 when the add icon shows,
                        // action 3 in lock mode where the select icon shows, and action 0 with its
                        // position otherwise.
                        if (myViewHolder.addImg.getVisibility() == View.VISIBLE) {
                            mListener.clickListener(mLocationBean, -1, 0);
                        } else {
                            if (myViewHolder.selectImg.getVisibility() == View.VISIBLE) {
                                mListener.clickListener(mLocationBean, position, 3);
                            } else {
                                mListener.clickListener(mLocationBean, position, 0);
                            }
                        }

                    }
                    break;
                case R.id.item_location_add:
                    if (mListener != null) {
                        mListener.clickListener(mLocationBean, position, 1);
                    }
                    break;
                case R.id.item_location_delete:
                    if (mListener != null) {
                        mListener.clickListener(mLocationBean, position, 2);
                    }
                    break;
                case R.id.item_location_select:
                    if (mListener != null) {
                        mListener.clickListener(mLocationBean, position, 3);
                    }
                    break;

            }
        }
    }


    /**
     * Action codes: 0 plain tap, 1 add icon, 2 delete icon, 3 select. Position is -1 when the body
     * of the add row is tapped.
     */
    public interface ClickListener {
        void clickListener(LocationBean mLocationBean, int position, int type);
    }
}
