/*
 * Binds the list layout's six required views to typed fields, inflating the layout from
 * LayoutRes.list when asked. bind looks the views up in order and stops at the first id that
 * returns null, throwing a NullPointerException with that id's resource name. Otherwise it passes
 * the views to the private constructor by position.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutRes;
import app.resources.ResourceIds;
import androidx.viewbinding.ViewBindings;

public final class ListBinding {
    private final ConstraintLayout rootView;

    /**
     * Found by the id cardContainer. The constructor parameter keeps that name, but the field does
     * not.
     */
    public final FrameLayout adContainer;

    public final RelativeLayout cardHeader;

    /**
     * Found by cardRecycler and bound as a RecyclerView, so the view under that id must be one.
     */
    public final RecyclerView itemList;

    public final AppCompatImageView iconImage;

    public final TextView usernameText;

    public final AppCompatTextView validationHint;

    /**
     * Position decides which field each argument fills: cardContainer goes to adContainer,
     * cardRecycler to itemList and infoIcon to iconImage.
     */
    private ListBinding(ConstraintLayout rootView, FrameLayout cardContainer,
            RelativeLayout cardHeader, RecyclerView cardRecycler, AppCompatImageView infoIcon,
            TextView usernameText, AppCompatTextView validationHint) {
        this.rootView = rootView;
        this.adContainer = cardContainer;
        this.cardHeader = cardHeader;
        this.itemList = cardRecycler;
        this.iconImage = infoIcon;
        this.usernameText = usernameText;
        this.validationHint = validationHint;
    }

    /**
     * id is set before each of the six lookups, so a break leaves the failing id. If both
     * cardRecycler and hintText are missing, the message names cardRecycler, because it is checked
     * first.
     */
    public static ListBinding bind(View rootView) {
        int id;
        missingId: {
            id = ResourceIds.cardContainer;
            FrameLayout cardContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (cardContainer == null) {
                break missingId;
            }
            // cardHeader, iconImage, usernameText and validationHint are found by headerLayout,
            // barIcon, titleText and hintText; the field names do not match their ids.
            id = ResourceIds.headerLayout;
            RelativeLayout cardHeader = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (cardHeader == null) {
                break missingId;
            }
            id = ResourceIds.cardRecycler;
            RecyclerView cardRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (cardRecycler == null) {
                break missingId;
            }
            id = ResourceIds.barIcon;
            AppCompatImageView infoIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (infoIcon == null) {
                break missingId;
            }
            id = ResourceIds.titleText;
            TextView usernameText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (usernameText == null) {
                break missingId;
            }
            id = ResourceIds.hintText;
            // The cast is to AppCompatTextView rather than TextView, so a plain TextView under
            // hintText throws ClassCastException here.
            AppCompatTextView validationHint = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (validationHint == null) {
                break missingId;
            }

            // Reached only when all six views were found. The root must be a ConstraintLayout, or
            // this cast throws.
            return new ListBinding((ConstraintLayout) rootView, cardContainer, cardHeader,
                    cardRecycler, infoIcon, usernameText, validationHint);
        }
        // Reached only through a break. The failed id is turned into its full resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Overload with no parent, so nothing is attached.
     */
    public static ListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach set to false so the returned view is the list root. parent must be
        // non-null when attachToParent is true, and bind runs after the view is attached.
        View root = inflater.inflate(LayoutRes.list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the ConstraintLayout that bind received.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
