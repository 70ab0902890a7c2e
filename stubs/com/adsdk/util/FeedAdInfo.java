// Stand-in for the ad SDK's feed-ad reader (the ad service is not rebuilt here): reads what the
// stand-in ad keeps.
package com.adsdk.util;

import com.xiaomi.ad.mediation.feedad.MMFeedAd;

public final class FeedAdInfo {
    public static Object extract(MMFeedAd ad) {
        return ad;
    }

    public static String getTitle(Object ad) {
        return ((MMFeedAd) ad).getTitle();
    }

    public static String getAdId(Object ad) {
        return ((MMFeedAd) ad).adId;
    }

    public static int getAdType(Object ad) {
        return ((MMFeedAd) ad).adType;
    }
}
