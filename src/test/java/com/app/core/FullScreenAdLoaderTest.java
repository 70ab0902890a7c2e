/*
 * Drives FullScreenAdLoader and FullScreenAdLoaderAlt by playing the video SDK's side. First comes
 * a load callback with an ad whose extra info holds request and source ids, then listener events
 * on the shown ad. Each loader shows the ad on the activity and keeps it in its own owner field.
 * It relays results to the AdCallback, reports some of them to the owner, and marks both ids in
 * the owner's shownKeyGate. Load failures answer 3, one at once and one after the main looper
 * runs.
 */
package com.app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.android.gs.mi.RecordingCallback;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class FullScreenAdLoaderTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final AdManager owner = new AdManager();
    private final RecordingCallback callback = new RecordingCallback();

    /** Plays the SDK: loads an ad (the loader shows it). */
    private TTFullScreenVideoAd load(AdLoaderBase loader) {
        loader.adSlot = "slot";
        TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
        // These two extra-info values are the keys the loader marks in shownKeyGate, which play
        // checks afterwards.
        ad.mediaExtraInfo.put("request_id", "token");
        ad.mediaExtraInfo.put("source_id", "source");
        loader.onFullScreenVideoAdLoad(ad);
        assertSame(activity, ad.shownOn);
        return ad;
    }

    /** Plays the SDK on a shown ad: two bar clicks, completion, close. */
    private void play(TTFullScreenVideoAd ad) {
        ad.listener.onAdVideoBarClick();
        ad.listener.onAdVideoBarClick();
        ad.listener.onVideoComplete();
        ad.listener.onAdClose();
        // Two bar clicks yield a single 4, so a repeat click is dropped. Completion gives 5 and
        // close gives 2. The owner's report list gets every result except the close.
        assertEquals(Arrays.asList(1, 4, 5, 2), callback.results);
        assertEquals(Arrays.asList(1, 4, 5), owner.reported);
        assertTrue(owner.shownKeyGate.isWithinWindow("token"));
        assertTrue(owner.shownKeyGate.isWithinWindow("source"));
    }

    /**
     * Clears the play results so the list holds only what the two failures answer.
     */
    private void loadErrorAndNullAdAnswerThree(AdLoaderBase loader) {
        callback.results.clear();
        loader.onError(40001, "no fill");
        loader.onFullScreenVideoAdLoad(null);
        assertEquals(Collections.singletonList(3), callback.results);
        // Running the main looper delivers the second 3, so one of the two failures is answered
        // through a task posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(3, 3), callback.results);
    }

    @Test
    public void loadedAdIsShownAndItsResultsReachTheCallback() {
        FullScreenAdLoader loader = new FullScreenAdLoader(owner, activity, callback);
        TTFullScreenVideoAd ad = load(loader);
        assertSame(ad, owner.fullScreenAd);
        play(ad);
        // For the main loader, the close event also clears the owner's ad field.
        assertNull("closing clears the ad", owner.fullScreenAd);
        loadErrorAndNullAdAnswerThree(loader);
    }

    @Test
    public void altLoaderDoesTheSameOnTheAltAd() {
        FullScreenAdLoaderAlt loader = new FullScreenAdLoaderAlt(owner, activity, callback);
        TTFullScreenVideoAd ad = load(loader);
        assertSame(ad, owner.altFullScreenAd);
        // The alt loader stores its ad in altFullScreenAd and leaves the main ad field untouched.
        assertNull(owner.fullScreenAd);
        play(ad);
        loadErrorAndNullAdAnswerThree(loader);
    }
}
