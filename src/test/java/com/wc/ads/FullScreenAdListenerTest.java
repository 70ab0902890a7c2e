/*
 * Checks, under Robolectric, how FullScreenAdListener handles an interstitial load. Each test
 * feeds load or interaction callbacks in and reads what reaches three places: the
 * RecordingCallback's int results, the AdManager's currentAd and events, and the ad's shownOn.
 * JUnit builds a new instance for each test method, so these fixtures start fresh every time.
 */
package com.wc.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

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
    /**
     * setup() takes the activity through create, start and resume. Test one asserts the ad was
     * shown on this same object.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final AdManager manager = new AdManager();
    private final RecordingCallback callback = new RecordingCallback();
    /**
     * The sixth argument is the one test two flips to false to keep the ad unshown. Here it is
     * true, so a load shows the ad at once.
     */
    private final FullScreenAdListener listener =
            new FullScreenAdListener(manager, "pos", callback, activity, "slot", true, 0);
    private final MMFullScreenInterstitialAd ad = new MMFullScreenInterstitialAd();

    {
        // The instance initializer runs after the field initializers above, so the listener
        // already exists here. Only this shared listener gets the tag; the listeners built inside
        // test two keep requestTag unset.
        listener.requestTag = "pos";
    }

    @Test
    public void loadedInterstitialIsShownAndItsResultsReachTheCallback() {
        listener.onFullScreenInterstitialAdLoaded(ad);
        assertSame(activity, ad.shownOn);
        assertSame(ad, manager.currentAd);
        // Drives the interaction listener that the load set on the ad, as the SDK would: shown,
        // two clicks, a render error, then close.
        ad.listener.onAdShown(ad);
        ad.listener.onAdClicked(ad);
        ad.listener.onAdClicked(ad);
        ad.listener.onAdError(ad, new MMAdError("500", "render"));
        ad.listener.onAdClosed(ad);
        // Each interaction gives one result: shown 1, click 4, click 4, error 3, close 2. Both
        // clicks reach the callback even though the manager records only one click.
        assertEquals(Arrays.asList(1, 4, 4, 3, 2), callback.results);
        assertEquals("a click is reported once", 1, Collections.frequency(manager.events, "status 4"));
        assertEquals(1, Collections.frequency(manager.events, "status 1"));
    }

    @Test
    public void adIsKeptUnshownWithoutAutoShowOrWhenTheLoadIsHandled() {
        FullScreenAdListener kept = new FullScreenAdListener(manager, "pos", callback, activity, "slot", false, 0);
        kept.onFullScreenInterstitialAdLoaded(ad);
        assertSame(ad, manager.currentAd);
        assertNull(ad.shownOn);

        // With bidding on and the slot check passing, the listener only logs "loaded true": the ad
        // is not shown and no result is sent.
        AdManager slotBlocked = new AdManager() {
            @Override
            public boolean isBiddingEnabled() {
                return true;
            }

            @Override
            public boolean checkAdSlot(Object slot, int type, boolean strict) {
                return true;
            }
        };
        new FullScreenAdListener(slotBlocked, "pos", callback, activity, "slot", true, 0)
                .onFullScreenInterstitialAdLoaded(ad);
        assertTrue(slotBlocked.events.contains("loaded true"));
        assertNull(ad.shownOn);
        // The callback is shared with the kept listener above, so the empty list shows that
        // neither load sent any result.
        assertEquals(Collections.emptyList(), callback.results);
    }

    @Test
    public void noAdExpiredAdAndLoadErrorAnswerThree() {
        listener.onFullScreenInterstitialAdLoaded(null);
        ad.expired = true;
        listener.onFullScreenInterstitialAdLoaded(ad);
        listener.onFullScreenInterstitialAdLoadError(new MMAdError("204", "no fill"));
        // A null ad, an expired ad and a load error each give one 3. shownOn staying null shows
        // that the expired ad was not shown.
        assertEquals(Arrays.asList(3, 3, 3), callback.results);
        assertNull(ad.shownOn);
    }
}
