// Stand-in for the ad SDK's display helper (the ad service is not rebuilt here).
package com.adsdk.util;

import android.content.Context;

public final class DisplayUtils {
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
