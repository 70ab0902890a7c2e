// Stand-in for the ad SDK's event tracker (the ad service is not rebuilt here): records reports.
package com.adsdk.support;

import com.adsdk.util.AdReporter;

public final class EventTracker {
    public static class Reporter {
        public static final AdReporter instance = AdReporter.Holder.INSTANCE;
    }
}
