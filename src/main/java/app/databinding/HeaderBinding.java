/*
 * Binds the header layout. Besides direct views, it finds four included sections and wraps each in
 * its own binding class by calling that class's bind on the found view. The inflate methods build
 * the root from LayoutRes.header and pass it to bind. bind checks twelve ids in a fixed order and
 * throws a NullPointerException naming the first one missing. Several fields receive views or
 * nested bindings found under ids with other names, and the constructor's parameter names do not
 * match the fields they fill.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.ads.nativetemplates.TemplateView;

import app.resources.LayoutRes;
import app.resources.ResourceIds;
import androidx.viewbinding.ViewBindings;

public final class HeaderBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout actionBarLayout;

    /**
     * Found by the id headerLayout.
     */
    public final ConstraintLayout bodySectionRoot;

    /**
     * Found by inputText and typed as EditText. The constructor parameter that fills it is named
     * barDropdown.
     */
    public final EditText searchField;

    public final AppCompatImageView leftIcon;

    public final AppCompatImageView rightIcon;

    /**
     * Built by HeaderSectionBinding.bind from the view with id headerSection.
     */
    public final HeaderSectionBinding headerSection;

    /**
     * Built by BodySectionBinding.bind from the view with id listSection.
     */
    public final BodySectionBinding bodySection;

    /**
     * Built by FooterSectionBinding.bind from the view with id bottomSection.
     */
    public final FooterSectionBinding footerSection;

    /**
     * Built by AdSectionBinding.bind from the view with id adSection. It is the only one of the
     * four section fields whose id matches its name.
     */
    public final AdSectionBinding adSection;

    public final TemplateView adView;

    public final FrameLayout adContainer;

    public final TextView usernameText;

    /**
     * Parameters go to fields by position, not by name. bottomSection fills headerSection,
     * headerSection fills bodySection, listSection fills footerSection and nativeTemplateView
     * fills adSection.
     */
    private HeaderBinding(ConstraintLayout rootView, ConstraintLayout actionBarLayout,
            ConstraintLayout bodySectionRoot, EditText barDropdown, AppCompatImageView barIcon,
            AppCompatImageView barRightBtn, HeaderSectionBinding bottomSection,
            BodySectionBinding headerSection, FooterSectionBinding listSection,
            AdSectionBinding nativeTemplateView, TemplateView templateview,
            FrameLayout templateviewContainer, TextView usernameText) {
        this.rootView = rootView;
        this.actionBarLayout = actionBarLayout;
        this.bodySectionRoot = bodySectionRoot;
        this.searchField = barDropdown;
        this.leftIcon = barIcon;
        this.rightIcon = barRightBtn;
        this.headerSection = bottomSection;
        this.bodySection = headerSection;
        this.footerSection = listSection;
        this.adSection = nativeTemplateView;
        this.adView = templateview;
        this.adContainer = templateviewContainer;
        this.usernameText = usernameText;
    }

    /**
     * Each id is set before its lookup, so a break leaves the failing id for the error message.
     * Twelve ids are checked in order, and only the first missing one is reported.
     */
    public static HeaderBinding bind(View rootView) {
        int id;
        missingId: {
            id = ResourceIds.actionBarLayout;
            ConstraintLayout actionBarLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (actionBarLayout == null) {
                break missingId;
            }
            id = ResourceIds.headerLayout;
            ConstraintLayout bodySectionRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (bodySectionRoot == null) {
                break missingId;
            }
            id = ResourceIds.inputText;
            EditText barDropdown = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (barDropdown == null) {
                break missingId;
            }
            id = ResourceIds.barIcon;
            AppCompatImageView barIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (barIcon == null) {
                break missingId;
            }
            id = ResourceIds.barRightBtn;
            AppCompatImageView barRightBtn = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (barRightBtn == null) {
                break missingId;
            }
            id = ResourceIds.headerSection;
            // Included sections are looked up as plain View with no cast and handed to the
            // matching nested binding's bind.
            View bottomSection = ViewBindings.findChildViewById(rootView, id);
            if (bottomSection == null) {
                break missingId;
            }
            // The nested bind runs before the next id is checked, so if it throws, later views
            // such as templateview and usernameText are never looked up.
            HeaderSectionBinding binding_bottomSection = HeaderSectionBinding.bind(bottomSection);
            id = ResourceIds.listSection;
            View headerSection = ViewBindings.findChildViewById(rootView, id);
            if (headerSection == null) {
                break missingId;
            }
            BodySectionBinding binding_headerSection = BodySectionBinding.bind(headerSection);
            id = ResourceIds.bottomSection;
            View listSection = ViewBindings.findChildViewById(rootView, id);
            if (listSection == null) {
                break missingId;
            }
            FooterSectionBinding binding_listSection = FooterSectionBinding.bind(listSection);
            id = ResourceIds.adSection;
            View nativeTemplateView = ViewBindings.findChildViewById(rootView, id);
            if (nativeTemplateView == null) {
                break missingId;
            }
            AdSectionBinding binding_nativeTemplateView = AdSectionBinding.bind(nativeTemplateView);
            id = ResourceIds.templateview;
            TemplateView templateview = (TemplateView) ViewBindings.findChildViewById(rootView, id);
            if (templateview == null) {
                break missingId;
            }
            id = ResourceIds.templateviewContainer;
            FrameLayout templateviewContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (templateviewContainer == null) {
                break missingId;
            }
            id = ResourceIds.usernameText;
            TextView usernameText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (usernameText == null) {
                break missingId;
            }

            // Reached only after all twelve lookups succeed. rootView must be a ConstraintLayout,
            // or the cast throws ClassCastException.
            return new HeaderBinding((ConstraintLayout) rootView, actionBarLayout, bodySectionRoot,
                    barDropdown, barIcon, barRightBtn, binding_bottomSection, binding_headerSection,
                    binding_listSection, binding_nativeTemplateView, templateview,
                    templateviewContainer, usernameText);
        }
        // Reached only through a break. The failed id is turned into its full resource name for
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Overload with no parent, so the root stays detached.
     */
    public static HeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach set to false so the returned view is the header root itself. When
        // attachToParent is true, parent must be non-null for addView, and bind runs only after
        // the view is attached.
        View root = inflater.inflate(LayoutRes.header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the same ConstraintLayout that bind received.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
