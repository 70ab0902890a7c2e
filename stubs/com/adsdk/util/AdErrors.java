// Stand-in for the ad SDK's error texts (the ad service is not rebuilt here).
package com.adsdk.util;

import com.xiaomi.ad.mediation.MMAdError;

public final class AdErrors {
    public static String describe(MMAdError error, String fallback) {
        return error == null ? fallback : error.externalErrorCode + ":" + error.errorMessage;
    }
}
