/*
 * Binds the views of the LayoutRes.nativeAdLinear layout, whose root is a ConstraintLayout, to
 * typed public fields. inflate builds the tree and passes the root to bind; bind finds each
 * required child under that root, casts it, and constructs the binding only when every child is
 * present. Unlike the other bindings here, one field is the root itself rather than a looked-up
 * child. A missing id ends in a NullPointerException naming it.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.ads.nativetemplates.TemplateView;

import app.resources.LayoutRes;
import app.resources.ResourceIds;

public final class NativeAdLinearBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * linearLayout1 to linearLayout6 are found under linearRow1 to linearRow6, looked up in that
   * order with other ids in between.
   */
  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * Found under commonImage, which NativeAdConstraintBinding also reads as an ImageView.
   */
  @NonNull
  public final ImageView imageView;

  /**
   * Not looked up: bind assigns the root itself, so this field and getRoot return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * templateView and frameLayout come from the templateView and templateFrame ids, which
   * NativeAdRelativeBinding also uses.
   */
  @NonNull
  public final TemplateView templateView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout6;

  /**
   * Found under commonContainer and cast to ConstraintLayout, while the other bindings here read
   * that id as a RelativeLayout or LinearLayout.
   */
  @NonNull
  public final ConstraintLayout innerLayout;

  /**
   * Found under commonText, which NativeAdRelativeBinding also reads as a TextView.
   */
  @NonNull
  public final TextView textView;

  private NativeAdLinearBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout1, @NonNull LinearLayout linearLayout2,
      @NonNull ImageView imageView, @NonNull ConstraintLayout contentLayout,
      @NonNull TemplateView templateView, @NonNull FrameLayout frameLayout,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4,
      @NonNull LinearLayout linearLayout5, @NonNull LinearLayout linearLayout6,
      @NonNull ConstraintLayout innerLayout, @NonNull TextView textView) {
    this.rootView = rootView;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.templateView = templateView;
    this.frameLayout = frameLayout;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.innerLayout = innerLayout;
    this.textView = textView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdLinearBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false so the returned view is the inflated root rather than the parent.
    View root = inflater.inflate(LayoutRes.nativeAdLinear, parent, false);
    // A null parent with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdLinearBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends up in the exception.
    int id;
    // A break leaves id on the lookup that failed; for example, a missing linearRow2 stops the
    // search there, and the message names linearRow2.
    missingId: {
      id = ResourceIds.linearRow1;
      LinearLayout linearLayout1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = ResourceIds.linearRow2;
      LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = ResourceIds.commonImage;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // This cast runs after only three lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException here, before templateView through commonText are checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ResourceIds.templateView;
      TemplateView templateView = (TemplateView) ViewBindings.findChildViewById(rootView, id);
      if (templateView == null) {
        break missingId;
      }

      id = ResourceIds.templateFrame;
      FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = ResourceIds.linearRow3;
      LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = ResourceIds.linearRow4;
      LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = ResourceIds.linearRow5;
      LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = ResourceIds.linearRow6;
      LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = ResourceIds.commonContainer;
      ConstraintLayout innerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      id = ResourceIds.commonText;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new NativeAdLinearBinding((ConstraintLayout) rootView, linearLayout1, linearLayout2,
          imageView, contentLayout, templateView, frameLayout, linearLayout3, linearLayout4,
          linearLayout5, linearLayout6, innerLayout, textView);
    }
    // getResourceName gives the package:type/entry name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
