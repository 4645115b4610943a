// Stand-in for Google Play Billing Library (com.android.billingclient.api.PurchasesUpdatedListener): a plain stand-in, the billing service is not rebuilt.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult result, List<Purchase> purchases);
}
