/*
 * Reads and writes three settings in one private SharedPreferences file: a first-open flag, a long
 * time value and a string of daily data; each setter writes synchronously with commit.
 */
package com.pellemex.xg.hxd.utlis;

import android.content.Context;

public class SpUtil {

    private static final String COMMON_SHARE = "XIGUA";
    private static final String KEY_FIRST_OPEN = "first_open";
    private static final String KEY_TOMORROW_TIME = "tomorrow_time";
    private static final String KEY_EVERYDAY_DATA = "everyday_data";

    public static void setFirstOpen(Context context, boolean value) {
        // commit blocks until the write reaches disk, so calling this on the main thread stalls
        // the UI for the write.
        context.getSharedPreferences(COMMON_SHARE, Context.MODE_PRIVATE).edit().putBoolean(KEY_FIRST_OPEN, value).commit();
    }

    public static boolean getFirstOpen(Context context) {
        // Returns true until setFirstOpen stores a value.
        return context.getSharedPreferences(COMMON_SHARE, Context.MODE_PRIVATE).getBoolean(KEY_FIRST_OPEN, true);
    }

    public static void setTomorrowTime(Context context, long value) {
        context.getSharedPreferences(COMMON_SHARE, Context.MODE_PRIVATE).edit().putLong(KEY_TOMORROW_TIME, value).commit();
    }

    public static long getTomorrowTime(Context context) {
        // Returns 0 until setTomorrowTime has stored a value.
        return context.getSharedPreferences(COMMON_SHARE, Context.MODE_PRIVATE).getLong(KEY_TOMORROW_TIME, 0);
    }

    public static void setEveryDayData(Context context, String value) {
        context.getSharedPreferences(COMMON_SHARE, Context.MODE_PRIVATE).edit().putString(KEY_EVERYDAY_DATA, value).commit();
    }

    public static String getEveryDayData(Context context) {
        // Returns an empty string when no data has been stored.
        return context.getSharedPreferences(COMMON_SHARE, Context.MODE_PRIVATE).getString(KEY_EVERYDAY_DATA, "");
    }

}
