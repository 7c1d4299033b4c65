/*
 * Serializable holder carrying a picture type, team ID and watermark tag together.
 */
package com.android.project.pro.bean.view;

import java.io.Serializable;

public class CropBean implements Serializable {

    public int pictureType;

    public String teamId;

    public String waterMarkTag;

}
