package com.android.project.pro.bean;

import java.io.Serializable;

/**
 * The envelope of every server answer. success is "1" (any text of one or two characters) on
 * success; message is the text the app shows. Subclasses add their own content.
 */
public class BaseBean implements Serializable {

    public String success;
    public String message;
}
