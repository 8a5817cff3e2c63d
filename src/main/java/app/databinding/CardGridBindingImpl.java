/*
 * Concrete binding for the nine-card grid layout, with no data variables. A static table maps each
 * view ID to a slot; mapBindings fills a 34-slot array from it, with slot 0 holding the root, and
 * the private constructor hands the slots to BaseCardBinding. A dirty-flag word records whether a
 * rebind is pending; invalidateAll sets it and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.ads.nativetemplates.TemplateView;

import app.resources.ResourceIds;

public class CardGridBindingImpl extends BaseCardBinding {
    /**
     * View resource ID to slot index in the bindings array; slots 1 to 33 are listed, and slot 0
     * is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero means a rebind is pending; the methods below read and write it under
     * synchronized(this), except the constructor.
     */
    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        SparseIntArray map = new SparseIntArray();
        sViewsWithIds = map;
        map.put(ResourceIds.topBar, 1);
        sViewsWithIds.put(ResourceIds.headerImage, 2);
        sViewsWithIds.put(ResourceIds.gridScroll, 3);
        sViewsWithIds.put(ResourceIds.gridSectionOne, 4);
        sViewsWithIds.put(ResourceIds.itemOne, 5);
        sViewsWithIds.put(ResourceIds.titleOne, 6);
        sViewsWithIds.put(ResourceIds.gridSectionTwo, 7);
        sViewsWithIds.put(ResourceIds.itemTwo, 8);
        sViewsWithIds.put(ResourceIds.titleTwo, 9);
        sViewsWithIds.put(ResourceIds.gridSectionThree, 10);
        sViewsWithIds.put(ResourceIds.itemThree, 11);
        sViewsWithIds.put(ResourceIds.titleThree, 12);
        sViewsWithIds.put(ResourceIds.gridSectionFour, 13);
        sViewsWithIds.put(ResourceIds.itemFour, 14);
        sViewsWithIds.put(ResourceIds.titleFour, 15);
        sViewsWithIds.put(ResourceIds.gridSectionFive, 16);
        sViewsWithIds.put(ResourceIds.itemFive, 17);
        sViewsWithIds.put(ResourceIds.titleFive, 18);
        sViewsWithIds.put(ResourceIds.gridSectionSix, 19);
        sViewsWithIds.put(ResourceIds.itemSix, 20);
        sViewsWithIds.put(ResourceIds.titleSix, 21);
        sViewsWithIds.put(ResourceIds.gridSectionSeven, 22);
        sViewsWithIds.put(ResourceIds.itemSeven, 23);
        sViewsWithIds.put(ResourceIds.titleSeven, 24);
        sViewsWithIds.put(ResourceIds.gridSectionEight, 25);
        sViewsWithIds.put(ResourceIds.itemEight, 26);
        sViewsWithIds.put(ResourceIds.titleEight, 27);
        sViewsWithIds.put(ResourceIds.gridSectionNine, 28);
        sViewsWithIds.put(ResourceIds.itemNine, 29);
        sViewsWithIds.put(ResourceIds.titleNine, 30);
        sViewsWithIds.put(ResourceIds.gridFrame, 31);
        sViewsWithIds.put(ResourceIds.gridLabel, 32);
        sViewsWithIds.put(ResourceIds.gridNativeAd, 33);
    }

    public CardGridBindingImpl(DataBindingComponent component, View view) {
        // 34 is the array size: 33 mapped IDs plus slot 0 for the root.
        this(component, view, ViewDataBinding.mapBindings(component, view, 34, null, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so executing bindings only clears the pending
        // flag.
        synchronized (this) { mDirtyFlags = 0; }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        // Marks the binding dirty, then asks ViewDataBinding to schedule a rebind.
        synchronized (this) { mDirtyFlags = 2; }
        requestRebind();
    }

    private CardGridBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Slots are cast by index per the static table: itemOne is slot 5, so bindings[5] becomes
        // itemOne; gridSectionOne is slot 4, which the base stores as headerLayout. A type
        // mismatch here throws ClassCastException.
        super(component, view, 0, (CardView) bindings[5], (CardView) bindings[8], (CardView) bindings[11], (CardView) bindings[14], (CardView) bindings[17], (CardView) bindings[20], (CardView) bindings[23], (CardView) bindings[26], (CardView) bindings[29], (ConstraintLayout) bindings[4], (ImageView) bindings[2], (ConstraintLayout) bindings[28], (ConstraintLayout) bindings[25], (ConstraintLayout) bindings[16], (ConstraintLayout) bindings[13], (ConstraintLayout) bindings[22], (ConstraintLayout) bindings[10], (ConstraintLayout) bindings[19], (ConstraintLayout) bindings[7], (TemplateView) bindings[33], (FrameLayout) bindings[31], (ScrollView) bindings[3], (TextView) bindings[6], (TextView) bindings[9], (TextView) bindings[12], (TextView) bindings[15], (TextView) bindings[18], (TextView) bindings[21], (TextView) bindings[24], (TextView) bindings[27], (TextView) bindings[30], (RelativeLayout) bindings[1], (TextView) bindings[32]);
        mDirtyFlags = -1;
        rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root view's tag, then setRootTag ties this binding to the root view.
        rootLayout.setTag(null);
        setRootTag(view);
        // invalidateAll replaces the -1 set above with 2 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is accepted; every ID returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, with a local field count of 0, so field changes never
        // trigger a rebind.
        return false;
    }
}
