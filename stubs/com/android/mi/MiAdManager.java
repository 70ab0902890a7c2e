// Stand-in for the Mi ad SDK's manager (the ad service is not rebuilt here). It records what the app
// hands it, finishes the activity on exit, and answers a reward request with "no ad" unless a test
// sets rewardFill.
package com.android.mi;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.List;

public class MiAdManager {
    private static final MiAdManager INSTANCE = new MiAdManager();

    public Application application;
    public Activity activity;
    public final List<String> calls = new ArrayList<>();
    public boolean rewardFill = false;

    public static MiAdManager getInstance() {
        return INSTANCE;
    }

    public void initApp(Application app, String appId, String appKey, String a, String b) {
        application = app;
        calls.add("initApp");
    }

    public void init(Activity act, int a, int b) {
        activity = act;
        calls.add("init");
    }

    public void showAdSplash(Activity act) {
        calls.add("showAdSplash");
    }

    public void showInsert() {
        calls.add("showInsert");
    }

    public void displayRewardVideoAd(Activity act, MiAdCallback callback) {
        calls.add("displayRewardVideoAd");
        if (rewardFill) {
            callback.onSuccess();
        } else {
            callback.onFailed();
        }
    }

    public void exit(Activity act) {
        calls.add("exit");
        act.finish();
    }
}
