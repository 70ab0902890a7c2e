/*
 * Runs four ad paths in a fixed order by calling their load and interaction callbacks directly: an
 * inline feed ad, a popup feed ad, an interstitial and a full-screen video. After each step it
 * prints what the listener put on screen and what its RecordingCallback recorded. The first three
 * steps share one AdManager. The last line prints the legend for the numeric results.
 */
package com.wc.ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.android.gs.mi.RecordingCallback;
import com.app.core.FullScreenAdLoader;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.xiaomi.ad.mediation.MMAdImage;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** Plays the ad SDKs for the app's listeners: hands each a stand-in ad and prints what reaches its callback. */
@RunWith(RobolectricTestRunner.class)
public class AdExample {
    /**
     * Field initializers run for each test instance, so every run gets a freshly set-up activity
     * whose decor is checked below.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();

    private static MMFeedAd feedAd() {
        MMFeedAd ad = new MMFeedAd();
        ad.title = "Feed ad";
        // A 300x200 image gives FeedAdView a ratio of 1.5, so the image is one and a half times
        // its 100dp height wide.
        ad.imageList.add(new MMAdImage("https://example.invalid/ad.png", 300, 200));
        return ad;
    }

    @Test
    public void run() {
        AdManager manager = new AdManager();

        RecordingCallback feed = new RecordingCallback();
        FeedAdCallback feedCallback = new FeedAdCallback(manager, "feed", feed, activity, "slot", 0);
        feedCallback.requestTag = "feed";
        feedCallback.onFeedAdLoaded(Collections.singletonList(feedAd()));
        // The manager keeps the container the feed callback added, and the test finds it through
        // that field.
        ViewGroup container = manager.feedContainer;
        System.out.println("FeedAdCallback: added " + container.getClass().getSimpleName()
                + " to the decor view (" + decor.indexOfChild(container) + "), results " + feed.results);
        ((FeedAdView) ((ViewGroup) container.getChildAt(0)).getChildAt(0)).getChildAt(0).performClick();
        System.out.println("  after a click on the ad: results " + feed.results + ", on screen " + (container.getParent() != null));

        RecordingCallback popup = new RecordingCallback();
        AdManager$FeedLoadCallback loadCallback = new AdManager$FeedLoadCallback(manager, "popup", popup, activity, "slot", 1, 65, 65);
        loadCallback.tag = "popup";
        loadCallback.onFeedAdLoaded(Collections.singletonList(feedAd()));
        System.out.println("AdManager$FeedLoadCallback: popup showing " + manager.feedPopup.isShowing()
                + " at " + manager.feedPopup.posX + "," + manager.feedPopup.posY + ", results " + popup.results);
        FeedAdView popupView = manager.feedView;
        // The close button is the last child bind adds, so this click closes the popup.
        popupView.getChildAt(popupView.getChildCount() - 1).performClick();
        // Prints gone only if the close path set manager.feedPopup back to null.
        System.out.println("  after its close button: popup " + (manager.feedPopup == null ? "gone" : "showing") + ", results " + popup.results);

        RecordingCallback interstitial = new RecordingCallback();
        FullScreenAdListener fullScreen = new FullScreenAdListener(manager, "inter", interstitial, activity, "slot", true, 0);
        fullScreen.requestTag = "inter";
        MMFullScreenInterstitialAd interstitialAd = new MMFullScreenInterstitialAd();
        fullScreen.onFullScreenInterstitialAdLoaded(interstitialAd);
        // After the load callback, the ad's listener field holds the interaction listener the load
        // callback set, so its events can be fired directly: a click, then a close.
        interstitialAd.listener.onAdClicked(interstitialAd);
        interstitialAd.listener.onAdClosed(interstitialAd);
        System.out.println("FullScreenAdListener: shown on the activity " + (interstitialAd.shownOn == activity) + ", results " + interstitial.results);

        RecordingCallback video = new RecordingCallback();
        // The video step uses the other package's AdManager, so it shares no state with the three
        // steps above.
        com.app.core.AdManager owner = new com.app.core.AdManager();
        FullScreenAdLoader loader = new FullScreenAdLoader(owner, activity, video);
        loader.adSlot = "video";
        TTFullScreenVideoAd videoAd = new TTFullScreenVideoAd();
        loader.onFullScreenVideoAdLoad(videoAd);
        // Fires bar click, completion and close in the order a viewer would meet them.
        videoAd.listener.onAdVideoBarClick();
        videoAd.listener.onVideoComplete();
        videoAd.listener.onAdClose();
        System.out.println("com.app.core.FullScreenAdLoader: shown on the activity " + (videoAd.shownOn == activity) + ", results " + video.results);
        System.out.println("Results: 1 shown, 2 closed, 3 failed, 4 clicked, 5 completed");
    }
}
