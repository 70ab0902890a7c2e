/*
 * Checks LimitCount per tag. count passes on every third call of a tag. limit passes only once the
 * set number of milliseconds has gone by since that tag's clock was started or last passed.
 */
package com.game.BallBlast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LimitCountTest {
    @Test
    public void everyThirdCallPassesPerTag() {
        // Calls 3 and 6 pass for tag a, while tag b starts its own count and fails its first call.
        LimitCount limit = new LimitCount(0, 3, 1);
        List<Boolean> a = new ArrayList<>();
        for (int i = 0; i < 6; i++) a.add(limit.count("a"));
        assertEquals(Arrays.asList(false, false, true, false, false, true), a);
        assertFalse("tags count apart", limit.count("b"));
    }

    @Test
    public void limitPassesOnlyOnceTheTimeHasGone() throws InterruptedException {
        LimitCount limit = new LimitCount(200, 3, 1);
        assertFalse("the first call only starts the clock", limit.limit("a"));
        assertFalse(limit.limit("a"));
        // Sleeping 250 ms passes the 200 ms limit. The pass restarts a's clock, and tag b's first
        // call only starts b's own clock.
        Thread.sleep(250);
        assertTrue(limit.limit("a"));
        assertFalse("passing restarts the clock", limit.limit("a"));
        assertFalse(limit.limit("b"));
    }
}
