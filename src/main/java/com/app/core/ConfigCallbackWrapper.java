/*
 * Wraps a config callback so the caller is answered at once and the result is cached in the
 * background. An empty result is swapped for the value cached under key before delivery, while the
 * raw result, empty or not, goes to ConfigParseRunnable on owner.executor.
 */
package com.app.core;

import android.text.TextUtils;

import com.android.support.sdk.Gs;

public class ConfigCallbackWrapper implements Gs.ConfigCallback {
    public final Gs.ConfigCallback callback;

    public final String key;

    public final AdManager owner;

    public ConfigCallbackWrapper(AdManager owner, Gs.ConfigCallback callback, String key) {
        this.owner = owner;
        this.callback = callback;
        this.key = key;
    }

    @Override
    public void onResult(String result) {
        if (callback != null) {
            String val = result;

            if (TextUtils.isEmpty(result)) {
                val = owner.configCache.get(key);
            }

            callback.onResult(val);
        }

        owner.executor.execute(new ConfigParseRunnable(this, result));
    }
}
