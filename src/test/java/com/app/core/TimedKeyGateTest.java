/*
 * Checks a TimedKeyGate built with a 1000 ms window, moving time by idling the main looper. A key
 * counts as within its window from markSeen until 1000 ms later. A second mark inside the window
 * keeps the first start, and the empty key is never recorded.
 */
package com.app.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TimedKeyGateTest {
    private final TimedKeyGate gate = new TimedKeyGate(1000);

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void keyIsWithinItsWindowOnlyFromMarkSeenUntilTheWindowEnds() {
        assertFalse(gate.isWithinWindow("k"));
        gate.markSeen("k");
        // At 999 ms the key is still inside; one more millisecond reaches 1000 and it drops out,
        // so the window's end is exclusive.
        idle(999);
        assertTrue(gate.isWithinWindow("k"));
        idle(1);
        assertFalse(gate.isWithinWindow("k"));
    }

    @Test
    public void markingAgainInsideTheWindowKeepsTheFirstTime() {
        gate.markSeen("k");
        idle(600);
        // This mark at 600 ms does not restart the window, so 1000 ms after the first mark the key
        // has already expired.
        gate.markSeen("k");
        idle(400);
        assertFalse(gate.isWithinWindow("k"));
        // Once the window has ended, a fresh mark opens a new window at once.
        gate.markSeen("k");
        assertTrue("after the window a mark starts a new one", gate.isWithinWindow("k"));
    }

    @Test
    public void emptyKeyIsNeverSeen() {
        gate.markSeen("");
        assertFalse(gate.isWithinWindow(""));
    }
}
