// Stand-in for what the Xiaomi mediation SDK's loaded ads share (the ad service is not rebuilt here);
// a caller playing the SDK fills the fields.
package com.xiaomi.ad.mediation;

public class MMLoadedAd {
    public boolean expired = false;
    public MMAdConfig config;
    public String dspName = "";
    public String weight = "";
    // What the SDK keeps inside a loaded ad, read by the app's ad-reading helpers.
    public String adId = "";
    public String sourceId = "";
    public int adType = 0;
    public int price = -1;

    public boolean isExpired() {
        return expired;
    }

    public MMAdConfig getConfig() {
        return config;
    }

    public String getDspName() {
        return dspName;
    }

    public String getWeight() {
        return weight;
    }
}
