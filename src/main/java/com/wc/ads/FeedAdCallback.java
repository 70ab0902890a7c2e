/*
 * Handles the outcome of a feed ad load. Errors report status 3. A successful load either ends
 * early, when the ad is missing or expired or when a won bid is passed to AdManager, or builds a
 * nested container view and attaches it to the activity's window. Ids, price and bidWon are filled
 * in during onFeedAdLoaded and then read by the anonymous interaction listener and by
 * ClickListener, so those report whatever values the last load left. The shared AdManager holds
 * the current feedAd and feedContainer, and each displayed load replaces both.
 */
package com.wc.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.adsdk.support.AdInfoReader;
import com.adsdk.support.AppHelper;
import com.adsdk.support.CodecUtil;
import com.adsdk.support.DisplayUtil;
import com.adsdk.support.ErrorFormatter;
import com.adsdk.support.EventTracker;
import com.adsdk.support.FeedListenerWrapper;
import com.adsdk.support.FeedLoadListener;
import com.adsdk.support.OverlayHost;
import com.adsdk.support.SdkConfig;
import com.android.gs.mi.AdCallback;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

import java.util.List;

public class FeedAdCallback extends FeedLoadListener {

    public final AdManager adManager;
    public final AdCallback callback;
    public final Activity activity;
    public final String slot;
    /**
     * A positive value can select the dimmed layout when bidding is enabled and
     * isFeedLayoutEnabled(priority) agrees; zero or less always gets the white background.
     */
    public final int priority;
    /**
     * Stays -1 until a load yields readable ad info, and is passed to tryBid as is.
     */
    public int price = -1;
    /**
     * Starts as the constructor value; each accepted load replaces it with requestTag or, when
     * useConfigPosition is set and a config exists, with the config's adPositionId.
     */
    public String slotId;
    public String adId;
    public String sourceId;
    public boolean bidWon = false;

    public FeedAdCallback(AdManager adManager, String slotId, AdCallback callback, Activity activity, String slot, int priority) {
        this.adManager = adManager;
        this.callback = callback;
        this.activity = activity;
        this.slot = slot;
        this.priority = priority;
        this.slotId = slotId;
    }

    @Override
    public void onFeedAdLoadError(MMAdError error) {
        // A null error gives an empty code instead of a NullPointerException.
        String code = error != null ? error.externalErrorCode : "";
        AdManager.reportLoadError(adManager, callback, 3, code);
        adManager.reportError(activity, (String) requestTag,
                CodecUtil.decode(new byte[]{}, new byte[]{}),
                slot, 3, ErrorFormatter.format(error, ""));
    }

    @Override
    public void onFeedAdLoaded(List<MMFeedAd> ads) {
        // Only the first ad is used; a null or empty list is treated like a missing ad.
        MMFeedAd feed = ads != null && ads.size() > 0 ? ads.get(0) : null;
        if (feed == null || (adManager.checkExpired && feed.isExpired())) {
            AdManager.reportStatus(adManager, callback, 3);
            // adId and sourceId are only assigned further down, so this report carries values from
            // an earlier load, or null on the first.
            adManager.reportFeedStatus(activity, (String) requestTag,
                    adId, sourceId,
                    CodecUtil.decode(new byte[]{}, new byte[]{}),
                    slot, 3, "");
            return;
        }
        // The previous feed ad is cleared before the new one is stored as adManager.feedAd.
        adManager.clearFeedAd();
        adManager.prepareFeed();
        this.slotId = (String) requestTag;
        if (adManager.useConfigPosition && feed.getConfig() != null) {
            this.slotId = feed.getConfig().adPositionId;
        }
        adManager.feedAd = feed;
        String baseTag = feed.getDspName()
                + CodecUtil.decode(new byte[]{}, new byte[]{})
                + feed.getWeight();
        // Without readable ad info, adId, sourceId, price and bidWon keep their earlier or default
        // values and no bid result is sent.
        Object feedTag = AdInfoReader.readFeed(feed);
        if (feedTag != null) {
            this.adId = AdInfoReader.getAdId(feedTag);
            this.sourceId = AdInfoReader.getSourceId(feedTag);
            this.price = AdInfoReader.getPrice(feedTag);
            this.bidWon = AppHelper.checkSource(activity, sourceId);
            if (adManager.isBiddingEnabled() && adManager.shouldReportBid(6)) {
                AdManager.sendBidResult(adManager, feedTag);
            }
        }
        int interactionType = feed.getInteractionType();
        // TextUtils.isEmpty covers null too, so an ad with no id from its info falls back to its
        // title.
        if (TextUtils.isEmpty(adId)) {
            adId = feed.getTitle();
        }
        // When tryBid succeeds the ad goes to handleBidWon, the callback hears status 3, and no
        // view is built here.
        if (adManager.isAdTypeEnabled(6)) {
            if (SdkConfig.getInstance().enabled
                    && adManager.tryBid(activity,
                    6,
                    slotId,
                    adId,
                    sourceId,
                    CodecUtil.toWeight(feed.getWeight()),
                    price,
                    bidWon)) {
                AdManager.reportStatus(adManager, callback, 3);
                adManager.handleBidWon(activity, (String) requestTag, callback, slot, feed);
                adManager.reportFeedStatus(activity, slotId,
                        adId, sourceId,
                        CodecUtil.decode(new byte[]{}, new byte[]{}),
                        slot, 3, CodecUtil.decode(new byte[]{}, new byte[]{}) + bidWon);
                return;
            }
        }
        FeedAdView feedContent = new FeedAdView(activity, 5);
        // The flags below belong to this one listener instance, so each load reports its own first
        // show and first click once.
        feedContent.bind(feed, new FeedListenerWrapper(new MMFeedAd.FeedAdInteractionListener() {
            private boolean shownReported = false;
            private boolean clickReported = false;
            private boolean secondClickReported = false;
            private boolean timeoutReported = false;

            @Override
            public void onAdShown(MMFeedAd feed) {
                // onAdShown may fire more than once; only the first call reports status 1, with a
                // detail built from baseTag, interactionType and bidWon.
                if (!shownReported) {
                    shownReported = true;
                    AdManager.reportStatus(adManager, callback, 1);
                    adManager.reportFeedStatus(activity, slotId,
                            adId, sourceId,
                            CodecUtil.decode(new byte[]{}, new byte[]{}),
                            slot, 1,
                            baseTag + CodecUtil.decode(new byte[]{}, new byte[]{}) + interactionType + CodecUtil.decode(new byte[]{}, new byte[]{}) + bidWon);
                }
            }

            @Override
            public void onAdError(MMFeedAd feed, MMAdError error) {
                String code = error != null ? error.externalErrorCode : "";
                AdManager.reportLoadError(adManager, callback, 3, code);
                adManager.reportFeedStatus(activity, slotId,
                        adId, sourceId,
                        CodecUtil.decode(new byte[]{}, new byte[]{}),
                        slot, 3, ErrorFormatter.format(error, ""));
            }

            @Override
            public void onAdClosed(MMFeedAd feed) {
                AdManager.reportStatus(adManager, callback, 2);
                // elapsedRealtime is monotonic, so the stored close time is unaffected by
                // wall-clock changes.
                adManager.lastClosedAt = SystemClock.elapsedRealtime();
            }

            @Override
            public void onAdClicked(MMFeedAd feed) {
                // The callback gets status 4 on every click, unlike the one-time reports below.
                AdManager.reportStatus(adManager, callback, 4);
                // Only the first click is reported.
                if (!clickReported) {
                    clickReported = true;
                    adManager.reportFeedStatus(activity, slotId,
                            adId, sourceId,
                            CodecUtil.decode(new byte[]{}, new byte[]{}),
                            slot, 4, sourceId);
                    if (!timeoutReported && adManager.isBiddingEnabled()) {
                        int timeout = adManager.timeoutMs;
                        // Strictly above 2000: a timeoutMs of 2000 is not reported, while 2500 is,
                        // and the flag then blocks repeats.
                        if (timeout > 2000) {
                            timeoutReported = true;
                            adManager.reportTimeout(activity, timeout);
                        }
                    }
                    // Skipped when bidWon is true; otherwise it fires at most once per bound ad.
                    if (!secondClickReported && !bidWon && adManager.isBiddingEnabled()) {
                        secondClickReported = true;
                        adManager.reportSecondClick(activity,
                                slotId,
                                CodecUtil.decode(new byte[]{}, new byte[]{}),
                                sourceId,
                                adId,
                                slot,
                                10000);
                    }
                    EventTracker.Reporter.instance.report(activity, 3, 4);
                }
                // Runs on every click, not just the first one.
                adManager.clearFeedAd();
            }
        }), new ClickListener(this));
        // Two centred AdContainer frames: container is the one AdManager tracks and adds to the
        // window, and wrapper holds the ad view and gets either the dim or a white background.
        FrameLayout container = new AdContainer(activity);
        FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        containerParams.gravity = Gravity.CENTER;
        container.setLayoutParams(containerParams);
        FrameLayout wrapper = new AdContainer(activity);
        FrameLayout.LayoutParams wrapperParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        wrapperParams.gravity = Gravity.CENTER;
        wrapper.setLayoutParams(wrapperParams);
        container.addView(wrapper);
        // The old container is removed before its reference is overwritten; doing it afterwards
        // would lose track of a view still attached.
        adManager.removeFeedContainer(adManager.feedContainer);
        adManager.feedContainer = container;
        if (adManager.isBiddingEnabled() && priority > 0 && adManager.isFeedLayoutEnabled(priority)) {
            adManager.applyDim(container, 0.1f);
            adManager.applyDim(wrapper, 0.1f);
        } else {
            wrapper.setBackgroundColor(Color.WHITE);
        }
        wrapper.addView(feedContent);
        // These params apply to container when it is added to the root view; the CENTER gravity is
        // replaced by feedGravity when bidding is enabled.
        FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentParams.gravity = Gravity.CENTER;
        if (adManager.isBiddingEnabled()) {
            contentParams.gravity = adManager.feedGravity;
        } else {
            contentParams.gravity = Gravity.CENTER;
        }
        // Margins of 10 dp on each side, converted to pixels for the screen density.
        contentParams.leftMargin = DisplayUtil.dpToPx(activity, 10.0f);
        contentParams.rightMargin = DisplayUtil.dpToPx(activity, 10.0f);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        boolean menuEnabled = SdkConfig.getInstance().enabled;
        ViewGroup rootView;
        // With bidding on and the SdkConfig flag off, the container goes into an OverlayHost view
        // attached to the decor view; otherwise it goes straight into the decor view, above the
        // activity's content.
        if (adManager.isBiddingEnabled() && !menuEnabled) {
            rootView = OverlayHost.getInstance().attach(activity, 80, decor);
        } else {
            rootView = decor;
        }
        rootView.addView(adManager.feedContainer, contentParams);
    }
}
