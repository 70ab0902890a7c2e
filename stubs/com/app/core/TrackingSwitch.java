// Stand-in for the ad SDK's tracking switch (the ad service is not rebuilt here): off.
package com.app.core;

public final class TrackingSwitch {
    public static boolean isEnabled() {
        return false;
    }
}
