/*
 * Parcelable base for view-conversion callbacks, so one can travel in a Bundle or Intent. Nothing
 * is written to the parcel, and CREATOR returns an anonymous subclass that overrides nothing, so
 * the subclass's own behaviour and fields are not carried across.
 */
package com.android.project.ui.main.watermark.dialog.base;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class ViewConvertListener implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public ViewConvertListener() {

    }

    protected ViewConvertListener(Parcel in) {

    }

    public static final Parcelable.Creator<ViewConvertListener> CREATOR = new Parcelable.Creator<ViewConvertListener>() {
        @Override
        public ViewConvertListener createFromParcel(Parcel source) {
            return new ViewConvertListener(source) {};
        }

        @Override
        public ViewConvertListener[] newArray(int size) {
            return new ViewConvertListener[size];
        }
    };
}
