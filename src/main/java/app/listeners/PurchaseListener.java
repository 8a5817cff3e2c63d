package app.listeners;

/**
 * Told by BillingManager, once its connection answers, whether the app was bought.
 */
public interface PurchaseListener {
    void onPurchased();

    void onNotPurchased();
}
