// Stand-in for Google Play Billing Library (com.android.billingclient.api.PurchasesResponseListener): a plain stand-in, the billing service is not rebuilt.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases);
}
