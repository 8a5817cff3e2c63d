package app.ads;

import com.google.android.gms.internal.ads.to;

/**
 * Resumes the ad of a BaseAdView.
 */
final class AdResumeTask implements Runnable {
    private final BaseAdView adView;

    /**
     * Creates an AdResumeTask object for the provided BaseAdView.
     *
     * @param adView the BaseAdView that should be resumed.
     */
    AdResumeTask(BaseAdView adView) {
        this.adView = adView;
    }

    /**
     * Resumes the ad. An IllegalStateException is reported instead of being thrown.
     */
    @Override
    public final void run() {
        BaseAdView adView = this.adView;
        try {
            adView.adView.resume();
        } catch (IllegalStateException e) {
            // The tag string names this call site, and the view's context is passed along with the
            // exception.
            to.c(adView.getContext()).a(e, "BaseAdView.resume");
        }
    }
}
