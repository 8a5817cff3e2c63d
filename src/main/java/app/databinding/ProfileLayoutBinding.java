/*
 * Binds a layout holding two autocomplete inputs, a button, nine image views, a text label, two
 * frames and several containers. inflate builds the view tree, and bind finds nineteen required
 * children by resource ID and hands them, with the root, to the private constructor. Lookups run
 * in a fixed order, and the first missing view aborts with its resource name. Many fields receive
 * views whose IDs name something else, so the field a view lands in is set only by its argument
 * position in the constructor call.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.LayoutRes;
import app.resources.ResourceIds;
import androidx.viewbinding.ViewBindings;

public final class ProfileLayoutBinding {
    /**
     * Root of the bound tree, returned by getRoot. It is distinct from the layout and
     * constraintLayout fields, which are found below it by ID.
     */
    private final ConstraintLayout rootView;
    public final ImageView deleteIcon;
    public final ImageView voiceInputButton;
    public final RelativeLayout relativeLayout;
    public final FrameLayout adContainer;
    public final LinearLayout linearLayout;
    public final ConstraintLayout constraintLayout;
    /**
     * Holds the view found under secondary_input, while originInput holds the one under
     * search_input.
     */
    public final AutoCompleteTextView destinationInput;
    public final FrameLayout previewFrame;
    public final ImageView settingsIcon;
    public final AutoCompleteTextView originInput;
    public final ImageView hybridMapButton;
    public final ImageView terrainMapButton;
    public final ConstraintLayout layout;
    public final ImageView shareIcon;
    public final ImageView normalMapButton;
    public final ImageView backButton;
    public final TextView label;
    public final ImageView satelliteMapButton;
    public final Button searchButton;

    /**
     * Each parameter is stored in exactly one field, but many parameters land in differently named
     * fields: clearIcon, addIcon and removeIcon go to normalMapButton, hybridMapButton and
     * satelliteMapButton, editIcon to terrainMapButton, menuIcon to voiceInputButton, and backIcon
     * to backButton.
     */
    private ProfileLayoutBinding(ConstraintLayout rootView, FrameLayout frame, Button button, ConstraintLayout layout, AutoCompleteTextView searchInput, AutoCompleteTextView secondaryInput, FrameLayout previewFrame, ImageView clearIcon, ImageView addIcon, ImageView removeIcon, TextView label, ImageView backIcon, ImageView editIcon, ImageView deleteIcon, ImageView menuIcon, ImageView shareIcon, ImageView settingsIcon, LinearLayout linearLayout, RelativeLayout relativeLayout, ConstraintLayout constraintLayout) {
        this.rootView = rootView;
        this.adContainer = frame;
        this.searchButton = button;
        this.layout = layout;
        this.originInput = searchInput;
        this.destinationInput = secondaryInput;
        this.previewFrame = previewFrame;
        this.normalMapButton = clearIcon;
        this.hybridMapButton = addIcon;
        this.satelliteMapButton = removeIcon;
        this.label = label;
        this.backButton = backIcon;
        this.terrainMapButton = editIcon;
        this.deleteIcon = deleteIcon;
        this.voiceInputButton = menuIcon;
        this.shareIcon = shareIcon;
        this.settingsIcon = settingsIcon;
        this.linearLayout = linearLayout;
        this.relativeLayout = relativeLayout;
        this.constraintLayout = constraintLayout;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Uses no parent and no attach, so the caller must add getRoot to a container itself.
     */
    public static ProfileLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToRoot stays false during inflation, and the view is added afterwards only when z is
     * true. In that case viewGroup must be non-null, or addView throws NullPointerException.
     */
    public static ProfileLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(LayoutRes.profile_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * i is reassigned before every lookup, so the exception at the end names the first ID that
     * came back null. Example: if container, action_button and inner_layout are found but
     * search_input is missing, the message carries search_input's resource name.
     */
    public static ProfileLayoutBinding bind(View view) {
        // adContainer is filled from ResourceIds.container, and searchButton below from
        // ResourceIds.action_button.
        int i = ResourceIds.container;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
        if (frameLayout != null) {
            i = ResourceIds.action_button;
            Button button = (Button) ViewBindings.findChildViewById(view, i);
            if (button != null) {
                // inner_layout fills the layout field, while content_layout, looked up last, fills
                // constraintLayout.
                i = ResourceIds.inner_layout;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                if (constraintLayout != null) {
                    // search_input and secondary_input become originInput and destinationInput, in
                    // that order.
                    i = ResourceIds.search_input;
                    AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) ViewBindings.findChildViewById(view, i);
                    if (autoCompleteTextView != null) {
                        i = ResourceIds.secondary_input;
                        AutoCompleteTextView autoCompleteTextView2 = (AutoCompleteTextView) ViewBindings.findChildViewById(view, i);
                        if (autoCompleteTextView2 != null) {
                            // previewFrame is the second FrameLayout. It must stay apart from
                            // adContainer in the constructor call.
                            i = ResourceIds.preview_frame;
                            FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, i);
                            if (frameLayout2 != null) {
                                // clear_icon, add_icon and remove_icon, in this order, become
                                // normalMapButton, hybridMapButton and satelliteMapButton.
                                i = ResourceIds.clear_icon;
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                                if (imageView != null) {
                                    i = ResourceIds.add_icon;
                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                                    if (imageView2 != null) {
                                        i = ResourceIds.remove_icon;
                                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, i);
                                        if (imageView3 != null) {
                                            i = ResourceIds.label;
                                            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (textView != null) {
                                                // back_icon becomes backButton, and edit_icon, found
                                                // next, becomes terrainMapButton.
                                                i = ResourceIds.back_icon;
                                                ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                if (imageView4 != null) {
                                                    i = ResourceIds.edit_icon;
                                                    ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                    if (imageView5 != null) {
                                                        i = ResourceIds.delete_icon;
                                                        ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                        if (imageView6 != null) {
                                                            // The view under menu_icon is stored as
                                                            // voiceInputButton.
                                                            i = ResourceIds.menu_icon;
                                                            ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                            if (imageView7 != null) {
                                                                i = ResourceIds.share_icon;
                                                                ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                if (imageView8 != null) {
                                                                    i = ResourceIds.settings_icon;
                                                                    ImageView imageView9 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                    if (imageView9 != null) {
                                                                        // options_layout becomes linearLayout, and
                                                                        // side_layout becomes relativeLayout.
                                                                        i = ResourceIds.options_layout;
                                                                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                        if (linearLayout != null) {
                                                                            i = ResourceIds.side_layout;
                                                                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                                            if (relativeLayout != null) {
                                                                                i = ResourceIds.content_layout;
                                                                                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                                                                if (constraintLayout2 != null) {
                                                                                    // The root cast requires a ConstraintLayout root.
                                                                                    // ClassCastException, rather than the missing-view
                                                                                    // exception, also results when a found child has a
                                                                                    // different type than its cast.
                                                                                    return new ProfileLayoutBinding((ConstraintLayout) view, frameLayout, button, constraintLayout, autoCompleteTextView, autoCompleteTextView2, frameLayout2, imageView, imageView2, imageView3, textView, imageView4, imageView5, imageView6, imageView7, imageView8, imageView9, linearLayout, relativeLayout, constraintLayout2);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup. Because each branch sets i before searching, the
        // message always names the view that was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
