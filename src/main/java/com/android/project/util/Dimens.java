/*
 * Converts density-independent pixels to screen pixels with the display's density. dpToPxInt
 * rounds half up, so 27.5 px becomes 28.
 */
package com.android.project.util;

import android.content.Context;
import android.util.TypedValue;

public class Dimens {

    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int dpToPxInt(Context context, float dp) {
        return Math.round(dpToPx(context, dp));
    }
}
