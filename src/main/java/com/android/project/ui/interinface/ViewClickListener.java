/*
 * Callback contract for item taps that carries only the tapped index.
 */
package com.android.project.ui.interinface;

/**
 * 条目点击回调：回传被点击的位置
 */
public interface ViewClickListener {
    void clickItem(int position);
}
