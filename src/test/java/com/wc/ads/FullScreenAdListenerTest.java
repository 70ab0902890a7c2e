package com.wc.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import com.android.gs.mi.RecordingCallback;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class FullScreenAdListenerTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final AdManager manager = new AdManager();
    private final RecordingCallback callback = new RecordingCallback();
    private final FullScreenAdListener listener =
            new FullScreenAdListener(manager, "pos", callback, activity, "slot", true, 0);
    private final MMFullScreenInterstitialAd ad = new MMFullScreenInterstitialAd();

    {
        listener.requestTag = "pos";
    }

    @Test
    public void loadedInterstitialIsShownAndItsResultsReachTheCallback() {
        listener.onFullScreenInterstitialAdLoaded(ad);
        assertSame(activity, ad.shownOn);
        assertSame(ad, manager.currentAd);
        ad.listener.onAdShown(ad);
        ad.listener.onAdClicked(ad);
        ad.listener.onAdClicked(ad);
        ad.listener.onAdError(ad, new MMAdError("500", "render"));
        ad.listener.onAdClosed(ad);
        assertEquals(Arrays.asList(1, 4, 4, 3, 2), callback.results);
        assertEquals("a click is reported once", 1, Collections.frequency(manager.events, "status 4"));
        assertEquals(1, Collections.frequency(manager.events, "status 1"));
    }

    @Test
    public void noAdExpiredAdAndLoadErrorAnswerThree() {
        listener.onFullScreenInterstitialAdLoaded(null);
        ad.expired = true;
        listener.onFullScreenInterstitialAdLoaded(ad);
        listener.onFullScreenInterstitialAdLoadError(new MMAdError("204", "no fill"));
        assertEquals(Arrays.asList(3, 3, 3), callback.results);
        assertNull(ad.shownOn);
    }
}
