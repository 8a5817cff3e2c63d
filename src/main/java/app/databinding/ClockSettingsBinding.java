/*
 * Gives typed access to the clock settings screen without data binding. It inflates a view tree or
 * takes an existing one, looks up twelve required child views by id, and wraps them with the root
 * ConstraintLayout in an immutable holder. inflate delegates to inflateWithParent, which delegates
 * to bind, so every path ends in the same lookup. If a required view is absent, bind stops at the
 * first missing one and throws with that view's resource name; a root that is not a
 * ConstraintLayout fails the cast instead.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DigitalClock;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.ads.nativetemplates.TemplateView;

import app.R;

public final class ClockSettingsBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final DigitalClock clockView;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TemplateView templateAd;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final Spinner spinner;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final TextView textThree;

    @NonNull
    public final TextView textFour;

    @NonNull
    public final TextView textFive;

    /**
     * Private, so instances come only from bind, which has found every argument before calling it.
     */
    private ClockSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull DigitalClock clockView,
                                 @NonNull Guideline guideline, @NonNull ImageView imageView,
                                 @NonNull TemplateView templateAd,
                                 @NonNull FrameLayout frameContainer, @NonNull Spinner spinner, @NonNull TextView textOne,
                                 @NonNull Toolbar toolbar, @NonNull TextView textTwo, @NonNull TextView textThree,
                                 @NonNull TextView textFour, @NonNull TextView textFive) {
        this.rootView = rootView;
        this.clockView = clockView;
        this.guideline = guideline;
        this.imageView = imageView;
        this.templateAd = templateAd;
        this.frameContainer = frameContainer;
        this.spinner = spinner;
        this.textOne = textOne;
        this.toolbar = toolbar;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate common root view.
     */
    @NonNull
    public static ClockSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params from, and
        // nothing is attached.
        return inflateWithParent(inflater, null, false);
    }

    /**
     * Inflates the layout and adds it to {@code root} when {@code attachToRoot} is set.
     */
    @NonNull
    public static ClockSettingsBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root,
                                                         boolean attachToRoot) {
        // Always inflates with attachToRoot false, so the call returns the inflated root rather
        // than the parent, and that root is what gets bound. The parent still supplies layout
        // params; attaching is done by hand afterwards.
        View inflatedRoot = inflater.inflate(R.layout.clock_settings, root, false);
        if (attachToRoot) {
            // root must be non-null when attachToRoot is true; otherwise this call throws
            // NullPointerException.
            root.addView(inflatedRoot);
        }
        return bind(inflatedRoot);
    }

    /**
     * Bind views to a root {@code view}.
     *
     * @return Binding holding the child views of {@code view}.
     */
    @NonNull
    public static ClockSettingsBinding bind(@NonNull View view) {
        // Holds the id currently being looked up, so after a break it still names the view that
        // was missing.
        int id;
        // The labeled block lets any failed lookup skip the return and reach the error path with a
        // single break.
        missingId:
        {
            id = R.id.digitalClock;
            // findChildViewById searches the descendants of view; a null result means no
            // descendant with this id was found.
            DigitalClock clockView = (DigitalClock) ViewBindings.findChildViewById(view, id);
            if (clockView == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.backButton;
            // The backButton id fills the imageView field. Field names need not match the ids:
            // titleText fills textTwo further down.
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.templateAd;
            TemplateView templateAd = (TemplateView) ViewBindings.findChildViewById(view, id);
            if (templateAd == null) {
                break missingId;
            }

            id = R.id.adFrame;
            FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (frameContainer == null) {
                break missingId;
            }

            id = R.id.citySpinner;
            Spinner spinner = (Spinner) ViewBindings.findChildViewById(view, id);
            if (spinner == null) {
                break missingId;
            }

            id = R.id.settingsText1;
            TextView textOne = (TextView) ViewBindings.findChildViewById(view, id);
            if (textOne == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView textTwo = (TextView) ViewBindings.findChildViewById(view, id);
            if (textTwo == null) {
                break missingId;
            }

            id = R.id.settingsText2;
            TextView textThree = (TextView) ViewBindings.findChildViewById(view, id);
            if (textThree == null) {
                break missingId;
            }

            id = R.id.settingsText3;
            TextView textFour = (TextView) ViewBindings.findChildViewById(view, id);
            if (textFour == null) {
                break missingId;
            }

            id = R.id.settingsText4;
            TextView textFive = (TextView) ViewBindings.findChildViewById(view, id);
            if (textFive == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeed. The root itself is cast to
            // ConstraintLayout here, so a root of another type throws ClassCastException.
            return new ClockSettingsBinding((ConstraintLayout) view, clockView, guideline, imageView, templateAd,
                    frameContainer, spinner, textOne, toolbar, textTwo, textThree, textFour,
                    textFive);
        }
        // Example: if the layout lacks citySpinner, the first five lookups succeed and the sixth
        // breaks with id still equal to R.id.citySpinner, so the message ends with that id's full
        // resource name. Only the first missing view is reported.
        String missingId = view.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException, so callers that catch by type must
        // catch that class.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
