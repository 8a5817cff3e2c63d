/*
 * Wraps the my-location screen's layout in an object whose public fields point at its ad
 * container, its back, share and my-location buttons, and four map type text views. Either inflate
 * method builds the view tree and hands its root to bind. Bind looks up each required child by id
 * in a fixed order and constructs the holder only when all eight are found. The first id not found
 * makes bind throw a NullPointerException naming that id's resource. The fields are final and set
 * once, so a binding stays tied to the one tree it was built from.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Holds typed references to the views of the my-location screen's layout.
 */
public final class ActivityMyLocationDetailBinding {
    /**
     * The same object bind was given, cast to RelativeLayout, and reachable only through getRoot.
     */
    private final RelativeLayout root;

    public final FrameLayout adContainer;

    public final ImageView backButton;

    /**
     * Bound from the id share_icon, not from an id named shareButton, so renaming that id in the
     * layout means changing bind, not this field.
     */
    public final ImageView shareButton;

    /**
     * The four map type fields come from the ids normal_map_button, terrain_map_button,
     * hybrid_map_button and satellite_map_button, whose names differ from the field names.
     */
    public final TextView mapTypeNormal;

    public final TextView mapTypeTerrain;

    public final TextView mapTypeHybrid;

    public final TextView mapTypeSatellite;

    public final ImageView myLocationButton;

    /**
     * Private so that bind is the only way in; bind has already checked that each argument was
     * found.
     */
    private ActivityMyLocationDetailBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout adContainer, @NonNull ImageView backButton,
            @NonNull ImageView shareButton, @NonNull TextView mapTypeNormal,
            @NonNull TextView mapTypeTerrain, @NonNull TextView mapTypeHybrid,
            @NonNull TextView mapTypeSatellite, @NonNull ImageView myLocationButton) {
        this.root = rootView;
        this.adContainer = adContainer;
        this.backButton = backButton;
        this.shareButton = shareButton;
        this.mapTypeNormal = mapTypeNormal;
        this.mapTypeTerrain = mapTypeTerrain;
        this.mapTypeHybrid = mapTypeHybrid;
        this.mapTypeSatellite = mapTypeSatellite;
        this.myLocationButton = myLocationButton;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityMyLocationDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyLocationDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned View is the layout's own root, which
        // bind needs. Attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_my_location_detail, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyLocationDetailBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes its id before searching, so after a break id names the first view not
        // found.
        missingId: {
            id = R.id.adContainer;
            // Returns null when no view under rootView has this id, and that null is the only
            // failure bind checks for.
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            id = R.id.backButton;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.share_icon;
            ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }

            id = R.id.normal_map_button;
            TextView mapTypeNormal = ViewBindings.findChildViewById(rootView, id);
            if (mapTypeNormal == null) {
                break missingId;
            }

            id = R.id.terrain_map_button;
            TextView mapTypeTerrain = ViewBindings.findChildViewById(rootView, id);
            if (mapTypeTerrain == null) {
                break missingId;
            }

            id = R.id.hybrid_map_button;
            TextView mapTypeHybrid = ViewBindings.findChildViewById(rootView, id);
            if (mapTypeHybrid == null) {
                break missingId;
            }

            id = R.id.satellite_map_button;
            TextView mapTypeSatellite = ViewBindings.findChildViewById(rootView, id);
            if (mapTypeSatellite == null) {
                break missingId;
            }

            id = R.id.myLocationButton;
            ImageView myLocationButton = ViewBindings.findChildViewById(rootView, id);
            if (myLocationButton == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a RelativeLayout; bind checks the children but
            // not the root's type, so any other root type fails here with ClassCastException.
            return new ActivityMyLocationDetailBinding((RelativeLayout) rootView, adContainer,
                    backButton, shareButton, mapTypeNormal, mapTypeTerrain, mapTypeHybrid,
                    mapTypeSatellite, myLocationButton);
        }
        // Example: if adContainer and backButton exist but share_icon does not, the block breaks
        // with id holding R.id.share_icon, so the message names share_icon even when later views
        // are missing too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
