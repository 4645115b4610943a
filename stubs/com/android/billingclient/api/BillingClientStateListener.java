// Stand-in for Google Play Billing Library (com.android.billingclient.api.BillingClientStateListener): a plain stand-in, the billing service is not rebuilt.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult result);

    void onBillingServiceDisconnected();
}
