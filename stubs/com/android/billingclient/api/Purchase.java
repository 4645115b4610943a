// Stand-in for Google Play Billing Library (com.android.billingclient.api.Purchase): a plain stand-in, the billing service is not rebuilt.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public class Purchase {
    public static final class PurchaseState {
        public static final int PURCHASED = 1;
    }

    final String productId;
    final String type;
    final String token;
    boolean acknowledged = false;

    Purchase(String productId, String type, String token) {
        this.productId = productId;
        this.type = type;
        this.token = token;
    }

    /** getProducts */
    public List<String> b() {
        return Collections.singletonList(productId);
    }

    /** getPurchaseState */
    public int c() {
        return PurchaseState.PURCHASED;
    }

    /** getPurchaseToken */
    public String d() {
        return token;
    }

    /** isAcknowledged */
    public boolean f() {
        return acknowledged;
    }
}
