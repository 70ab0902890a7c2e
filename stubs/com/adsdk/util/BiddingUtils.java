// Stand-in for the ad SDK's bidding policy (the ad service is not rebuilt here): off.
package com.adsdk.util;

import android.app.Activity;

public final class BiddingUtils {
    public static boolean isEnabled(Activity activity, String adId) {
        return false;
    }
}
