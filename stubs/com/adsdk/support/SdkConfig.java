// Stand-in for the ad SDK's remote switch (the ad service is not rebuilt here): off.
package com.adsdk.support;

public class SdkConfig {
    private static final SdkConfig INSTANCE = new SdkConfig();
    public boolean enabled = false;

    public static SdkConfig getInstance() {
        return INSTANCE;
    }
}
