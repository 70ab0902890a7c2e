/*
 * Initialises AppHelper with the application context and package name and then starts it, unless
 * RuntimeCheck reports a restricted runtime; any Throwable from either call is swallowed, so a
 * failure cannot reach the thread running this.
 */
package com.wc.ads;

import android.content.Context;

import com.adsdk.support.AppHelper;
import com.adsdk.support.RuntimeCheck;

public class InitRunnable implements Runnable {

    public final Context context;

    public InitRunnable(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        if (!RuntimeCheck.isRestricted()) {
            try {
                AppHelper.init(context.getApplicationContext(), context.getPackageName());
                AppHelper.start(context);
            } catch (Throwable ignored) {
            }
        }
    }
}
