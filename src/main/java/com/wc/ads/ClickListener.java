/*
 * Click handler that clears the current feed ad held by the shared AdManager and reports status
 * code 2, both to the callback and through reportFeedStatus, using the ids stored on the owning
 * FeedAdCallback.
 */
package com.wc.ads;

import android.view.View;

import com.adsdk.support.CodecUtil;

public class ClickListener implements View.OnClickListener {

    public final FeedAdCallback feedCallback;

    public ClickListener(FeedAdCallback feedCallback) {
        this.feedCallback = feedCallback;
    }

    @Override
    public void onClick(View view) {
        feedCallback.adManager.clearFeedAd();
        AdManager.reportStatus(feedCallback.adManager, feedCallback.callback, 2);
        feedCallback.adManager.reportFeedStatus(
                feedCallback.activity,
                feedCallback.slotId,
                feedCallback.adId,
                feedCallback.sourceId,
                CodecUtil.decode(new byte[]{}, new byte[]{}),
                feedCallback.slot,
                2,
                feedCallback.sourceId);
    }
}
