/*
 * Holds typed references to the views of the LayoutRes.cameraScreen layout, including a CameraView
 * from the CameraView library and four included sections wrapped in their own binding classes.
 * inflate builds the layout and passes its root to bind, or a caller can bind an existing root
 * directly. bind looks up each required child in a fixed order, turning the four included roots
 * into HeaderSectionBinding, BodySectionBinding, FooterSectionBinding and AdSectionBinding
 * instances as it reaches them. It throws with the resource name of the first ID it cannot find.
 * Once built, all references are final.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.otaliastudios.cameraview.CameraView;

import app.resources.LayoutRes;
import app.resources.ResourceIds;

public final class CameraScreenBinding {
    /**
     * Private and typed as ConstraintLayout. bind casts the root to this type, so the layout's top
     * element must be a ConstraintLayout.
     */
    private final ConstraintLayout root;

    /**
     * Bound to the view with ID ResourceIds.mainFrame, not an ID named after this field, so
     * renaming the field does not change which view it holds.
     */
    public final FrameLayout headerFrame;

    /**
     * The camera preview widget. bind only locates it and configures nothing on it.
     */
    public final CameraView cameraView;

    public final ConstraintLayout previewContainer;

    public final ConstraintLayout controlsPanel;

    public final ConstraintLayout bottomPanel;

    public final ConstraintLayout overlayPanel;

    public final CardView infoCard;

    public final FrameLayout badgeFrame;

    public final AppCompatImageView closeIcon;

    /**
     * flashIcon, gridIcon and captureIcon are typed as plain ImageView while the other icons are
     * AppCompatImageView. Each field type must be the view's class in the layout or a supertype of
     * it, or the assignment in bind raises ClassCastException.
     */
    public final ImageView flashIcon;

    public final ImageView gridIcon;

    public final AppCompatImageView timerIcon;

    public final AppCompatImageView switchIcon;

    public final AppCompatImageView settingsIcon;

    public final ImageView captureIcon;

    public final AppCompatImageView galleryIcon;

    public final AppCompatImageView zoomInIcon;

    public final AppCompatImageView zoomOutIcon;

    public final AppCompatImageView videoIcon;

    public final TextView titleText;

    public final FrameLayout footerFrame;

    /**
     * Not a view but the binding for the included layout found at ResourceIds.chipsPanel; the same
     * holds for the next three fields with their own IDs.
     */
    public final HeaderSectionBinding chipsPanel;

    public final BodySectionBinding progressPanel;

    public final FooterSectionBinding toolbarPanel;

    public final AdSectionBinding barPanel;

    public final LinearLayout actionRow;

    public final AppCompatTextView labelOne;

    public final AppCompatTextView labelTwo;

    public final AppCompatTextView labelThree;

    public final AppCompatTextView labelFour;

    /**
     * Typed as plain View, so a view of any class carrying this ID satisfies the lookup.
     */
    public final View divider;

    /**
     * Takes the four nested bindings rather than their root views; bind creates those before
     * calling this.
     */
    private CameraScreenBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout headerFrame, @NonNull CameraView cameraView,
            @NonNull ConstraintLayout previewContainer, @NonNull ConstraintLayout controlsPanel,
            @NonNull ConstraintLayout bottomPanel, @NonNull ConstraintLayout overlayPanel,
            @NonNull CardView infoCard, @NonNull FrameLayout badgeFrame,
            @NonNull AppCompatImageView closeIcon, @NonNull ImageView flashIcon,
            @NonNull ImageView gridIcon, @NonNull AppCompatImageView timerIcon,
            @NonNull AppCompatImageView switchIcon, @NonNull AppCompatImageView settingsIcon,
            @NonNull ImageView captureIcon, @NonNull AppCompatImageView galleryIcon,
            @NonNull AppCompatImageView zoomInIcon, @NonNull AppCompatImageView zoomOutIcon,
            @NonNull AppCompatImageView videoIcon, @NonNull TextView titleText,
            @NonNull FrameLayout footerFrame, @NonNull HeaderSectionBinding chipsPanel,
            @NonNull BodySectionBinding progressPanel, @NonNull FooterSectionBinding toolbarPanel,
            @NonNull AdSectionBinding barPanel, @NonNull LinearLayout actionRow,
            @NonNull AppCompatTextView labelOne, @NonNull AppCompatTextView labelTwo,
            @NonNull AppCompatTextView labelThree, @NonNull AppCompatTextView labelFour,
            @NonNull View divider) {
        this.root = rootView;
        this.headerFrame = headerFrame;
        this.cameraView = cameraView;
        this.previewContainer = previewContainer;
        this.controlsPanel = controlsPanel;
        this.bottomPanel = bottomPanel;
        this.overlayPanel = overlayPanel;
        this.infoCard = infoCard;
        this.badgeFrame = badgeFrame;
        this.closeIcon = closeIcon;
        this.flashIcon = flashIcon;
        this.gridIcon = gridIcon;
        this.timerIcon = timerIcon;
        this.switchIcon = switchIcon;
        this.settingsIcon = settingsIcon;
        this.captureIcon = captureIcon;
        this.galleryIcon = galleryIcon;
        this.zoomInIcon = zoomInIcon;
        this.zoomOutIcon = zoomOutIcon;
        this.videoIcon = videoIcon;
        this.titleText = titleText;
        this.footerFrame = footerFrame;
        this.chipsPanel = chipsPanel;
        this.progressPanel = progressPanel;
        this.toolbarPanel = toolbarPanel;
        this.barPanel = barPanel;
        this.actionRow = actionRow;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.divider = divider;
    }

    /**
     * Returns the root ConstraintLayout that holds every view referenced by this binding.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root's layout attributes have no parent LayoutParams to be
     * applied to, and nothing is attached.
     */
    @NonNull
    public static CameraScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since addView is called on it
     * directly.
     */
    @NonNull
    public static CameraScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout root rather than parent.
        // bind needs the root to search its descendants and cast it.
        View root = inflater.inflate(LayoutRes.cameraScreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves 31 children in a fixed order and stops at the first missing one, so later IDs are
     * not checked once one lookup fails.
     */
    @NonNull
    public static CameraScreenBinding bind(@NonNull View rootView) {
        // Holds the ID of the current lookup, so after a break it names the view that was not
        // found.
        int id;
        // Any null lookup breaks out of this block, skipping the return and falling through to the
        // exception.
        missingId: {
            id = ResourceIds.mainFrame;
            FrameLayout headerFrame = ViewBindings.findChildViewById(rootView, id);
            if (headerFrame == null) {
                break missingId;
            }

            id = ResourceIds.cameraView;
            CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
            if (cameraView == null) {
                break missingId;
            }

            id = ResourceIds.previewContainer;
            ConstraintLayout previewContainer = ViewBindings.findChildViewById(rootView, id);
            if (previewContainer == null) {
                break missingId;
            }

            id = ResourceIds.controlsPanel;
            ConstraintLayout controlsPanel = ViewBindings.findChildViewById(rootView, id);
            if (controlsPanel == null) {
                break missingId;
            }

            id = ResourceIds.bottomPanel;
            ConstraintLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
            if (bottomPanel == null) {
                break missingId;
            }

            id = ResourceIds.overlayPanel;
            ConstraintLayout overlayPanel = ViewBindings.findChildViewById(rootView, id);
            if (overlayPanel == null) {
                break missingId;
            }

            id = ResourceIds.infoCard;
            CardView infoCard = ViewBindings.findChildViewById(rootView, id);
            if (infoCard == null) {
                break missingId;
            }

            id = ResourceIds.badgeFrame;
            FrameLayout badgeFrame = ViewBindings.findChildViewById(rootView, id);
            if (badgeFrame == null) {
                break missingId;
            }

            id = ResourceIds.closeIcon;
            AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = ResourceIds.flashIcon;
            ImageView flashIcon = ViewBindings.findChildViewById(rootView, id);
            if (flashIcon == null) {
                break missingId;
            }

            id = ResourceIds.gridIcon;
            ImageView gridIcon = ViewBindings.findChildViewById(rootView, id);
            if (gridIcon == null) {
                break missingId;
            }

            id = ResourceIds.timerIcon;
            AppCompatImageView timerIcon = ViewBindings.findChildViewById(rootView, id);
            if (timerIcon == null) {
                break missingId;
            }

            id = ResourceIds.switchIcon;
            AppCompatImageView switchIcon = ViewBindings.findChildViewById(rootView, id);
            if (switchIcon == null) {
                break missingId;
            }

            id = ResourceIds.settingsIcon;
            AppCompatImageView settingsIcon = ViewBindings.findChildViewById(rootView, id);
            if (settingsIcon == null) {
                break missingId;
            }

            id = ResourceIds.captureIcon;
            ImageView captureIcon = ViewBindings.findChildViewById(rootView, id);
            if (captureIcon == null) {
                break missingId;
            }

            id = ResourceIds.galleryIcon;
            AppCompatImageView galleryIcon = ViewBindings.findChildViewById(rootView, id);
            if (galleryIcon == null) {
                break missingId;
            }

            id = ResourceIds.zoomInIcon;
            AppCompatImageView zoomInIcon = ViewBindings.findChildViewById(rootView, id);
            if (zoomInIcon == null) {
                break missingId;
            }

            id = ResourceIds.zoomOutIcon;
            AppCompatImageView zoomOutIcon = ViewBindings.findChildViewById(rootView, id);
            if (zoomOutIcon == null) {
                break missingId;
            }

            id = ResourceIds.videoIcon;
            AppCompatImageView videoIcon = ViewBindings.findChildViewById(rootView, id);
            if (videoIcon == null) {
                break missingId;
            }

            id = ResourceIds.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.footerFrame;
            FrameLayout footerFrame = ViewBindings.findChildViewById(rootView, id);
            if (footerFrame == null) {
                break missingId;
            }

            id = ResourceIds.chipsPanel;
            // Included layouts are first found as plain View and checked for null like any other
            // child before being wrapped.
            View chipsPanel = ViewBindings.findChildViewById(rootView, id);
            if (chipsPanel == null) {
                break missingId;
            }
            // Delegates to the included layout's own binding class. Any exception it throws
            // propagates out of this method before the IDs after chipsPanel are checked.
            HeaderSectionBinding chipsPanelBinding = HeaderSectionBinding.bind(chipsPanel);

            id = ResourceIds.progressPanel;
            View progressPanel = ViewBindings.findChildViewById(rootView, id);
            if (progressPanel == null) {
                break missingId;
            }
            BodySectionBinding progressPanelBinding = BodySectionBinding.bind(progressPanel);

            id = ResourceIds.toolbarPanel;
            View toolbarPanel = ViewBindings.findChildViewById(rootView, id);
            if (toolbarPanel == null) {
                break missingId;
            }
            FooterSectionBinding toolbarPanelBinding = FooterSectionBinding.bind(toolbarPanel);

            id = ResourceIds.barPanel;
            View barPanel = ViewBindings.findChildViewById(rootView, id);
            if (barPanel == null) {
                break missingId;
            }
            // The last of the four included sections. After it, the search returns to plain views
            // for the action row, labels and divider.
            AdSectionBinding barPanelBinding = AdSectionBinding.bind(barPanel);

            id = ResourceIds.actionRow;
            LinearLayout actionRow = ViewBindings.findChildViewById(rootView, id);
            if (actionRow == null) {
                break missingId;
            }

            id = ResourceIds.labelOne;
            AppCompatTextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = ResourceIds.labelTwo;
            AppCompatTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = ResourceIds.labelThree;
            AppCompatTextView labelThree = ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }

            id = ResourceIds.labelFour;
            AppCompatTextView labelFour = ViewBindings.findChildViewById(rootView, id);
            if (labelFour == null) {
                break missingId;
            }

            id = ResourceIds.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // Reached only after all 31 lookups succeed. It passes the nested binding objects, not
            // the raw included views, and casts the root to ConstraintLayout.
            return new CameraScreenBinding((ConstraintLayout) rootView, headerFrame, cameraView,
                previewContainer, controlsPanel, bottomPanel, overlayPanel, infoCard, badgeFrame,
                closeIcon, flashIcon, gridIcon, timerIcon, switchIcon, settingsIcon, captureIcon,
                galleryIcon, zoomInIcon, zoomOutIcon, videoIcon, titleText, footerFrame,
                chipsPanelBinding, progressPanelBinding, toolbarPanelBinding, barPanelBinding, actionRow,
                labelOne, labelTwo, labelThree, labelFour, divider);
        }
        // Turns the numeric ID into its resource name. For example, if every view up to
        // footerFrame is found but chipsPanel is not, id still holds ResourceIds.chipsPanel, and
        // that name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Failure is reported as NullPointerException carrying the fixed prefix and the resource
        // name, not as a custom exception type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
