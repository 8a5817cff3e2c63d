/*
 * Binds the views of the list_ad_screen layout by id and can inflate it, with no data binding
 * expressions involved. inflate creates the view tree and hands its root to bind. bind finds
 * fourteen child views in a fixed order: a search panel and input, five images, an ad template and
 * frame, a RecyclerView, two side panels and two texts. It returns a binding holding them all, or
 * throws for the first id it cannot find. getRoot exposes the root that bind received.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.TemplateView;

import app.resources.LayoutRes;
import app.resources.ResourceIds;
import androidx.viewbinding.ViewBindings;

public final class ListAdScreenBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout.
     */
    @NonNull private final ConstraintLayout rootView;

    @NonNull public final RelativeLayout searchPanel;
    @NonNull public final EditText searchInput;
    @NonNull public final ImageView icon1;
    @NonNull public final ImageView icon2;
    @NonNull public final ImageView icon3;
    @NonNull public final ImageView icon4;
    @NonNull public final ImageView icon5;
    @NonNull public final TemplateView adShimmer;
    @NonNull public final FrameLayout adContainer;
    @NonNull public final RecyclerView list;
    @NonNull public final RelativeLayout leftPanel;
    @NonNull public final RelativeLayout rightPanel;
    @NonNull public final TextView titleText;
    @NonNull public final TextView bodyText;

    /**
     * Stored by position: adView becomes adShimmer and frame becomes adContainer.
     */
    private ListAdScreenBinding(@NonNull ConstraintLayout rootView,
                                @NonNull RelativeLayout searchPanel, @NonNull EditText searchInput,
                                @NonNull ImageView icon1, @NonNull ImageView icon2,
                                @NonNull ImageView icon3, @NonNull ImageView icon4,
                                @NonNull ImageView icon5, @NonNull TemplateView adView,
                                @NonNull FrameLayout frame, @NonNull RecyclerView list,
                                @NonNull RelativeLayout leftPanel, @NonNull RelativeLayout rightPanel,
                                @NonNull TextView titleText, @NonNull TextView bodyText) {
        this.rootView = rootView;
        this.searchPanel = searchPanel;
        this.searchInput = searchInput;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.icon5 = icon5;
        this.adShimmer = adView;
        this.adContainer = frame;
        this.list = list;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.titleText = titleText;
        this.bodyText = bodyText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListAdScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without a parent, so the root's layout_ attributes yield no layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListAdScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout root. The parent only supplies
        // layout params here.
        View root = inflater.inflate(LayoutRes.list_ad_screen, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true. Otherwise this call
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListAdScreenBinding bind(@NonNull View rootView) {
        // Keeps the id of the current lookup, so after a failed lookup it still holds the id to
        // report.
        int id;
      // A failed lookup breaks out of this block and skips the constructor. The first missing id
      // in lookup order is the one reported: with both search_box and country_list absent,
      // search_box is named.
      missingId: {
        id = ResourceIds.input_panel;
        RelativeLayout searchPanel = ViewBindings.findChildViewById(rootView, id);
        if (searchPanel == null) {
          break missingId;
        }
            id = ResourceIds.search_box;
        EditText searchInput = ViewBindings.findChildViewById(rootView, id);
        if (searchInput == null) {
          break missingId;
        }
            // Field numbers do not follow the ids: icon1 reads icon, icon2 back_button, icon3
            // previous_button, icon4 continent_icon and icon5 next_button.
            id = ResourceIds.icon;
        ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
        if (icon1 == null) {
          break missingId;
        }
            id = ResourceIds.back_button;
        ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
        if (icon2 == null) {
          break missingId;
        }
            id = ResourceIds.previous_button;
        ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
        if (icon3 == null) {
          break missingId;
        }
            id = ResourceIds.continent_icon;
        ImageView icon4 = ViewBindings.findChildViewById(rootView, id);
        if (icon4 == null) {
          break missingId;
        }
            id = ResourceIds.next_button;
        ImageView icon5 = ViewBindings.findChildViewById(rootView, id);
        if (icon5 == null) {
          break missingId;
        }
            id = ResourceIds.ad_template;
        TemplateView adView = ViewBindings.findChildViewById(rootView, id);
        if (adView == null) {
          break missingId;
        }
            id = ResourceIds.ad_frame;
        FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
        if (frame == null) {
          break missingId;
        }
            // The RecyclerView is only located here. Its adapter and layout manager are left to
            // the caller.
            id = ResourceIds.country_list;
        RecyclerView list = ViewBindings.findChildViewById(rootView, id);
        if (list == null) {
          break missingId;
        }
            id = ResourceIds.list_side_panel;
        RelativeLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
        if (leftPanel == null) {
          break missingId;
        }
            // rightPanel comes from header_layout and leftPanel from list_side_panel, so searching
            // by field name will not find them in the layout.
            id = ResourceIds.header_layout;
        RelativeLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
        if (rightPanel == null) {
          break missingId;
        }
            id = ResourceIds.title_text;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
          break missingId;
        }
            // bodyText reads list_body_text, while titleText above reads the shared title_text id.
            id = ResourceIds.list_body_text;
        TextView bodyText = ViewBindings.findChildViewById(rootView, id);
        if (bodyText == null) {
          break missingId;
        }

        // Built only after all fourteen lookups succeed. The cast throws ClassCastException if the
        // root is not a ConstraintLayout.
        return new ListAdScreenBinding((ConstraintLayout) rootView, searchPanel, searchInput, icon1,
            icon2, icon3, icon4, icon5, adView, frame, list, leftPanel, rightPanel, titleText,
                bodyText);
                }
        // The message uses the qualified resource name, such as one ending in country_list,
        // rather than the field name.
        String missingId = rootView.getResources().getResourceName(id);
        // Failure surfaces as a NullPointerException from bind itself, before any caller can touch
        // a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
