/*
 * Binds the grid layout's views to typed fields. The inflate methods build the root from
 * LayoutRes.grid and pass it to bind, which looks up twenty-three required views in a fixed order
 * and hands them to the private constructor. Nineteen of them are LinearLayouts; the rest are an
 * icon, the ad template, its container and a text view. A null from any lookup ends bind with a
 * NullPointerException that names that id, so a GridBinding returned by bind has no null field.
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

import com.google.android.ads.nativetemplates.TemplateView;

import app.resources.LayoutRes;
import app.resources.ResourceIds;
import androidx.viewbinding.ViewBindings;

public final class GridBinding {
    /**
     * Root of the inflated grid. bind casts it to RelativeLayout, and getRoot returns it.
     */
    private final RelativeLayout rootView;

    /**
     * blockA and blockB are found by ids of the same names, as are mainCard, productCardLayout and
     * sectionD through sectionQ.
     */
    public final LinearLayout blockA;

    public final LinearLayout blockB;

    public final ImageView bulbIcon;

    public final LinearLayout mainCard;

    public final LinearLayout productCardLayout;

    public final LinearLayout sectionD;

    public final LinearLayout sectionE;

    public final LinearLayout sectionF;

    public final LinearLayout sectionG;

    public final LinearLayout sectionH;

    public final LinearLayout sectionI;

    public final LinearLayout sectionJ;

    public final LinearLayout sectionK;

    public final LinearLayout sectionL;

    public final LinearLayout sectionM;

    public final LinearLayout sectionN;

    public final LinearLayout sectionO;

    public final LinearLayout sectionP;

    public final LinearLayout sectionQ;

    /**
     * Filled from the view with id templateview. The constructor parameter keeps that name, but
     * the field does not.
     */
    public final TemplateView adView;

    /**
     * Filled from the view with id templateviewContainer.
     */
    public final FrameLayout adContainer;

    /**
     * Here toolbarRow is bound as a LinearLayout, while FormBinding casts the view under the same
     * id constant to RelativeLayout. Each cast must match the view in its own layout.
     */
    public final LinearLayout toolbarRow;

    public final TextView usernameText;

    /**
     * Private, so instances come only from bind. Parameters reach fields by position, and
     * templateview and templateviewContainer are stored as adView and adContainer.
     */
    private GridBinding(RelativeLayout rootView, LinearLayout blockA, LinearLayout blockB,
            ImageView bulbIcon, LinearLayout mainCard, LinearLayout productCardLayout,
            LinearLayout sectionD, LinearLayout sectionE, LinearLayout sectionF,
            LinearLayout sectionG, LinearLayout sectionH, LinearLayout sectionI,
            LinearLayout sectionJ, LinearLayout sectionK, LinearLayout sectionL,
            LinearLayout sectionM, LinearLayout sectionN, LinearLayout sectionO,
            LinearLayout sectionP, LinearLayout sectionQ,
            TemplateView templateview, FrameLayout templateviewContainer, LinearLayout toolbarRow,
            TextView usernameText) {
        this.rootView = rootView;
        this.blockA = blockA;
        this.blockB = blockB;
        this.bulbIcon = bulbIcon;
        this.mainCard = mainCard;
        this.productCardLayout = productCardLayout;
        this.sectionD = sectionD;
        this.sectionE = sectionE;
        this.sectionF = sectionF;
        this.sectionG = sectionG;
        this.sectionH = sectionH;
        this.sectionI = sectionI;
        this.sectionJ = sectionJ;
        this.sectionK = sectionK;
        this.sectionL = sectionL;
        this.sectionM = sectionM;
        this.sectionN = sectionN;
        this.sectionO = sectionO;
        this.sectionP = sectionP;
        this.sectionQ = sectionQ;
        this.adView = templateview;
        this.adContainer = templateviewContainer;
        this.toolbarRow = toolbarRow;
        this.usernameText = usernameText;
    }

    /**
     * id is reassigned before every lookup, so a break leaves it pointing at the lookup that
     * failed. Because the twenty-three views are checked in order, only the first absent one is
     * reported. If both sectionF and sectionK are missing, the message names sectionF and sectionK
     * is never looked up.
     */
    public static GridBinding bind(View rootView) {
        int id;
        // Leaving this labeled block by break skips the return and falls through to the error
        // path. Reaching the end of the block returns normally.
        missingId: {
            id = ResourceIds.blockA;
            LinearLayout blockA = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (blockA == null) {
                break missingId;
            }
            id = ResourceIds.blockB;
            LinearLayout blockB = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (blockB == null) {
                break missingId;
            }
            // bulbIcon is found by ResourceIds.back_button; the field name does not change the
            // lookup.
            id = ResourceIds.back_button;
            ImageView bulbIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (bulbIcon == null) {
                break missingId;
            }
            // mainCard and productCardLayout are checked before the fourteen section lookups, so
            // if either is missing bind stops before any section is checked.
            id = ResourceIds.mainCard;
            LinearLayout mainCard = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (mainCard == null) {
                break missingId;
            }
            id = ResourceIds.productCardLayout;
            LinearLayout productCardLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (productCardLayout == null) {
                break missingId;
            }
            // sectionD through sectionQ are fourteen identical steps that differ only in the id
            // and the local they fill. Each view must be a LinearLayout, or the cast throws
            // ClassCastException.
            id = ResourceIds.sectionD;
            LinearLayout sectionD = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (sectionD == null) {
                break missingId;
            }
            id = ResourceIds.sectionE;
            LinearLayout sectionE = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (sectionE == null) {
                break missingId;
            }
            id = ResourceIds.sectionF;
            LinearLayout sectionF = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (sectionF == null) {
                break missingId;
            }
            id = ResourceIds.sectionG;
            LinearLayout sectionG = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (sectionG == null) {
                break missingId;
            }
            id = ResourceIds.sectionH;
            LinearLayout sectionH = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (sectionH == null) {
                break missingId;
            }
            id = ResourceIds.sectionI;
            LinearLayout sectionI = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (sectionI == null) {
                break missingId;
            }
            id = ResourceIds.sectionJ;
            LinearLayout sectionJ = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (sectionJ == null) {
                break missingId;
            }
            id = ResourceIds.sectionK;
            LinearLayout sectionK = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (sectionK == null) {
                break missingId;
            }
            id = ResourceIds.sectionL;
            LinearLayout sectionL = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (sectionL == null) {
                break missingId;
            }
            id = ResourceIds.sectionM;
            LinearLayout sectionM = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (sectionM == null) {
                break missingId;
            }
            id = ResourceIds.sectionN;
            LinearLayout sectionN = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (sectionN == null) {
                break missingId;
            }
            id = ResourceIds.sectionO;
            LinearLayout sectionO = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (sectionO == null) {
                break missingId;
            }
            id = ResourceIds.sectionP;
            LinearLayout sectionP = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (sectionP == null) {
                break missingId;
            }
            id = ResourceIds.sectionQ;
            LinearLayout sectionQ = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (sectionQ == null) {
                break missingId;
            }
            // The ad template and its container are required like every other view, so a grid
            // layout without them cannot be bound.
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
            id = ResourceIds.toolbarRow;
            LinearLayout toolbarRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (toolbarRow == null) {
                break missingId;
            }
            // usernameText is the last check, so getting past it means all twenty-three views were
            // found.
            id = ResourceIds.usernameText;
            TextView usernameText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (usernameText == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order. Swapping two arguments of the
            // same type would still compile but would put views in the wrong fields.
            return new GridBinding((RelativeLayout) rootView, blockA, blockB, bulbIcon, mainCard,
                    productCardLayout, sectionD, sectionE, sectionF, sectionG, sectionH, sectionI,
                    sectionJ, sectionK, sectionL, sectionM, sectionN, sectionO, sectionP, sectionQ,
                    templateview, templateviewContainer, toolbarRow, usernameText);
        }
        // The message is built from the resource name of the failed id, for example the full name
        // of sectionF when that lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Overload with no parent, so nothing is attached and bind runs on a detached root.
     */
    public static GridBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GridBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false keeps the returned view as the grid root. Attaching
        // is done separately with addView, which needs a non-null parent.
        View root = inflater.inflate(LayoutRes.grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the RelativeLayout that bind received, which is the same object the inflate methods
     * created.
     */
    public RelativeLayout getRoot() {
        return rootView;
    }
}
