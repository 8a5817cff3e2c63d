package billing;

import android.app.Activity;
import android.widget.LinearLayout;

import ads.BannerAdManager;

/**
 * Shows the banner of screens that lay it out in a LinearLayout, through BannerAdManager.
 */
public class PurchaseManager {
    private static PurchaseManager instance;

    public static PurchaseManager getInstance() {
        if (instance == null) {
            instance = new PurchaseManager();
        }
        return instance;
    }

    /**
     * The caller has already checked the purchase; BannerAdManager checks it again and hides the
     * container when bought.
     */
    public void showBanner(Activity activity, LinearLayout adContainer) {
        BannerAdManager.INSTANCE.loadBanner(activity, adContainer, true);
    }
}
