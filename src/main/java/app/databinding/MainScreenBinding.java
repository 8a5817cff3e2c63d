/*
 * Gives typed access to the views of the main_screen layout, whose ConstraintLayout root holds
 * bars, images, text, a native ad template and a fragment container. Both inflate overloads build
 * the tree, the three-argument one may add it to a parent, and both hand the root to bind. bind
 * looks up eighteen child views by id and stores them, together with the root, in public final
 * fields through the private constructor. If a view is missing, bind throws and names the first
 * missing id. Several constructor parameters are named differently from the fields they fill, so
 * argument position alone decides where each view ends up.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.ads.nativetemplates.TemplateView;

import app.R;

public final class MainScreenBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the FrameLayout under R.id.adContainer.
   */
  @NonNull
  public final FrameLayout nativeAdPlaceholder;

  /**
   * Filled from the TemplateView under R.id.adTemplate.
   */
  @NonNull
  public final TemplateView nativeAd;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView bannerImage;

  /**
   * Filled from the view under R.id.navHostFragment.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final LinearLayout bottomBarLayout;

  /**
   * Same object as rootView: bind casts the root itself into this field rather than looking up a
   * child.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView dateText;

  /**
   * Receives the view found under R.id.drawerLayout, through the constructor's drawerLayout
   * parameter.
   */
  @NonNull
  public final LinearLayout btnMap;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView priceText;

  /**
   * Receives the view found under R.id.searchLayout.
   */
  @NonNull
  public final LinearLayout btnCategories;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Receives the view found under R.id.tabLayout.
   */
  @NonNull
  public final LinearLayout btnHistory;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Receives the view found under R.id.topBarLayout.
   */
  @NonNull
  public final LinearLayout btnCamera;

  @NonNull
  public final TextView titleText;

  /**
   * Arguments are stored purely by position. Five parameters share the LinearLayout type, so
   * reordering them here or in the call from bind would move views between fields without any
   * compile error.
   */
  private MainScreenBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull TemplateView adTemplate, @NonNull ImageView avatarImage,
      @NonNull ImageView backgroundImage, @NonNull ImageView bannerImage,
      @NonNull FragmentContainerView fragmentContainer, @NonNull LinearLayout bottomBarLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView dateText,
      @NonNull LinearLayout drawerLayout, @NonNull ImageView logoImage,
      @NonNull TextView priceText, @NonNull LinearLayout searchLayout, @NonNull TextView statusText,
      @NonNull TextView subtitleText, @NonNull LinearLayout tabLayout, @NonNull Toolbar toolbar,
      @NonNull LinearLayout topBarLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.nativeAdPlaceholder = adContainer;
    this.nativeAd = adTemplate;
    this.avatarImage = avatarImage;
    this.backgroundImage = backgroundImage;
    this.bannerImage = bannerImage;
    this.fragmentContainer = fragmentContainer;
    this.bottomBarLayout = bottomBarLayout;
    this.contentLayout = contentLayout;
    this.dateText = dateText;
    this.btnMap = drawerLayout;
    this.logoImage = logoImage;
    this.priceText = priceText;
    this.btnCategories = searchLayout;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
    this.btnHistory = tabLayout;
    this.toolbar = toolbar;
    this.btnCamera = topBarLayout;
    this.titleText = titleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no parent to supply layout params for the root, so the root's
   * own layout attributes get no parent to apply them.
   */
  @NonNull
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so the returned view is the layout root and not the
    // parent; the explicit addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.main_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainScreenBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this labeled block, which skips the return and leaves id
    // holding the lookup that failed for the message below.
    missingId: {
      id = R.id.topBarLayout;
      LinearLayout topBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.drawerLayout;
      LinearLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.bottomBarLayout;
      LinearLayout bottomBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarLayout == null) {
        break missingId;
      }

      id = R.id.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.bannerImage;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.adTemplate;
      TemplateView adTemplate = ViewBindings.findChildViewById(rootView, id);
      if (adTemplate == null) {
        break missingId;
      }

      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.navHostFragment;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The root is itself the content layout, so no lookup is needed here. A root that is not a
      // ConstraintLayout throws ClassCastException at this point, before the toolbar and text
      // lookups run.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, not the lookup order above. For
      // example, the drawerLayout view lands in btnMap and the topBarLayout view lands in
      // btnCamera.
      return new MainScreenBinding((ConstraintLayout) rootView, adContainer, adTemplate,
          avatarImage, backgroundImage, bannerImage, fragmentContainer, bottomBarLayout,
          contentLayout, dateText, drawerLayout, logoImage, priceText, searchLayout, statusText,
          subtitleText, tabLayout, toolbar, topBarLayout, titleText);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
