/*
 * Builds the relative_card binding: the constructor maps views into an array slot by slot, then
 * passes fixed slots to the parent constructor. The layout declares no variables and no observed
 * fields, so binding only clears a dirty flag. invalidateAll marks the binding dirty and asks for
 * a rebind, executeBindings clears the flag, and hasPendingBindings reports whether a rebind is
 * still owed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;

public class RelativeCardBindingImpl extends RelativeCardBinding {

    /**
     * Maps a view id to the slot in the bindings array that mapBindings fills. Slot 0 is left for
     * the root, so the ids take slots 1 to 8.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iconImage, 1);
        sViewsWithIds.put(R.id.priceLabel, 2);
        sViewsWithIds.put(R.id.ctaText, 3);
        sViewsWithIds.put(R.id.bodyText, 4);
        sViewsWithIds.put(R.id.actionLayout, 5);
        sViewsWithIds.put(R.id.badgeImage, 6);
        sViewsWithIds.put(R.id.headlineText, 7);
        sViewsWithIds.put(R.id.adFrame, 8);
    }
    /**
     * Bit field of pending changes guarded by this. The start value of -1 is replaced by 1 in
     * invalidateAll before the constructor returns.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;

    public RelativeCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots are requested: slot 0 for the root plus the eight ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private RelativeCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are matched to parameters by number, not by name: bindings[8] (adFrame) becomes
        // adContainer, bindings[2] (priceLabel) becomes priceText, and bindings[6] (badgeImage)
        // becomes adPlaceholder.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // A single dirty bit is enough, since the only thing to rebind is this flag. The lock
            // keeps it consistent with executeBindings and hasPendingBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Nothing is written to the views here. Clearing the flag under the lock marks the pending
        // rebind as done.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between an invalidateAll and the executeBindings that follows it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no variables in this layout, every variable id is rejected by returning false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change never asks for a rebind.
        return false;
    }
}
