package com.android.project.ui.listener;

/**
 * Told which part of a brand header was tapped.
 */
public interface BrandHeadClickListener {
    void onViewClick(int what);
}
