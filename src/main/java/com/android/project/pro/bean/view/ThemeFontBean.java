/*
 * Groups fonts under a type and title; each Font holds two name fields and a dowmloadUrl string.
 */
package com.android.project.pro.bean.view;

import java.util.List;

public class ThemeFontBean {

    public String type;
    public String title;
    public List<Font> fonts;

    public static class Font {
        public String fontName;
        public String name;
        public String dowmloadUrl;
    }

}
