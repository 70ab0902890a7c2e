/*
 * Checks the builder for purchase-acknowledge parameters and its static setter. build keeps any
 * non-null token, the empty one included, and rejects null. applyPurchaseToken writes any value,
 * null included, into params that are already built.
 */
package com.android.billingclient.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class AcknowledgePurchaseParamsTest {
    @Test
    public void builderWithATokenBuilds() {
        assertEquals("token", AcknowledgePurchaseParams.newBuilder().setPurchaseToken("token").build().getPurchaseToken());
        assertEquals("", AcknowledgePurchaseParams.newBuilder().setPurchaseToken("").build().getPurchaseToken());
    }

    /**
     * The empty token in the test above builds without complaint, so build's check is for null
     * only, and it throws IllegalArgumentException.
     */
    @Test(expected = IllegalArgumentException.class)
    public void builderWithoutATokenThrows() {
        AcknowledgePurchaseParams.newBuilder().setPurchaseToken(null).build();
    }

    @Test
    public void applyPurchaseTokenStoresAnyToken() {
        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken("a").build();
        // applyPurchaseToken bypasses the builder's null check, so built params can end up holding
        // null, as the last assertion shows.
        AcknowledgePurchaseParams.applyPurchaseToken(params, "b");
        assertEquals("b", params.getPurchaseToken());
        AcknowledgePurchaseParams.applyPurchaseToken(params, null);
        assertNull(params.getPurchaseToken());
    }
}
