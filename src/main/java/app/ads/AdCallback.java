/*
 * Ad-load callback whose success and failure hooks default to doing nothing.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;

public abstract class AdCallback {

    public void onSuccess(Object object) {
    }

    public void onFailure(LoadAdError loadAdError) {
    }

}
