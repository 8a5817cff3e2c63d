/*
 * Binds the progress ad layout, whose ConstraintLayout root holds fourteen required views. These
 * are a back image and icon, a container and inner layout, two TemplateView and FrameLayout ad
 * pairs, a progress bar and five text views. Both inflate overloads inflate the layout and pass
 * the tree to bind. bind looks each child up by id in a fixed order and throws on the first one
 * missing. The resulting object only holds references, and its fields are final.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.ads.nativetemplates.TemplateView;

import app.resources.LayoutRes;
import app.resources.ResourceIds;
import androidx.viewbinding.ViewBindings;

public final class ProgressAdBinding {
  /**
   * The list_ad_container frame; its TemplateView partner is adTemplate1.
   */
  @NonNull
  public final FrameLayout adContainer1;

  @NonNull
  public final TemplateView adTemplate1;

  /**
   * The popup_ad_container frame; it pairs with adTemplate2, which comes from ad_template rather
   * than a popup-named id.
   */
  @NonNull
  public final FrameLayout adContainer2;

  @NonNull
  public final TemplateView adTemplate2;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final LinearLayout progressAdContainer;

  @NonNull
  public final ImageView progressAdIcon;

  /**
   * A nested ConstraintLayout found under progress_layout, distinct from the private root returned
   * by getRoot.
   */
  @NonNull
  public final ConstraintLayout progressAdLayout;

  @NonNull
  public final TextView tvPopupDownloadSize;

  /**
   * Filled from downloading_text; the numbered text fields do not follow id order, since textView3
   * comes from heading_text and textView4 from progress_text.
   */
  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvPopupUploading;

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Parameters map to fields by position under different names: progressAdBack becomes imageView1,
   * pr2 becomes progressBar, and the list and popup template and container parameters become the 1
   * and 2 fields. bind must pass them in this order.
   */
  private ProgressAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView progressAdBack, @NonNull ImageView progressAdIcon,
      @NonNull LinearLayout progressAdContainer, @NonNull ConstraintLayout progressAdLayout,
      @NonNull TemplateView listAdTemplate, @NonNull FrameLayout listAdContainer,
      @NonNull TemplateView popupAdTemplate, @NonNull FrameLayout popupAdContainer,
      @NonNull ProgressBar pr2, @NonNull TextView tvPopupTotal,
      @NonNull TextView tvPopupDownloading, @NonNull TextView tvPopupProgress,
      @NonNull TextView tvPopupUploading, @NonNull TextView tvPopupDownloadSize) {
    this.rootView = rootView;
    this.imageView1 = progressAdBack;
    this.progressAdIcon = progressAdIcon;
    this.progressAdContainer = progressAdContainer;
    this.progressAdLayout = progressAdLayout;
    this.adTemplate1 = listAdTemplate;
    this.adContainer1 = listAdContainer;
    this.adTemplate2 = popupAdTemplate;
    this.adContainer2 = popupAdContainer;
    this.progressBar = pr2;
    this.textView3 = tvPopupTotal;
    this.textView5 = tvPopupDownloading;
    this.textView4 = tvPopupProgress;
    this.tvPopupUploading = tvPopupUploading;
    this.tvPopupDownloadSize = tvPopupDownloadSize;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressAdBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, so the returned view is the layout's own
    // root; attachToParent true requires a non-null parent.
    View root = inflater.inflate(LayoutRes.progress_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressAdBinding bind(@NonNull View rootView) {
    int id;
    // Every step records its id before searching, so a null result breaks out with id naming the
    // missing view, and no later lookups run.
    missingId: {
      id = ResourceIds.back_image;
      ImageView progressAdBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (progressAdBack == null) {
        break missingId;
      }

      id = ResourceIds.progress_icon;
      ImageView progressAdIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (progressAdIcon == null) {
        break missingId;
      }

      id = ResourceIds.progress_container;
      LinearLayout progressAdContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (progressAdContainer == null) {
        break missingId;
      }

      id = ResourceIds.progress_layout;
      ConstraintLayout progressAdLayout =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (progressAdLayout == null) {
        break missingId;
      }

      // list_ad_template and list_ad_container are the same ids AdLayoutDataBinding maps to slots
      // 9 and 7, here bound as adTemplate1 and adContainer1.
      id = ResourceIds.list_ad_template;
      TemplateView listAdTemplate = (TemplateView) ViewBindings.findChildViewById(rootView, id);
      if (listAdTemplate == null) {
        break missingId;
      }

      id = ResourceIds.list_ad_container;
      FrameLayout listAdContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (listAdContainer == null) {
        break missingId;
      }

      id = ResourceIds.ad_template;
      TemplateView popupAdTemplate = (TemplateView) ViewBindings.findChildViewById(rootView, id);
      if (popupAdTemplate == null) {
        break missingId;
      }

      id = ResourceIds.popup_ad_container;
      FrameLayout popupAdContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (popupAdContainer == null) {
        break missingId;
      }

      id = ResourceIds.progress_bar;
      ProgressBar pr2 = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pr2 == null) {
        break missingId;
      }

      // The heading_text view is held as tvPopupTotal and stored in textView3.
      id = ResourceIds.heading_text;
      TextView tvPopupTotal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPopupTotal == null) {
        break missingId;
      }

      id = ResourceIds.downloading_text;
      TextView tvPopupDownloading = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPopupDownloading == null) {
        break missingId;
      }

      id = ResourceIds.progress_text;
      TextView tvPopupProgress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPopupProgress == null) {
        break missingId;
      }

      id = ResourceIds.uploading_text;
      TextView tvPopupUploading = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPopupUploading == null) {
        break missingId;
      }

      id = ResourceIds.download_size_text;
      TextView tvPopupDownloadSize = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPopupDownloadSize == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the root must be a ConstraintLayout or
      // the cast throws ClassCastException.
      return new ProgressAdBinding((ConstraintLayout) rootView, progressAdBack, progressAdIcon,
          progressAdContainer, progressAdLayout, listAdTemplate, listAdContainer,
          popupAdTemplate, popupAdContainer, pr2, tvPopupTotal, tvPopupDownloading,
          tvPopupProgress, tvPopupUploading, tvPopupDownloadSize);
    }
    // Example: if the first eight views are found but progress_bar is not, id equals progress_bar
    // here, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
