package com.android.project.pro.bean;

import java.util.List;

/**
 * The address-label config: groups of POI categories that the user turns on or off.
 */
public class AdressSetBean {
    public List<Content> content;

    public static class Content {
        public String title;
        public String describe;
        public List<String> content;
        public boolean isOpen;
    }
}
