/*
 * Base adapter with no items of its own, giving subclasses a logo helper and a refresh shortcut.
 */
package com.android.project.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.project.util.GlidUtil;

public class BaseRecyclerAdapter extends RecyclerView.Adapter {

    /**
     * Shows either a two-line text logo built from the name or an image loaded from the logo
     * string. Which one depends on whether logo is empty.
     */
    public void setLogo(Context context, String logo, String name, View logoBack,
                           TextView logoText, TextView logoTextTwo, ImageView logoImg) {
        // An empty or null logo string selects the text logo; an empty name falls back to a fixed
        // default name.
        if (TextUtils.isEmpty(logo)) {
            if (TextUtils.isEmpty(name)) {
                name = "打卡相机";
            }

            String txt1, txt2;

            // Text logo: the name is split into two lines of up to two characters each
            logoTextTwo.setVisibility(View.VISIBLE);
            // For example, "ABCDE" gives "AB" and "CD", "ABC" gives "AB" and "C", and a one- or
            // two-character name stays whole on the first line with the second line hidden.
            if (name.length() >= 4) {
                txt1 = name.substring(0, 4).substring(0, 2);
                txt2 = name.substring(0, 4).substring(2, 4);
            } else {
                if (name.length() == 3) {
                    txt1 = name.substring(0, 2);
                    txt2 = name.substring(0, 3).substring(2, 3);
                } else {
                    logoTextTwo.setVisibility(View.GONE);
                    txt1 = name;
                    txt2 = "";
                }
            }

            logoText.setText(txt1);
            logoTextTwo.setText(txt2);

            logoImg.setVisibility(View.GONE);
            logoBack.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE, not GONE, keeps the background's space in the layout while the image is
            // shown.
            logoBack.setVisibility(View.INVISIBLE);
            logoImg.setVisibility(View.VISIBLE);
            GlidUtil.showIcon(logo, logoImg);
        }
    }

    /** Redraws every row after the list changed. */
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Returns null and zero items, so a subclass has to override these to show rows.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
