// Stand-in for Google Play Billing Library (com.android.billingclient.api.BillingClient): a plain stand-in, the billing service is not rebuilt.
// Nothing is ever bought unless a test calls setPurchasedForTest(true); otherwise every purchase flow answers
// USER_CANCELED. Purchases made that way are kept for the process (like a store account) until the hook is reset.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class BillingClient {
    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_ALREADY_OWNED = 7;
    }

    private static final String TEST_TOKEN = "test-token";
    private static boolean purchasedForTest = false;
    private static final List<Purchase> owned = new ArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;

    BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        // The context is ignored here; the real builder uses it to bind the Play billing service.
        return new Builder();
    }

    /**
     * Test hook, the only way to make a purchase flow answer "purchased". true: the next flows deliver one
     * unacknowledged PURCHASED purchase (token "test-token") for the requested product. false: flows answer
     * USER_CANCELED again and purchases made so far are forgotten.
     */
    public static void setPurchasedForTest(boolean purchased) {
        purchasedForTest = purchased;
        if (!purchased) {
            owned.clear();
        }
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // Setup always succeeds on the main thread without any service, so
        // onBillingServiceDisconnected is never called, unlike a real connection.
        handler.post(() -> stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK)));
    }

    /** Answers one ProductDetails per requested product. */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener detailsListener) {
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.products) {
            details.add(new ProductDetails(product.id, product.type));
        }
        handler.post(() -> detailsListener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK), details));
    }

    /** Opens no screen: the purchases listener gets USER_CANCELED, or a purchase after the test hook. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        ProductDetails details = params.products.get(0).details;
        int code = BillingResponseCode.USER_CANCELED;
        List<Purchase> bought = null;
        for (Purchase purchase : owned) {
            if (purchase.productId.equals(details.b())) {
                code = BillingResponseCode.ITEM_ALREADY_OWNED;
            }
        }
        if (code == BillingResponseCode.USER_CANCELED && purchasedForTest) {
            Purchase purchase = new Purchase(details.b(), details.type, TEST_TOKEN);
            owned.add(purchase);
            bought = Collections.singletonList(purchase);
            code = BillingResponseCode.OK;
        }
        BillingResult answer = new BillingResult(code);
        List<Purchase> purchases = bought;
        handler.post(() -> listener.onPurchasesUpdated(answer, purchases));
        return new BillingResult(BillingResponseCode.OK);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener ackListener) {
        for (Purchase purchase : owned) {
            if (purchase.token.equals(params.token)) {
                purchase.acknowledged = true;
            }
        }
        handler.post(() -> ackListener.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.OK)));
    }

    /** Answers the owned purchases of the requested product type (none unless the test hook was used). */
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener purchasesListener) {
        List<Purchase> purchases = new ArrayList<>();
        for (Purchase purchase : owned) {
            if (Objects.equals(purchase.type, params.productType)) {
                purchases.add(purchase);
            }
        }
        handler.post(() -> purchasesListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK), purchases));
    }

    /** endConnection: there is no connection to end. */
    public void b() {
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /** enablePendingPurchases: purchases here are never pending, so there is nothing to enable. */
        public Builder b() {
            return this;
        }

        public BillingClient build() {
            // A null listener is accepted here, unlike the real build(), which throws
            // IllegalArgumentException.
            return new BillingClient(listener);
        }
    }
}
