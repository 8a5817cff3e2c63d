package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.ads.nativetemplates.TemplateView;

import app.R;

/**
 * Binding for stadiums, the famous stadiums screen. It fills every StadiumsBinding field; there
 * are no expressions, so executeBindings only clears the dirty flag.
 */
public class ActivityFamousStadiumsBinding extends StadiumsBinding {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 holds the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backButton, 1);
        sViewsWithIds.put(R.id.place_layout_one, 2);
        sViewsWithIds.put(R.id.place_layout_two, 3);
        sViewsWithIds.put(R.id.place_layout_three, 4);
        sViewsWithIds.put(R.id.place_layout_four, 5);
        sViewsWithIds.put(R.id.place_layout_five, 6);
        sViewsWithIds.put(R.id.place_layout_six, 7);
        sViewsWithIds.put(R.id.place_layout_seven, 8);
        sViewsWithIds.put(R.id.place_layout_eight, 9);
        sViewsWithIds.put(R.id.place_layout_nine, 10);
        sViewsWithIds.put(R.id.place_layout_ten, 11);
        sViewsWithIds.put(R.id.adContainer, 12);
        sViewsWithIds.put(R.id.nativeAdView, 13);
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * -1 keeps hasPendingBindings true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityFamousStadiumsBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 14 slots: the root plus indexes 1 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private ActivityFamousStadiumsBinding(DataBindingComponent bindingComponent,
            @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[2]
                , (ConstraintLayout) bindings[3]
                , (ConstraintLayout) bindings[4]
                , (ConstraintLayout) bindings[5]
                , (ConstraintLayout) bindings[6]
                , (ConstraintLayout) bindings[7]
                , (ConstraintLayout) bindings[8]
                , (ConstraintLayout) bindings[9]
                , (ConstraintLayout) bindings[10]
                , (ConstraintLayout) bindings[11]
                , (ImageView) bindings[1]
                , (FrameLayout) bindings[12]
                , (TemplateView) bindings[13]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag; setRootTag then stores this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so only the flags are cleared.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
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
