// Stand-in for the ad SDK's click tracker (the ad service is not rebuilt here): restricts nothing and
// records the clicks it is told of.
package com.wc.tracking;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class AdTracker {
    public final List<String> clicks = new ArrayList<>();

    public static class Holder {
        public static final AdTracker INSTANCE = new AdTracker();
    }

    public boolean isRestricted(Object settings, int type, boolean strict) {
        return false;
    }

    public void handleClick(Activity activity) {
        clicks.add("handle");
    }

    public void reportClick(Activity activity, String slot, String a, String token, String sourceId, String b, int delayMs) {
        clicks.add(token);
    }
}
