/*
 * Exercises the config result path. ConfigCallbackWrapper takes a raw result string and passes it
 * to a consumer. It stores valid JSON under its key in the owner's configCache, or in the owner's
 * expiring ConfigStore when the result carries flag fields. The owner's executor runs tasks
 * inline, so the wrapper's work is done by the time onResult returns. ConfigStore answers get only
 * before its expire time, and ConfigResultRunnable hands a single result to a consumer.
 */
package com.app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConfigTest {
    private final AdManager owner = new AdManager();
    private final List<String> delivered = new ArrayList<>();
    /**
     * The wrapper is bound to the key "config" and delivers into the list, so each assertion sees
     * exactly what reached the consumer.
     */
    private final ConfigCallbackWrapper wrapper = new ConfigCallbackWrapper(owner, delivered::add, "config");

    {
        // Runs whatever the owner submits on the calling thread; without this, work handed to the
        // executor might not have finished when the assertions read the cache or the list.
        owner.executor = Runnable::run;
    }

    @Test
    public void resultIsForwardedAndStoredAndAnEmptyOneIsAnsweredFromTheCache() {
        wrapper.onResult("{\"rate\":5}");
        assertEquals("{\"rate\":5}", owner.configCache.get("config"));
        // An empty result is answered from the cache, so the consumer receives the cached JSON a
        // second time instead of the empty string.
        wrapper.onResult("");
        assertEquals(Arrays.asList("{\"rate\":5}", "{\"rate\":5}"), delivered);
        // Text that does not parse as JSON leaves the cached value unchanged.
        wrapper.onResult("not json");
        assertEquals("{\"rate\":5}", owner.configCache.get("config"));
    }

    @Test
    public void flaggedResultGoesWithoutItsFlagsToTheExpiringCache() {
        // The flag names are hidden strings, so here all three read the key "".
        wrapper.onResult("{\"\":1,\"rate\":5}");
        // The flag fields are stripped before storing, leaving only the rate field. The flagged
        // result sets the store's expire time to 1, and the plain cache gets nothing.
        assertEquals("{\"rate\":5}", owner.expiringConfigCache.values.get("config"));
        assertEquals(1L, owner.expiringConfigCache.expireTime);
        assertNull(owner.configCache.get("config"));
    }

    @Test
    public void expiringCacheAnswersOnlyUntilItsExpireTime() {
        ConfigStore store = new ConfigStore();
        store.put("k", "v");
        // An expire time a minute ahead lets get answer. One a millisecond in the past makes get
        // return null for the same key.
        store.setExpireTime(System.currentTimeMillis() + 60000);
        assertEquals("v", store.get("k"));
        store.setExpireTime(System.currentTimeMillis() - 1);
        assertNull(store.get("k"));
    }

    @Test
    public void resultRunnableDelivers() {
        new ConfigResultRunnable(delivered::add, "r").run();
        assertEquals(Arrays.asList("r"), delivered);
    }
}
