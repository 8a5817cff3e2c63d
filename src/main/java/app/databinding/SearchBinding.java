/*
 * Holds typed references to the views of the LayoutRes.search layout: two AutoCompleteTextView
 * inputs, a button, several image views, a title and a results container. inflate builds the
 * layout and hands its root to bind. bind resolves 15 children in a fixed order and throws with
 * the resource name of the first missing one; otherwise it fills every final field through the
 * private constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutRes;
import app.resources.ResourceIds;

public final class SearchBinding {
    /**
     * Private and typed as ConstraintLayout, matching the cast in bind.
     */
    private final ConstraintLayout root;

    /**
     * Looked up by ResourceIds.mainFrame, the same ID CameraScreenBinding uses for its
     * headerFrame. Lookups are scoped to each layout's root, so the shared ID resolves to a
     * different view in each.
     */
    public final FrameLayout containerFrame;

    public final Button actionButton;

    public final AutoCompleteTextView queryInput;

    public final AutoCompleteTextView suggestionInput;

    public final FrameLayout overlayFrame;

    /**
     * Looked up by ResourceIds.iconImage, not an ID named after this field, so renaming the field
     * leaves the lookup unchanged.
     */
    public final ImageView iconStart;

    public final ImageView iconCenter;

    public final ImageView iconEnd;

    public final TextView titleText;

    public final ImageView iconOne;

    public final ImageView iconTwo;

    public final ImageView iconThree;

    public final ImageView iconFour;

    public final ImageView iconFive;

    public final RelativeLayout resultsLayout;

    /**
     * Only bind calls this, once every argument has been found non-null.
     */
    private SearchBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout containerFrame,
            @NonNull Button actionButton, @NonNull AutoCompleteTextView queryInput,
            @NonNull AutoCompleteTextView suggestionInput, @NonNull FrameLayout overlayFrame,
            @NonNull ImageView iconStart, @NonNull ImageView iconCenter,
            @NonNull ImageView iconEnd, @NonNull TextView titleText, @NonNull ImageView iconOne,
            @NonNull ImageView iconTwo, @NonNull ImageView iconThree, @NonNull ImageView iconFour,
            @NonNull ImageView iconFive, @NonNull RelativeLayout resultsLayout) {
        this.root = rootView;
        this.containerFrame = containerFrame;
        this.actionButton = actionButton;
        this.queryInput = queryInput;
        this.suggestionInput = suggestionInput;
        this.overlayFrame = overlayFrame;
        this.iconStart = iconStart;
        this.iconCenter = iconCenter;
        this.iconEnd = iconEnd;
        this.titleText = titleText;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.resultsLayout = resultsLayout;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so nothing is attached and the root gets no parent LayoutParams.
     */
    @NonNull
    public static SearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout root. When attachToParent is
        // true, parent must be non-null for addView.
        View root = inflater.inflate(LayoutRes.search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches the descendants of rootView in a fixed order and stops at the first ID it cannot
     * find.
     */
    @NonNull
    public static SearchBinding bind(@NonNull View rootView) {
        // Keeps the ID being looked up, so it still holds the failing ID after a break out of the
        // block.
        int id;
        missingId: {
            id = ResourceIds.mainFrame;
            FrameLayout containerFrame = ViewBindings.findChildViewById(rootView, id);
            if (containerFrame == null) {
                break missingId;
            }

            id = ResourceIds.actionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = ResourceIds.queryInput;
            // queryInput and suggestionInput share a type, so swapping their IDs in the layout
            // would not fail the lookup; only the ID decides which field gets which view.
            AutoCompleteTextView queryInput = ViewBindings.findChildViewById(rootView, id);
            if (queryInput == null) {
                break missingId;
            }

            id = ResourceIds.suggestionInput;
            AutoCompleteTextView suggestionInput = ViewBindings.findChildViewById(rootView, id);
            if (suggestionInput == null) {
                break missingId;
            }

            id = ResourceIds.overlayFrame;
            FrameLayout overlayFrame = ViewBindings.findChildViewById(rootView, id);
            if (overlayFrame == null) {
                break missingId;
            }

            id = ResourceIds.iconImage;
            ImageView iconStart = ViewBindings.findChildViewById(rootView, id);
            if (iconStart == null) {
                break missingId;
            }

            id = ResourceIds.iconCenter;
            ImageView iconCenter = ViewBindings.findChildViewById(rootView, id);
            if (iconCenter == null) {
                break missingId;
            }

            id = ResourceIds.iconEnd;
            ImageView iconEnd = ViewBindings.findChildViewById(rootView, id);
            if (iconEnd == null) {
                break missingId;
            }

            id = ResourceIds.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.iconOne;
            ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
            if (iconOne == null) {
                break missingId;
            }

            id = ResourceIds.iconTwo;
            ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
            if (iconTwo == null) {
                break missingId;
            }

            id = ResourceIds.iconThree;
            ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
            if (iconThree == null) {
                break missingId;
            }

            id = ResourceIds.iconFour;
            ImageView iconFour = ViewBindings.findChildViewById(rootView, id);
            if (iconFour == null) {
                break missingId;
            }

            id = ResourceIds.iconFive;
            ImageView iconFive = ViewBindings.findChildViewById(rootView, id);
            if (iconFive == null) {
                break missingId;
            }

            id = ResourceIds.resultsLayout;
            RelativeLayout resultsLayout = ViewBindings.findChildViewById(rootView, id);
            if (resultsLayout == null) {
                break missingId;
            }

            // Reached only when all 15 lookups succeeded. The cast assumes the layout's top
            // element is a ConstraintLayout.
            return new SearchBinding((ConstraintLayout) rootView, containerFrame, actionButton,
                queryInput, suggestionInput, overlayFrame, iconStart, iconCenter, iconEnd, titleText,
                iconOne, iconTwo, iconThree, iconFour, iconFive, resultsLayout);
        }
        // Converts the failing numeric ID to its resource name. For example, if every view through
        // titleText is found but iconOne is not, the message names ResourceIds.iconOne.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as NullPointerException with the fixed prefix, so callers catching a failed
        // bind must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
