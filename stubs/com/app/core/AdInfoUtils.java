// Stand-in for the ad SDK's ad-reading helpers (the ad service is not rebuilt here). decode decodes
// nothing: it hands back the given bytes as text.
package com.app.core;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public final class AdInfoUtils {
    public static String decode(byte[] data, byte[] key) {
        return new String(data, StandardCharsets.UTF_8);
    }

    public static String extractInfo(TTFullScreenVideoAd ad) {
        return new JSONObject(ad.getMediaExtraInfo()).toString();
    }

    public static String parseAdToken(String info) {
        return read(info, "request_id");
    }

    public static String parseSourceId(String info) {
        return read(info, "source_id");
    }

    public static boolean isVerified(String token) {
        return false;
    }

    private static String read(String info, String name) {
        try {
            return new JSONObject(info).optString(name);
        } catch (Exception e) {
            return "";
        }
    }
}
