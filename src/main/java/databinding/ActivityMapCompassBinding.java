package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Holds typed references to the views of the map compass screen's layout. The screen finds
 * its other views itself.
 */
public final class ActivityMapCompassBinding {
    private final RelativeLayout root;

    public final FrameLayout adContainer;

    /**
     * Private so that bind is the only way in; bind has already checked that each argument was
     * found.
     */
    private ActivityMapCompassBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout adContainer) {
        this.root = rootView;
        this.adContainer = adContainer;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityMapCompassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMapCompassBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned View is the layout's own root, which
        // bind needs. Attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_map_compass, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMapCompassBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes its id before searching, so after a break id names the first view not
        // found.
        missingId: {
            id = R.id.adContainer;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            return new ActivityMapCompassBinding((RelativeLayout) rootView, adContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
