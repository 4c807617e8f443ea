/*
 * Writes messages to the Android log under one tag; info, debug and trace map to the info, debug
 * and verbose levels.
 */
package com.base.core.util;

import android.util.Log;

/**
 * The app's log, under one tag.
 */
public class LogUtil {
    private static final String TAG = "RewindVideo";

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void trace(String msg) {
        Log.v(TAG, msg);
    }
}
