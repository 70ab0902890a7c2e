/*
 * Feeds sequences of ints through AdManager$ResultCallback and checks what it forwards: a 6
 * follows the first 1, and an 8 follows the first 3 or 7, each at most once.
 */
package com.wc.ads;

import static org.junit.Assert.assertEquals;

import com.android.gs.mi.RecordingCallback;

import org.junit.Test;

import java.util.Arrays;

public class ResultCallbackTest {
    private final RecordingCallback delegate = new RecordingCallback();
    private final AdManager$ResultCallback callback = new AdManager$ResultCallback(delegate);

    private void send(int... results) {
        for (int r : results) callback.result(r);
    }

    @Test
    public void showAddsSixOnce() {
        send(1, 1, 6, 2);
        assertEquals(Arrays.asList(1, 6, 1, 2), delegate.results);
    }

    @Test
    public void failureAddsEightOnceWhenNothingCompleted() {
        // The first 3 is followed by 8. The later 7 and 3 pass alone because 8 was already sent.
        send(3, 7, 3);
        assertEquals(Arrays.asList(3, 8, 7, 3), delegate.results);
    }

    @Test
    public void sixPassesOnceAndThenBlocksTheRest() {
        // After a 6 passes, 1 adds no 6 and 3 adds no 8.
        send(6, 6, 1, 3);
        assertEquals(Arrays.asList(6, 1, 3), delegate.results);
    }

    @Test
    public void clickAndCloseAddNothingAndLeaveEightPending() {
        // 4 and 2 pass unchanged. The 7 then gets an 8 after it, since none was sent before.
        send(4, 2, 7);
        assertEquals(Arrays.asList(4, 2, 7, 8), delegate.results);
    }
}
