package com.android.project.pro.bean.team;

import java.io.Serializable;

/**
 * An album (or label) handed to AddNickActivity: labelId empty or null creates a new one,
 * otherwise it is renamed; title and subtitle prefill the fields.
 */
public class FileInfoBean implements Serializable {

    public String teamId;
    public String labelId;
    public String title;
    public String subtitle;
}
