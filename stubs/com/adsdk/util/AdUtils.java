// Stand-in for the ad SDK's helpers (the ad service is not rebuilt here). decode decodes nothing:
// it hands back the given bytes as text.
package com.adsdk.util;

import java.nio.charset.StandardCharsets;

public final class AdUtils {
    public static int feedIconSize = 65;

    public static String decode(byte[] data, byte[] key) {
        return new String(data, StandardCharsets.UTF_8);
    }

    public static int formatWeight(String weight) {
        try {
            return (int) Double.parseDouble(weight);
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
