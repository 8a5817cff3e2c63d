/*
 * Concrete binding for a five-item list layout without data variables. A static table maps 21 view
 * IDs to slots 1 to 21, mapBindings fills a 22-slot array with the root in slot 0, and the private
 * constructor passes the slots on to AdScrollBinding. A lock-guarded dirty flag tracks pending
 * rebinds.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.ads.nativetemplates.TemplateView;

import app.resources.ResourceIds;

public class ListItemBindingImpl extends AdScrollBinding {
    /**
     * View ID to slot index; itemOne through itemFive sit at 5, 8, 11, 14 and 17, each followed by
     * its title slot.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ResourceIds.topBar, 1);
        sViewsWithIds.put(ResourceIds.headerImage, 2);
        sViewsWithIds.put(ResourceIds.listScroll, 3);
        sViewsWithIds.put(ResourceIds.listSectionOne, 4);
        sViewsWithIds.put(ResourceIds.itemOne, 5);
        sViewsWithIds.put(ResourceIds.titleOne, 6);
        sViewsWithIds.put(ResourceIds.listSectionTwo, 7);
        sViewsWithIds.put(ResourceIds.itemTwo, 8);
        sViewsWithIds.put(ResourceIds.titleTwo, 9);
        sViewsWithIds.put(ResourceIds.listSectionThree, 10);
        sViewsWithIds.put(ResourceIds.itemThree, 11);
        sViewsWithIds.put(ResourceIds.titleThree, 12);
        sViewsWithIds.put(ResourceIds.listSectionFour, 13);
        sViewsWithIds.put(ResourceIds.itemFour, 14);
        sViewsWithIds.put(ResourceIds.titleFour, 15);
        sViewsWithIds.put(ResourceIds.listSectionFive, 16);
        sViewsWithIds.put(ResourceIds.itemFive, 17);
        sViewsWithIds.put(ResourceIds.titleFive, 18);
        sViewsWithIds.put(ResourceIds.listFrame, 19);
        sViewsWithIds.put(ResourceIds.listLabel, 20);
        sViewsWithIds.put(ResourceIds.listNativeAd, 21);
    }

    public ListItemBindingImpl(DataBindingComponent component, View view) {
        // 22 slots: 21 mapped IDs plus the root at slot 0.
        this(component, view, ViewDataBinding.mapBindings(component, view, 22, null, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) { mDirtyFlags = 0; }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        // Sets the flag to 1 and schedules a rebind; executeBindings resets it to 0.
        synchronized (this) { mDirtyFlags = 1; }
        requestRebind();
    }

    private ListItemBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Slots are passed in AdScrollBinding's parameter order, not table order: first comes slot
        // 17 (itemFive, cast to ImageView), then 14 (itemFour), 5 (itemOne) and 2 (headerImage).
        // Changing the table without matching these indices and casts binds the wrong view or
        // throws ClassCastException.
        super(component, view, 0, (ImageView) bindings[17], (ImageView) bindings[14], (ImageView) bindings[5], (ImageView) bindings[2], (ImageView) bindings[11], (ConstraintLayout) bindings[16], (ImageView) bindings[8], (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[13], (ConstraintLayout) bindings[7], (ConstraintLayout) bindings[10], (TemplateView) bindings[21], (FrameLayout) bindings[19], (ScrollView) bindings[3], (TextView) bindings[18], (TextView) bindings[15], (TextView) bindings[6], (TextView) bindings[12], (TextView) bindings[9], (RelativeLayout) bindings[1], (TextView) bindings[20]);
        mDirtyFlags = -1;
        rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root tag, and setRootTag links this binding to the view.
        rootLayout.setTag(null);
        setRootTag(view);
        // Overwrites the -1 written above and queues the first rebind.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable ID is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
