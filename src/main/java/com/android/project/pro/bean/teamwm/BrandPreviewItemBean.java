package com.android.project.pro.bean.teamwm;

import java.io.Serializable;

/**
 * One brand picture: its name, logos and preview.
 */
public class BrandPreviewItemBean implements Serializable {
    public String title;
    public String logoUrl;
    public String logoUrlSecond;
    public String preview;
    public String content;
}
