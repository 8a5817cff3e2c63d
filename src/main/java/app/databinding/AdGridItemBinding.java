/*
 * Turns the ad grid item layout into a typed holder of nine required child views plus its
 * ConstraintLayout root. Both inflate overloads build the view tree and hand it to bind. bind
 * looks each child up by id and throws as soon as one is absent, naming that id. A caller that
 * already has an inflated tree can call bind directly. The object keeps no other state, and its
 * fields never change after construction.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.LayoutRes;
import app.resources.ResourceIds;
import androidx.viewbinding.ViewBindings;

public final class AdGridItemBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView bottomLeftImage;

  @NonNull
  public final RelativeLayout bottomRightLayout;

  @NonNull
  public final ImageView centerRightImage;

  @NonNull
  public final ImageView iconImage;

  /**
   * Kept private and reached only through getRoot; it is the same view bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout mainLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout topRightLayout;

  @NonNull
  public final ImageView topRightLeftImage;

  @NonNull
  public final ImageView topRightRightImage;

  /**
   * Arguments are positional and their order differs from the field declarations, so bind must
   * pass them in exactly this sequence.
   */
  private AdGridItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull ImageView iconImage,
      @NonNull TextView titleText, @NonNull ImageView bottomLeftImage,
      @NonNull ImageView centerRightImage, @NonNull ImageView topRightLeftImage,
      @NonNull ImageView topRightRightImage, @NonNull RelativeLayout bottomRightLayout,
      @NonNull RelativeLayout topRightLayout) {
    this.adContainer = adContainer;
    this.bottomLeftImage = bottomLeftImage;
    this.bottomRightLayout = bottomRightLayout;
    this.centerRightImage = centerRightImage;
    this.iconImage = iconImage;
    this.mainLayout = rootView;
    this.titleText = titleText;
    this.topRightLayout = topRightLayout;
    this.topRightLeftImage = topRightLeftImage;
    this.topRightRightImage = topRightRightImage;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return mainLayout;
  }

  @NonNull
  public static AdGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the call returns the layout's own root rather
    // than the parent. When attachToParent is true the root is added explicitly afterwards, which
    // needs a non-null parent.
    View root = inflater.inflate(LayoutRes.ad_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdGridItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching. A null result breaks out of this labeled block, so
    // id then holds exactly the missing id and every later lookup is skipped.
    missingId: {
      id = ResourceIds.grid_ad_container;
      FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // The view under back_button is held as iconImage; here, and in the lookups below, field
      // names do not match the ids.
      id = ResourceIds.back_button;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ResourceIds.title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.hybrid_map_button;
      ImageView bottomLeftImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bottomLeftImage == null) {
        break missingId;
      }

      id = ResourceIds.normal_map_button;
      ImageView centerRightImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (centerRightImage == null) {
        break missingId;
      }

      id = ResourceIds.satellite_map_button;
      ImageView topRightLeftImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (topRightLeftImage == null) {
        break missingId;
      }

      id = ResourceIds.terrain_map_button;
      ImageView topRightRightImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (topRightRightImage == null) {
        break missingId;
      }

      id = ResourceIds.bottom_right_layout;
      RelativeLayout bottomRightLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomRightLayout == null) {
        break missingId;
      }

      id = ResourceIds.panel_layout;
      RelativeLayout topRightLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (topRightLayout == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the root itself must be a ConstraintLayout or
      // the cast throws ClassCastException.
      return new AdGridItemBinding((ConstraintLayout) rootView, adContainer, iconImage,
          titleText, bottomLeftImage, centerRightImage, topRightLeftImage, topRightRightImage,
          bottomRightLayout, topRightLayout);
    }
    // Example: if grid_ad_container and back_button are found but title_text is not, id is
    // title_text here, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
