package app.ads;

import com.google.android.gms.internal.ads.to;

/**
 * Destroys the ad of a BaseAdView.
 */
final class AdDestroyTask implements Runnable {
    private final BaseAdView adView;

    /**
     * Creates an AdDestroyTask object for the provided BaseAdView.
     *
     * @param adView the BaseAdView that should be destroyed.
     */
    AdDestroyTask(BaseAdView adView) {
        this.adView = adView;
    }

    /**
     * Destroys the ad. An IllegalStateException is reported instead of being thrown.
     */
    @Override
    public final void run() {
        BaseAdView adView = this.adView;
        try {
            adView.adView.destroy();
        } catch (IllegalStateException e) {
            // The tag string names this call site, and the view's context is passed along with the
            // exception.
            to.c(adView.getContext()).a(e, "BaseAdView.destroy");
        }
    }
}
