package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Binding for header_section, one of the four stamp templates. The root is the template's
 * ConstraintLayout, whose background is the stamp colour; an include in a host layout gives it
 * another id, so container is the root itself and is not looked up.
 */
public final class HeaderSectionBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView coordinateText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView stampNameText;

  private HeaderSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView locationText,
      @NonNull TextView coordinateText, @NonNull TextView dateText,
      @NonNull TextView stampNameText) {
    this.rootView = rootView;
    this.container = container;
    this.locationText = locationText;
    this.coordinateText = coordinateText;
    this.dateText = dateText;
    this.stampNameText = stampNameText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false still gives the root its layout params. The view is
    // added below only when asked, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.header_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderSectionBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.locationText;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.coordinateText;
      TextView coordinateText = ViewBindings.findChildViewById(rootView, id);
      if (coordinateText == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.stampNameText;
      TextView stampNameText = ViewBindings.findChildViewById(rootView, id);
      if (stampNameText == null) {
        break missingId;
      }

      // container has no id lookup: it is the root itself, the view getRoot() returns.
      return new HeaderSectionBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView,
          locationText, coordinateText, dateText, stampNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
