// Stand-in for the ad SDK's loaded-ad reader (the ad service is not rebuilt here): reads what the
// stand-in ad keeps.
package com.adsdk.support;

import com.xiaomi.ad.mediation.MMLoadedAd;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

public final class AdInfoReader {
    public static Object readFeed(MMFeedAd ad) {
        return ad;
    }

    public static Object readInterstitial(MMFullScreenInterstitialAd ad) {
        return ad;
    }

    public static String getAdId(Object ad) {
        return ((MMLoadedAd) ad).adId;
    }

    public static String getSourceId(Object ad) {
        return ((MMLoadedAd) ad).sourceId;
    }

    public static int getPrice(Object ad) {
        return ((MMLoadedAd) ad).price;
    }

    public static void setFlag(MMFullScreenInterstitialAd ad, boolean flag) {
    }
}
