// Stand-in for Google Play Billing Library (com.android.billingclient.api.AcknowledgePurchaseResponseListener): a plain stand-in, the billing service is not rebuilt.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult result);
}
