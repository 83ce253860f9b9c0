/*
 * Turns dp into whole pixels with the system display density, rounding to nearest: 10 dp at
 * density 2.75 is 27.5 + 0.5, which gives 28.
 */
package com.lw.commonsdk.utils;

import android.content.res.Resources;

/**
 * Desc: Screen units.
 */
public class DisplayUtil {

    public static int dip2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
