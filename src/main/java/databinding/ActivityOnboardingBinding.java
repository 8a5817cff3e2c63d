/*
 * Wraps the onboarding screen's layout in an object whose public fields point at its pager, three
 * eclipse image views, and its native and banner ad views. Both inflate methods build the tree and
 * pass its root to bind. Bind searches for the seven required children in a fixed order and
 * constructs the holder only when every one is found. Otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.ads.nativetemplates.TemplateView;

import app.R;

/**
 * Holds typed references to the views of the onboarding pager screen's layout. The screen
 * finds its skip and next buttons itself.
 */
public final class ActivityOnboardingBinding {
    /**
     * Returned by getRoot; this is the view bind received, cast to LinearLayout.
     */
    private final LinearLayout root;

    public final ViewPager viewPager;

    /**
     * The three eclipse views are three separate ids, eclipse1 to eclipse3, and each is required.
     */
    public final ImageView eclipse1;

    public final ImageView eclipse2;

    public final ImageView eclipse3;

    public final FrameLayout nativeAdPlaceholder;

    /**
     * If the element with id nativeAd is not a TemplateView, the assignment in bind fails with
     * ClassCastException rather than with the missing-view error.
     */
    public final TemplateView nativeAd;

    public final FrameLayout bannerAdPlaceHolder;

    /**
     * Private so that bind is the only way in; bind has already checked that each argument was
     * found.
     */
    private ActivityOnboardingBinding(@NonNull LinearLayout rootView, @NonNull ViewPager viewPager,
            @NonNull ImageView eclipse1, @NonNull ImageView eclipse2, @NonNull ImageView eclipse3,
            @NonNull FrameLayout nativeAdPlaceholder, @NonNull TemplateView nativeAd,
            @NonNull FrameLayout bannerAdPlaceHolder) {
        this.root = rootView;
        this.viewPager = viewPager;
        this.eclipse1 = eclipse1;
        this.eclipse2 = eclipse2;
        this.eclipse3 = eclipse3;
        this.nativeAdPlaceholder = nativeAdPlaceholder;
        this.nativeAd = nativeAd;
        this.bannerAdPlaceHolder = bannerAdPlaceHolder;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned View is the layout's own root, which
        // bind needs. Attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
        // Passing true with a null parent throws NullPointerException here, because addView is
        // called on the parent without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOnboardingBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes its id before searching, so after a break id names the first view not
        // found.
        missingId: {
            id = R.id.viewPager;
            // A null result means no view under rootView carries this id; the next line then
            // leaves the block with id still set to it.
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.eclipse1;
            ImageView eclipse1 = ViewBindings.findChildViewById(rootView, id);
            if (eclipse1 == null) {
                break missingId;
            }

            id = R.id.eclipse2;
            ImageView eclipse2 = ViewBindings.findChildViewById(rootView, id);
            if (eclipse2 == null) {
                break missingId;
            }

            id = R.id.eclipse3;
            ImageView eclipse3 = ViewBindings.findChildViewById(rootView, id);
            if (eclipse3 == null) {
                break missingId;
            }

            id = R.id.nativeAdPlaceholder;
            FrameLayout nativeAdPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdPlaceholder == null) {
                break missingId;
            }

            id = R.id.nativeAd;
            TemplateView nativeAd = ViewBindings.findChildViewById(rootView, id);
            if (nativeAd == null) {
                break missingId;
            }

            id = R.id.bannerAdPlaceHolder;
            FrameLayout bannerAdPlaceHolder = ViewBindings.findChildViewById(rootView, id);
            if (bannerAdPlaceHolder == null) {
                break missingId;
            }

            // The root is cast without a check, so a layout whose root is not a LinearLayout fails
            // here with ClassCastException.
            return new ActivityOnboardingBinding((LinearLayout) rootView, viewPager, eclipse1,
                    eclipse2, eclipse3, nativeAdPlaceholder, nativeAd, bannerAdPlaceHolder);
        }
        // Example: if only bannerAdPlaceHolder is missing, the six earlier lookups succeed and id
        // still holds R.id.bannerAdPlaceHolder, so getResourceName gives its full resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
