/*
 * Waits for the billing connection callback before it asks for the product's price or allows a
 * purchase; billingConnected records that result. Close and Back share one path: an interstitial,
 * then goOn once it is dismissed.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.R;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.onboarding.OnBoardingScreenActivity;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AppPreferences;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.BillingListener;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.InAppPurchase;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.ProductInfo;
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.ProductPriceCallback;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.Collections;

import ads.InterstitialAdManager;
import app.databinding.ActivityPremiumBinding2;
import app.resources.LayoutRes;

/**
 * The remove-ads offer with the store's price. Buying goes through InAppPurchase, which opens
 * MainActivity once a purchase is acknowledged. Closing goes on where comingFrom says: "splash"
 * continues the first-run chain to onboarding, anything else returns.
 */
public class PremiumActivity extends BaseActivity implements BillingListener, ProductPriceCallback {

    private ActivityPremiumBinding2 binding;
    private InAppPurchase inAppPurchase;
    private String comingFrom;
    private boolean billingConnected = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutRes.activity_premium);
        // String.valueOf turns a missing extra into the text "null", so comingFrom is never null
        // and the equals check in goOn can't throw.
        comingFrom = String.valueOf(getIntent().getStringExtra("comingFrom"));

        inAppPurchase = new InAppPurchase(this, "inapp");
        // Connection results arrive in onBillingConnectionResult; until then billingConnected
        // stays false and Buy only shows a toast.
        inAppPurchase.setBillingListener(this);

        binding.buyButton.setOnClickListener(v -> onBuyClicked());
        binding.closeButton.setOnClickListener(v -> onCloseClicked());
    }

    @Override
    public void onBillingConnectionResult(boolean connected) {
        // The result is applied on the UI thread, where the price text is set and where
        // onBuyClicked reads billingConnected.
        runOnUiThread(() -> {
            billingConnected = connected;
            if (connected) {
                // The price is requested only once connected, and it comes back through
                // onProductPriceFetched.
                inAppPurchase.fetchProductPrice(Collections.singletonList(getString(R.string.pro_id)), this);
            } else {
                binding.priceText.setText(R.string.premium_unavailable);
            }
        });
    }

    @Override
    public void onProductPriceFetched(ProductInfo productInfo) {
        binding.priceText.setText(productInfo.getPrice());
    }

    private void onBuyClicked() {
        if (billingConnected) {
            inAppPurchase.purchaseProducts(Collections.singletonList(getString(R.string.pro_id)));
        } else {
            Toast.makeText(this, R.string.premium_unavailable, Toast.LENGTH_LONG).show();
        }
    }

    private void onCloseClicked() {
        InterstitialAdManager.INSTANCE.showInterstitial(this, new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                goOn();
            }
        }, AppPreferences.getInterstitialPremiumCancelActive(this));
    }

    @Override
    public void onBackPressed() {
        // Back takes the same interstitial-then-goOn path as the close button instead of finishing
        // at once.
        onCloseClicked();
    }

    private void goOn() {
        // Only the first-run chain passes "splash", which leads on to the onboarding screen picked
        // by the single-screen setting; any other caller gets this screen finished and returns to
        // whatever opened it.
        if (comingFrom.equals("splash")) {
            if (AppPreferences.getIsOnboardingWithSingleScreenActive(this)) {
                startActivity(new Intent(this, OnBoardingActivity.class));
            } else {
                startActivity(new Intent(this, OnBoardingScreenActivity.class));
            }
        }
        finish();
    }
}
