/*
 * Checks CountdownTimer, which counts toward a deadline and in its last ten seconds shows the
 * remaining seconds as a TextView on the activity's decor view. At the deadline it calls its
 * finish callback and starts another round. countdown(12, 15) gives a first round of 12 s and
 * later rounds of 15 s. Nothing is shown and nothing finishes while the activity lacks window
 * focus.
 */
package com.game.BallBlast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CountdownTimerTest {
    private int finished;

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Returns the text of the first TextView child of the decor view, or null when no overlay is
     * present.
     */
    private static String overlay(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            View child = decor.getChildAt(i);
            if (child instanceof TextView) return ((TextView) child).getText().toString();
        }
        return null;
    }

    @Test
    public void overlayShowsTheLastTenSecondsThenFinishesAndRestarts() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().windowFocusChanged(true).get();
        // In the 12 s first round the overlay is absent at 1.5 s, reads 10 by 2.5 s and 1 by 11.5
        // s. The finish callback has fired and the overlay is gone by 12.5 s.
        new CountdownTimer(activity, () -> finished++).countdown(12, 15);
        idle(1500);
        assertNull(overlay(activity));
        idle(1000);
        assertEquals("10", overlay(activity));
        idle(9000);
        assertEquals("1", overlay(activity));
        idle(1000);
        assertEquals(1, finished);
        assertNull(overlay(activity));
        idle(4000);
        // The next 15 s round begins at 12 s, so its last ten seconds start at 17 s. The overlay
        // is still absent at 16.5 s and reads 10 at 18 s.
        assertNull("the next round starts at 15 s", overlay(activity));
        idle(1500);
        assertEquals("10", overlay(activity));
    }

    @Test
    public void hiddenActivityGetsNeitherOverlayNorFinish() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        // Focus is dropped before countdown starts; through a whole 5 s round neither the overlay
        // nor the finish callback appears.
        controller.windowFocusChanged(false);
        Activity activity = controller.get();
        new CountdownTimer(activity, () -> finished++).countdown(5, 5);
        idle(5500);
        assertNull(overlay(activity));
        assertEquals(0, finished);
    }
}
