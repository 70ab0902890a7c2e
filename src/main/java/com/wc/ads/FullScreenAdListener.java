/*
 * Handles a full-screen interstitial load. A missing or expired ad reports status 3 and stops.
 * Otherwise ad info is read, a chain of checks sets handled, the ad is stored as
 * adManager.currentAd with a SecondaryAdListener, and AdManager is notified. The ad is shown only
 * when autoShow is set and nothing marked the load handled. Load errors report status 3 with the
 * formatted error. The public fields set here reach SecondaryAdListener through this instance.
 */
package com.wc.ads;

import android.app.Activity;

import com.adsdk.support.AdCacheRegistry;
import com.adsdk.support.AdInfoReader;
import com.adsdk.support.AppHelper;
import com.adsdk.support.CodecUtil;
import com.adsdk.support.ErrorFormatter;
import com.adsdk.support.FullScreenLoadListener;
import com.adsdk.support.InterstitialListenerWrapper;
import com.adsdk.support.SdkConfig;
import com.android.gs.mi.AdCallback;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

public class FullScreenAdListener extends FullScreenLoadListener {

    public final AdManager adManager;
    public final AdCallback callback;
    public final Activity activity;
    public final String slot;
    public final boolean autoShow;
    /**
     * Stays the constructor value for error reports, while positionId may be replaced on each
     * load.
     */
    public final String initialPositionId;
    public final int priority;
    public int price = -1;
    public String positionId;
    public String adId;
    public String sourceId;
    /**
     * Set false only in the constructor, so once any load marks it true, later loads on this
     * listener never auto-show.
     */
    public boolean handled;
    public boolean bidEnabled = false;
    public boolean bidRequested = false;
    public boolean clicked = false;
    public boolean reported = false;
    public boolean cached = false;

    public FullScreenAdListener(AdManager adManager,
            String positionId,
            AdCallback callback,
            Activity activity,
            String slot,
            boolean autoShow,
            int priority) {
        this.adManager = adManager;
        this.initialPositionId = positionId;
        this.callback = callback;
        this.activity = activity;
        this.slot = slot;
        this.autoShow = autoShow;
        this.priority = priority;
        this.positionId = positionId;
        this.handled = false;
    }

    @Override
    public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad) {
        // The expiry check applies only when adManager.checkExpired is set.
        if (ad == null || (adManager.checkExpired && ad.isExpired())) {
            AdManager.reportStatus(adManager, callback, 3);
            adManager.reportError(activity, initialPositionId,
                    CodecUtil.decode(new byte[]{}, new byte[]{}),
                    slot, 3, CodecUtil.decode(new byte[]{}, new byte[]{}));
            return;
        }
        this.positionId = (String) requestTag;
        if (adManager.useConfigPosition && ad.getConfig() != null) {
            this.positionId = ad.getConfig().adPositionId;
        }
        Object nativeTag = AdInfoReader.readInterstitial(ad);
        if (nativeTag != null) {
            this.adId = AdInfoReader.getAdId(nativeTag);
            this.sourceId = AdInfoReader.getSourceId(nativeTag);
            this.price = AdInfoReader.getPrice(nativeTag);
            this.bidEnabled = AppHelper.checkSource(activity, sourceId);
            if (adManager.isBiddingEnabled() && adManager.shouldReportBid(5)) {
                AdManager.sendBidResult(adManager, nativeTag);
            }
        }
        // Bid, slot and cache checks decide whether this load counts as handled.
        if (adManager.isAdTypeEnabled(5)) {
            if (SdkConfig.getInstance().enabled
                    && adManager.tryBid(activity,
                    5,
                    positionId,
                    adId,
                    sourceId,
                    CodecUtil.toWeight(ad.getWeight()),
                    price,
                    bidEnabled)) {
                handled = true;
            }
        }
        // Each later check runs only if no earlier one set handled, and both need bidding enabled.
        if (!handled && adManager.isBiddingEnabled()) {
            if (adManager.checkAdSlot(adManager.interstitialSlot, 5, true)) {
                handled = true;
            }
        }
        if (!handled && adManager.isBiddingEnabled()) {
            AdCacheRegistry cacheManager = AdCacheRegistry.Holder.INSTANCE;
            // Either the interstitial cache or the feed cache holding this position for type 5 is
            // enough.
            if (cacheManager.containsInterstitial(adManager.interstitialCache, positionId, 5)
                    || cacheManager.containsFeed(adManager.feedCache, positionId, 5)) {
                handled = true;
            }
        }
        adManager.clearPending();
        adManager.currentAd = ad;
        String baseTag = ad.getDspName()
                + CodecUtil.decode(new byte[]{}, new byte[]{})
                + ad.getWeight();
        // When tryFillBid succeeds, the fallback and retry queries are skipped and both flags stay
        // false.
        boolean usedBid = false;
        if (adManager.isBidPending(5) && adManager.tryFillBid(activity,
                5,
                positionId,
                adId,
                sourceId,
                CodecUtil.toWeight(ad.getWeight()),
                price)) {
            usedBid = true;
        }
        boolean timeoutReported = false;
        if (!usedBid) {
            timeoutReported = adManager.shouldFallback(5);
        }
        boolean reportClick = false;
        if (!usedBid) {
            reportClick = adManager.shouldRetry(5);
        }
        boolean preloadReported = adManager.isPreloaded(5);
        ad.setInteractionListener(new InterstitialListenerWrapper(
                new SecondaryAdListener(this, baseTag, preloadReported, timeoutReported, reportClick)));
        // AdManager is notified on every accepted load, whether or not handled was set.
        AdManager.notifyLoaded(adManager, handled, priority, reportClick, preloadReported, 5);
        // The flag is set regardless of handled, after the listener is attached.
        if (adManager.checkAdSlot(adManager.showSlot, 5, true)) {
            AdInfoReader.setFlag(ad, true);
        }
        // Example: autoShow true and handled false shows the ad at once; if any check above set
        // handled, the ad is not shown here.
        if (autoShow && !handled) {
            ad.showAd(activity);
        }
    }

    @Override
    public void onFullScreenInterstitialAdLoadError(MMAdError error) {
        // A null error gives an empty code instead of a NullPointerException.
        String code = error != null ? error.externalErrorCode : "";
        AdManager.reportLoadError(adManager, callback, 3, code);
        adManager.reportError(activity, initialPositionId, CodecUtil.decode(new byte[]{}, new byte[]{}),
                slot, 3, ErrorFormatter.format(error, ""));
    }
}
