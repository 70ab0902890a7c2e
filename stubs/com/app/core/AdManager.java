// Stand-in for the Pangle ad manager (the ad service is not rebuilt here): the fields and calls its
// listeners use. Filtering is off, reports are recorded, results go to the callback given.
package com.app.core;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.android.gs.mi.AdCallback;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AdManager {
    public final TimedKeyGate shownKeyGate = new TimedKeyGate(120000);
    public final ConfigStore configCache = new ConfigStore();
    public final ConfigStore expiringConfigCache = new ConfigStore();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public Executor executor = Executors.newSingleThreadExecutor();
    public TTFullScreenVideoAd fullScreenAd;
    public TTFullScreenVideoAd altFullScreenAd;
    public boolean filterEnabled = false;
    public Object adSettings;
    public final List<Integer> reported = new ArrayList<>();

    public void reportEvent(Activity activity, String slot, String sourceId, String name, int code, String extra) {
        reported.add(code);
    }

    public static void postResult(AdManager manager, AdCallback callback, int result) {
        if (callback != null) manager.mainHandler.post(new CallbackResultRunnable(callback, result, 0));
    }
}
