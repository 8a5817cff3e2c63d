/*
 * Concrete binding for the native ad layout. A static table assigns ten child IDs to slots 1 to
 * 10, and mapBindings fills an eleven-slot array from the root. The private constructor passes
 * those slots to NativeAdBinding, and slot 0 becomes the root LinearLayout. No variables or
 * observed fields exist, so the dirty flags only record whether a rebind is pending, and
 * executeBindings just clears them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.ads.nativetemplates.TemplateView;

import app.resources.ResourceIds;

public class NativeAdItemBinding extends NativeAdBinding {
    private static final SparseIntArray sViewsWithIds;
    /**
     * A nonzero value means a rebind is still pending.
     */
    private long mDirtyFlags;
    private final LinearLayout rootLayout;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
            else {
                return true;
            }
        }
    }

    // Maps each view id to its slot in the bound views array.
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.ad_image, 1);
        sViewsWithIds.put(ResourceIds.ad_container, 2);
        sViewsWithIds.put(ResourceIds.media_frame, 3);
        sViewsWithIds.put(ResourceIds.ad_content, 4);
        sViewsWithIds.put(ResourceIds.caption, 5);
        sViewsWithIds.put(ResourceIds.body, 6);
        sViewsWithIds.put(ResourceIds.ad_template, 7);
        sViewsWithIds.put(ResourceIds.secondary_button, 8);
        sViewsWithIds.put(ResourceIds.headline, 9);
        sViewsWithIds.put(ResourceIds.call_to_action, 10);
    }

    public NativeAdItemBinding(DataBindingComponent component, View view) {
        // The slot count is the table size plus one: 10 table entries plus the root at index 0
        // gives 11.
        this(component, view, mapBindings(component, view, 11, null, NativeAdItemBinding.sViewsWithIds));
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private NativeAdItemBinding(DataBindingComponent component, View view, Object[] objects) {
        // Slots are reordered to fit the base parameters. Slot 2 (ad_container) is the container
        // LinearLayout, slot 3 (media_frame) becomes adContainer, slot 7 (ad_template) becomes
        // adView, and slot 10 (call_to_action) becomes callToAction.
        super(component, view, 0, (LinearLayout)objects[2], (ImageView)objects[1], (ConstraintLayout)objects[4], (FrameLayout)objects[3], (TemplateView)objects[7], (TextView)objects[9], (TextView)objects[6], (Button)objects[10], (Button)objects[8], (TextView)objects[5]);
        // -1 marks all bits dirty until invalidateAll sets 1. hasPendingBindings stays true
        // until executeBindings clears it.
        this.mDirtyFlags = -1L;
        (this.rootLayout = (LinearLayout)objects[0]).setTag(null);
        setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
