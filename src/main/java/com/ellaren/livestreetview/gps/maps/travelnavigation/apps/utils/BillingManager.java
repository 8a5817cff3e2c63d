/*
 * One BillingClient per Activity carries the whole flow. startConnection connects, a successful
 * setup leads to queryPurchases, and every path ends in notifyListeners, which reports the same
 * outcome to each listener that is set. Setup failures and disconnects report not purchased and do
 * not touch the stored flag. No result is kept, so a listener set after the answer arrives hears
 * nothing.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.List;

/**
 * Connects to the store at start-up and asks whether the app was bought. The answer is stored
 * through BillingPreferences and told to the listener; no connection means "not purchased", so
 * the screen goes on. Purchases themselves are made through InAppPurchase.
 */
public class BillingManager implements PurchasesUpdatedListener {
    private final Activity activity;
    private final BillingClient billingClient;
    private app.listeners.PurchaseListener purchaseListener;
    private billing.PurchaseListener adsPurchaseListener;

    public BillingManager(Activity activity) {
        this.activity = activity;
        billingClient = BillingClient.newBuilder(activity)
                .setListener(this)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build();
    }

    /**
     * The two overloads take listener types from different packages and fill separate fields, so
     * both can be set at once; Java picks the overload by the argument's declared type, so a bare
     * null needs a cast.
     */
    public void setPurchaseListener(app.listeners.PurchaseListener listener) {
        purchaseListener = listener;
    }

    public void setPurchaseListener(billing.PurchaseListener listener) {
        adsPurchaseListener = listener;
    }

    public void startConnection() {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    queryPurchases();
                } else {
                    // Any non-OK setup code, such as BILLING_UNAVAILABLE, counts as not purchased.
                    notifyListeners(false);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // A dropped service connection also reports not purchased, and the value stored by
                // an earlier query stays.
                notifyListeners(false);
            }
        });
    }

    /**
     * Only a successful query changes the stored state: a failed one leaves it as it was.
     */
    private void queryPurchases() {
        // Only one-time INAPP products are queried, so subscriptions are not counted.
        QueryPurchasesParams params = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP).build();
        billingClient.queryPurchasesAsync(params, (billingResult, purchases) -> {
            if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                notifyListeners(false);
                return;
            }
            boolean purchased = false;
            // One PURCHASED entry is enough and PENDING ones do not count, so [PENDING, PURCHASED]
            // gives true and [PENDING] alone gives false; an empty list gives false and so clears
            // an earlier stored purchase.
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    purchased = true;
                }
            }
            // Written before notifying, so a listener that reads PurchaseStore sees the new value.
            BillingPreferences.INSTANCE.setAppBillingStatus(purchased, activity);
            notifyListeners(purchased);
        });
    }

    /**
     * Either listener may be unset; each one that is set gets the same answer.
     */
    private void notifyListeners(boolean purchased) {
        if (purchaseListener != null) {
            if (purchased) {
                purchaseListener.onPurchased();
            } else {
                purchaseListener.onNotPurchased();
            }
        }
        if (adsPurchaseListener != null) {
            if (purchased) {
                adsPurchaseListener.onAdsPurchased();
            } else {
                adsPurchaseListener.onAdsNotPurchased();
            }
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
    }
}
