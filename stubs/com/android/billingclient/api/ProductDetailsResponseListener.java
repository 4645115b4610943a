// Stand-in for Google Play Billing Library (com.android.billingclient.api.ProductDetailsResponseListener): a plain stand-in, the billing service is not rebuilt.
package com.android.billingclient.api;

import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult result, List<ProductDetails> productDetails);
}
