/*
 * Holds direct references to the views of the card_grid_item layout so callers can reach them
 * without repeated id lookups. inflate builds the tree from R.layout.card_grid_item, may add it to
 * a parent, and then passes the root to bind. bind looks up eight child views by id in a fixed
 * order and builds the holder through the private constructor. If any lookup fails, bind throws
 * instead, so a holder exists only when all eight views were found.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class CardGridItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView primaryCard;

  /**
   * Filled from the view under R.id.thumbnailImage, so the field name does not match the layout
   * id.
   */
  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageTwo;

  /**
   * Filled from the view under R.id.detailText.
   */
  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final CardView secondaryCard;

  /**
   * Filled from the view under R.id.cardTitle.
   */
  @NonNull
  public final TextView titleText;

  private CardGridItemBinding(@NonNull LinearLayout rootView, @NonNull CardView primaryCard,
      @NonNull ImageView imageFour, @NonNull ImageView imageOne, @NonNull ImageView imageThree,
      @NonNull ImageView imageTwo, @NonNull TextView subtitleText,
      @NonNull CardView secondaryCard, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.primaryCard = primaryCard;
    this.imageFour = imageFour;
    this.imageOne = imageOne;
    this.imageThree = imageThree;
    this.imageTwo = imageTwo;
    this.subtitleText = subtitleText;
    this.secondaryCard = secondaryCard;
    this.titleText = titleText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater apply the parent's layout params to the root. Passing false
    // keeps the inflater from attaching the root, so inflate returns the layout root itself rather
    // than the parent; attaching is then done by hand on the next line.
    View root = inflater.inflate(R.layout.card_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardGridItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block, which skips the return and reaches the
    // throw with id still holding the failing id. For example, if R.id.imageTwo is absent, the
    // three earlier lookups succeed and the message carries the full resource name of
    // R.id.imageTwo.
    missingId: {
      id = R.id.primaryCard;
      CardView primaryCard = ViewBindings.findChildViewById(rootView, id);
      if (primaryCard == null) {
        break missingId;
      }

      id = R.id.secondaryCard;
      CardView secondaryCard = ViewBindings.findChildViewById(rootView, id);
      if (secondaryCard == null) {
        break missingId;
      }

      id = R.id.imageOne;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.imageTwo;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.imageThree;
      ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.thumbnailImage;
      ImageView imageFour = ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      id = R.id.cardTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.detailText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout. Any other root type fails here with
      // a ClassCastException, but only after every lookup has passed.
      return new CardGridItemBinding((LinearLayout) rootView, primaryCard, imageFour, imageOne,
          imageThree, imageTwo, subtitleText, secondaryCard, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
