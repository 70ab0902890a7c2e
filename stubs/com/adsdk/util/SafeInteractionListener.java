// Stand-in for the ad SDK's guarding listener wrapper (the ad service is not rebuilt here): forwards
// each call and keeps a failing listener from reaching the SDK.
package com.adsdk.util;

import android.util.Log;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

public class SafeInteractionListener implements MMFeedAd.FeedAdInteractionListener {
    public final MMFeedAd.FeedAdInteractionListener listener;

    public SafeInteractionListener(MMFeedAd.FeedAdInteractionListener listener) {
        this.listener = listener;
    }

    private void guard(Runnable call) {
        try {
            call.run();
        } catch (RuntimeException e) {
            Log.w("SafeInteractionListener", e);
        }
    }

    @Override
    public void onAdShown(MMFeedAd ad) {
        guard(() -> listener.onAdShown(ad));
    }

    @Override
    public void onAdClicked(MMFeedAd ad) {
        guard(() -> listener.onAdClicked(ad));
    }

    @Override
    public void onAdError(MMFeedAd ad, MMAdError error) {
        guard(() -> listener.onAdError(ad, error));
    }

    @Override
    public void onAdClosed(MMFeedAd ad) {
        guard(() -> listener.onAdClosed(ad));
    }
}
