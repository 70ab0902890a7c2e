// Stand-in for the ad SDK's event reporter (the ad service is not rebuilt here): records reports.
package com.adsdk.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class AdReporter {
    public final List<String> reports = new ArrayList<>();

    public static class Holder {
        public static final AdReporter INSTANCE = new AdReporter();
    }

    public void report(Activity activity, int type, int event) {
        reports.add(type + ":" + event);
    }
}
