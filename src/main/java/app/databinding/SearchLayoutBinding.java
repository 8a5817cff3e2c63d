/*
 * Binds a search layout. inflate builds the tree from the layout resource, and bind finds nine
 * required children by ID in a fixed order, then passes them with the ConstraintLayout root to the
 * private constructor. A missing child stops the chain and raises an exception naming its ID.
 * Field names do not always match the IDs that fill them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.LayoutRes;
import app.resources.ResourceIds;
import androidx.viewbinding.ViewBindings;

public final class SearchLayoutBinding {
    private final ConstraintLayout rootView;
    public final AutoCompleteTextView searchInput;
    public final ConstraintLayout content;
    public final ImageView backIcon;
    public final ImageView clearIcon;
    public final ImageView menuIcon;
    public final ImageView icon;
    public final CardView card;
    public final TextView title;
    public final FrameLayout container;

    /**
     * Each parameter is stored in the field of the same name, and bind supplies the views in this
     * order.
     */
    private SearchLayoutBinding(ConstraintLayout rootView, FrameLayout container, ImageView icon, AutoCompleteTextView searchInput, ImageView clearIcon, TextView title, ImageView backIcon, ImageView menuIcon, CardView card, ConstraintLayout content) {
        this.rootView = rootView;
        this.container = container;
        this.icon = icon;
        this.searchInput = searchInput;
        this.clearIcon = clearIcon;
        this.title = title;
        this.backIcon = backIcon;
        this.menuIcon = menuIcon;
        this.card = card;
        this.content = content;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the caller must attach the root.
     */
    public static SearchLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is added to viewGroup only after inflation and only when z is true, which then
     * requires a non-null viewGroup or addView throws NullPointerException.
     */
    public static SearchLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(LayoutRes.search_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * i tracks the current lookup. For example, a null at search_card yields a message with
     * search_card's resource name.
     */
    public static SearchLayoutBinding bind(View view) {
        int i = ResourceIds.container;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
        if (frameLayout != null) {
            i = ResourceIds.icon;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = ResourceIds.search_input;
                AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) ViewBindings.findChildViewById(view, i);
                if (autoCompleteTextView != null) {
                    // The view under back_button is passed as clearIcon, while backIcon comes from
                    // back_icon two lookups later.
                    i = ResourceIds.back_button;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (imageView2 != null) {
                        // The view under label fills the title field.
                        i = ResourceIds.label;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView != null) {
                            i = ResourceIds.back_icon;
                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, i);
                            if (imageView3 != null) {
                                i = ResourceIds.menu_icon;
                                ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, i);
                                if (imageView4 != null) {
                                    // search_card fills card, and content_layout, looked up last,
                                    // fills content.
                                    i = ResourceIds.search_card;
                                    CardView cardView = (CardView) ViewBindings.findChildViewById(view, i);
                                    if (cardView != null) {
                                        i = ResourceIds.content_layout;
                                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                        if (constraintLayout != null) {
                                            // The root must be a ConstraintLayout, or the cast
                                            // throws ClassCastException. A child of an unexpected
                                            // type also throws at its own cast instead of reaching
                                            // the missing-view exception.
                                            return new SearchLayoutBinding((ConstraintLayout) view, frameLayout, imageView, autoCompleteTextView, imageView2, textView, imageView3, imageView4, cardView, constraintLayout);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Thrown only when a lookup came back null, with i holding that lookup's ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
