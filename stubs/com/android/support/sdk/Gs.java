// Stand-in for the ad SDK's remote-config entry (the ad service is not rebuilt here): its callback type.
package com.android.support.sdk;

public class Gs {
    public interface ConfigCallback {
        void onResult(String result);
    }
}
