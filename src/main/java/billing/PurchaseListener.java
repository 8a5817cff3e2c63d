package billing;

/**
 * Told by BillingManager, once its connection answers, whether ad removal was bought.
 */
public interface PurchaseListener {
    void onAdsPurchased();

    void onAdsNotPurchased();
}
