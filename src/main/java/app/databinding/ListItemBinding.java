/*
 * Binds a list item layout by hand. inflate creates the view tree, and bind looks up each required
 * child by resource ID in a fixed order, then passes all thirteen children plus the root to the
 * private constructor. The first lookup that returns null stops the chain, and the method throws
 * with that view's resource name. Several fields receive a view whose ID names something else, so
 * which field a view lands in is set only by its argument position in bind's constructor call.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.LayoutRes;
import app.resources.ResourceIds;
import androidx.viewbinding.ViewBindings;

public final class ListItemBinding {
    private final ConstraintLayout rootView;
    public final LinearLayout topLayout;
    public final FrameLayout frame;
    public final ImageView backIcon;
    public final ImageView clearIcon;
    public final RelativeLayout rightLayout;
    public final ImageView settingsIcon;
    public final TextView label;
    public final ImageView icon;
    public final ImageView shareIcon;
    public final ImageView mapTypeButton;
    public final ImageView deleteIcon;
    public final RelativeLayout leftLayout;
    public final LinearLayout bottomLayout;

    /**
     * Fields are assigned by parameter position: editIcon goes to mapTypeButton, and every other
     * parameter goes to the field of the same name.
     */
    private ListItemBinding(ConstraintLayout rootView, FrameLayout frame, ImageView icon, ImageView clearIcon, TextView label, ImageView backIcon, ImageView editIcon, ImageView deleteIcon, ImageView shareIcon, ImageView settingsIcon, LinearLayout topLayout, RelativeLayout leftLayout, RelativeLayout rightLayout, LinearLayout bottomLayout) {
        this.rootView = rootView;
        this.frame = frame;
        this.icon = icon;
        this.clearIcon = clearIcon;
        this.label = label;
        this.backIcon = backIcon;
        this.mapTypeButton = editIcon;
        this.deleteIcon = deleteIcon;
        this.shareIcon = shareIcon;
        this.settingsIcon = settingsIcon;
        this.topLayout = topLayout;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.bottomLayout = bottomLayout;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ListItemBinding inflate(LayoutInflater layoutInflater) {
        // Passes no parent and no attach, so the returned root has no parent and the caller must
        // add it to a container.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates with attachToRoot false, so the parent only supplies layout params, then adds the
     * view itself when z is true. Passing z true with a null viewGroup throws NullPointerException
     * at addView.
     */
    public static ListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(LayoutRes.list_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * i is set before every lookup, so when a chain stops, the exception below names that view.
     * Example: if frame and back_button are found but center_button is missing, the message ends
     * with center_button's resource name.
     */
    public static ListItemBinding bind(View view) {
        int i = ResourceIds.frame;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
        if (frameLayout != null) {
            // The view under back_button fills the icon field, and the one under center_button
            // fills clearIcon.
            i = ResourceIds.back_button;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = ResourceIds.center_button;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView2 != null) {
                    i = ResourceIds.label;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView != null) {
                        // The view found under hybrid_map_button is passed in the backIcon
                        // position and is stored in backIcon.
                        i = ResourceIds.hybrid_map_button;
                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, i);
                        if (imageView3 != null) {
                            i = ResourceIds.edit_icon;
                            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, i);
                            if (imageView4 != null) {
                                // normal_map_button, satellite_map_button and terrain_map_button
                                // fill deleteIcon, shareIcon and settingsIcon, in that order.
                                i = ResourceIds.normal_map_button;
                                ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, i);
                                if (imageView5 != null) {
                                    i = ResourceIds.satellite_map_button;
                                    ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(view, i);
                                    if (imageView6 != null) {
                                        i = ResourceIds.terrain_map_button;
                                        ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(view, i);
                                        if (imageView7 != null) {
                                            i = ResourceIds.top_layout;
                                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                            if (linearLayout != null) {
                                                i = ResourceIds.side_layout;
                                                // side_layout becomes leftLayout, and content_layout
                                                // becomes rightLayout.
                                                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                if (relativeLayout != null) {
                                                    i = ResourceIds.content_layout;
                                                    RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                    if (relativeLayout2 != null) {
                                                        i = ResourceIds.bottom_layout;
                                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                        if (linearLayout2 != null) {
                                                            // Casting the root to ConstraintLayout throws
                                                            // ClassCastException if the layout root is another
                                                            // type. A found child of the wrong type fails the
                                                            // same way at its own cast, not with the
                                                            // missing-view exception.
                                                            return new ListItemBinding((ConstraintLayout) view, frameLayout, imageView, imageView2, textView, imageView3, imageView4, imageView5, imageView6, imageView7, linearLayout, relativeLayout, relativeLayout2, linearLayout2);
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
        // Reached only when a lookup returned null. getResourceName turns i into the full resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
