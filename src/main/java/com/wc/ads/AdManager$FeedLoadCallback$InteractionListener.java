/*
 * Turns the SDK's show, click, error and close events for one floating feed ad into caller results
 * and tracking events, using the manager, slot and ad details held by the owning load callback. A
 * new instance is built with each new ad view, so its boolean flags limit show and first-click
 * reporting to once per ad, while every later click still reaches the caller. Clicks and closes
 * also change shared manager state: each click removes the ad view, and each close stores the
 * close time.
 */
package com.wc.ads;

import android.os.SystemClock;

import com.adsdk.util.AdErrors;
import com.adsdk.util.AdReporter;
import com.adsdk.util.AdUtils;
import com.adsdk.util.TextBuilder;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

    /** Feed 广告交互监听器 */
    public class AdManager$FeedLoadCallback$InteractionListener implements MMFeedAd.FeedAdInteractionListener {
        public final AdManager$FeedLoadCallback loadCallback;
        /**
         * adInfo is the DSP name and weight string built by the load callback; it and
         * interactionType are appended to the show event.
         */
        public final String adInfo;
        public final int interactionType;
        public boolean clicked;
        public boolean shown;
        public boolean secondReported;
        public boolean delayReported;

        public AdManager$FeedLoadCallback$InteractionListener(AdManager$FeedLoadCallback owner, String info, int type) {
            loadCallback = owner;
            adInfo = info;
            interactionType = type;
            clicked = false;
            shown = false;
            secondReported = false;
            delayReported = false;
        }

        @Override
        public void onAdShown(MMFeedAd mmFeedAd) {
            // Only the first show of this ad reaches the caller and tracking; repeats are ignored.
            if (!shown) {
                shown = true;
                AdManager.sendEvent(loadCallback.manager, loadCallback.callback, 1);
                loadCallback.manager.trackEvent(loadCallback.activity, loadCallback.positionId, loadCallback.title,
                        loadCallback.adId,
                        AdUtils.decode(new byte[] {}, new byte[] {}),
                        loadCallback.adSlot, 1,
                        adInfo + AdUtils.decode(new byte[] {}, new byte[] {}) + interactionType +
                                AdUtils.decode(new byte[] {}, new byte[] {}) + loadCallback.biddingEnabled);
            }
        }

        @Override
        public void onAdClicked(MMFeedAd mmFeedAd) {
            // Every click is sent to the caller as code 4, but the tracking, delay scheduling and
            // reporter call below run only on the first click.
            AdManager.sendEvent(loadCallback.manager, loadCallback.callback, 4);
            if (!clicked) {
                clicked = true;
                loadCallback.manager.trackEvent(loadCallback.activity, loadCallback.positionId,
                        TextBuilder.of("").append(loadCallback.requestCode).toString(), loadCallback.adId,
                        AdUtils.decode(new byte[] {}, new byte[] {}),
                        loadCallback.adSlot, 4, loadCallback.adId);
                // Scheduled at most once, and only when loadDelay is above 2000; a loadDelay of
                // 3000 schedules with 3000, while 2000 schedules nothing.
                if (!delayReported && loadCallback.manager.isEnabled() && loadCallback.manager.loadDelay > 2000) {
                    delayReported = true;
                    loadCallback.manager.scheduleDelay(loadCallback.activity, loadCallback.manager.loadDelay);
                }
                // The delayed tracking call with 10000 is made once, only for non-bidding ads
                // while the manager is enabled.
                if (!secondReported && !loadCallback.biddingEnabled && loadCallback.manager.isEnabled()) {
                    secondReported = true;
                    loadCallback.manager.trackEventDelayed(loadCallback.activity, loadCallback.positionId,
                            AdUtils.decode(new byte[] {}, new byte[] {}), loadCallback.adId, loadCallback.title,
                            loadCallback.adSlot, 10000);
                }
                AdReporter.Holder.INSTANCE.report(loadCallback.activity, 9, 4);
            }
            // Runs on every click, not just the first, so any click removes the floating ad view.
            loadCallback.manager.removeFeedView();
        }

        @Override
        public void onAdError(MMFeedAd mmFeedAd, MMAdError mmAdError) {
            loadCallback.manager.notifyResult(loadCallback.callback, 3);
            loadCallback.manager.trackEvent(loadCallback.activity, loadCallback.positionId, loadCallback.title,
                    loadCallback.adId,
                    AdUtils.decode(new byte[] {}, new byte[] {}),
                    loadCallback.adSlot, 3,
                    AdErrors.describe(mmAdError, ""));
        }

        @Override
        public void onAdClosed(MMFeedAd mmFeedAd) {
            loadCallback.manager.notifyResult(loadCallback.callback, 2);
            // elapsedRealtime counts from boot and ignores wall-clock changes, so the manager gets
            // a monotonic time of the last close.
            loadCallback.manager.lastCloseTime = SystemClock.elapsedRealtime();
        }
    }
