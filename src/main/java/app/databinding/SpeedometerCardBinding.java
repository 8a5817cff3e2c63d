/*
 * Binds the speedometer card layout: a ConstraintLayout root with eighteen required children.
 * These include four cards, a timer and its two layouts, two images, an ad template and frame, two
 * PointerSpeedometer gauges, a top bar and two text views. Both inflate overloads inflate the
 * layout and pass the tree to bind. bind looks each child up by id in a fixed order and throws on
 * the first that is missing. The object then holds only final view references.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.anastr.speedviewlib.PointerSpeedometer;
import com.google.android.ads.nativetemplates.TemplateView;

import app.resources.LayoutRes;
import app.resources.ResourceIds;
import androidx.viewbinding.ViewBindings;

public final class SpeedometerCardBinding {
  /**
   * A RelativeLayout found under ad_layout, separate from adContainer below, which is the
   * FrameLayout under ad_frame.
   */
  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TemplateView adTemplate;

  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final CardView cardView1;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final CardView cardView4;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * The RelativeLayout under timer_layout; linearLayout comes from the different id timerLayout.
   */
  @NonNull
  public final RelativeLayout rlTimer;

  @NonNull
  public final PointerSpeedometer speedView;

  @NonNull
  public final PointerSpeedometer speedometer2;

  /**
   * Private root returned by getRoot, the view bind was given, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout statsRoot;

  @NonNull
  public final TextView titleText;

  /**
   * Typed ConstraintLayout here, while the other bindings cast the same panel_layout id to
   * RelativeLayout, so each cast depends on the layout the tree was inflated from.
   */
  @NonNull
  public final ConstraintLayout topBarLayout;

  @NonNull
  public final TextView subtitleText;

  /**
   * Parameters fill fields under other names: the four card parameters become cardView1 to
   * cardView4 in the order download, ad, upload, wifi. The adContainer parameter becomes adLayout,
   * adFrame becomes adContainer and tvWifiText becomes subtitleText. bind's argument order must
   * match.
   */
  private SpeedometerCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout headerLayout, @NonNull CardView cvDownload,
      @NonNull CardView cvAd, @NonNull CardView cvUpload, @NonNull CardView cvWifi,
      @NonNull RelativeLayout adContainer, @NonNull Chronometer chronometer,
      @NonNull RelativeLayout rlTimer, @NonNull ImageView imageView1,
      @NonNull ImageView imageView2, @NonNull TemplateView adTemplate,
      @NonNull FrameLayout adFrame, @NonNull LinearLayout linearLayout,
      @NonNull PointerSpeedometer speedView, @NonNull PointerSpeedometer speedometer2,
      @NonNull ConstraintLayout topBarLayout, @NonNull TextView titleText,
      @NonNull TextView tvWifiText) {
    this.statsRoot = rootView;
    this.headerLayout = headerLayout;
    this.cardView1 = cvDownload;
    this.cardView2 = cvAd;
    this.cardView3 = cvUpload;
    this.cardView4 = cvWifi;
    this.adLayout = adContainer;
    this.chronometer = chronometer;
    this.rlTimer = rlTimer;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.adTemplate = adTemplate;
    this.adContainer = adFrame;
    this.linearLayout = linearLayout;
    this.speedView = speedView;
    this.speedometer2 = speedometer2;
    this.topBarLayout = topBarLayout;
    this.titleText = titleText;
    this.subtitleText = tvWifiText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return statsRoot;
  }

  @NonNull
  public static SpeedometerCardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeedometerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is this layout's root; the explicit addView
    // below runs only for attachToParent true and needs a non-null parent.
    View root = inflater.inflate(LayoutRes.speedometer_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeedometerCardBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id first, so a null lookup breaks out of this block with id naming the
    // missing view, and the remaining lookups are skipped.
    missingId: {
      id = ResourceIds.top_layout;
      RelativeLayout headerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ResourceIds.download_card;
      CardView cvDownload = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvDownload == null) {
        break missingId;
      }

      id = ResourceIds.ad_card;
      CardView cvAd = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvAd == null) {
        break missingId;
      }

      id = ResourceIds.upload_card;
      CardView cvUpload = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvUpload == null) {
        break missingId;
      }

      id = ResourceIds.wifi_card;
      CardView cvWifi = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvWifi == null) {
        break missingId;
      }

      // This id is ad_layout; the local is named adContainer, but the constructor stores it in
      // adLayout.
      id = ResourceIds.ad_layout;
      RelativeLayout adContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = ResourceIds.timer;
      Chronometer chronometer = (Chronometer) ViewBindings.findChildViewById(rootView, id);
      if (chronometer == null) {
        break missingId;
      }

      id = ResourceIds.timer_layout;
      RelativeLayout rlTimer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlTimer == null) {
        break missingId;
      }

      id = ResourceIds.icon_image;
      ImageView imageView1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = ResourceIds.secondary_image;
      ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = ResourceIds.ad_template;
      TemplateView adTemplate = (TemplateView) ViewBindings.findChildViewById(rootView, id);
      if (adTemplate == null) {
        break missingId;
      }

      id = ResourceIds.ad_frame;
      FrameLayout adFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      // timerLayout is a different id from timer_layout above; it yields the LinearLayout held as
      // linearLayout.
      id = ResourceIds.timerLayout;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = ResourceIds.speedometer1;
      PointerSpeedometer speedView = (PointerSpeedometer) ViewBindings.findChildViewById(rootView, id);
      if (speedView == null) {
        break missingId;
      }

      id = ResourceIds.speedometer2;
      PointerSpeedometer speedometer2 =
          (PointerSpeedometer) ViewBindings.findChildViewById(rootView, id);
      if (speedometer2 == null) {
        break missingId;
      }

      id = ResourceIds.panel_layout;
      ConstraintLayout topBarLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }

      // heading_text is stored as titleText here, whereas ContentAdBinding keeps the same id as
      // tvHeading.
      id = ResourceIds.heading_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.wifi_text;
      TextView tvWifiText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWifiText == null) {
        break missingId;
      }

      // Reached only when all eighteen children were found; a root that is not a ConstraintLayout
      // makes the cast throw ClassCastException.
      return new SpeedometerCardBinding((ConstraintLayout) rootView, headerLayout, cvDownload,
          cvAd, cvUpload, cvWifi, adContainer, chronometer, rlTimer, imageView1, imageView2,
          adTemplate, adFrame, linearLayout, speedView, speedometer2, topBarLayout, titleText,
          tvWifiText);
    }
    // Example: if every view up to speedometer1 is found but speedometer2 is not, id equals
    // speedometer2 here, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
