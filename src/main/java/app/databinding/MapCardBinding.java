/*
 * Binds the views of the map_card layout by id and can inflate that layout. inflate builds the
 * view tree and passes its root to bind. bind looks up twelve child views (three rows, three
 * images, a MapView, a header and four texts) and returns a binding holding all of them, or throws
 * naming the first id it could not find. The root is a LinearLayout, exposed through getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.MapView;

import app.resources.LayoutRes;
import app.resources.ResourceIds;
import androidx.viewbinding.ViewBindings;

public final class MapCardBinding {
    /**
     * The same view that bind received, cast to LinearLayout.
     */
    @NonNull private final LinearLayout rootView;

    @NonNull public final LinearLayout firstRow;
    @NonNull public final LinearLayout secondRow;
    @NonNull public final ImageView firstIcon;
    @NonNull public final LinearLayout imageLayout;
    @NonNull public final ImageView secondIcon;
    @NonNull public final ImageView thirdIcon;
    @NonNull public final MapView map;
    @NonNull public final RelativeLayout header;
    @NonNull public final TextView titleText;
    @NonNull public final TextView subtitleText;
    @NonNull public final TextView bodyText;
    @NonNull public final TextView footerText;

    /**
     * Assigned by position: the thirdRow argument is stored as imageLayout, so the field name does
     * not match the third_row id.
     */
    private MapCardBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout firstRow,
                          @NonNull LinearLayout secondRow, @NonNull ImageView firstIcon,
                          @NonNull LinearLayout thirdRow, @NonNull ImageView secondIcon,
                          @NonNull ImageView thirdIcon, @NonNull MapView map,
                          @NonNull RelativeLayout header, @NonNull TextView titleText,
                          @NonNull TextView subtitleText, @NonNull TextView bodyText,
                          @NonNull TextView footerText) {
        this.rootView = rootView;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.firstIcon = firstIcon;
        this.imageLayout = thirdRow;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.map = map;
        this.header = header;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
        this.footerText = footerText;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MapCardBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not applied and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MapCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                         boolean attachToParent) {
        // Passes the parent only for layout params. The inflater's own attach stays off so the
        // layout root is what gets bound.
        View root = inflater.inflate(LayoutRes.map_card, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MapCardBinding bind(@NonNull View rootView) {
        // Remains set to the id of the lookup that failed, which the error message uses.
        int id;
      // Lookups run in a fixed order, and the first null breaks out to the throw. If first_row and
      // map_view are both absent, first_row is reported.
      missingId: {
        id = ResourceIds.first_row;
        LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
        if (firstRow == null) {
          break missingId;
        }
            id = ResourceIds.second_row;
        LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
        if (secondRow == null) {
          break missingId;
        }
            id = ResourceIds.first_icon;
        ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
        if (firstIcon == null) {
          break missingId;
        }
            id = ResourceIds.third_row;
        LinearLayout thirdRow = ViewBindings.findChildViewById(rootView, id);
        if (thirdRow == null) {
          break missingId;
        }
            id = ResourceIds.second_icon;
        ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
        if (secondIcon == null) {
          break missingId;
        }
            // thirdIcon reads the generic icon id rather than a third_icon id.
            id = ResourceIds.icon;
        ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
        if (thirdIcon == null) {
          break missingId;
        }
            // The MapView is only found here. Nothing in this binding forwards lifecycle calls to
            // it.
            id = ResourceIds.map_view;
        MapView map = ViewBindings.findChildViewById(rootView, id);
        if (map == null) {
          break missingId;
        }
            id = ResourceIds.header_layout;
        RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
        if (header == null) {
          break missingId;
        }
            // The text fields map by rank: titleText reads primary_text, subtitleText reads
            // secondary_text and bodyText reads tertiary_text.
            id = ResourceIds.primary_text;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
          break missingId;
        }
            id = ResourceIds.secondary_text;
        TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) {
          break missingId;
        }
            id = ResourceIds.tertiary_text;
        TextView bodyText = ViewBindings.findChildViewById(rootView, id);
        if (bodyText == null) {
          break missingId;
        }
            id = ResourceIds.footer_text;
        TextView footerText = ViewBindings.findChildViewById(rootView, id);
        if (footerText == null) {
          break missingId;
        }

        // Reached only when all twelve lookups succeed. The cast throws ClassCastException for a
        // root that is not a LinearLayout.
        return new MapCardBinding((LinearLayout) rootView, firstRow, secondRow, firstIcon, thirdRow,
            secondIcon, thirdIcon, map, header, titleText, subtitleText, bodyText, footerText);
                }
        // Converts the numeric id into its full resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        // Bind failures surface as NullPointerException, so a returned binding never holds a null
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
