// Stand-in for the Xiaomi mediation SDK's full-screen interstitial (the ad service is not rebuilt
// here): showing it reports its show to the interaction listener.
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.app.Activity;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMLoadedAd;

public class MMFullScreenInterstitialAd extends MMLoadedAd {
    public FullScreenInterstitialAdInteractionListener listener;
    public Activity shownOn;

    public void setInteractionListener(FullScreenInterstitialAdInteractionListener l) {
        listener = l;
    }

    public void showAd(Activity activity) {
        shownOn = activity;
        if (listener != null) listener.onAdShown(this);
    }

    public interface FullScreenInterstitialAdInteractionListener {
        void onAdShown(MMFullScreenInterstitialAd ad);

        void onAdClicked(MMFullScreenInterstitialAd ad);

        void onAdClosed(MMFullScreenInterstitialAd ad);

        void onAdError(MMFullScreenInterstitialAd ad, MMAdError error);
    }
}
