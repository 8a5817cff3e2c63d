/*
 * Binds a small list item whose root is a LinearLayout holding four required views: an ad frame,
 * an image, a title and a body layout. Both inflate overloads inflate the layout and pass the tree
 * to bind. bind looks up the four ids in order and throws on the first one absent, naming it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.LayoutRes;
import app.resources.ResourceIds;
import androidx.viewbinding.ViewBindings;

public final class SmallListItemBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final RelativeLayout bodyLayout;

  @NonNull
  public final ImageView iconImage;

  /**
   * Private root returned by getRoot; bind casts its argument to LinearLayout, so any other root
   * type fails there.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView titleText;

  /**
   * The root parameter is stored as rootLayout and panel_layout's view as bodyLayout, so argument
   * order, not names, decides which field each view fills.
   */
  private SmallListItemBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull ImageView iconImage, @NonNull TextView titleText,
      @NonNull RelativeLayout bodyLayout) {
    this.adContainer = adContainer;
    this.bodyLayout = bodyLayout;
    this.iconImage = iconImage;
    this.rootLayout = rootView;
    this.titleText = titleText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SmallListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmallListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; when attachToParent is true the root is
    // added below, which needs a non-null parent.
    View root = inflater.inflate(LayoutRes.small_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmallListItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup; a null view breaks out of this block, leaving id naming the
    // missing child and skipping the rest.
    missingId: {
      id = ResourceIds.ad_container;
      FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // As in AdGridItemBinding, the back_button id fills iconImage.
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

      id = ResourceIds.panel_layout;
      RelativeLayout bodyLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      return new SmallListItemBinding((LinearLayout) rootView, adContainer, iconImage, titleText,
          bodyLayout);
    }
    // Example: if ad_container is found but back_button is not, the message ends with
    // back_button's full resource name, and title_text and panel_layout are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
