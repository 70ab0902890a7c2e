/*
 * Hands an integer result to an ad callback on whatever thread runs it. The type is stored
 * alongside, but run passes only the result.
 */
package com.app.core;

import com.android.gs.mi.AdCallback;

public class CallbackResultRunnable implements Runnable {
    public final AdCallback callback;
    public final int result;
    // Which dispatch posted this result.
    public final int type;

    public CallbackResultRunnable(AdCallback cb, int result, int type) {
        this.callback = cb;
        this.result = result;
        this.type = type;
    }

    @Override
    public void run() {
        callback.result(result);
    }
}
