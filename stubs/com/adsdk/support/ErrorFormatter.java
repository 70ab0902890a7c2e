// Stand-in for the ad SDK's error texts (the ad service is not rebuilt here).
package com.adsdk.support;

import com.adsdk.util.AdErrors;
import com.xiaomi.ad.mediation.MMAdError;

public final class ErrorFormatter {
    public static String format(MMAdError error, String fallback) {
        return AdErrors.describe(error, fallback);
    }
}
