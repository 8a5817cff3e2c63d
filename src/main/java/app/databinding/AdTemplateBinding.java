/*
 * Holds typed references to the views of the LayoutRes.adTemplate layout, so callers can reach
 * them without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads, which inflate and then hand the root to bind, or passes an already inflated root
 * straight to bind. bind resolves each required child by ID in a fixed order. It stops at the
 * first one it cannot find and throws with that ID's resource name; otherwise it fills every final
 * field once through the private constructor, and those references never change afterwards.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.ads.nativetemplates.TemplateView;

import app.resources.LayoutRes;
import app.resources.ResourceIds;

public final class AdTemplateBinding {
    /**
     * Kept private and typed as RelativeLayout. bind casts the inflated root to this type, so the
     * layout's top element must be a RelativeLayout or bind fails with ClassCastException.
     */
    private final RelativeLayout root;

    public final LinearLayout section1;

    public final LinearLayout section2;

    public final ImageView iconImage;

    public final LinearLayout section3;

    public final LinearLayout section4;

    public final LinearLayout section5;

    public final LinearLayout section6;

    public final LinearLayout section7;

    public final LinearLayout section8;

    public final LinearLayout section9;

    public final LinearLayout section10;

    public final LinearLayout section11;

    public final LinearLayout section12;

    public final LinearLayout section13;

    public final LinearLayout section14;

    public final LinearLayout section15;

    public final LinearLayout section16;

    public final LinearLayout section17;

    public final LinearLayout section18;

    /**
     * Template view from the Google native ads templates library; it is only located here, and
     * nothing is set on it.
     */
    public final TemplateView adTemplate;

    public final FrameLayout adFrame;

    public final RelativeLayout bannerRoot;

    public final TextView captionText;

    private AdTemplateBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout section1,
            @NonNull LinearLayout section2, @NonNull ImageView iconImage,
            @NonNull LinearLayout section3, @NonNull LinearLayout section4,
            @NonNull LinearLayout section5, @NonNull LinearLayout section6,
            @NonNull LinearLayout section7, @NonNull LinearLayout section8,
            @NonNull LinearLayout section9, @NonNull LinearLayout section10,
            @NonNull LinearLayout section11, @NonNull LinearLayout section12,
            @NonNull LinearLayout section13, @NonNull LinearLayout section14,
            @NonNull LinearLayout section15, @NonNull LinearLayout section16,
            @NonNull LinearLayout section17, @NonNull LinearLayout section18,
            @NonNull TemplateView adTemplate, @NonNull FrameLayout adFrame,
            @NonNull RelativeLayout bannerRoot, @NonNull TextView captionText) {
        this.root = rootView;
        this.section1 = section1;
        this.section2 = section2;
        this.iconImage = iconImage;
        this.section3 = section3;
        this.section4 = section4;
        this.section5 = section5;
        this.section6 = section6;
        this.section7 = section7;
        this.section8 = section8;
        this.section9 = section9;
        this.section10 = section10;
        this.section11 = section11;
        this.section12 = section12;
        this.section13 = section13;
        this.section14 = section14;
        this.section15 = section15;
        this.section16 = section16;
        this.section17 = section17;
        this.section18 = section18;
        this.adTemplate = adTemplate;
        this.adFrame = adFrame;
        this.bannerRoot = bannerRoot;
        this.captionText = captionText;
    }

    /**
     * Returns the layout root, the view a caller adds to a hierarchy or passes to setContentView
     * when inflate was called without a parent.
     */
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and no attachment, so the root's layout attributes have no parent
     * LayoutParams to be applied to.
     */
    @NonNull
    public static AdTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing a parent lets the root's layout attributes become that parent's LayoutParams even
     * when it is not attached. When attachToParent is true, parent must be non-null, because
     * addView is then called on it directly.
     */
    @NonNull
    public static AdTemplateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. With true, LayoutInflater.inflate would return parent
        // instead of the layout root, and bind would then search and cast the wrong view.
        View root = inflater.inflate(LayoutRes.adTemplate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves the children in a fixed order, and a missing one ends the search at once, so a
     * layout lacking several IDs reports only the first of them.
     */
    @NonNull
    public static AdTemplateBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that after a break it still holds the ID whose
        // lookup failed.
        int id;
        // Each successful lookup falls through to the next. Any null leaves this block with break,
        // skipping the return and reaching the exception below.
        missingId: {
            id = ResourceIds.section1;
            // findChildViewById searches the descendants of rootView and returns null when none of
            // them carries the ID.
            LinearLayout section1 = ViewBindings.findChildViewById(rootView, id);
            if (section1 == null) {
                break missingId;
            }

            id = ResourceIds.section2;
            LinearLayout section2 = ViewBindings.findChildViewById(rootView, id);
            if (section2 == null) {
                break missingId;
            }

            // The position of a lookup in this sequence matters only for which ID gets reported
            // when more than one is missing.
            id = ResourceIds.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = ResourceIds.section3;
            LinearLayout section3 = ViewBindings.findChildViewById(rootView, id);
            if (section3 == null) {
                break missingId;
            }

            id = ResourceIds.section4;
            LinearLayout section4 = ViewBindings.findChildViewById(rootView, id);
            if (section4 == null) {
                break missingId;
            }

            id = ResourceIds.section5;
            LinearLayout section5 = ViewBindings.findChildViewById(rootView, id);
            if (section5 == null) {
                break missingId;
            }

            id = ResourceIds.section6;
            LinearLayout section6 = ViewBindings.findChildViewById(rootView, id);
            if (section6 == null) {
                break missingId;
            }

            id = ResourceIds.section7;
            LinearLayout section7 = ViewBindings.findChildViewById(rootView, id);
            if (section7 == null) {
                break missingId;
            }

            id = ResourceIds.section8;
            LinearLayout section8 = ViewBindings.findChildViewById(rootView, id);
            if (section8 == null) {
                break missingId;
            }

            id = ResourceIds.section9;
            LinearLayout section9 = ViewBindings.findChildViewById(rootView, id);
            if (section9 == null) {
                break missingId;
            }

            id = ResourceIds.section10;
            LinearLayout section10 = ViewBindings.findChildViewById(rootView, id);
            if (section10 == null) {
                break missingId;
            }

            id = ResourceIds.section11;
            LinearLayout section11 = ViewBindings.findChildViewById(rootView, id);
            if (section11 == null) {
                break missingId;
            }

            id = ResourceIds.section12;
            LinearLayout section12 = ViewBindings.findChildViewById(rootView, id);
            if (section12 == null) {
                break missingId;
            }

            id = ResourceIds.section13;
            LinearLayout section13 = ViewBindings.findChildViewById(rootView, id);
            if (section13 == null) {
                break missingId;
            }

            id = ResourceIds.section14;
            LinearLayout section14 = ViewBindings.findChildViewById(rootView, id);
            if (section14 == null) {
                break missingId;
            }

            id = ResourceIds.section15;
            LinearLayout section15 = ViewBindings.findChildViewById(rootView, id);
            if (section15 == null) {
                break missingId;
            }

            id = ResourceIds.section16;
            LinearLayout section16 = ViewBindings.findChildViewById(rootView, id);
            if (section16 == null) {
                break missingId;
            }

            id = ResourceIds.section17;
            LinearLayout section17 = ViewBindings.findChildViewById(rootView, id);
            if (section17 == null) {
                break missingId;
            }

            id = ResourceIds.section18;
            LinearLayout section18 = ViewBindings.findChildViewById(rootView, id);
            if (section18 == null) {
                break missingId;
            }

            id = ResourceIds.adTemplate;
            TemplateView adTemplate = ViewBindings.findChildViewById(rootView, id);
            if (adTemplate == null) {
                break missingId;
            }

            id = ResourceIds.adFrame;
            FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
            if (adFrame == null) {
                break missingId;
            }

            id = ResourceIds.bannerRoot;
            RelativeLayout bannerRoot = ViewBindings.findChildViewById(rootView, id);
            if (bannerRoot == null) {
                break missingId;
            }

            id = ResourceIds.captionText;
            TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            // Reached only when all 23 lookups succeeded. The cast assumes the layout's top
            // element is a RelativeLayout.
            return new AdTemplateBinding((RelativeLayout) rootView, section1, section2, iconImage,
                section3, section4, section5, section6, section7, section8, section9, section10,
                section11, section12, section13, section14, section15, section16, section17, section18,
                adTemplate, adFrame, bannerRoot, captionText);
        }
        // Converts the numeric ID to its resource name. For example, if section1 and section2 are
        // found but iconImage is not, id still holds ResourceIds.iconImage, and the message ends
        // with that resource's name rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, so callers that want to catch a failed bind must catch
        // that type; the message is the fixed prefix followed by the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
