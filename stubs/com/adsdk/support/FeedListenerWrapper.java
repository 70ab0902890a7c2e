// Stand-in for the ad SDK's guarding feed listener wrapper (the ad service is not rebuilt here).
package com.adsdk.support;

import com.adsdk.util.SafeInteractionListener;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

public class FeedListenerWrapper extends SafeInteractionListener {
    public FeedListenerWrapper(MMFeedAd.FeedAdInteractionListener listener) {
        super(listener);
    }
}
