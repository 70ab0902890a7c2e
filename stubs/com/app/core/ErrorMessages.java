// Stand-in for the ad SDK's error texts (the ad service is not rebuilt here).
package com.app.core;

public final class ErrorMessages {
    public static String forCode(int code, String fallback) {
        return "error " + code + (fallback.isEmpty() ? "" : ": " + fallback);
    }
}
