/*
 * Binds the clock list layout by mapping its ten identified views into an 11-slot array and
 * casting each slot into a ClockRecyclerBinding field; the root RelativeLayout stays at slot 0.
 * There are no variables and no observed fields, so binding only toggles a dirty flag. The flag is
 * set at start and by invalidateAll, and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.ClockView;

import app.R;

public class ClockListBinding extends ClockRecyclerBinding {

    /**
     * Ids map to slots 1 to 10. For example, R.id.clockRecycler goes to slot 8, which the private
     * constructor passes as the RecyclerView.
     */
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerLayout, 1);
        sViewsWithIds.put(R.id.headerImage, 2);
        sViewsWithIds.put(R.id.clockListImage2, 3);
        sViewsWithIds.put(R.id.clockListText3, 4);
        sViewsWithIds.put(R.id.clockListText2, 5);
        sViewsWithIds.put(R.id.clockView, 6);
        sViewsWithIds.put(R.id.clockListText1, 7);
        sViewsWithIds.put(R.id.clockRecycler, 8);
        sViewsWithIds.put(R.id.clockListImage1, 9);
        sViewsWithIds.put(R.id.clockListContainer, 10);
    }

    public ClockListBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is one more than the highest slot (10, for clockListContainer).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The card bindings use 2L, but this one sets 1L. Either value is non-zero, so
            // hasPendingBindings reports pending until executeBindings runs.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private ClockListBinding(DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The arguments follow ClockRecyclerBinding's parameter order. bindings[9]
        // (clockListImage1) is the first ImageView, bindings[3] the second and bindings[2]
        // (headerImage) the third; the three TextViews come from slots 7, 5 and 4.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[10]
                , (ClockView) bindings[6]
                , (ImageView) bindings[9]
                , (ImageView) bindings[3]
                , (ImageView) bindings[2]
                , (RecyclerView) bindings[8]
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[7]
                , (TextView) bindings[5]
                , (TextView) bindings[4]);

        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);

        // Called after all fields and tags are set, so the dirty flag is raised only on a complete
        // binding.
        invalidateAll();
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
