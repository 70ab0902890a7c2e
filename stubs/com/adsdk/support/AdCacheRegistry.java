// Stand-in for the ad SDK's cache registry (the ad service is not rebuilt here): nothing is cached.
package com.adsdk.support;

public class AdCacheRegistry {
    public static class Holder {
        public static final AdCacheRegistry INSTANCE = new AdCacheRegistry();
    }

    public boolean containsInterstitial(Object cache, String positionId, int type) {
        return false;
    }

    public boolean containsFeed(Object cache, String positionId, int type) {
        return false;
    }
}
