/*
 * Drives FeedAdCallback as the feed ad SDK would. A loaded list with one usable ad makes it build
 * a FeedAdView inside a wrapper with background color -1. The wrapper sits in a container added to
 * the decor view, and the ad and container are kept on the AdManager. The image view is tagged
 * with the image URL. The close button and an image click each detach the container, and every
 * result goes to the AdCallback. A null list, an expired ad or a load error answers 3 and builds
 * nothing.
 */
package com.wc.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.android.gs.mi.RecordingCallback;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdImage;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class FeedAdCallbackTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final AdManager manager = new AdManager();
    private final RecordingCallback callback = new RecordingCallback();
    private final FeedAdCallback listener = new FeedAdCallback(manager, "pos", callback, activity, "slot", 0);
    private final MMFeedAd ad = new MMFeedAd();

    {
        // The listener's requestTag is set to the same position it was created with.
        listener.requestTag = "pos";
        // One 300 x 200 image gives the view a URL to tag its image view with.
        ad.imageList.add(new MMAdImage("http://img", 300, 200));
    }

    private FeedAdView load() {
        listener.onFeedAdLoaded(Collections.singletonList(ad));
        FrameLayout container = manager.feedContainer;
        assertSame(activity.getWindow().getDecorView(), container.getParent());
        // The container's first child is the wrapper, and the wrapper's first child is the ad
        // view.
        FrameLayout wrapper = (FrameLayout) container.getChildAt(0);
        assertEquals(-1, ((ColorDrawable) wrapper.getBackground()).getColor());
        return (FeedAdView) wrapper.getChildAt(0);
    }

    @Test
    public void loadedAdIsBoundInContainersOnTheDecorViewAndItsCloseClears() {
        FeedAdView view = load();
        assertSame(ad, manager.feedAd);
        assertEquals("http://img", view.getChildAt(0).getTag());
        FrameLayout container = manager.feedContainer;
        ((CloseButton) view.getChildAt(1)).performClick();
        assertNull(container.getParent());
        assertNull(manager.feedAd);
        // Loading reports 1 and the close button reports 2, and the manager's feedAd is cleared.
        assertEquals(Arrays.asList(1, 2), callback.results);
    }

    @Test
    public void clickReportsFourAndClears() {
        FeedAdView view = load();
        FrameLayout container = manager.feedContainer;
        ((ImageView) view.getChildAt(0)).performClick();
        assertNull(container.getParent());
        ad.listener.onAdError(ad, new MMAdError("500", "render"));
        ad.listener.onAdClosed(ad);
        assertEquals(Arrays.asList(1, 4, 3, 2), callback.results);
    }

    @Test
    public void noAdExpiredAdAndLoadErrorAnswerThree() {
        listener.onFeedAdLoaded(null);
        ad.expired = true;
        listener.onFeedAdLoaded(Collections.singletonList(ad));
        listener.onFeedAdLoadError(new MMAdError("204", "no fill"));
        assertEquals(Arrays.asList(3, 3, 3), callback.results);
        // None of the three failures creates a container.
        assertNull(manager.feedContainer);
    }
}
