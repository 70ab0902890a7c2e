/*
 * Formats a message with String.format and logs it at debug level.
 */
package com.app.core;

import android.util.Log;

public final class ImageLog {
    public static final String TAG = "ImageLoader";

    public static void debug(String format, Object... args) {
        Log.d(TAG, String.format(format, args));
    }
}
