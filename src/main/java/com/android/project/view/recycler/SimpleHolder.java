package com.android.project.view.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Plain holder of one row view.
 */
public class SimpleHolder extends RecyclerView.ViewHolder {

    public SimpleHolder(View itemView) {
        super(itemView);
    }
}
