/*
 * Holds typed references to the views of the toolbar_ad_screen layout for data binding, and
 * inflates that layout. The constructor stores nine views, given in a fixed order, in public final
 * fields. ToolbarAdBinding passes them in from its mapped view array. The inflate methods hand the
 * layout resource to the data binding library, which creates the binding object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.ads.nativetemplates.TemplateView;

import app.resources.LayoutRes;

public abstract class AbstractToolbarAdBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout headerPanel;

  @NonNull
  public final RelativeLayout bodyPanel;

  @NonNull
  public final RelativeLayout footerPanel;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TemplateView nativeAd;

  @NonNull
  public final FrameLayout nativeAdPlaceholder;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Parameters are read by position: icon is stored as closeButton, adView as nativeAd and
   * container as nativeAdPlaceholder. ToolbarAdBinding passes its slots in exactly this order.
   */
  protected AbstractToolbarAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout headerPanel, RelativeLayout bodyPanel, RelativeLayout footerPanel,
      ImageView icon, TemplateView adView, FrameLayout container, Toolbar toolbar,
      TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerPanel = headerPanel;
    this.bodyPanel = bodyPanel;
    this.footerPanel = footerPanel;
    this.closeButton = icon;
    this.nativeAd = adView;
    this.nativeAdPlaceholder = container;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static AbstractToolbarAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses whatever default component DataBindingUtil holds, possibly null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AbstractToolbarAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the returned binding's root is detached, so the caller
    // must add it to a view tree.
    return ViewDataBinding.inflateInternal(inflater, LayoutRes.toolbar_ad_screen, null, false, component);
  }
}
