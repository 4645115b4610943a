/*
 * Sells and restores one in-app product, remove_ads, through the Play Billing library. It records
 * the removal with Constants.markAdsRemoved and then asks the PurchaseListener to refresh. The
 * constructor builds the purchase and acknowledge listeners, and it connects only when LockChecker
 * reports ads enabled. connect creates the client lazily and keeps the disconnected flag in step
 * with setup and disconnection. launchPurchaseFlow queries the product and starts the billing
 * flow. Completed purchases come back through purchasesListener, get acknowledged in
 * handlePurchase, and the acknowledge callback marks ads removed. checkPurchases queries owned
 * purchases for onRestoreResult. Every message to the user is posted to the main thread.
 */
package app.ads;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.common.collect.ImmutableList;

import java.util.List;

import app.attrs2.Constants;
import app.callbacks.PurchaseListener;
import app.lock.LockChecker;
import toast.ToastUtils;

public class BillingManager {
    PurchasesUpdatedListener purchasesListener;
    BillingClient billingClient;

    /**
     * Product id compared with the strings of each purchase and each product detail, and queried
     * as an inapp product.
     */
    String removeAdsSku = "remove_ads";

    // true while the billing service is not ready to use
    boolean disconnected = false;

    AcknowledgePurchaseResponseListener acknowledgeListener;
    AppCompatActivity activity;
    PurchaseListener listener;

    public BillingManager(AppCompatActivity activity, PurchaseListener listener) {
        // Receives the outcome of every billing flow started on this client. OK purchases that
        // match removeAdsSku go to handlePurchase. A cancel or any other failure only shows a
        // toast. An already-owned result falls back to checkPurchases, so the restore path records
        // the item instead.
        purchasesListener = new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {

                // A null purchase list is skipped even when a() matches OK.
                if (result.a() == BillingClient.BillingResponseCode.OK && purchases != null) {

                    for (Purchase purchase : purchases) {
                        for (String sku : purchase.b()) {
                            if (sku.equals(removeAdsSku)) {
                                handlePurchase(purchase);
                            }
                        }
                    }
                } else if (result.a() == BillingClient.BillingResponseCode.USER_CANCELED) {
                    showToast("You cancelled", 3);
                }
                else if (result.a() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {//item already owned
                    BillingManager.this.checkPurchases();
                } else {
                    showToast("Error occurred " + result.a() + ", Please try again later", 3);
                }
            }
        };


        // Called once an acknowledgement finishes. It records the removal, has the listener
        // refresh, and shows the success toast.
        acknowledgeListener = new AcknowledgePurchaseResponseListener() {
            @Override
            public void onAcknowledgePurchaseResponse(BillingResult billingResult) {

                Constants.markAdsRemoved(BillingManager.this.activity);
                BillingManager.this.listener.refresh();
                showToast("Purchase successful. Enjoy!", 1);

            }
        };
        // The listeners above read activity and listener only when they are invoked later, so
        // assigning these fields after building them works.
        this.activity = activity;

        this.listener = listener;


        // When ads are already disabled, no client is created. billingClient then stays null until
        // restore or checkPurchases calls connect.
        if (new LockChecker(activity.getApplicationContext()).isAdsEnabled()) {
            connect();
        }

    }

    /**
     * Walks the owned purchases and skips any whose c() is not PURCHASED. Each remove_ads match
     * shows a toast, marks ads removed and refreshes. An empty list ends with the not-found toast,
     * while a null list shows nothing at all.
     */
    private void onRestoreResult(BillingResult result, List purchases) {
        if (purchases == null) {
            return;
        }
        boolean found = false;

        for (Object p : purchases) {
            Purchase purchase = (Purchase) p;
            if (purchase.c() != Purchase.PurchaseState.PURCHASED) {
                continue;
            }
            for (String sku : purchase.b()) {
                if (sku.equals(removeAdsSku)) {
                    showToast("Successfully restored your purchase", 1);
                    Constants.markAdsRemoved(activity);
                    listener.refresh();
                    found = true;
                }
            }
        }
        if (!found) {
            showToast("No Purchase was found", 3);
        }
    }


    /**
     * initClient reuses an existing client, so repeated calls reconnect the same instance rather
     * than building another.
     */
    void connect() {
        initClient();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Any setup result other than OK leaves the manager marked disconnected, so
                // restore and checkPurchases will call connect again on their next use.
                disconnected = billingResult.a() != BillingClient.BillingResponseCode.OK;

            }

            @Override
            public void onBillingServiceDisconnected() {
                disconnected = true;

            }
        });

    }


    /**
     * Requests details for the single inapp product. On OK, it starts a billing flow for each
     * returned detail whose b() equals removeAdsSku. An empty list starts nothing. The outcome
     * arrives later in purchasesListener, not here.
     */
    void launchPurchaseFlow() {

        ImmutableList<QueryProductDetailsParams.Product> productList = ImmutableList.of(QueryProductDetailsParams.Product.newBuilder().b(removeAdsSku).c("inapp").build());

        QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(productList).build();


        billingClient.queryProductDetailsAsync(queryProductDetailsParams, new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(BillingResult result, List<ProductDetails> productDetails) {

                if (result.a() == BillingClient.BillingResponseCode.OK) {
                    for (ProductDetails details : productDetails) {


                        if (details.b().equals(removeAdsSku)) {

                            ImmutableList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = ImmutableList.of(
                                    BillingFlowParams.ProductDetailsParams.newBuilder()
                                            .setProductDetails(details)
                                            .build()
                            );

                            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                    .setProductDetailsParamsList(productDetailsParamsList)
                                    .build();

                            billingClient.launchBillingFlow(activity, billingFlowParams);

                        }
                    }


                } else {
                    showToast("Error occurred, Ensure you've internet connection", 3);
                }
            }
        });
    }


    /**
     * Ignores any exception from billingClient.b() and always nulls the field, so a later connect
     * builds a new client.
     */
    public void close() {
        if (billingClient != null) {

            try {
                billingClient.b();

            } catch (Exception ignored) {

            }
            billingClient = null;
        }
    }

    /**
     * Posts to the main looper so that callers on any thread can show a toast. Toast.LENGTH_SHORT
     * is passed alongside the caller's duration argument.
     */
    void showToast(final String toast, final int duration) {


        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.show(activity, toast, Toast.LENGTH_SHORT, duration);
            }
        });


    }

    /**
     * When connected, it starts the purchase flow. Otherwise it only connects, so the caller has
     * to invoke restore again after setup finishes.
     */
    public void restore() {
        if (billingClient != null && !disconnected) {

            try {
                launchPurchaseFlow();

            } catch (Exception e) {
                // String concatenation turns a null exception message into the text null rather
                // than failing.
                showToast("" + e.getMessage(), 3);
            }

        } else {
            connect();
        }
    }

    /**
     * Only purchases in the PURCHASED state whose f() is false are acknowledged. Purchases in
     * other states, or with f() true, trigger no acknowledgement.
     */
    void handlePurchase(Purchase purchase) {
        if (purchase.c() == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.f()) {

                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.d())
                                .build();
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgeListener);
            }
        }
    }

    public void checkPurchases() {
        if (billingClient != null && !disconnected) {
            // The method reference passes the query's result and list straight to onRestoreResult.
            billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("inapp").build(), this::onRestoreResult);

        } else {
            connect();
        }
    }

    /**
     * Builds the client only once, wired to purchasesListener, so every purchase update on this
     * manager reaches that one listener.
     */
    void initClient() {
        if (billingClient == null) {


            billingClient = BillingClient
                    .newBuilder(activity.getApplicationContext())
                    .setListener(purchasesListener)
                    .b()
                    .build();
        }
    }

}
