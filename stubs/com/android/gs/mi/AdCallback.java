// Stand-in for the ad SDK's result callback (the ad service is not rebuilt here).
package com.android.gs.mi;

public abstract class AdCallback {
    public abstract void result(int ret);
}
