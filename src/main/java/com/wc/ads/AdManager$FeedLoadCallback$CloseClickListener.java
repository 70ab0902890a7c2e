/*
 * Handles a tap on the close button of a floating feed ad: it removes the ad view and popup first,
 * then sends close code 2 to the caller and to event tracking, reading the manager, callback and
 * ad details from the owning load callback.
 */
package com.wc.ads;

import android.view.View;

import com.adsdk.util.AdUtils;

    /** Feed 广告关闭按钮点击 */
    public class AdManager$FeedLoadCallback$CloseClickListener implements View.OnClickListener {
        public final AdManager$FeedLoadCallback loadCallback;

        public AdManager$FeedLoadCallback$CloseClickListener(AdManager$FeedLoadCallback owner) {
            loadCallback = owner;
        }

        @Override
        public void onClick(View v) {
            loadCallback.manager.removeFeedView();
            loadCallback.manager.releasePopup();
            AdManager.sendEvent(loadCallback.manager, loadCallback.callback, 2);
            loadCallback.manager.trackEvent(loadCallback.activity, loadCallback.positionId, loadCallback.title,
                    loadCallback.adId,
                    AdUtils.decode(new byte[] {}, new byte[] {}),
                    loadCallback.adSlot, 2, "");
        }
    }
