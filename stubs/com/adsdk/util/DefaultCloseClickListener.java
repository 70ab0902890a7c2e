// Stand-in for the ad SDK's fallback close action (the ad service is not rebuilt here): takes the
// ad view off its parent.
package com.adsdk.util;

import android.view.View;
import android.view.ViewGroup;

import com.wc.ads.FeedAdView;

public class DefaultCloseClickListener implements View.OnClickListener {
    public final FeedAdView adView;

    public DefaultCloseClickListener(FeedAdView adView) {
        this.adView = adView;
    }

    @Override
    public void onClick(View v) {
        if (adView.getParent() instanceof ViewGroup) ((ViewGroup) adView.getParent()).removeView(adView);
    }
}
