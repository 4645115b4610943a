/*
 * One-method callback; Constants.openPaywall implements it to hide ad views.
 */
package app.callbacks;

/**
 * Called by BillingManager once ads have been removed, so the screen can drop its ad items.
 */
public interface PurchaseListener {
    void refresh();
}
