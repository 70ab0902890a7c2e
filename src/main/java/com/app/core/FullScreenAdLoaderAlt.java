/*
 * Does the same load handling as FullScreenAdLoader, but keeps its ad in owner.altFullScreenAd,
 * checks restriction type 2, and attaches AdInteractionListenerAlt before showing. A successful
 * load parses the ad's info string into the token, source id and verified flag that the listener
 * later reports. The listener sets the click flags, which are never reset here, so each instance
 * serves one request. Errors and filtered or null ads all end with code 3 to the callback.
 */
package com.app.core;

import android.app.Activity;

import com.android.gs.mi.AdCallback;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.wc.tracking.AdTracker;

public class FullScreenAdLoaderAlt extends AdLoaderBase {
    public final Activity activity;
    public final AdManager owner;
    public final AdCallback callback;
    public boolean barClicked = false;
    public boolean trackedOnce = false;
    public boolean reportedOnce = false;
    public String adToken = "";
    public String rawInfo = "";
    public String sourceId = "";
    public boolean verified = false;

    public FullScreenAdLoaderAlt(AdManager owner, Activity act, AdCallback cb) {
        this.owner = owner;
        this.activity = act;
        this.callback = cb;
    }

    @Override
    public void onError(int code, String message) {
        owner.reportEvent(activity, (String) adSlot, "", AdInfoUtils.decode(new byte[]{}, new byte[]{}), 3, code != 0 ? ErrorMessages.forCode(code, "") : message);
        if (callback != null) callback.result(3);
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        // The ad is assigned before the null check, so a failed load also clears the earlier
        // alternate ad.
        owner.altFullScreenAd = ad;
        if (ad != null) {
            rawInfo = AdInfoUtils.extractInfo(ad);
            adToken = AdInfoUtils.parseAdToken(rawInfo);
            sourceId = AdInfoUtils.parseSourceId(rawInfo);
            verified = AdInfoUtils.isVerified(adToken);

            if (owner.filterEnabled) {
                // A restricted ad is skipped when its token is unverified or AppStateChecker.check
                // returns true, and 3 is posted instead of showing it.
                if (AdTracker.Holder.INSTANCE.isRestricted(owner.adSettings, 2, true) && (!verified || AppStateChecker.check(activity, adToken))) {
                    AdManager.postResult(owner, callback, 3);
                    return;
                }
            }

            owner.altFullScreenAd.setFullScreenVideoAdInteractionListener(new AdInteractionListenerAlt(this));
            owner.altFullScreenAd.showFullScreenVideoAd(activity);
        } else {
            // A null ad posts result 3 to the main thread instead of calling the callback
            // directly.
            if (callback != null) owner.mainHandler.post(new CallbackResultRunnable(callback, 3, 1));
        }
    }

    @Override
    public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
    }

    @Override
    public void onFullScreenVideoCached() {
    }
}
