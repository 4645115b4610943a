// Stand-in for Google Play Billing Library (com.android.billingclient.api.AcknowledgePurchaseParams): a plain stand-in, the billing service is not rebuilt.
package com.android.billingclient.api;

public class AcknowledgePurchaseParams {
    final String token;

    AcknowledgePurchaseParams(String token) {
        this.token = token;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private String token;

        Builder() {
        }

        public Builder setPurchaseToken(String token) {
            this.token = token;
            return this;
        }

        public AcknowledgePurchaseParams build() {
            return new AcknowledgePurchaseParams(token);
        }
    }
}
