/*
 * Declares the data-binding holder for the relative_card layout: eight public final view fields
 * set once by the protected constructor, with the binding state handled by ViewDataBinding. Both
 * inflate overloads end in ViewDataBinding.inflateInternal, which builds the layout and returns
 * the binding the data binding library creates for it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.R;

public abstract class RelativeCardBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actionLayout;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView ctaText;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView headlineText;

  @NonNull
  public final ImageView iconImage;

  /**
   * Filled from the constructor's badgeImage parameter.
   */
  @NonNull
  public final ImageView adPlaceholder;

  @NonNull
  public final TextView priceText;

  protected RelativeCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, TextView bodyText, ImageView iconImage, ImageView badgeImage,
      RelativeLayout actionLayout, TextView ctaText, TextView headlineText, TextView priceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.bodyText = bodyText;
    this.iconImage = iconImage;
    this.adPlaceholder = badgeImage;
    this.actionLayout = actionLayout;
    this.ctaText = ctaText;
    this.headlineText = headlineText;
    this.priceText = priceText;
  }

  @NonNull
  public static RelativeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without a component argument, the default from DataBindingUtil.getDefaultComponent is used,
    // which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RelativeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is the library-built binding for R.layout.relative_card, cast to this abstract
    // type by the generic return.
    return ViewDataBinding.inflateInternal(inflater, R.layout.relative_card, root, attachToRoot, component);
  }
}
