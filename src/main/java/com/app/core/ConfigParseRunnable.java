/*
 * Parses a config JSON string on a background thread and stores it under the wrapper's key in one
 * of the owner's two caches.
 */
package com.app.core;

import android.text.TextUtils;

import org.json.JSONObject;

public class ConfigParseRunnable implements Runnable {
    public final ConfigCallbackWrapper wrapper;
    public final String json;

    public ConfigParseRunnable(ConfigCallbackWrapper w, String json) {
        this.wrapper = w;
        this.json = json;
    }

    @Override
    public void run() {
        // A malformed string throws in the JSONObject constructor before any cache is touched, and
        // the catch drops the error.
        try {
            if (!TextUtils.isEmpty(json)) {
                JSONObject o = new JSONObject(json);
                boolean hasBlock = o.optInt(AdInfoUtils.decode(new byte[]{}, new byte[]{}), 0) == 1;
                // The second flag defaults to the first, so if the first field is 1 and the second
                // is missing, the config goes to the expiring cache.
                boolean hasExp = o.optInt(AdInfoUtils.decode(new byte[]{}, new byte[]{}), hasBlock ? 1 : 0) == 1;

                ConfigStore target;

                String data;

                if (hasExp) {
                    long exp = o.optLong(AdInfoUtils.decode(new byte[]{}, new byte[]{}), 0L);

                    // Only a positive value changes the expiry, so zero or a missing field keeps
                    // the current setting.
                    if (exp > 0) {
                        wrapper.owner.expiringConfigCache.setExpireTime(exp);
                    }

                    // Two fields are stripped before the object is stored, whereas the plain
                    // branch below stores the original string unchanged.
                    o.remove(AdInfoUtils.decode(new byte[]{}, new byte[]{}));
                    o.remove(AdInfoUtils.decode(new byte[]{}, new byte[]{}));

                    target = wrapper.owner.expiringConfigCache;
                    data = o.toString();
                } else {
                    target = wrapper.owner.configCache;
                    data = json;
                }

                target.put(wrapper.key, data);
            }
        } catch (Throwable ignored) {
            // fail silently
        }
    }
}
