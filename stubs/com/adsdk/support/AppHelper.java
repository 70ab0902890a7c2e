// Stand-in for the ad SDK's app helper (the ad service is not rebuilt here): records that it was
// started; no source is checked.
package com.adsdk.support;

import android.app.Activity;
import android.content.Context;

public final class AppHelper {
    public static String initPackage;
    public static boolean started = false;

    public static void init(Context context, String packageName) {
        initPackage = packageName;
    }

    public static void start(Context context) {
        started = true;
    }

    public static boolean checkSource(Activity activity, String sourceId) {
        return false;
    }
}
