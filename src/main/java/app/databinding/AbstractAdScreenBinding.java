/*
 * Holds typed references to the views of the ad_screen layout for data binding, and inflates that
 * layout. The constructor takes eleven views in a fixed order and stores each one in a public
 * final field. A subclass such as AdScreenBinding supplies those views from its mapped view array.
 * The inflate methods pass the layout to the data binding library, which builds the binding
 * object.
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

public abstract class AbstractAdScreenBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout panelOne;

  @NonNull
  public final RelativeLayout panelTwo;

  @NonNull
  public final RelativeLayout panelThree;

  @NonNull
  public final RelativeLayout panelFour;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TemplateView nativeAdSmall;

  @NonNull
  public final FrameLayout nativeSmallAdPlaceholder;

  @NonNull
  public final RelativeLayout panelFive;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView bodyText;

  /**
   * Arguments are matched by position, not by name: adView becomes nativeAdSmall and frame becomes
   * nativeSmallAdPlaceholder. Any reordering here must be repeated in every subclass call.
   */
  protected AbstractAdScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout panelOne, RelativeLayout panelTwo, RelativeLayout panelThree,
      RelativeLayout panelFour, ImageView icon, TemplateView adView, FrameLayout frame,
      RelativeLayout panelFive, Toolbar toolbar, TextView titleText, TextView bodyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.panelOne = panelOne;
    this.panelTwo = panelTwo;
    this.panelThree = panelThree;
    this.panelFour = panelFour;
    this.icon = icon;
    this.nativeAdSmall = adView;
    this.nativeSmallAdPlaceholder = frame;
    this.panelFive = panelFive;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.bodyText = bodyText;
  }

  @NonNull
  public static AbstractAdScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component set through DataBindingUtil, which is null when none has been
    // set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AbstractAdScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller has to add the binding's root
    // to a view tree itself.
    return ViewDataBinding.inflateInternal(inflater, LayoutRes.ad_screen, null, false, component);
  }
}
