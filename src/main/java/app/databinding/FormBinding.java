/*
 * Binds the views of the form layout to typed fields, either from a root that is already inflated
 * or by inflating LayoutRes.form first. The inflate methods create the root, optionally attach it
 * to a parent, and hand it to bind. bind looks up twelve required views by id and passes them to
 * the private constructor. If any lookup returns null, bind stops at that id and throws a
 * NullPointerException that names the resource. A FormBinding that bind returns therefore has
 * every field set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.ads.nativetemplates.TemplateView;

import app.resources.LayoutRes;
import app.resources.ResourceIds;
import androidx.viewbinding.ViewBindings;

public final class FormBinding {
    /**
     * The inflated root, exposed only through getRoot. bind casts it to ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final AppCompatButton birthBtn;

    public final AppCompatAutoCompleteTextView dropdownMenu;

    public final ImageView infoIcon;

    public final TemplateView adView;

    public final FrameLayout adContainer;

    public final LinearLayout optionsPanel;

    public final Spinner sortMode;

    public final RelativeLayout toggleRow;

    public final TextView toggleTitle;

    public final TextView toggleValue;

    public final TextView usernameText;

    public final TextView validationHint;

    /**
     * Private, so instances come only from bind, after every view has been checked for null.
     */
    private FormBinding(ConstraintLayout rootView, AppCompatButton birthBtn,
            AppCompatAutoCompleteTextView dropdownMenu, ImageView infoIcon,
            TemplateView nativeTemplateView, FrameLayout nativeTemplateViewContainer,
            LinearLayout optionsPanel, Spinner sortMode, RelativeLayout toggleRow,
            TextView toggleTitle, TextView toggleValue, TextView usernameText,
            TextView validationHint) {
        this.rootView = rootView;
        this.birthBtn = birthBtn;
        this.dropdownMenu = dropdownMenu;
        this.infoIcon = infoIcon;
        this.adView = nativeTemplateView;
        this.adContainer = nativeTemplateViewContainer;
        this.optionsPanel = optionsPanel;
        this.sortMode = sortMode;
        this.toggleRow = toggleRow;
        this.toggleTitle = toggleTitle;
        this.toggleValue = toggleValue;
        this.usernameText = usernameText;
        this.validationHint = validationHint;
    }

    /**
     * Each step sets id before its lookup, so a null result that breaks out of the labeled block
     * leaves id holding the id that failed. The lookups run in a fixed order, so when several
     * views are absent only the first is reported. For example, if city_input and country_spinner
     * are both absent, the error names city_input and country_spinner is never looked up.
     */
    public static FormBinding bind(View rootView) {
        int id;
        missingId: {
            // birthBtn, dropdownMenu and infoIcon are found by search_button, city_input and
            // back_button. Each cast assumes the view under that id has the class shown, and a
            // view of another class throws ClassCastException.
            id = ResourceIds.search_button;
            AppCompatButton birthBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (birthBtn == null) {
                break missingId;
            }
            id = ResourceIds.city_input;
            AppCompatAutoCompleteTextView dropdownMenu = (AppCompatAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
            if (dropdownMenu == null) {
                break missingId;
            }
            id = ResourceIds.back_button;
            ImageView infoIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (infoIcon == null) {
                break missingId;
            }
            // Several fields are found by ids of other names: adView by templateview,
            // adContainer by templateviewContainer, toggleRow by toolbarRow,
            // toggleTitle by bannerRating, and usernameText by labelText. Renaming a field does
            // not change what it binds to.
            id = ResourceIds.templateview;
            TemplateView nativeTemplateView = (TemplateView) ViewBindings.findChildViewById(rootView, id);
            if (nativeTemplateView == null) {
                break missingId;
            }
            id = ResourceIds.templateviewContainer;
            FrameLayout nativeTemplateViewContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (nativeTemplateViewContainer == null) {
                break missingId;
            }
            // optionsPanel and sortMode are found by result_layout and country_spinner.
            id = ResourceIds.result_layout;
            LinearLayout optionsPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (optionsPanel == null) {
                break missingId;
            }
            id = ResourceIds.country_spinner;
            Spinner sortMode = (Spinner) ViewBindings.findChildViewById(rootView, id);
            if (sortMode == null) {
                break missingId;
            }
            id = ResourceIds.toolbarRow;
            RelativeLayout toggleRow = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (toggleRow == null) {
                break missingId;
            }
            id = ResourceIds.bannerRating;
            TextView toggleTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (toggleTitle == null) {
                break missingId;
            }
            id = ResourceIds.toggleValue;
            TextView toggleValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (toggleValue == null) {
                break missingId;
            }
            id = ResourceIds.labelText;
            TextView usernameText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (usernameText == null) {
                break missingId;
            }
            id = ResourceIds.validationHint;
            TextView validationHint = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (validationHint == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded. The cast of rootView throws
            // ClassCastException if the layout's root is not a ConstraintLayout.
            return new FormBinding((ConstraintLayout) rootView, birthBtn, dropdownMenu, infoIcon,
                    nativeTemplateView, nativeTemplateViewContainer, optionsPanel, sortMode,
                    toggleRow, toggleTitle, toggleValue, usernameText, validationHint);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent and no attachment, so the root's layout parameters from the XML are
     * not resolved against any parent.
     */
    public static FormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FormBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attach set to false and adds the root by hand when asked, because
        // the returned view must be the layout's own root and not the parent. parent must be
        // non-null when attachToParent is true, or addView throws NullPointerException.
        View root = inflater.inflate(LayoutRes.form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so a missing view throws after the root has
        // already been added to parent.
        return bind(root);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
