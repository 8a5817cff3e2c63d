/*
 * Binds the views of the LayoutRes.nativeAdCard layout to typed public fields, so callers need no
 * id lookups of their own. Either inflate overload builds the view tree and passes its root to
 * bind, or a caller hands an inflated root straight to bind. bind resolves each required child id
 * under that root and casts it to its widget class. It calls the private constructor only after
 * every lookup has succeeded, so no instance ever holds a null view.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;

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
import androidx.cardview.widget.CardView;

import com.google.android.ads.nativetemplates.TemplateView;

import app.resources.LayoutRes;
import app.resources.ResourceIds;

public final class NativeAdCardBinding {
  /**
   * Exposed only through getRoot. bind casts the root to RelativeLayout only after every child
   * lookup has succeeded, so a root of another class is reported only when no child is missing.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names do not follow the ids behind them: textView1 is found under title_text, and
   * imageView1 to imageView4 under back_button, previous_button, place_image and next_button, in
   * that order.
   */
  @NonNull
  public final TextView textView1;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TemplateView templateView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final CardView cardView;

  /**
   * Found under commonContainer, an id that NativeAdLinearBinding and NativeAdRelativeBinding cast
   * to ConstraintLayout and LinearLayout instead, so each binding fits only its own layout.
   */
  @NonNull
  public final RelativeLayout relativeLayout2;

  /**
   * textView2 to textView6 come from location_text, description_text, activity_tag_text,
   * map_button and cardText6; map_button is cast to TextView, so the view under that id must be a
   * TextView or a subclass.
   */
  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  /**
   * Private so that bind is the only caller, and bind passes only views whose lookup returned
   * non-null.
   */
  private NativeAdCardBinding(@NonNull RelativeLayout rootView, @NonNull TextView textView1,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull ImageView imageView4, @NonNull LinearLayout linearLayout,
      @NonNull TemplateView templateView, @NonNull FrameLayout frameLayout,
      @NonNull RelativeLayout relativeLayout1, @NonNull CardView cardView,
      @NonNull RelativeLayout relativeLayout2, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5,
      @NonNull TextView textView6) {
    this.rootView = rootView;
    this.textView1 = textView1;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.linearLayout = linearLayout;
    this.templateView = templateView;
    this.frameLayout = frameLayout;
    this.relativeLayout1 = relativeLayout1;
    this.cardView = cardView;
    this.relativeLayout2 = relativeLayout2;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to turn the root's layout_ attributes into
    // LayoutParams, so the returned root carries none until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflater returns the inflated root rather than
    // the parent; a non-null parent still supplies LayoutParams for that root.
    View root = inflater.inflate(LayoutRes.nativeAdCard, parent, false);
    // Attaching is done by hand after inflation; attachToParent true with a null parent throws a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends up in the exception.
    int id;
    // Returning from inside the labeled block skips the throw below, and every break leaves id
    // holding the lookup that just failed. For example, if title_text resolves but back_button
    // does not, the block ends there, no later id is searched, and the message names back_button.
    missingId: {
      id = ResourceIds.title_text;
      // The cast throws ClassCastException if the view under this id is not a TextView, a
      // different failure from a missing id.
      TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = ResourceIds.back_button;
      ImageView imageView1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = ResourceIds.previous_button;
      ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = ResourceIds.place_image;
      ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = ResourceIds.next_button;
      ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = ResourceIds.cardLinear;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = ResourceIds.cardTemplateView;
      TemplateView templateView = (TemplateView) ViewBindings.findChildViewById(rootView, id);
      if (templateView == null) {
        break missingId;
      }

      id = ResourceIds.cardFrame;
      FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = ResourceIds.cardRelative;
      RelativeLayout relativeLayout1 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = ResourceIds.card_view;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ResourceIds.commonContainer;
      RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = ResourceIds.location_text;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = ResourceIds.description_text;
      TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = ResourceIds.activity_tag_text;
      TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = ResourceIds.map_button;
      TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = ResourceIds.cardText6;
      TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      return new NativeAdCardBinding((RelativeLayout) rootView, textView1, imageView1, imageView2,
          imageView3, imageView4, linearLayout, templateView, frameLayout, relativeLayout1,
          cardView, relativeLayout2, textView2, textView3, textView4, textView5, textView6);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
