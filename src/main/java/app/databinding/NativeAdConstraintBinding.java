/*
 * Binds the views of the LayoutRes.nativeAdConstraint layout, whose root is a ConstraintLayout, to
 * typed public fields. The inflate overloads build the tree and pass its root to bind, which can
 * also be called with a root inflated elsewhere. bind looks up each required child in the order
 * the fields are declared, casts it to its widget class, and constructs the binding only once all
 * are present. A missing id ends in a NullPointerException naming it; a child or root of the wrong
 * class ends in a ClassCastException.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.LayoutRes;
import app.resources.ResourceIds;

public final class NativeAdConstraintBinding {
  /**
   * Exposed only through getRoot. The ConstraintLayout cast in bind runs after every child lookup,
   * so a missing child is reported before a root of the wrong class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * frameLayout, linearLayout and textView1 to textView3 are found under constraintFrame,
   * constraintLinear and constraintText1 to constraintText3.
   */
  @NonNull
  public final FrameLayout frameLayout;

  /**
   * The images come from constraintImage ids with matching numbers, except imageView4.
   */
  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final ImageView imageView3;

  /**
   * Found under commonImage rather than a numbered constraintImage id; NativeAdLinearBinding reads
   * the same id as an ImageView too.
   */
  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView imageView10;

  /**
   * Found under commonContainer and cast to RelativeLayout here, while NativeAdLinearBinding and
   * NativeAdRelativeBinding cast that same id to ConstraintLayout and LinearLayout.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textView3;

  /**
   * Many parameters share the type ImageView, so the argument order in bind's call must match this
   * list exactly; a swap would still compile but put views in the wrong fields.
   */
  private NativeAdConstraintBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull ImageView imageView1,
      @NonNull ImageView imageView2, @NonNull TextView textView1, @NonNull ImageView imageView3,
      @NonNull ImageView imageView4, @NonNull ImageView imageView5, @NonNull TextView textView2,
      @NonNull ImageView imageView6, @NonNull ImageView imageView7, @NonNull ImageView imageView8,
      @NonNull ImageView imageView9, @NonNull ImageView imageView10,
      @NonNull RelativeLayout relativeLayout, @NonNull LinearLayout linearLayout,
      @NonNull TextView textView3) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.textView1 = textView1;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.textView2 = textView2;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.imageView10 = imageView10;
    this.relativeLayout = relativeLayout;
    this.linearLayout = linearLayout;
    this.textView3 = textView3;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdConstraintBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes produce no LayoutParams until the
    // root is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdConstraintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false so the inflater returns the inflated root, not the parent; the parent, when
    // present, only supplies LayoutParams.
    View root = inflater.inflate(LayoutRes.nativeAdConstraint, parent, false);
    // A null parent with attachToParent true throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdConstraintBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends up in the exception.
    int id;
    // A successful return leaves the block and skips the throw; any break leaves id on the failing
    // lookup. For example, if constraintFrame through constraintImage3 resolve but commonImage
    // does not, the block ends with id equal to commonImage and the lookups after it are never
    // made.
    missingId: {
      id = ResourceIds.constraintFrame;
      // Throws ClassCastException rather than reaching the missing-id message if the view under
      // constraintFrame is not a FrameLayout.
      FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = ResourceIds.constraintImage1;
      ImageView imageView1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = ResourceIds.constraintImage2;
      ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = ResourceIds.constraintText1;
      TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = ResourceIds.constraintImage3;
      ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = ResourceIds.commonImage;
      ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = ResourceIds.constraintImage5;
      ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = ResourceIds.constraintText2;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = ResourceIds.constraintImage6;
      ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = ResourceIds.constraintImage7;
      ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = ResourceIds.constraintImage8;
      ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = ResourceIds.constraintImage9;
      ImageView imageView9 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = ResourceIds.constraintImage10;
      ImageView imageView10 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = ResourceIds.commonContainer;
      RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = ResourceIds.constraintLinear;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = ResourceIds.constraintText3;
      TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      return new NativeAdConstraintBinding((ConstraintLayout) rootView, frameLayout, imageView1,
          imageView2, textView1, imageView3, imageView4, imageView5, textView2, imageView6,
          imageView7, imageView8, imageView9, imageView10, relativeLayout, linearLayout, textView3);
    }
    // Converts the failing numeric id into its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
