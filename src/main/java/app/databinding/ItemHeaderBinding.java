/*
 * View binding for the item header layout: bind looks up two images and an included content view
 * by ID, binds the include with ContentMainBinding, and fails fast if any of them is absent;
 * inflate creates the layout first.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.resources.LayoutRes;
import app.resources.ResourceIds;
import androidx.viewbinding.ViewBindings;

public final class ItemHeaderBinding {
    private final LinearLayout rootView;
    public final LinearLayout rootLayout;
    public final ImageView leadingImage;
    public final ImageView trailingImage;
    public final ContentMainBinding includedBinding;

    private ItemHeaderBinding(LinearLayout root, LinearLayout rootLayout, ImageView leadingImage, ImageView trailingImage, ContentMainBinding includedBinding) {
        this.rootView = root;
        this.rootLayout = rootLayout;
        this.leadingImage = leadingImage;
        this.trailingImage = trailingImage;
        this.includedBinding = includedBinding;
    }

    public static ItemHeaderBinding bind(View view) {
        // The view itself is the root; a root that is not a LinearLayout throws
        // ClassCastException.
        LinearLayout rootLayout = (LinearLayout) view;
        // id is reused for each lookup so that the error message names the ID that was missing.
        int id = ResourceIds.leadingImage;
        ImageView leading = (ImageView) ViewBindings.findChildViewById(view, id);
        if (leading == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ResourceIds.trailingImage;
        ImageView trailing = (ImageView) ViewBindings.findChildViewById(view, id);
        if (trailing == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ResourceIds.includedContent;
        View child = ViewBindings.findChildViewById(view, id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // The included child gets its own binding, reachable through includedBinding.
        ContentMainBinding main = ContentMainBinding.bind(child);
        // The same LinearLayout serves as both rootView, returned by getRoot, and the public
        // rootLayout.
        return new ItemHeaderBinding(rootLayout, rootLayout, leading, trailing, main);
    }

    public static ItemHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Always inflates unattached so that bind receives the layout root, then attaches by hand;
        // parent must be non-null when attachToRoot is true.
        View root = inflater.inflate(LayoutRes.itemHeader, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
