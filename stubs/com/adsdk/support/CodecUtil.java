// Stand-in for the ad SDK's codec helper (the ad service is not rebuilt here). decode decodes
// nothing: it hands back the given bytes as text.
package com.adsdk.support;

import com.adsdk.util.AdUtils;

public final class CodecUtil {
    public static String decode(byte[] data, byte[] key) {
        return AdUtils.decode(data, key);
    }

    public static int toWeight(String weight) {
        return AdUtils.formatWeight(weight);
    }
}
