/*
 * Concrete data binding for the layout whose views ContentBinding exposes. A static table maps
 * twenty view ids to slots 1 through 20. The public constructor has mapBindings fill a 21-slot
 * array from the root, with slot 0 holding the root layout, and the private constructor casts each
 * slot into ContentBinding's parameters. There are no variables or observed fields, so the binding
 * only keeps a dirty flag that invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.ResourceIds;

public class HeaderBindingImpl extends ContentBinding  {

    // view id -> index in the bindings array
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.toolbarRow, 1);
        sViewsWithIds.put(ResourceIds.infoIcon, 2);
        sViewsWithIds.put(ResourceIds.labelText, 3);
        sViewsWithIds.put(ResourceIds.bannerPrice, 4);
        sViewsWithIds.put(ResourceIds.actionsRow, 5);
        sViewsWithIds.put(ResourceIds.primaryText, 6);
        sViewsWithIds.put(ResourceIds.bannerDesc, 7);
        sViewsWithIds.put(ResourceIds.contentColumn, 8);
        sViewsWithIds.put(ResourceIds.footerArea, 9);
        sViewsWithIds.put(ResourceIds.bannerIconArea, 10);
        sViewsWithIds.put(ResourceIds.sponsoredLabel, 11);
        sViewsWithIds.put(ResourceIds.bannerImage, 12);
        sViewsWithIds.put(ResourceIds.metaRow, 13);
        sViewsWithIds.put(ResourceIds.bannerImageArea, 14);
        sViewsWithIds.put(ResourceIds.detailText, 15);
        sViewsWithIds.put(ResourceIds.bannerCta, 16);
        sViewsWithIds.put(ResourceIds.secondaryText, 17);
        sViewsWithIds.put(ResourceIds.templateviewContainer, 18);
        sViewsWithIds.put(ResourceIds.bannerRating, 19);
        sViewsWithIds.put(ResourceIds.templateview, 20);
    }
    /**
     * Slot 0 of the bindings array, the layout's root ConstraintLayout.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 21 is the array size: slot 0 plus the twenty indices in sViewsWithIds, so a new index of
        // 21 or more would also need this size raised. The null argument passes no included
        // layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }
    private HeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index is cast to the type of the ContentBinding parameter at that position, so it
        // must match the id put at that index in sViewsWithIds. For example, index 1 (toolbarRow)
        // fills nativeTemplateView and index 2 (infoIcon) fills backIcon. The 0 means no
        // observable fields.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.Button) bindings[16]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (com.google.android.ads.nativetemplates.TemplateView) bindings[20]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            );
        // Cast separately after super has stored the twenty views, because the root is not one of
        // ContentBinding's parameters.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears any tag left on the root layout view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the binding can be found again from that view.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so one executeBindings pass follows
        // construction.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Overwrites any earlier value with 1. Any nonzero value counts as pending.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of calling it directly.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that invalidateAll and executeBindings use for their
            // writes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a rebind only clears the flags, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, but the constructor's call to invalidateAll replaces this with 1
     * before the constructor returns.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every variableId is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields there are no changes to handle, so nothing here triggers a
        // rebind.
        return false;
    }
}
