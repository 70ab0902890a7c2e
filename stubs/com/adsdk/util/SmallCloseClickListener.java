// Stand-in for the ad SDK's close action of the compact close button (the ad service is not rebuilt here).
package com.adsdk.util;

import com.wc.ads.FeedAdView;

public class SmallCloseClickListener extends DefaultCloseClickListener {
    public SmallCloseClickListener(FeedAdView adView) {
        super(adView);
    }
}
