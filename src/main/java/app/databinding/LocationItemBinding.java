/*
 * Wraps a location_item row's views in typed fields. inflate builds the row detached, adds it to
 * parent only when asked, and passes it to bind. bind looks up five child ids in a fixed order:
 * icon, locationName, countryIcon, countryName, selectedIndicator. All five must exist. The first
 * absent one leaves the labelled block, and its resource name goes into a NullPointerException, so
 * a layout edit that drops or renames one of these ids fails when the row is bound.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Binding for location_item, a live camera row: camera and country images and names, and an
 * indicator for rows that are not selected.
 */
public final class LocationItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView locationName;

  @NonNull
  public final ImageView countryIcon;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final ImageView selectedIndicator;

  private LocationItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView locationName, @NonNull ImageView countryIcon,
      @NonNull TextView countryName, @NonNull ImageView selectedIndicator) {
    this.rootView = rootView;
    this.icon = icon;
    this.locationName = locationName;
    this.countryIcon = countryIcon;
    this.countryName = countryName;
    this.selectedIndicator = selectedIndicator;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the row itself as the returned root rather than the parent.
    // Attaching is done by hand afterwards, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.location_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.locationName;
      TextView locationName = ViewBindings.findChildViewById(rootView, id);
      if (locationName == null) {
        break missingId;
      }

      id = R.id.countryIcon;
      ImageView countryIcon = ViewBindings.findChildViewById(rootView, id);
      if (countryIcon == null) {
        break missingId;
      }

      id = R.id.countryName;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      // Because selectedIndicator is looked up last, a row missing both countryName and
      // selectedIndicator is reported as missing countryName.
      id = R.id.selectedIndicator;
      ImageView selectedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (selectedIndicator == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all five
      // lookups have succeeded.
      return new LocationItemBinding((LinearLayout) rootView, icon, locationName, countryIcon,
          countryName, selectedIndicator);
    }
    // id still holds the last id tried, which is the one not found. getResourceName turns it back
    // into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
