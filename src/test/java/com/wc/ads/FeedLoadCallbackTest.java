/*
 * Drives AdManager$FeedLoadCallback through the feed SDK's callbacks. A loaded ad is rendered into
 * a FeedAdView shown in a FeedPopup, with view and popup kept on the AdManager. The popup's
 * default x is the visible frame width less 14 dp and 65 dp, and its y is a quarter of the frame
 * height. Touches on the view drag the popup without counting as a click. Clicks report 4 and
 * remove the view, and the close button dismisses the popup. SDK errors, closes and failed loads
 * reach the AdCallback.
 */
package com.wc.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.adsdk.util.DisplayUtils;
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
public class FeedLoadCallbackTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final AdManager manager = new AdManager();
    private final RecordingCallback callback = new RecordingCallback();
    private final AdManager$FeedLoadCallback listener =
            new AdManager$FeedLoadCallback(manager, "pos", callback, activity, "slot", 7, 65, 65);
    private final MMFeedAd ad = new MMFeedAd();

    {
        // tag is set to the same position the listener was constructed with.
        listener.tag = "pos";
    }

    /**
     * Finds the CloseButton among the view's direct children wherever it sits, or returns null.
     */
    private View closeButton(FeedAdView view) {
        for (int i = 0; i < view.getChildCount(); i++) {
            if (view.getChildAt(i) instanceof CloseButton) return view.getChildAt(i);
        }
        return null;
    }

    private ImageView image(FeedAdView view) {
        // The image view is the first child of the LinearLayout that is the ad view's first child.
        return (ImageView) ((LinearLayout) view.getChildAt(0)).getChildAt(0);
    }

    @Test
    public void loadedAdFloatsInAPopupAtTheDefaultPlaceAndCloses() {
        // With an entry in imageList its URL tags the image view; the next test shows that with
        // only an icon, the icon URL is used.
        ad.imageList.add(new MMAdImage("http://img", 300, 200));
        listener.onFeedAdLoaded(Collections.singletonList(ad));
        FeedPopup popup = manager.feedPopup;
        FeedAdView view = manager.feedView;
        assertTrue(popup.isShowing());
        assertSame(view, popup.getContentView());
        assertEquals("http://img", image(view).getTag());
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // For example, a 480-pixel-wide frame at density 1 gives x = 480 - 14 - 65 = 401, and an
        // 800-pixel-high frame gives y = 200.
        assertEquals(frame.width() - DisplayUtils.dp2px(activity, 14) - DisplayUtils.dp2px(activity, 65), popup.posX);
        assertEquals(frame.height() / 4, popup.posY);
        assertEquals(Collections.singletonList(1), callback.results);

        // The close button dismisses the popup, detaches the view, clears the manager's popup
        // field and reports 2.
        closeButton(view).performClick();
        assertFalse(popup.isShowing());
        assertNull(view.getParent());
        assertNull(manager.feedPopup);
        assertEquals(Arrays.asList(1, 2), callback.results);
    }

    @Test
    public void clickReportsFourAndRemovesTheViewAndDragMovesThePopupWithoutAClick() {
        ad.icon = new MMAdImage("http://icon", 0, 0);
        listener.onFeedAdLoaded(Collections.singletonList(ad));
        FeedAdView view = manager.feedView;
        FeedPopup popup = manager.feedPopup;
        assertEquals("http://icon", image(view).getTag());
        int x = popup.posX;
        int y = popup.posY;
        // The finger moves from (10, 10) to (-40, 90), so the popup shifts by -50 in x and +80 in
        // y. The drag adds no click result.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, -40, 90, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, -40, 90, 0));
        assertEquals(x - 50, popup.posX);
        assertEquals(y + 80, popup.posY);
        assertEquals(Collections.singletonList(1), callback.results);

        // Each click reports 4, twice in a row, and the view ends detached with manager.feedView
        // cleared.
        view.performClick();
        view.performClick();
        assertEquals(Arrays.asList(1, 4, 4), callback.results);
        assertNull(view.getParent());
        assertNull(manager.feedView);
    }

    @Test
    public void sdkErrorAndCloseReachTheCallback() {
        listener.onFeedAdLoaded(Collections.singletonList(ad));
        // After the load's 1, the SDK error reports 3 and the close reports 2, and the close also
        // sets a positive lastCloseTime.
        ad.listener.onAdError(ad, new MMAdError("500", "render"));
        ad.listener.onAdClosed(ad);
        assertEquals(Arrays.asList(1, 3, 2), callback.results);
        assertTrue(manager.lastCloseTime > 0);
    }

    @Test
    public void noAdExpiredAdAndLoadErrorAnswerThree() {
        // An empty list, an expired ad and a load error each answer 3, and none of them creates a
        // popup.
        listener.onFeedAdLoaded(Collections.emptyList());
        ad.expired = true;
        listener.onFeedAdLoaded(Collections.singletonList(ad));
        listener.onFeedAdLoadError(new MMAdError("204", "no fill"));
        assertEquals(Arrays.asList(3, 3, 3), callback.results);
        assertNull(manager.feedPopup);
    }
}
