// Stand-in for the ad SDK's feed video listener (the ad service is not rebuilt here).
package com.adsdk.util;

import com.xiaomi.ad.mediation.feedad.MMFeedAd;

public class FeedVideoListener implements MMFeedAd.FeedAdVideoListener {
}
