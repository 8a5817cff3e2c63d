/*
 * Concrete binding for a fragment layout. A static table gives each child view ID a slot, and
 * mapBindings fills a seven-slot array from the inflated root. The private constructor hands slots
 * one to six to the base fields and keeps slot zero as the root. No binding variables or observed
 * fields exist, so the dirty flags only record whether a rebind is still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ResourceIds;

public class FragmentDetailBinding extends FragmentBaseBinding {
    private static final SparseIntArray sViewsWithIds;
    /**
     * A nonzero value means a rebind is outstanding, and hasPendingBindings reports exactly that.
     */
    private long mDirtyFlags;
    private final RelativeLayout rootLayout;

    @Override
    protected void executeBindings() {
        // Nothing is bound here, so clearing the flags is all that marks the pending pass as done.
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
        sViewsWithIds.put(ResourceIds.content_layout, 1);
        sViewsWithIds.put(ResourceIds.clear_icon, 2);
        sViewsWithIds.put(ResourceIds.input_card, 3);
        sViewsWithIds.put(ResourceIds.toolbar, 4);
        sViewsWithIds.put(ResourceIds.search_field, 5);
        sViewsWithIds.put(ResourceIds.list, 6);
    }

    public FragmentDetailBinding(DataBindingComponent component, View view) {
        // The count must cover the root plus every slot in the table: 7 is the root at index 0
        // plus the six table entries.
        this(component, view, mapBindings(component, view, 7, null, FragmentDetailBinding.sViewsWithIds));
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private FragmentDetailBinding(DataBindingComponent component, View view, Object[] objects) {
        // Slot indices follow the table, not the base parameter order. For example, slot 3
        // (input_card) becomes cardView, slot 4 (toolbar) becomes the toolbar field and slot 1
        // (content_layout) becomes layout.
        super(component, view, 0, (CardView)objects[3], (EditText)objects[5], (ImageView)objects[2], (LinearLayout)objects[4], (RecyclerView)objects[6], (RelativeLayout)objects[1]);
        // -1 marks every bit dirty until invalidateAll narrows it to 1. Either way
        // hasPendingBindings reports true until executeBindings runs.
        this.mDirtyFlags = -1L;
        (this.rootLayout = (RelativeLayout)objects[0]).setTag(null);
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
