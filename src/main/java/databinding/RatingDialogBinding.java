/*
 * Wraps the rating dialog's layout in an object whose public fields point at five star images and
 * the cancel and submit text views. Inflating builds the tree and hands its root to bind. Bind
 * looks up the seven required children in the order star1 to star5, then cancel, then submit. It
 * constructs the holder only when all seven are found and otherwise throws a NullPointerException
 * naming the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Holds typed references to the views of the rating dialog's layout.
 */
public final class RatingDialogBinding {
    private final LinearLayout root;

    /**
     * The five stars are separate required fields, star1 to star5, each with its own id; none of
     * them is optional.
     */
    public final ImageView star1;

    public final ImageView star2;

    public final ImageView star3;

    public final ImageView star4;

    public final ImageView star5;

    /**
     * The cancel and submit controls are TextViews, not Buttons, so the layout may use any
     * TextView subclass for them.
     */
    public final TextView cancelButton;

    public final TextView submitButton;

    /**
     * Private so that bind is the only way in; bind has already checked that each argument was
     * found.
     */
    private RatingDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView star1,
            @NonNull ImageView star2, @NonNull ImageView star3, @NonNull ImageView star4,
            @NonNull ImageView star5, @NonNull TextView cancelButton,
            @NonNull TextView submitButton) {
        this.root = rootView;
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.star5 = star5;
        this.cancelButton = cancelButton;
        this.submitButton = submitButton;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static RatingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RatingDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned View is the layout's own root, which
        // bind needs. Attaching is done by hand below.
        View root = inflater.inflate(R.layout.rating_dialog, parent, false);
        // A true attachToParent with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RatingDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes its id before searching, so after a break id names the first view not
        // found.
        missingId: {
            id = R.id.star1;
            // Returns null when no view under rootView has this id, which is the only condition
            // bind tests for.
            ImageView star1 = ViewBindings.findChildViewById(rootView, id);
            if (star1 == null) {
                break missingId;
            }

            id = R.id.star2;
            ImageView star2 = ViewBindings.findChildViewById(rootView, id);
            if (star2 == null) {
                break missingId;
            }

            id = R.id.star3;
            ImageView star3 = ViewBindings.findChildViewById(rootView, id);
            if (star3 == null) {
                break missingId;
            }

            id = R.id.star4;
            ImageView star4 = ViewBindings.findChildViewById(rootView, id);
            if (star4 == null) {
                break missingId;
            }

            id = R.id.star5;
            ImageView star5 = ViewBindings.findChildViewById(rootView, id);
            if (star5 == null) {
                break missingId;
            }

            id = R.id.cancelButton;
            TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.submitButton;
            TextView submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            // The root is cast to LinearLayout without a check, so any other root type throws
            // ClassCastException here.
            return new RatingDialogBinding((LinearLayout) rootView, star1, star2, star3, star4,
                    star5, cancelButton, submitButton);
        }
        // Example: if star3 is missing, star1 and star2 are found, id is set to R.id.star3, and
        // the break skips the lookups for star4 through submitButton, so the message names star3
        // only.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
