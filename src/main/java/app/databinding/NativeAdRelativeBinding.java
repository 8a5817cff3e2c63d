/*
 * Binds the views of the LayoutRes.nativeAdRelative layout, whose root is a RelativeLayout, to
 * typed public fields. The inflate overloads build the tree and pass its root to bind; callers
 * with an inflated root can call bind directly. bind searches for each required child under the
 * root in a fixed order, casts it to its widget class, and constructs the binding only after every
 * lookup has succeeded. The first missing id ends in a NullPointerException naming it, and a view
 * of the wrong class ends in a ClassCastException.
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

import com.google.android.ads.nativetemplates.TemplateView;

import app.resources.LayoutRes;
import app.resources.ResourceIds;

public final class NativeAdRelativeBinding {
  /**
   * Exposed only through getRoot; bind casts the root to RelativeLayout after the last child
   * lookup, so a missing child is reported before a root of the wrong class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * linearLayout1 to linearLayout18 are found under relativeRow1 to relativeRow18 with matching
   * numbers.
   */
  @NonNull
  public final LinearLayout linearLayout1;

  /**
   * Found under backImage; bind looks it up between relativeRow1 and relativeRow2, so a missing
   * backImage is reported before any later row.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final LinearLayout linearLayout10;

  @NonNull
  public final LinearLayout linearLayout11;

  @NonNull
  public final LinearLayout linearLayout12;

  @NonNull
  public final LinearLayout linearLayout13;

  @NonNull
  public final LinearLayout linearLayout14;

  @NonNull
  public final LinearLayout linearLayout15;

  @NonNull
  public final LinearLayout linearLayout16;

  @NonNull
  public final LinearLayout linearLayout17;

  @NonNull
  public final LinearLayout linearLayout18;

  /**
   * Filled from the constructor parameter templateView, whose view bind finds under the
   * templateView id, an id that NativeAdLinearBinding also uses.
   */
  @NonNull
  public final TemplateView nativeAdLayout;

  /**
   * Filled from the constructor parameter frameLayout, found under templateFrame.
   */
  @NonNull
  public final FrameLayout nativeAdContainer;

  /**
   * Found under commonContainer and cast to LinearLayout here, while NativeAdLinearBinding casts
   * that id to ConstraintLayout, and NativeAdCardBinding and NativeAdConstraintBinding cast it to
   * RelativeLayout.
   */
  @NonNull
  public final LinearLayout linearLayout19;

  /**
   * Found under commonText, which NativeAdLinearBinding also reads as a TextView.
   */
  @NonNull
  public final TextView textView;

  /**
   * Most parameters share the type LinearLayout, so the argument order in bind's call must match
   * this list exactly; swapping two rows would still compile but bind each field to the wrong
   * view.
   */
  private NativeAdRelativeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearLayout1, @NonNull ImageView imageView,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3,
      @NonNull LinearLayout linearLayout4, @NonNull LinearLayout linearLayout5,
      @NonNull LinearLayout linearLayout6, @NonNull LinearLayout linearLayout7,
      @NonNull LinearLayout linearLayout8, @NonNull LinearLayout linearLayout9,
      @NonNull LinearLayout linearLayout10, @NonNull LinearLayout linearLayout11,
      @NonNull LinearLayout linearLayout12, @NonNull LinearLayout linearLayout13,
      @NonNull LinearLayout linearLayout14, @NonNull LinearLayout linearLayout15,
      @NonNull LinearLayout linearLayout16, @NonNull LinearLayout linearLayout17,
      @NonNull LinearLayout linearLayout18, @NonNull TemplateView templateView,
      @NonNull FrameLayout frameLayout, @NonNull LinearLayout linearLayout19,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.linearLayout1 = linearLayout1;
    this.imageView = imageView;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.linearLayout8 = linearLayout8;
    this.linearLayout9 = linearLayout9;
    this.linearLayout10 = linearLayout10;
    this.linearLayout11 = linearLayout11;
    this.linearLayout12 = linearLayout12;
    this.linearLayout13 = linearLayout13;
    this.linearLayout14 = linearLayout14;
    this.linearLayout15 = linearLayout15;
    this.linearLayout16 = linearLayout16;
    this.linearLayout17 = linearLayout17;
    this.linearLayout18 = linearLayout18;
    // The field names differ from the parameter names: templateView is stored as nativeAdLayout
    // and frameLayout as nativeAdContainer.
    this.nativeAdLayout = templateView;
    this.nativeAdContainer = frameLayout;
    this.linearLayout19 = linearLayout19;
    this.textView = textView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdRelativeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent leaves the root without LayoutParams from its layout_
    // attributes until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdRelativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated RelativeLayout root, which
    // bind needs, rather than the parent.
    View root = inflater.inflate(LayoutRes.nativeAdRelative, parent, false);
    // A null parent with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound whether or not it was attached, so the fields refer to the same views
    // either way.
    return bind(root);
  }

  @NonNull
  public static NativeAdRelativeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends up in the exception.
    int id;
    // Returning from within the labeled block skips the throw; each break leaves id on the failing
    // lookup. For example, if relativeRow1, backImage and relativeRow2 through relativeRow9
    // resolve but relativeRow10 does not, the block ends there, the remaining rows and the
    // template views are never searched, and the message names relativeRow10.
    missingId: {
      id = ResourceIds.relativeRow1;
      // The cast throws ClassCastException if the view under relativeRow1 is not a LinearLayout,
      // which is a failure separate from the missing-id path.
      LinearLayout linearLayout1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      // backImage must be an ImageView.
      id = ResourceIds.backImage;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.relativeRow2;
      LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = ResourceIds.relativeRow3;
      LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = ResourceIds.relativeRow4;
      LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = ResourceIds.relativeRow5;
      LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = ResourceIds.relativeRow6;
      LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = ResourceIds.relativeRow7;
      LinearLayout linearLayout7 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = ResourceIds.relativeRow8;
      LinearLayout linearLayout8 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = ResourceIds.relativeRow9;
      LinearLayout linearLayout9 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout9 == null) {
        break missingId;
      }

      id = ResourceIds.relativeRow10;
      LinearLayout linearLayout10 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout10 == null) {
        break missingId;
      }

      id = ResourceIds.relativeRow11;
      LinearLayout linearLayout11 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout11 == null) {
        break missingId;
      }

      id = ResourceIds.relativeRow12;
      LinearLayout linearLayout12 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout12 == null) {
        break missingId;
      }

      id = ResourceIds.relativeRow13;
      LinearLayout linearLayout13 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout13 == null) {
        break missingId;
      }

      id = ResourceIds.relativeRow14;
      LinearLayout linearLayout14 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout14 == null) {
        break missingId;
      }

      id = ResourceIds.relativeRow15;
      LinearLayout linearLayout15 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout15 == null) {
        break missingId;
      }

      id = ResourceIds.relativeRow16;
      LinearLayout linearLayout16 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout16 == null) {
        break missingId;
      }

      id = ResourceIds.relativeRow17;
      LinearLayout linearLayout17 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout17 == null) {
        break missingId;
      }

      id = ResourceIds.relativeRow18;
      LinearLayout linearLayout18 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout18 == null) {
        break missingId;
      }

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

      // This lookup expects a LinearLayout; the same id under another layout's root would fail the
      // cast if that layout uses a different class for it.
      id = ResourceIds.commonContainer;
      LinearLayout linearLayout19 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout19 == null) {
        break missingId;
      }

      id = ResourceIds.commonText;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new NativeAdRelativeBinding((RelativeLayout) rootView, linearLayout1, imageView,
          linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6, linearLayout7,
          linearLayout8, linearLayout9, linearLayout10, linearLayout11, linearLayout12,
          linearLayout13, linearLayout14, linearLayout15, linearLayout16, linearLayout17,
          linearLayout18, templateView, frameLayout, linearLayout19, textView);
    }
    // getResourceName maps the failing numeric id to its package:type/entry name, so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
