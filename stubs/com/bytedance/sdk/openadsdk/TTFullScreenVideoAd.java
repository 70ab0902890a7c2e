// Stand-in for Pangle's full-screen video ad (the ad service is not rebuilt here): when shown, it
// reports its show to its interaction listener; the rest of the ad's life is played by its caller.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class TTFullScreenVideoAd {
    public final Map<String, Object> mediaExtraInfo = new HashMap<>();
    public FullScreenVideoAdInteractionListener listener;
    public Activity shownOn;

    public Map<String, Object> getMediaExtraInfo() {
        return mediaExtraInfo;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener l) {
        listener = l;
    }

    public void showFullScreenVideoAd(Activity activity) {
        shownOn = activity;
        if (listener != null) listener.onAdShow();
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
