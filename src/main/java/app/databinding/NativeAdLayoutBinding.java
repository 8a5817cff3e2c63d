/*
 * Gives typed access to the views of the native_ad_layout layout, a RelativeLayout root holding
 * many nested LinearLayout sections, an icon, a caption, a frame container, an overlay and a
 * TemplateView. inflate builds the tree, may attach it to a parent, and passes the root to bind.
 * bind looks up twenty-three child views by id and then hands them, with the root, to the private
 * constructor, which fills one public final field per view. Lookup order and field order differ,
 * and several fields take views whose ids carry other names. A missing view makes bind throw,
 * naming its id.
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
import androidx.viewbinding.ViewBindings;

import com.google.android.ads.nativetemplates.TemplateView;

import app.R;

public final class NativeAdLayoutBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final LinearLayout advertiserLayout;

  @NonNull
  public final LinearLayout badgeLayout;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final LinearLayout callToActionLayout;

  /**
   * Filled from the view under R.id.priceText, while priceLayout is filled from R.id.priceLayout.
   */
  @NonNull
  public final TextView captionText;

  /**
   * Unlike the root-backed field of the same name in MainScreenBinding, this one is a child looked
   * up under R.id.contentLayout.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final LinearLayout extrasLayout;

  /**
   * Filled from the FrameLayout under R.id.adContainer.
   */
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * Filled from the ImageView under R.id.adIconImage.
   */
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout headlineLayout;

  @NonNull
  public final LinearLayout mediaLayout;

  /**
   * A nested RelativeLayout found under R.id.overlayLayout, separate from the RelativeLayout held
   * in rootView.
   */
  @NonNull
  public final RelativeLayout overlayLayout;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final LinearLayout starRatingLayout;

  @NonNull
  public final LinearLayout storeLayout;

  @NonNull
  public final LinearLayout subtitleLayout;

  /**
   * Filled from the TemplateView under R.id.adTemplate.
   */
  @NonNull
  public final TemplateView templateView;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * Eighteen parameters share the LinearLayout type, so the compiler cannot catch two of them
   * being swapped in the call from bind. Only the argument position decides which field each view
   * fills.
   */
  private NativeAdLayoutBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout actionsLayout,
      @NonNull LinearLayout advertiserLayout, @NonNull LinearLayout badgeLayout,
      @NonNull LinearLayout bodyLayout, @NonNull LinearLayout buttonLayout,
      @NonNull LinearLayout callToActionLayout, @NonNull TextView captionText,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout detailsLayout,
      @NonNull LinearLayout extrasLayout, @NonNull FrameLayout frameContainer,
      @NonNull LinearLayout footerLayout, @NonNull ImageView iconImage,
      @NonNull LinearLayout headerLayout, @NonNull LinearLayout headlineLayout,
      @NonNull LinearLayout mediaLayout, @NonNull RelativeLayout overlayLayout,
      @NonNull LinearLayout priceLayout, @NonNull LinearLayout starRatingLayout,
      @NonNull LinearLayout storeLayout, @NonNull LinearLayout subtitleLayout,
      @NonNull TemplateView templateView, @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.actionsLayout = actionsLayout;
    this.advertiserLayout = advertiserLayout;
    this.badgeLayout = badgeLayout;
    this.bodyLayout = bodyLayout;
    this.buttonLayout = buttonLayout;
    this.callToActionLayout = callToActionLayout;
    this.captionText = captionText;
    this.contentLayout = contentLayout;
    this.detailsLayout = detailsLayout;
    this.extrasLayout = extrasLayout;
    this.frameContainer = frameContainer;
    this.footerLayout = footerLayout;
    this.iconImage = iconImage;
    this.headerLayout = headerLayout;
    this.headlineLayout = headlineLayout;
    this.mediaLayout = mediaLayout;
    this.overlayLayout = overlayLayout;
    this.priceLayout = priceLayout;
    this.starRatingLayout = starRatingLayout;
    this.storeLayout = storeLayout;
    this.subtitleLayout = subtitleLayout;
    this.templateView = templateView;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout attributes get no parent to
   * apply them.
   */
  @NonNull
  public static NativeAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the layout root is returned rather than the
    // parent; the addView below attaches it when attachToParent is true.
    View root = inflater.inflate(R.layout.native_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below, with id still holding
    // the id that was not found.
    missingId: {
      id = R.id.actionsLayout;
      LinearLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = R.id.advertiserLayout;
      LinearLayout advertiserLayout = ViewBindings.findChildViewById(rootView, id);
      if (advertiserLayout == null) {
        break missingId;
      }

      // Lookups run in this order rather than field order. When several views are missing, only
      // the first one in this sequence is reported; for example, if both R.id.adIconImage and
      // R.id.titleLayout are absent, the message names adIconImage.
      id = R.id.adIconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.badgeLayout;
      LinearLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }

      id = R.id.bodyLayout;
      LinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.callToActionLayout;
      LinearLayout callToActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (callToActionLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.detailsLayout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.extrasLayout;
      LinearLayout extrasLayout = ViewBindings.findChildViewById(rootView, id);
      if (extrasLayout == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.headlineLayout;
      LinearLayout headlineLayout = ViewBindings.findChildViewById(rootView, id);
      if (headlineLayout == null) {
        break missingId;
      }

      id = R.id.mediaLayout;
      LinearLayout mediaLayout = ViewBindings.findChildViewById(rootView, id);
      if (mediaLayout == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.starRatingLayout;
      LinearLayout starRatingLayout = ViewBindings.findChildViewById(rootView, id);
      if (starRatingLayout == null) {
        break missingId;
      }

      id = R.id.storeLayout;
      LinearLayout storeLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeLayout == null) {
        break missingId;
      }

      id = R.id.subtitleLayout;
      LinearLayout subtitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLayout == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.adTemplate;
      TemplateView templateView = ViewBindings.findChildViewById(rootView, id);
      if (templateView == null) {
        break missingId;
      }

      id = R.id.adContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.overlayLayout;
      RelativeLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      // This last lookup fills captionText. Because it runs last, a missing priceText is reported
      // only when all twenty-two earlier views were found.
      id = R.id.priceText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all lookups. A root of any other type
      // throws ClassCastException at this point rather than the missing-view exception.
      return new NativeAdLayoutBinding((RelativeLayout) rootView, actionsLayout, advertiserLayout,
          badgeLayout, bodyLayout, buttonLayout, callToActionLayout, captionText, contentLayout,
          detailsLayout, extrasLayout, frameContainer, footerLayout, iconImage, headerLayout,
          headlineLayout, mediaLayout, overlayLayout, priceLayout, starRatingLayout, storeLayout,
          subtitleLayout, templateView, titleLayout);
    }
    // Reached only through a break. The failing id is turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
