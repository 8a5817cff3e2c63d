/*
 * Declares one feature, additional_video_csi at version 1, as the only required feature.
 */
package app.ads;

import com.google.android.gms.common.Feature;

public abstract class AdFeatures {
    public static final Feature additionalVideoCsiFeature = new Feature("additional_video_csi", 1L);
    public static final Feature[] requiredFeatures = new Feature[]{additionalVideoCsiFeature};
}
