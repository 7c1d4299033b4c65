/*
 * Binds one item_location row inside a SimpleHolder and reports taps to a ClickListener with the
 * row's bean, its position and an action code. setData must run before any tap, since onClick
 * reads the bean and position it stores. The icon visibility set there decides which code a body
 * tap sends.
 */
package com.android.project.ui.main.location.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.db.bean.LocationBean;
import com.android.project.view.recycler.SimpleHolder;

public class LocationView extends SimpleHolder implements View.OnClickListener {

    private RelativeLayout rootRel;
    private RelativeLayout leftRel;

    private ImageView addImg;
    private ImageView selectImg;
    private ImageView deleteImg;
    private TextView textView;

    private LocationBean mLocationBean;

    private int position;

    private ClickListener mListener;

    /**
     * Inflates item_location from the parent without attaching it. The listener is installed only
     * after the chained constructor has wired the clicks.
     */
    public LocationView(ViewGroup viewGroup, ClickListener listener) {
        this(viewGroup.getContext(), LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_location, viewGroup, false));
        mListener = listener;
    }

    /**
     * Every clickable child forwards to this holder's onClick, so one switch on the view id
     * decides the action.
     */
    public LocationView(Context context, View view) {
        super(view);

        rootRel = view.findViewById(R.id.item_location_rootRel);
        rootRel.setOnClickListener(this);

        leftRel = view.findViewById(R.id.item_location_leftRel);

        addImg = view.findViewById(R.id.item_location_add);
        addImg.setOnClickListener(this);

        selectImg = view.findViewById(R.id.item_location_select);
        selectImg.setOnClickListener(this);

        deleteImg = view.findViewById(R.id.item_location_delete);
        deleteImg.setOnClickListener(this);

        textView = view.findViewById(R.id.item_location_locationName);
    }

    public void setData(LocationBean locationBean, int position) {
        mLocationBean = locationBean;
        this.position = position;

        String locationPathStr = mLocationBean.locationPath;
        // Type 0 hides both icons, type 1 prefixes the text with the creat string and shows add,
        // and type 2 shows delete. Any other type leaves the icons as they were on the previous
        // bind.
        if (locationBean.type == 0) {
            addImg.setVisibility(View.GONE);
            deleteImg.setVisibility(View.GONE);
        } else if (locationBean.type == 1) {
            // Example: a type 1 bean with path "B" displays the creat string, a colon, two spaces,
            // then "B".
            locationPathStr = BaseApplication.getStringByResId(R.string.creat) + ":" + "  " + locationPathStr;
            addImg.setVisibility(View.VISIBLE);
            deleteImg.setVisibility(View.GONE);
        } else if (locationBean.type == 2) {
            addImg.setVisibility(View.GONE);
            deleteImg.setVisibility(View.VISIBLE);
        }
        textView.setText(locationPathStr);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_location_select:
            // A tap on the select icon is handled exactly like a tap on the row body. A row with
            // the add icon visible reports position -1 and action 0; other rows report their
            // position and action 0.
            case R.id.item_location_rootRel:
                if (mListener != null) {
                    if (addImg.getVisibility() == View.VISIBLE) {
                        mListener.clickListener(mLocationBean, -1, 0);
                    } else {
                        mListener.clickListener(mLocationBean, position, 0);
                    }

                }
                break;
            // Add reports action 1 and delete reports action 2, both with the stored position.
            // With no listener set, taps do nothing.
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
        }
    }

    public void setListener(ClickListener mListener) {
        this.mListener = mListener;
    }

    public interface ClickListener {
        void clickListener(LocationBean mLocationBean, int position, int type);
    }
}
