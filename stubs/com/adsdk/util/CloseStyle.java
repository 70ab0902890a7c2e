// Stand-in for the ad SDK's close-button style switch (the ad service is not rebuilt here): not compact.
package com.adsdk.util;

public final class CloseStyle {
    public static boolean isCompact() {
        return false;
    }
}
