// Stand-in for the ad SDK's runtime restriction check (the ad service is not rebuilt here): not
// restricted unless a caller sets `restricted`.
package com.adsdk.support;

public final class RuntimeCheck {
    public static boolean restricted = false;

    public static boolean isRestricted() {
        return restricted;
    }
}
