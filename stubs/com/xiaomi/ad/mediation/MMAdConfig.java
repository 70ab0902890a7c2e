// Stand-in for the Xiaomi mediation SDK's ad config (the ad service is not rebuilt here).
package com.xiaomi.ad.mediation;

public class MMAdConfig {
    public String adPositionId;
}
