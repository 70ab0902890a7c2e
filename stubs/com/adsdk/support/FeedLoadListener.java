// Stand-in for the ad SDK's feed load listener (the ad service is not rebuilt here): `requestTag`
// is the position id the load was requested for.
package com.adsdk.support;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

import java.util.List;

public abstract class FeedLoadListener {
    public Object requestTag;

    public abstract void onFeedAdLoaded(List<MMFeedAd> ads);

    public abstract void onFeedAdLoadError(MMAdError error);
}
