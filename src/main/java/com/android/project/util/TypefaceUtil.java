/*
 * Applies one of several bundled asset fonts to a TextView, reading the font file through the
 * application context from BaseApplication.
 */
package com.android.project.util;

import android.graphics.Typeface;
import android.widget.TextView;

import com.android.project.application.BaseApplication;

public class TypefaceUtil {
    public static void setToday65W(TextView item){
        // Each call builds a new Typeface by reading the asset file again; nothing is cached
        // between calls, so setting a font on many views repeats the load for each view.
        Typeface typeface = Typeface.createFromAsset(BaseApplication.getContext().getAssets(), "fonts/my65W.otf");
        item.setTypeface(typeface);
    }

    public static void setHalf(TextView item){
        Typeface typeface = Typeface.createFromAsset(BaseApplication.getContext().getAssets(), "fonts/dianzishizhong.otf");
        item.setTypeface(typeface);
    }

    public static void setZcool(TextView item){
        Typeface typeface = Typeface.createFromAsset(BaseApplication.getContext().getAssets(), "fonts/zcool.ttf");
        item.setTypeface(typeface);
    }

    public static void setSansNarrow(TextView item){
        // Paths are relative to the assets folder, and each method here differs only in the file
        // it loads.
        Typeface typeface = Typeface.createFromAsset(BaseApplication.getContext().getAssets(), "fonts/PTSansNarrow_Bold.ttf");
        item.setTypeface(typeface);
    }

    public static void setAlternate(TextView item){
        Typeface typeface = Typeface.createFromAsset(BaseApplication.getContext().getAssets(), "fonts/DIN_Alternate_Bold.ttf");
        item.setTypeface(typeface);
    }

    public static void setSNBold(TextView item){
        Typeface typeface = Typeface.createFromAsset(BaseApplication.getContext().getAssets(), "fonts/jrpush.ttf");
        item.setTypeface(typeface);
    }
}
