// Stand-in for the ad SDK's remote switch (the ad service is not rebuilt here): off.
package com.adsdk.util;

public class RemoteConfig {
    private static final RemoteConfig INSTANCE = new RemoteConfig();
    public boolean enabled = false;

    public static RemoteConfig getInstance() {
        return INSTANCE;
    }
}
