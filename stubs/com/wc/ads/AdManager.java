// Stand-in for the Xiaomi mediation ad manager (the ad service is not rebuilt here): the fields and
// calls its listeners use. Flags and policy answers are off, so the plain path runs; results go to
// the callback given; reports are recorded in `events`.
package com.wc.ads;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.adsdk.util.PlacementConfig;
import com.android.gs.mi.AdCallback;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

import java.util.ArrayList;
import java.util.List;

public class AdManager {
    public static class Holder {
        public static final AdManager INSTANCE = new AdManager();
    }

    public final List<String> events = new ArrayList<>();
    public final PlacementConfig placementConfig = new PlacementConfig();
    public boolean checkExpired = true;
    public boolean useAdPositionId = false;
    public boolean useConfigPosition = false;
    public boolean feedEnabled = false;
    public boolean compactCloseDisabled = false;
    public int loadDelay = 0;
    public int timeoutMs = 0;
    public int feedGravity = Gravity.CENTER;
    public long lastCloseTime;
    public long lastClosedAt;
    public Object currentAd;
    public MMFeedAd feedAd;
    public FeedPopup feedPopup;
    public FeedAdView feedView;
    public FrameLayout feedContainer;
    public Object interstitialSlot;
    public Object showSlot;
    public Object interstitialCache;
    public Object feedCache;

    // Results: handed to the callback.
    public void notifyResult(AdCallback callback, int code) {
        if (callback != null) callback.result(code);
    }

    public static void sendEvent(AdManager manager, AdCallback callback, int code) {
        manager.notifyResult(callback, code);
    }

    public static void reportStatus(AdManager manager, AdCallback callback, int code) {
        manager.notifyResult(callback, code);
    }

    public static void reportLoadError(AdManager manager, AdCallback callback, int code, String errorCode) {
        manager.notifyResult(callback, code);
    }

    // Views.
    public void removeFeedView() {
        removeFeedContainer(feedView);
        feedView = null;
    }

    public void releasePopup() {
        if (feedPopup != null) feedPopup.dismiss();
        feedPopup = null;
    }

    public void removeFeedContainer(View container) {
        if (container != null && container.getParent() instanceof ViewGroup) {
            ((ViewGroup) container.getParent()).removeView(container);
        }
    }

    public void clearFeedAd() {
        removeFeedContainer(feedContainer);
        feedContainer = null;
        feedAd = null;
    }

    public void prepareFeed() {
    }

    public void clearPending() {
    }

    public void showFeedPopup(Activity activity, String positionId, AdCallback callback, String slot, MMFeedAd ad) {
        events.add("showFeedPopup");
    }

    public void applyDim(View view, float amount) {
    }

    // Reports: recorded.
    public void trackEvent(Activity activity, String positionId, String title, String adId, String name,
                           String slot, int code, String extra) {
        events.add("track " + code);
    }

    public void trackLoadError(Activity activity, String positionId, String name, String slot, int code, String extra) {
        events.add("loadError " + code);
    }

    public void trackEventDelayed(Activity activity, String positionId, String name, String adId, String title,
                                  String slot, int delayMs) {
        events.add("delayed");
    }

    public void reportError(Activity activity, String positionId, String name, String slot, int code, String extra) {
        events.add("error " + code);
    }

    public void reportFeedStatus(Activity activity, String positionId, String adId, String sourceId, String name,
                                 String slot, int code, String extra) {
        events.add("status " + code);
    }

    public void reportTimeout(Activity activity, int timeout) {
        events.add("timeout");
    }

    public void reportSecondClick(Activity activity, String positionId, String name, String sourceId, String adId,
                                  String slot, int delayMs) {
        events.add("secondClick");
    }

    public void scheduleDelay(Activity activity, int delay) {
        events.add("delay");
    }

    public static void bindAdObject(AdManager manager, Object ad) {
    }

    public static void sendBidResult(AdManager manager, Object ad) {
    }

    public static void notifyLoaded(AdManager manager, boolean handled, int priority, boolean reportClick,
                                    boolean preloaded, int type) {
        manager.events.add("loaded " + handled);
    }

    // Policy answers: off.
    public boolean isEnabled() {
        return false;
    }

    public boolean isBiddingEnabled() {
        return false;
    }

    public boolean isPlacementEnabled(int type) {
        return false;
    }

    public boolean isFeedEnabled(int type) {
        return false;
    }

    public boolean isAdTypeEnabled(int type) {
        return false;
    }

    public boolean isCloseLocked(int type) {
        return false;
    }

    public boolean isFeedLayoutEnabled(int priority) {
        return false;
    }

    public boolean shouldReportBid(int type) {
        return false;
    }

    public boolean canShowFeed(Activity activity, int type, String positionId, String title, String adId,
                               int weight, int adType, boolean bidding) {
        return false;
    }

    public boolean tryBid(Activity activity, int type, String positionId, String adId, String sourceId,
                          int weight, int price, boolean bidWon) {
        return false;
    }

    public void handleBidWon(Activity activity, String positionId, AdCallback callback, String slot, MMFeedAd ad) {
    }

    public boolean checkAdSlot(Object slot, int type, boolean strict) {
        return false;
    }

    public boolean isBidPending(int type) {
        return false;
    }

    public boolean tryFillBid(Activity activity, int type, String positionId, String adId, String sourceId,
                              int weight, int price) {
        return false;
    }

    public boolean shouldFallback(int type) {
        return false;
    }

    public boolean shouldRetry(int type) {
        return false;
    }

    public boolean isPreloaded(int type) {
        return false;
    }
}
