/*
 * Holds the array of labels that WheelView shows. The array is stored by reference, not copied, so
 * later changes to its entries show through.
 */
package com.android.project.wheel;

/**
 * Array-backed labels for a WheelView.
 */
public class StrericWheelAdapter {
    private String[] strContents;

    public StrericWheelAdapter(String[] strContents) {
        this.strContents = strContents;
    }

    public String[] getStrContents() {
        return strContents;
    }

    public int getItemsCount() {
        // A null array makes this throw, and WheelView calls it to set its maximum value.
        return strContents.length;
    }

    public String getItem(int index) {
        return strContents[index];
    }
}
