/*
 * Binds the views of the map_screen layout by id and can inflate that layout. inflate creates the
 * tree and hands its root to bind. bind locates thirteen child views in order: a label, two
 * frames, an image, a MapView, two progress bars, a header, four texts and a camera PreviewView.
 * It returns a binding holding all of them, or throws naming the first id missing. getRoot returns
 * the root, which must be a LinearLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;

import com.google.android.gms.maps.MapView;

import app.resources.LayoutRes;
import app.resources.ResourceIds;
import androidx.viewbinding.ViewBindings;

public final class MapScreenBinding {
    /**
     * The view given to bind, cast to LinearLayout.
     */
    @NonNull private final LinearLayout rootView;

    /**
     * Public fields keep the id names, except label for label_text, topPanel and bottomPanel for
     * top_frame and bottom_frame, and map and preview for map_view and preview_view.
     */
    @NonNull public final TextView label;
    @NonNull public final FrameLayout topPanel;
    @NonNull public final FrameLayout bottomPanel;
    @NonNull public final ImageView icon;
    @NonNull public final MapView map;
    @NonNull public final ProgressBar progressTop;
    @NonNull public final ProgressBar progressBottom;
    @NonNull public final RelativeLayout headerLayout;
    @NonNull public final TextView primaryText;
    @NonNull public final TextView secondaryText;
    @NonNull public final TextView tertiaryText;
    @NonNull public final TextView footerText;
    @NonNull public final PreviewView preview;

    /**
     * Fields are filled by position, so the argument order here must match the call in bind.
     */
    private MapScreenBinding(@NonNull LinearLayout rootView, @NonNull TextView label,
                     @NonNull FrameLayout topPanel, @NonNull FrameLayout bottomPanel,
                             @NonNull ImageView icon, @NonNull MapView map,
                             @NonNull ProgressBar progressTop, @NonNull ProgressBar progressBottom,
                             @NonNull RelativeLayout headerLayout, @NonNull TextView primaryText,
                             @NonNull TextView secondaryText, @NonNull TextView tertiaryText,
                             @NonNull TextView footerText, @NonNull PreviewView preview) {
        this.rootView = rootView;
        this.label = label;
        this.topPanel = topPanel;
        this.bottomPanel = bottomPanel;
        this.icon = icon;
        this.map = map;
        this.progressTop = progressTop;
        this.progressBottom = progressBottom;
        this.headerLayout = headerLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.footerText = footerText;
        this.preview = preview;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MapScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, so the root's layout_ attributes produce no layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MapScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // The parent is used for layout params only. Attaching is done by hand so the returned
        // view is the layout root.
        View root = inflater.inflate(LayoutRes.map_screen, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MapScreenBinding bind(@NonNull View rootView) {
        // Holds the id being searched for, so it still names the failing view after a break.
        int id;
      // The first lookup that returns null leaves this block and reaches the throw. With
      // label_text and preview_view both absent, label_text is reported because it is checked
      // first.
      missingId: {
        id = ResourceIds.label_text;
        TextView label = ViewBindings.findChildViewById(rootView, id);
        if (label == null) {
          break missingId;
        }
          id = ResourceIds.top_frame;
        FrameLayout topPanel = ViewBindings.findChildViewById(rootView, id);
        if (topPanel == null) {
          break missingId;
        }
          id = ResourceIds.bottom_frame;
        FrameLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
        if (bottomPanel == null) {
          break missingId;
        }
          id = ResourceIds.icon;
        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon == null) {
          break missingId;
        }
            id = ResourceIds.map_view;
        // The MapView is only located. Forwarding its lifecycle callbacks is up to the code that
        // uses this binding.
        MapView map = ViewBindings.findChildViewById(rootView, id);
        if (map == null) {
          break missingId;
        }
            id = ResourceIds.progress_top;
        // Two separate ProgressBar views, progress_top and progress_bottom, must both be present.
        ProgressBar progressTop = ViewBindings.findChildViewById(rootView, id);
        if (progressTop == null) {
          break missingId;
        }
            id = ResourceIds.progress_bottom;
        ProgressBar progressBottom = ViewBindings.findChildViewById(rootView, id);
        if (progressBottom == null) {
          break missingId;
        }
            id = ResourceIds.header_layout;
        RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
        if (headerLayout == null) {
          break missingId;
        }
            id = ResourceIds.primary_text;
        TextView primaryText = ViewBindings.findChildViewById(rootView, id);
        if (primaryText == null) {
          break missingId;
        }
            id = ResourceIds.secondary_text;
        TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
        if (secondaryText == null) {
          break missingId;
        }
            id = ResourceIds.tertiary_text;
        TextView tertiaryText = ViewBindings.findChildViewById(rootView, id);
        if (tertiaryText == null) {
          break missingId;
        }
            id = ResourceIds.footer_text;
        TextView footerText = ViewBindings.findChildViewById(rootView, id);
        if (footerText == null) {
          break missingId;
        }
            id = ResourceIds.preview_view;
        // The CameraX PreviewView is checked last, so it is reported only when every earlier view
        // was found.
        PreviewView preview = ViewBindings.findChildViewById(rootView, id);
        if (preview == null) {
          break missingId;
        }

        // Built only when all thirteen views were found. The cast throws ClassCastException if the
        // root is not a LinearLayout.
        return new MapScreenBinding((LinearLayout) rootView, label, topPanel, bottomPanel, icon,
            map, progressTop, progressBottom, headerLayout, primaryText, secondaryText,
                tertiaryText, footerText, preview);
                }
        // Looks up the full resource name of the missing id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as NullPointerException during bind, so a returned binding
        // has no null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
