// Stand-in for the Mi ad SDK's reward-video callback (the ad service is not rebuilt here).
package com.android.mi;

public interface MiAdCallback {
    void onFailed();

    void onSuccess();
}
