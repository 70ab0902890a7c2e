/*
 * Throttles events per tag in three ways. count returns true on every limitCount-th call for a
 * tag. limit returns true once at least limitTime milliseconds have passed since the tag's last
 * accepted time. pass reports whether limitDay days have elapsed since a timestamp read by
 * reflection. count and limit keep separate maps, so the same tag can be used in both without
 * interference.
 */
package com.game.BallBlast;

import com.game.app.cn.huawei.StringFog;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.Map;

public class LimitCount {
    private final long limitTime;
    private final int limitCount;
    private final int limitDay;
    private final Map<String, Long> limits;
    private final Map<String, Integer> counts;

    public LimitCount(long limitTime, int limitCount, int limitDay) {
        this.limitTime = limitTime;
        this.limitCount = limitCount;
        this.limitDay = limitDay;
        limits = new HashMap<>();
        counts = new HashMap<>();
    }

    /**
     * The first call for a tag stores 1 and returns false. Later calls return true and reset to 0
     * when the count reaches limitCount. With limitCount 3, the calls return false, false, true,
     * then false, false, true again.
     */
    public boolean count(String tag) {
        if (!counts.containsKey(tag)) {
            counts.put(tag, 1);
        } else {
            int count = counts.get(tag) + 1;
            if (count < limitCount) {
                counts.put(tag, count);
            } else {
                counts.put(tag, 0);
                return true;
            }
        }
        return false;
    }

    /**
     * The first call only records the time. A later call is accepted when now - limitTime >= the
     * stored time. A rejected call leaves the stored time alone. With limitTime 1000, calls at 0,
     * 500 and 1200 ms return false, false and true, and 1200 becomes the new reference.
     */
    public boolean limit(String tag) {
        if (!limits.containsKey(tag)) {
            limits.put(tag, System.currentTimeMillis());
            return false;
        }
        long currentTime = System.currentTimeMillis();
        if (currentTime - limitTime < limits.get(tag)) return false;
        limits.put(tag, currentTime);
        return true;
    }

    public boolean pass() {
        try {
            // Reads a static timestamp field from a class of the app's package by reflection
            long passTime = (long) Class.forName(UnityPlayer.currentActivity.getPackageName() + StringFog.decrypt(new byte[]{}, new byte[]{})).getDeclaredField(StringFog.decrypt(new byte[]{}, new byte[]{})).get(null);
            long currentTime = System.currentTimeMillis();
            // Casting limitDay to long before multiplying keeps the result from overflowing int.
            // For example, 2 days is 172,800,000 ms.
            long cutOffTime = passTime + (long) limitDay * 24 * 60 * 60 * 1000;
            return currentTime > cutOffTime;
        } catch (Exception ignore) {
            return false;
        }
    }
}
