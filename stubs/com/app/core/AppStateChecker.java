// Stand-in for the ad SDK's app-state policy check (the ad service is not rebuilt here): it flags nothing.
package com.app.core;

import android.app.Activity;

public final class AppStateChecker {
    public static boolean check(Activity activity, String token) {
        return false;
    }
}
