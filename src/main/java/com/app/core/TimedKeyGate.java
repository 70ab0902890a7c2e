/*
 * Records when each string key was last marked and reports whether that moment lies within a time
 * window, using elapsed realtime so that wall-clock changes have no effect.
 */
package com.app.core;

import android.os.SystemClock;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class TimedKeyGate {
    public int windowMillis = 120000;
    public final Map<String, Long> lastSeenAt = new HashMap<>();

    public TimedKeyGate(int windowMs) {
        this.windowMillis = windowMs;
    }

    public synchronized boolean isWithinWindow(String key) {
        if (TextUtils.isEmpty(key) || !lastSeenAt.containsKey(key)) return false;

        Long lastTs = lastSeenAt.get(key);

        // With a 120000 ms window, a key marked at elapsed time 1,000,000 stays within the window
        // until elapsed time reaches 1,120,000.
        return lastTs != null && lastTs != 0L && (SystemClock.elapsedRealtime() - lastTs) < windowMillis;
    }

    public synchronized void markSeen(String key) {
        if (TextUtils.isEmpty(key)) return;

        // A key is stamped again only after its window has passed, so repeated marks inside the
        // window do not extend it.
        if (!isWithinWindow(key)) lastSeenAt.put(key, SystemClock.elapsedRealtime());
    }

    public void setWindowMillis(int ms) {
        windowMillis = ms;
    }
}
