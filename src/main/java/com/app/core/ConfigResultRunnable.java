/*
 * Delivers a stored result to a config callback when run, so that the call can be posted to
 * another thread. The callback must be non-null, because it is called without a check.
 */
package com.app.core;

import com.android.support.sdk.Gs;

public class ConfigResultRunnable implements Runnable {
    public final Gs.ConfigCallback callback;
    public final String result;
    public ConfigResultRunnable(Gs.ConfigCallback cb, String res) {
        this.callback = cb;
        this.result = res;
    }
    @Override
    public void run() {
        callback.onResult(result);
    }
}
