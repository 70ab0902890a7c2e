/*
 * Checks that InitRunnable starts the AppHelper only when RuntimeCheck reports no restriction.
 * Both are static flags, so reset() clears them after each test to keep them from leaking into
 * other tests.
 */
package com.wc.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.adsdk.support.AppHelper;
import com.adsdk.support.RuntimeCheck;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InitRunnableTest {
    @After
    public void reset() {
        RuntimeCheck.restricted = false;
        AppHelper.started = false;
    }

    @Test
    public void startsTheAppHelperUnlessTheRuntimeIsRestricted() {
        RuntimeCheck.restricted = true;
        new InitRunnable(RuntimeEnvironment.getApplication()).run();
        assertFalse(AppHelper.started);

        RuntimeCheck.restricted = false;
        new InitRunnable(RuntimeEnvironment.getApplication()).run();
        assertTrue(AppHelper.started);
        // AppHelper.init sets initPackage, so this shows the unrestricted run also calls init with
        // this package name.
        assertEquals("com.game.BallBlast", AppHelper.initPackage);
    }
}
