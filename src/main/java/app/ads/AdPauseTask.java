package app.ads;

import com.google.android.gms.internal.ads.to;

/**
 * Pauses the ad of a BaseAdView.
 */
final class AdPauseTask implements Runnable {
    private final BaseAdView adView;

    /**
     * Creates an AdPauseTask object for the provided BaseAdView.
     *
     * @param adView the BaseAdView that should be paused.
     */
    AdPauseTask(BaseAdView adView) {
        this.adView = adView;
    }

    /**
     * Pauses the ad. An IllegalStateException is reported instead of being thrown.
     */
    @Override
    public final void run() {
        BaseAdView adView = this.adView;
        try {
            adView.adView.pause();
        } catch (IllegalStateException e) {
            // The tag string names this call site, and the view's context is passed along with the
            // exception.
            to.c(adView.getContext()).a(e, "BaseAdView.pause");
        }
    }
}
