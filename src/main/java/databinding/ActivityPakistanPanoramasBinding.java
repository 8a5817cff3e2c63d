package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.ads.nativetemplates.TemplateView;

import app.R;

/**
 * Holds typed references to the ad views of the Pakistan panoramas screen's layout. The
 * screen finds its rows itself.
 */
public final class ActivityPakistanPanoramasBinding {
    private final LinearLayout root;

    public final FrameLayout nativeAdFrame;

    public final TemplateView nativeAdPlaceholder;

    /**
     * Private so that bind is the only way in; bind has already checked that each argument was
     * found.
     */
    private ActivityPakistanPanoramasBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout nativeAdFrame, @NonNull TemplateView nativeAdPlaceholder) {
        this.root = rootView;
        this.nativeAdFrame = nativeAdFrame;
        this.nativeAdPlaceholder = nativeAdPlaceholder;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityPakistanPanoramasBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPakistanPanoramasBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned View is the layout's own root, which
        // bind needs. Attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_pakistan_panoramas, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPakistanPanoramasBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes its id before searching, so after a break id names the first view not
        // found.
        missingId: {
            id = R.id.nativeAdFrame;
            FrameLayout nativeAdFrame = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdFrame == null) {
                break missingId;
            }

            id = R.id.nativeAdPlaceholder;
            TemplateView nativeAdPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdPlaceholder == null) {
                break missingId;
            }

            return new ActivityPakistanPanoramasBinding((LinearLayout) rootView, nativeAdFrame,
                    nativeAdPlaceholder);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
