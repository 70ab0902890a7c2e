// Stand-in for the ad SDK's interstitial load listener (the ad service is not rebuilt here):
// `requestTag` is the position id the load was requested for.
package com.adsdk.support;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

public abstract class FullScreenLoadListener {
    public Object requestTag;

    public abstract void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad);

    public abstract void onFullScreenInterstitialAdLoadError(MMAdError error);
}
