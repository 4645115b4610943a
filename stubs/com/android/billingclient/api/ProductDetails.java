// Stand-in for Google Play Billing Library (com.android.billingclient.api.ProductDetails): a plain stand-in, the billing service is not rebuilt.
package com.android.billingclient.api;

public class ProductDetails {
    private final String productId;
    final String type;

    ProductDetails(String productId, String type) {
        this.productId = productId;
        this.type = type;
    }

    /** getProductId */
    public String b() {
        return productId;
    }
}
