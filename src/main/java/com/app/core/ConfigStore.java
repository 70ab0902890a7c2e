package com.app.core;

import java.util.HashMap;
import java.util.Map;

/** Remote-config cache: answers stored values until its expire time (epoch millis, 0 = never). */
public class ConfigStore {
    public final Map<String, String> values = new HashMap<>();
    public long expireTime = 0L;

    public synchronized String get(String key) {
        if (expireTime > 0 && System.currentTimeMillis() > expireTime) return null;
        return values.get(key);
    }

    public synchronized void put(String key, String value) {
        values.put(key, value);
    }

    public synchronized void setExpireTime(long time) {
        expireTime = time;
    }
}
