package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import app.R;

/**
 * Binding for activity_location_live_view_video, the live camera video screen: the player and
 * the overlay laid over it. There are no expressions, so executeBindings only clears the dirty
 * flag.
 */
public class ActivityLocationLiveViewVideoBinding extends ViewDataBinding {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 holds the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.playerView, 1);
        sViewsWithIds.put(R.id.overlay, 2);
    }

    @NonNull
    public final YouTubePlayerView youtubePlayerView;

    @NonNull
    public final View overlay;

    @NonNull
    private final FrameLayout mboundView0;
    /**
     * -1 keeps hasPendingBindings true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityLocationLiveViewVideoBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 3 slots: the root plus indexes 1 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityLocationLiveViewVideoBinding(DataBindingComponent bindingComponent,
            @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0);
        this.youtubePlayerView = (YouTubePlayerView) bindings[1];
        this.overlay = (View) bindings[2];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the layout tag; setRootTag then stores this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityLocationLiveViewVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent; the mapper builds the binding from the layout's tag.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_location_live_view_video,
                null, false, DataBindingUtil.getDefaultComponent());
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
