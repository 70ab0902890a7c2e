/*
 * Passes full-screen video ad events from the SDK to the shared AdManager and to the caller's
 * AdCallback, using the per-request state held on a FullScreenAdLoader. Show, bar click and
 * completion are reported through owner.reportEvent with codes 1, 4 and 5, and the same codes go
 * to the callback, while close sends 2. A show records the ad's keys in owner.shownKeyGate, and
 * flags on the loader limit each kind of click report to once per loader.
 */
package com.app.core;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.wc.tracking.AdTracker;

public class AdInteractionListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    public final FullScreenAdLoader loader;

    public AdInteractionListener(FullScreenAdLoader l) {
        this.loader = l;
    }

    @Override
    public void onAdShow() {
        loader.owner.reportEvent(loader.activity, (String) loader.adSlot, loader.sourceId, AdInfoUtils.decode(new byte[]{}, new byte[]{}), 1, loader.adToken);

        if (loader.callback != null) loader.callback.result(1);

        // markSeen ignores empty keys, so an ad whose token was not parsed records only its source
        // id.
        loader.owner.shownKeyGate.markSeen(loader.sourceId);
        loader.owner.shownKeyGate.markSeen(loader.adToken);
    }

    @Override
    public void onAdVideoBarClick() {
        // The flag lives on the loader and nothing shown resets it, so only the first bar click
        // per request is reported.
        if (loader.barClicked) return;
        loader.barClicked = true;

        loader.owner.reportEvent(loader.activity, (String) loader.adSlot, loader.sourceId, AdInfoUtils.decode(new byte[]{}, new byte[]{}), 4, loader.rawInfo);

        if (loader.callback != null) loader.callback.result(4);

        // When tracking is off, only the event report and callback above happen.
        if (!TrackingSwitch.isEnabled()) return;

        if (!loader.trackedOnce) {
            loader.trackedOnce = true;
            AdTracker.Holder.INSTANCE.handleClick(loader.activity);
        }

        if (TextUtils.isEmpty(loader.adToken) || loader.reportedOnce) return;
        loader.reportedOnce = true;
        AdTracker.Holder.INSTANCE.reportClick(loader.activity, (String) loader.adSlot, AdInfoUtils.decode(new byte[]{}, new byte[]{}), loader.adToken, loader.sourceId, AdInfoUtils.decode(new byte[]{}, new byte[]{}), 10000);
    }

    @Override
    public void onAdClose() {
        if (loader.callback != null) loader.callback.result(2);

        // Clearing the owner's reference means the finished ad is not reused for a later show.
        loader.owner.fullScreenAd = null;
    }

    @Override
    public void onVideoComplete() {
        loader.owner.reportEvent(loader.activity, (String) loader.adSlot, loader.sourceId, AdInfoUtils.decode(new byte[]{}, new byte[]{}), 5, "");

        if (loader.callback != null) loader.callback.result(5);
    }

    @Override
    public void onSkippedVideo() {}
}
