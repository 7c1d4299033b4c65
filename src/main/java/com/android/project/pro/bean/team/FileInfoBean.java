package com.android.project.pro.bean.team;

import java.io.Serializable;

/** The folder to edit (labelId empty: a new one). */
public class FileInfoBean implements Serializable {

    public String teamId;
    public String labelId;
    public String title;
    public String subtitle;
}
