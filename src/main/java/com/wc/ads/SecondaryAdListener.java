/*
 * Turns the interstitial's callbacks into status codes for the caller's callback: 1 shown, 4
 * clicked, 2 closed, 3 error. Shown, click and error are also reported to the ad manager.
 * Identifiers come from the load listener given at construction. The listener also writes the
 * manager's state back there: the shared clicked flag and the manager's lastClosedAt.
 */
package com.wc.ads;

import android.os.SystemClock;

import com.adsdk.support.CodecUtil;
import com.adsdk.support.ErrorFormatter;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

/** Interaction listener of a loaded interstitial: hands each result to the callback and reports it. */
public class SecondaryAdListener implements MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener {
    public final FullScreenAdListener loadListener;
    public final String baseTag;
    public final boolean preloadReported;
    public final boolean timeoutReported;
    public final boolean reportClick;
    public boolean shown = false;

    public SecondaryAdListener(FullScreenAdListener loadListener, String baseTag, boolean preloadReported,
                               boolean timeoutReported, boolean reportClick) {
        this.loadListener = loadListener;
        this.baseTag = baseTag;
        this.preloadReported = preloadReported;
        this.timeoutReported = timeoutReported;
        this.reportClick = reportClick;
    }

    /**
     * Every report reuses the load listener's position, ad, source and slot. Only the code and the
     * extra text change.
     */
    private void report(int code, String extra) {
        FullScreenAdListener l = loadListener;
        l.adManager.reportFeedStatus(l.activity, l.positionId, l.adId, l.sourceId,
                CodecUtil.decode(new byte[]{}, new byte[]{}), l.slot, code, extra);
    }

    @Override
    public void onAdShown(MMFullScreenInterstitialAd ad) {
        // The shown flag keeps a repeated shown callback on this listener from sending a second
        // status or report.
        if (!shown) {
            shown = true;
            AdManager.reportStatus(loadListener.adManager, loadListener.callback, 1);
            // The extra text joins the base tag with the three flags, each printed as true or
            // false.
            report(1, baseTag + CodecUtil.decode(new byte[]{}, new byte[]{}) + preloadReported
                    + CodecUtil.decode(new byte[]{}, new byte[]{}) + timeoutReported
                    + CodecUtil.decode(new byte[]{}, new byte[]{}) + reportClick);
        }
    }

    @Override
    public void onAdClicked(MMFullScreenInterstitialAd ad) {
        // The caller's callback hears every click. Only the report below is limited to the first.
        AdManager.reportStatus(loadListener.adManager, loadListener.callback, 4);
        // Only the first click is reported.
        if (!loadListener.clicked) {
            // The flag lives on the load listener, so it is shared by every listener built on that
            // loader.
            loadListener.clicked = true;
            report(4, loadListener.sourceId);
        }
    }

    @Override
    public void onAdClosed(MMFullScreenInterstitialAd ad) {
        AdManager.reportStatus(loadListener.adManager, loadListener.callback, 2);
        // Uses elapsedRealtime, which counts from boot and ignores wall-clock changes.
        loadListener.adManager.lastClosedAt = SystemClock.elapsedRealtime();
    }

    @Override
    public void onAdError(MMFullScreenInterstitialAd ad, MMAdError error) {
        // A null error gives an empty code instead of throwing. The formatter still receives the
        // null.
        String code = error != null ? error.externalErrorCode : "";
        AdManager.reportLoadError(loadListener.adManager, loadListener.callback, 3, code);
        report(3, ErrorFormatter.format(error, ""));
    }
}
