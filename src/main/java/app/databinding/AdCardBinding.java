/*
 * Binds the views of the ad_card layout by id and can inflate that layout, with no data binding
 * expressions involved. inflate builds the view tree and passes its root to bind. bind looks up
 * thirteen child views one after another, then either builds the binding from all of them or
 * throws, naming the first id it could not find. The root is kept private and exposed through
 * getRoot, while the child views are public final fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.ads.nativetemplates.TemplateView;

import app.resources.LayoutRes;
import app.resources.ResourceIds;
import androidx.viewbinding.ViewBindings;

public final class AdCardBinding {
    /**
     * This is the same view that was passed to bind, cast to ConstraintLayout.
     */
    @NonNull private final ConstraintLayout rootView;

    @NonNull public final ImageView icon1;
    @NonNull public final ImageView icon2;
    @NonNull public final ImageView icon3;
    @NonNull public final ImageView icon4;
    @NonNull public final RelativeLayout headerPanel;
    @NonNull public final TemplateView adShimmer;
    @NonNull public final FrameLayout adContainer;
    @NonNull public final RelativeLayout leftPanel;
    @NonNull public final RelativeLayout rightPanel;
    @NonNull public final TextView titleText;
    @NonNull public final TextView bodyText;
    @NonNull public final TextView ctaText;
    @NonNull public final TextView priceText;

    /**
     * Assigns by position: adView is stored as adShimmer and container as adContainer.
     */
    private AdCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon1,
                         @NonNull ImageView icon2, @NonNull ImageView icon3,
                         @NonNull ImageView icon4, @NonNull RelativeLayout headerPanel,
                         @NonNull TemplateView adView, @NonNull FrameLayout container,
                         @NonNull RelativeLayout leftPanel, @NonNull RelativeLayout rightPanel,
                         @NonNull TextView titleText, @NonNull TextView bodyText,
                         @NonNull TextView ctaText, @NonNull TextView priceText) {
        this.rootView = rootView;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.headerPanel = headerPanel;
        this.adShimmer = adView;
        this.adContainer = container;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.ctaText = ctaText;
        this.priceText = priceText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdCardBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not turned into layout params, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                        boolean attachToParent) {
        // The parent is passed only so the root's layout_ attributes resolve against it. Attaching
        // is done separately below, so inflate returns the layout root rather than the parent.
        View root = inflater.inflate(LayoutRes.ad_card, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this line throws NullPointerException,
            // so callers asking for attachment must supply a parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdCardBinding bind(@NonNull View rootView) {
        // Holds the id being looked up. When a lookup fails, the break leaves it set to that id,
        // which the error message below uses.
        int id;
      // Any failed lookup breaks out of this labeled block, skipping the constructor and reaching
      // the throw. The lookup order decides which id is reported: if both map_button and ad_frame
      // are absent, map_button is named, because it is checked first.
      missingId: {
        // rightPanel is found through header_layout. The other ids are specific to this card.
        id = ResourceIds.compass_image;
        ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
        if (icon1 == null) {
          break missingId;
        }
            id = ResourceIds.map_button;
        ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
        if (icon2 == null) {
          break missingId;
        }
            id = ResourceIds.back_button;
        ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
        if (icon3 == null) {
          break missingId;
        }
            id = ResourceIds.card_third_image;
        ImageView icon4 = ViewBindings.findChildViewById(rootView, id);
        if (icon4 == null) {
          break missingId;
        }
            id = ResourceIds.card_header_panel;
        RelativeLayout headerPanel = ViewBindings.findChildViewById(rootView, id);
        if (headerPanel == null) {
          break missingId;
        }
            id = ResourceIds.ad_template;
        TemplateView adView = ViewBindings.findChildViewById(rootView, id);
        if (adView == null) {
          break missingId;
        }
            id = ResourceIds.ad_frame;
        FrameLayout container = ViewBindings.findChildViewById(rootView, id);
        if (container == null) {
          break missingId;
        }
            id = ResourceIds.card_side_panel;
        RelativeLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
        if (leftPanel == null) {
          break missingId;
        }
            id = ResourceIds.header_layout;
        RelativeLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
        if (rightPanel == null) {
          break missingId;
        }
            id = ResourceIds.title_text;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
          break missingId;
        }
            id = ResourceIds.direction_text;
        TextView bodyText = ViewBindings.findChildViewById(rootView, id);
        if (bodyText == null) {
          break missingId;
        }
            // Field names and id names differ here: ctaText reads latitude_text and priceText
            // reads longitude_text. Search by id when editing the layout.
            id = ResourceIds.latitude_text;
        TextView ctaText = ViewBindings.findChildViewById(rootView, id);
        if (ctaText == null) {
          break missingId;
        }
            id = ResourceIds.longitude_text;
        TextView priceText = ViewBindings.findChildViewById(rootView, id);
        if (priceText == null) {
          break missingId;
        }

        // Reached only when all thirteen lookups found a view. The cast throws ClassCastException
        // if the view given to bind is not a ConstraintLayout.
        return new AdCardBinding((ConstraintLayout) rootView, icon1, icon2, icon3, icon4,
            headerPanel, adView, container, leftPanel, rightPanel, titleText, bodyText, ctaText,
                priceText);
                }
        // Turns the numeric id back into its full resource name for the message. Resources throws
        // NotFoundException instead if the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException at bind time, so no field is ever
        // left null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
