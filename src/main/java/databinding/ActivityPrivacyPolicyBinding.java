/*
 * Wraps the privacy policy screen's layout in an object whose public fields point at its link
 * text, its two buttons and its native ad views. Inflating builds the tree and hands its root to
 * bind. Bind finds the five required children in a fixed order and constructs the holder only when
 * all are present. Otherwise it throws a NullPointerException naming the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.ads.nativetemplates.TemplateView;

import app.R;

/**
 * Holds typed references to the views of the privacy policy screen's layout.
 */
public final class ActivityPrivacyPolicyBinding {
    private final LinearLayout root;

    public final TextView privacyLink;

    /**
     * A Button, while continueButton is a TextView; the element under each id must be of that
     * type, or the assignment in bind throws ClassCastException.
     */
    public final Button agreeButton;

    public final TextView continueButton;

    public final FrameLayout adPlaceHolder;

    /**
     * Must be a TemplateView in the layout, for the same reason.
     */
    public final TemplateView nativeAdTemplate;

    /**
     * Private so that bind is the only way in; bind has already checked that each argument was
     * found.
     */
    private ActivityPrivacyPolicyBinding(@NonNull LinearLayout rootView,
            @NonNull TextView privacyLink, @NonNull Button agreeButton,
            @NonNull TextView continueButton, @NonNull FrameLayout adPlaceHolder,
            @NonNull TemplateView nativeAdTemplate) {
        this.root = rootView;
        this.privacyLink = privacyLink;
        this.agreeButton = agreeButton;
        this.continueButton = continueButton;
        this.adPlaceHolder = adPlaceHolder;
        this.nativeAdTemplate = nativeAdTemplate;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned View is the layout's own root, which
        // bind needs. Attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_privacy_policy, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPrivacyPolicyBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes its id before searching, so after a break id names the first view not
        // found.
        missingId: {
            id = R.id.privacyLink;
            // Null here means no view under rootView has the id privacyLink.
            TextView privacyLink = ViewBindings.findChildViewById(rootView, id);
            if (privacyLink == null) {
                break missingId;
            }

            id = R.id.agreeButton;
            Button agreeButton = ViewBindings.findChildViewById(rootView, id);
            if (agreeButton == null) {
                break missingId;
            }

            id = R.id.continueButton;
            TextView continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.adPlaceHolder;
            FrameLayout adPlaceHolder = ViewBindings.findChildViewById(rootView, id);
            if (adPlaceHolder == null) {
                break missingId;
            }

            id = R.id.nativeAdTemplate;
            TemplateView nativeAdTemplate = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdTemplate == null) {
                break missingId;
            }

            // The root's type is not checked before this cast, so a root that is not a
            // LinearLayout fails here with ClassCastException.
            return new ActivityPrivacyPolicyBinding((LinearLayout) rootView, privacyLink,
                    agreeButton, continueButton, adPlaceHolder, nativeAdTemplate);
        }
        // Example: if agreeButton is missing, the block breaks after privacyLink with id holding
        // R.id.agreeButton, so the message names agreeButton, whether or not the later three views
        // exist.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
