/*
 * Static device helpers: a density-based dp-to-pixel conversion and a manufacturer check.
 */
package com.pellemex.xg.hxd.utlis;

import android.content.Context;
import android.os.Build;

public class RomUtil {

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds to the nearest value for positive input: 3dp at
        // density 1.5 is 4.5 + 0.5 = 5.0, giving 5.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static boolean isVivo() {
        // Calling equalsIgnoreCase on the literal matches any letter case, and it returns false
        // rather than throwing if MANUFACTURER is null.
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
