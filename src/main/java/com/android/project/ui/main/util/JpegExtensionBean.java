/*
 * Holds EXIF attribute values as ready-formatted strings: ExifUtil.buildJpegExifInfo sets all ten
 * fields, and writePictureExifInfo passes each getter's result straight to
 * ExifInterface.setAttribute, so the bean does no formatting or checking itself and a field never
 * set stays null.
 */
package com.android.project.ui.main.util;

import java.io.Serializable;

public class JpegExtensionBean implements Serializable {


    /**
     * Both date fields get the same "yyyy:MM:dd HH:mm:ss" value from a single clock read.
     */
    private String mDateTimeOriginal;
    private String mDateTimeDigitized;
    /**
     * Rational text such as "18.0/1"; the sign is in mGpsAltitudeRef, "0" above zero and "1"
     * otherwise.
     */
    private String mGpsAltitude;
    private String mGpsAltitudeRef;
    /**
     * Degrees, minutes and seconds as "d/1,m/1,s/1"; the sign is carried by the E/W or N/S
     * reference fields.
     */
    private String mGpsLongitude;
    private String mGpsLongitudeRef;
    private String mGpsLatitude;
    private String mGpsLatitudeRef;
    /**
     * Written as the EXIF orientation tag; ExifUtil sets it to "0".
     */
    private String mRotation;
    /**
     * Unencoded JSON text; writePictureExifInfo URL-encodes it when writing.
     */
    private String mUserComment;

    public String getDateTimeOriginal() {
        return mDateTimeOriginal;
    }

    public void setDateTimeOriginal(String mDateTimeOriginal) {
        this.mDateTimeOriginal = mDateTimeOriginal;
    }

    public String getDateTimeDigitized() {
        return mDateTimeDigitized;
    }

    public void setDateTimeDigitized(String mDateTimeDigitized) {
        this.mDateTimeDigitized = mDateTimeDigitized;
    }

    public String getGpsAltitude() {
        return mGpsAltitude;
    }

    public void setGpsAltitude(String mGpsAltitude) {
        this.mGpsAltitude = mGpsAltitude;
    }

    public String getGpsAltitudeRef() {
        return mGpsAltitudeRef;
    }

    public void setGpsAltitudeRef(String mGpsAltitudeRef) {
        this.mGpsAltitudeRef = mGpsAltitudeRef;
    }

    public String getGpsLongitude() {
        return mGpsLongitude;
    }

    public void setGpsLongitude(String mGpsLongitude) {
        this.mGpsLongitude = mGpsLongitude;
    }

    public String getGpsLongitudeRef() {
        return mGpsLongitudeRef;
    }

    public void setGpsLongitudeRef(String mGpsLongitudeRef) {
        this.mGpsLongitudeRef = mGpsLongitudeRef;
    }

    public String getGpsLatitude() {
        return mGpsLatitude;
    }

    public void setGpsLatitude(String mGpsLatitude) {
        this.mGpsLatitude = mGpsLatitude;
    }

    public String getGpsLatitudeRef() {
        return mGpsLatitudeRef;
    }

    public void setGpsLatitudeRef(String mGpsLatitudeRef) {
        this.mGpsLatitudeRef = mGpsLatitudeRef;
    }

    public String getRotation() {
        return mRotation;
    }

    public void setRotation(String mRotation) {
        this.mRotation = mRotation;
    }

    public String getUserComment() {
        return mUserComment;
    }

    public void setUserComment(String mUserComment) {
        this.mUserComment = mUserComment;
    }
}
