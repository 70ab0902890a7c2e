/*
 * Carries one purchase token, created only through the builder, which refuses a null token; a
 * static setter can later overwrite the token on any instance.
 */
package com.android.billingclient.api;

public final class AcknowledgePurchaseParams {
  private String purchaseToken;

  private AcknowledgePurchaseParams() {}

  public String getPurchaseToken() {
    return purchaseToken;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Skips the builder's null check, so this can store null.
   */
  public static void applyPurchaseToken(AcknowledgePurchaseParams params, String purchaseToken) {
    params.purchaseToken = purchaseToken;
  }

  public static final class Builder {
    private String purchaseToken;

    private Builder() {}

    public Builder setPurchaseToken(String purchaseToken) {
      this.purchaseToken = purchaseToken;
      return this;
    }

    public AcknowledgePurchaseParams build() {
      // Only null is rejected; an empty token passes.
      if (purchaseToken == null) {
        throw new IllegalArgumentException("Purchase token must be set");
      }
      AcknowledgePurchaseParams params = new AcknowledgePurchaseParams();
      params.purchaseToken = purchaseToken;
      return params;
    }
  }
}
