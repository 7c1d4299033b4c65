package com.android.project.pro.bean;

import java.io.Serializable;

/**
 * The latest app version: prompting 1 = tell the user, force 1 = the update can't be skipped,
 * isToMarket 1 = update through the app market, else download downloadUrl.
 */
public class VersionBean implements Serializable {

    public int versionCode;
    public int prompting;
    public int force;
    public int isToMarket;
    public String downloadUrl;
}
