/*
 * Wraps an inflated content_main view tree in an object that holds typed, non-null references to
 * its ad slots and tool tiles, so callers can reach them without their own findViewById calls.
 * Control runs from either inflate overload through LayoutInflater, an optional addView, then
 * bind, which looks up every id in a fixed order and only then calls the private constructor. All
 * fields are final and set once, so a binding always reflects the tree it was built from. A failed
 * lookup ends bind with an exception naming the first missing id, and no binding is created.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.ads.nativetemplates.TemplateView;

import app.R;

/**
 * Binding for content_main, the home screen's grid of tool tiles between two native ad slots.
 * item_header includes it under includedContent.
 */
public final class ContentMainBinding {
  /**
   * This is the view bind received, cast to ScrollView. It is the one view not found by id, and
   * getRoot returns it so the caller can attach or show the whole tree.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The top ad pair is looked up first in bind. A layout missing either view therefore fails
   * before any tile is checked.
   */
  @NonNull
  public final FrameLayout nativeAdFrame;

  @NonNull
  public final TemplateView nativeAdView;

  /**
   * Every tile from here down to dorbeTixButton is a LinearLayout. findChildViewById returns a
   * generic type that is cast on assignment, so changing a tile's widget class in the layout
   * without changing its type here throws ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout trafficButton;

  @NonNull
  public final LinearLayout isdCodesButton;

  @NonNull
  public final LinearLayout stdCodesButton;

  @NonNull
  public final LinearLayout panoramasButton;

  @NonNull
  public final LinearLayout compassButton;

  @NonNull
  public final LinearLayout speedometerButton;

  @NonNull
  public final LinearLayout countryInfoButton;

  @NonNull
  public final LinearLayout qrCodeButton;

  @NonNull
  public final LinearLayout myLocationButton;

  @NonNull
  public final LinearLayout shareLocationButton;

  @NonNull
  public final LinearLayout savedParkingButton;

  @NonNull
  public final LinearLayout routeFinderButton;

  @NonNull
  public final LinearLayout levelButton;

  @NonNull
  public final LinearLayout earthMapButton;

  @NonNull
  public final LinearLayout nearbyPlacesButton;

  @NonNull
  public final LinearLayout voiceSearchButton;

  @NonNull
  public final LinearLayout worldClockButton;

  @NonNull
  public final LinearLayout currencyConverterButton;

  @NonNull
  public final LinearLayout worldTourButton;

  @NonNull
  public final LinearLayout areaMeasurementButton;

  @NonNull
  public final LinearLayout liveCamButton;

  @NonNull
  public final LinearLayout dorbeTixButton;

  /**
   * The bottom ad pair is looked up last. A binding exists only if all the tiles above were found
   * first.
   */
  @NonNull
  public final FrameLayout bottomNativeAdFrame;

  @NonNull
  public final TemplateView bottomNativeAdView;

  private ContentMainBinding(@NonNull ScrollView rootView, @NonNull FrameLayout nativeAdFrame,
      @NonNull TemplateView nativeAdView, @NonNull LinearLayout trafficButton,
      @NonNull LinearLayout isdCodesButton, @NonNull LinearLayout stdCodesButton,
      @NonNull LinearLayout panoramasButton, @NonNull LinearLayout compassButton,
      @NonNull LinearLayout speedometerButton, @NonNull LinearLayout countryInfoButton,
      @NonNull LinearLayout qrCodeButton, @NonNull LinearLayout myLocationButton,
      @NonNull LinearLayout shareLocationButton, @NonNull LinearLayout savedParkingButton,
      @NonNull LinearLayout routeFinderButton, @NonNull LinearLayout levelButton,
      @NonNull LinearLayout earthMapButton, @NonNull LinearLayout nearbyPlacesButton,
      @NonNull LinearLayout voiceSearchButton, @NonNull LinearLayout worldClockButton,
      @NonNull LinearLayout currencyConverterButton, @NonNull LinearLayout worldTourButton,
      @NonNull LinearLayout areaMeasurementButton, @NonNull LinearLayout liveCamButton,
      @NonNull LinearLayout dorbeTixButton, @NonNull FrameLayout bottomNativeAdFrame,
      @NonNull TemplateView bottomNativeAdView) {
    this.rootView = rootView;
    this.nativeAdFrame = nativeAdFrame;
    this.nativeAdView = nativeAdView;
    this.trafficButton = trafficButton;
    this.isdCodesButton = isdCodesButton;
    this.stdCodesButton = stdCodesButton;
    this.panoramasButton = panoramasButton;
    this.compassButton = compassButton;
    this.speedometerButton = speedometerButton;
    this.countryInfoButton = countryInfoButton;
    this.qrCodeButton = qrCodeButton;
    this.myLocationButton = myLocationButton;
    this.shareLocationButton = shareLocationButton;
    this.savedParkingButton = savedParkingButton;
    this.routeFinderButton = routeFinderButton;
    this.levelButton = levelButton;
    this.earthMapButton = earthMapButton;
    this.nearbyPlacesButton = nearbyPlacesButton;
    this.voiceSearchButton = voiceSearchButton;
    this.worldClockButton = worldClockButton;
    this.currencyConverterButton = currencyConverterButton;
    this.worldTourButton = worldTourButton;
    this.areaMeasurementButton = areaMeasurementButton;
    this.liveCamButton = liveCamButton;
    this.dorbeTixButton = dorbeTixButton;
    this.bottomNativeAdFrame = bottomNativeAdFrame;
    this.bottomNativeAdView = bottomNativeAdView;
  }

  /**
   * Returns the same ScrollView on every call. It is not re-inflated.
   */
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container. The caller must
   * attach it.
   */
  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false still gives the root its layout params. The view is
    // added below only when asked, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.content_main, parent, false);
    // With a true flag and a null parent, addView throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so lookups never depend on the parent.
    return bind(root);
  }

  /**
   * bind also accepts a tree inflated elsewhere, as long as its root is a ScrollView and every id
   * below is present. findChildViewById searches the root's children, not the root itself.
   */
  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block to the throw below. The only normal exit is the
    // return inside the block, so code after it runs only on a miss. For example, if trafficButton
    // is absent, both ad views are found first, id then holds R.id.trafficButton, and the lookups
    // after it are skipped.
    missingId: {
      id = R.id.nativeAdFrame;
      FrameLayout nativeAdFrame = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdFrame == null) {
        break missingId;
      }

      id = R.id.nativeAdView;
      TemplateView nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.trafficButton;
      LinearLayout trafficButton = ViewBindings.findChildViewById(rootView, id);
      if (trafficButton == null) {
        break missingId;
      }

      id = R.id.isdCodesButton;
      LinearLayout isdCodesButton = ViewBindings.findChildViewById(rootView, id);
      if (isdCodesButton == null) {
        break missingId;
      }

      id = R.id.stdCodesButton;
      LinearLayout stdCodesButton = ViewBindings.findChildViewById(rootView, id);
      if (stdCodesButton == null) {
        break missingId;
      }

      id = R.id.panoramasButton;
      LinearLayout panoramasButton = ViewBindings.findChildViewById(rootView, id);
      if (panoramasButton == null) {
        break missingId;
      }

      id = R.id.compassButton;
      LinearLayout compassButton = ViewBindings.findChildViewById(rootView, id);
      if (compassButton == null) {
        break missingId;
      }

      id = R.id.speedometerButton;
      LinearLayout speedometerButton = ViewBindings.findChildViewById(rootView, id);
      if (speedometerButton == null) {
        break missingId;
      }

      id = R.id.countryInfoButton;
      LinearLayout countryInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (countryInfoButton == null) {
        break missingId;
      }

      id = R.id.qrCodeButton;
      LinearLayout qrCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeButton == null) {
        break missingId;
      }

      id = R.id.myLocationButton;
      LinearLayout myLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (myLocationButton == null) {
        break missingId;
      }

      id = R.id.shareLocationButton;
      LinearLayout shareLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (shareLocationButton == null) {
        break missingId;
      }

      id = R.id.savedParkingButton;
      LinearLayout savedParkingButton = ViewBindings.findChildViewById(rootView, id);
      if (savedParkingButton == null) {
        break missingId;
      }

      id = R.id.routeFinderButton;
      LinearLayout routeFinderButton = ViewBindings.findChildViewById(rootView, id);
      if (routeFinderButton == null) {
        break missingId;
      }

      id = R.id.levelButton;
      LinearLayout levelButton = ViewBindings.findChildViewById(rootView, id);
      if (levelButton == null) {
        break missingId;
      }

      id = R.id.earthMapButton;
      LinearLayout earthMapButton = ViewBindings.findChildViewById(rootView, id);
      if (earthMapButton == null) {
        break missingId;
      }

      id = R.id.nearbyPlacesButton;
      LinearLayout nearbyPlacesButton = ViewBindings.findChildViewById(rootView, id);
      if (nearbyPlacesButton == null) {
        break missingId;
      }

      id = R.id.voiceSearchButton;
      LinearLayout voiceSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (voiceSearchButton == null) {
        break missingId;
      }

      id = R.id.worldClockButton;
      LinearLayout worldClockButton = ViewBindings.findChildViewById(rootView, id);
      if (worldClockButton == null) {
        break missingId;
      }

      id = R.id.currencyConverterButton;
      LinearLayout currencyConverterButton = ViewBindings.findChildViewById(rootView, id);
      if (currencyConverterButton == null) {
        break missingId;
      }

      id = R.id.worldTourButton;
      LinearLayout worldTourButton = ViewBindings.findChildViewById(rootView, id);
      if (worldTourButton == null) {
        break missingId;
      }

      id = R.id.areaMeasurementButton;
      LinearLayout areaMeasurementButton = ViewBindings.findChildViewById(rootView, id);
      if (areaMeasurementButton == null) {
        break missingId;
      }

      id = R.id.liveCamButton;
      LinearLayout liveCamButton = ViewBindings.findChildViewById(rootView, id);
      if (liveCamButton == null) {
        break missingId;
      }

      id = R.id.dorbeTixButton;
      LinearLayout dorbeTixButton = ViewBindings.findChildViewById(rootView, id);
      if (dorbeTixButton == null) {
        break missingId;
      }

      id = R.id.bottomNativeAdFrame;
      FrameLayout bottomNativeAdFrame = ViewBindings.findChildViewById(rootView, id);
      if (bottomNativeAdFrame == null) {
        break missingId;
      }

      id = R.id.bottomNativeAdView;
      TemplateView bottomNativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNativeAdView == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a layout whose root is not a ScrollView throws
      // ClassCastException even when every id was found.
      return new ContentMainBinding((ScrollView) rootView, nativeAdFrame, nativeAdView,
          trafficButton, isdCodesButton, stdCodesButton, panoramasButton, compassButton,
          speedometerButton, countryInfoButton, qrCodeButton, myLocationButton,
          shareLocationButton, savedParkingButton, routeFinderButton, levelButton, earthMapButton,
          nearbyPlacesButton, voiceSearchButton, worldClockButton, currencyConverterButton,
          worldTourButton, areaMeasurementButton, liveCamButton, dorbeTixButton,
          bottomNativeAdFrame, bottomNativeAdView);
    }
    // id still holds the lookup that failed. getResourceName turns it into a package:type/entry
    // name, which is easier to read in a crash log than the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported. Fixing it may reveal the next missing one on the
    // following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
