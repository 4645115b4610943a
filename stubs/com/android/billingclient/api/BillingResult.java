// Stand-in for Google Play Billing Library (com.android.billingclient.api.BillingResult): a plain stand-in, the billing service is not rebuilt.
package com.android.billingclient.api;

public class BillingResult {
    private final int responseCode;

    BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    /** getResponseCode */
    public int a() {
        return responseCode;
    }
}
