// Stand-in for the ad SDK's display helper (the ad service is not rebuilt here).
package com.adsdk.support;

import android.content.Context;

import com.adsdk.util.DisplayUtils;

public final class DisplayUtil {
    public static int dpToPx(Context context, float dp) {
        return DisplayUtils.dp2px(context, dp);
    }
}
