/*
 * Base for back-press callbacks that can be placed in a Bundle or Intent as a Parcelable. It
 * carries no state: writeToParcel writes nothing, and CREATOR rebuilds a bare anonymous subclass
 * with no overrides, so a subclass's own fields and overrides do not survive parcelling.
 */
package com.android.project.ui.main.watermark.dialog.base;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class OnBackPressedListener implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int i) {}

    protected OnBackPressedListener(Parcel in) {
    }

    public OnBackPressedListener() {
    }

    public static final Parcelable.Creator<OnBackPressedListener> CREATOR = new Parcelable.Creator<OnBackPressedListener>() {

        @Override
        public OnBackPressedListener createFromParcel(Parcel source) {
            return new OnBackPressedListener(source){};
        }

        @Override
        public OnBackPressedListener[] newArray(int size) {
            return new OnBackPressedListener[size];
        }
    };
}
