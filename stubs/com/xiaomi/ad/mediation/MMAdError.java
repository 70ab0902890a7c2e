// Stand-in for the Xiaomi mediation SDK's ad error (the ad service is not rebuilt here).
package com.xiaomi.ad.mediation;

public class MMAdError {
    public final String externalErrorCode;
    public final String errorMessage;

    public MMAdError(String externalErrorCode, String errorMessage) {
        this.externalErrorCode = externalErrorCode;
        this.errorMessage = errorMessage;
    }
}
