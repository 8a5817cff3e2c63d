package app.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.TemplateView;

import app.resources.LayoutRes;
import app.resources.ResourceIds;

/**
 * View binding for the layout with the native ad template.
 */
public final class AdNativeBinding {
  /**
   * The constraint layout root view instance.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * The constraint layout root view instance.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * The app compat button instance.
   */
  @NonNull
  public final AppCompatButton actionButton;

  /**
   * The image view.
   */
  @NonNull
  public final ImageView iconView;

  /**
   * The template view used to display a native ad.
   */
  @NonNull
  public final TemplateView nativeAdSmall;

  /**
   * The frame layout.
   */
  @NonNull
  public final FrameLayout nativeSmallAdPlaceholder;

  /**
   * The recycler view instance.
   */
  @NonNull
  public final RecyclerView listView;

  /**
   * The relative layout.
   */
  @NonNull
  public final RelativeLayout headerLayout;

  /**
   * The text view.
   */
  @NonNull
  public final TextView headlineView;

  /**
   * The text view.
   */
  @NonNull
  public final TextView bodyView;

  /**
   * Creates a new instance of {@link AdNativeBinding} object.
   * @param root the root constraint layout.
   * @param actionButton the app compat button.
   * @param iconView the image view.
   * @param contentLayout the root constraint layout.
   * @param nativeAdView the template view.
   * @param mediaFrame the frame layout.
   * @param listView the recycler view.
   * @param headerLayout the relative layout.
   * @param headlineView the text view.
   * @param bodyView the text view.
   */
  private AdNativeBinding(
      @NonNull ConstraintLayout root,
      @NonNull AppCompatButton actionButton,
      @NonNull ImageView iconView,
      @NonNull ConstraintLayout contentLayout,
      @NonNull TemplateView nativeAdView,
      @NonNull FrameLayout mediaFrame,
      @NonNull RecyclerView listView,
      @NonNull RelativeLayout headerLayout,
      @NonNull TextView headlineView,
      @NonNull TextView bodyView) {
    // Every field is final and set only here. contentLayout and root are the same view object, so
    // changes made through one show through the other.
    this.root = root;
    this.actionButton = actionButton;
    this.iconView = iconView;
    this.contentLayout = contentLayout;
    this.nativeAdSmall = nativeAdView;
    this.nativeSmallAdPlaceholder = mediaFrame;
    this.listView = listView;
    this.headerLayout = headerLayout;
    this.headlineView = headlineView;
    this.bodyView = bodyView;
  }

  /**
   * Provides access to the root view instance.
   * @return root constraint layout instance.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Binds the child views of the given root view.
   * @param root root view instance.
   * @return a new instance of the AdNativeBinding class.
   * @throws NullPointerException if a required child view is missing.
   */
  @NonNull
  public static AdNativeBinding bind(@NonNull View root) {
    // id always holds the ID of the last call made, so the exception below names the first view
    // that came back null. Views are resolved in the order listed.
    int id;
    id = ResourceIds.actionButton;
    AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(root, id);
    if (actionButton != null) {
      id = ResourceIds.iconView;
      ImageView iconView = (ImageView) ViewBindings.findChildViewById(root, id);
      if (iconView != null) {
        // contentLayout is not resolved by ID; it is the root itself. A root that is not a
        // ConstraintLayout throws ClassCastException here, before nativeAdView is checked and
        // without a missing-view message.
        ConstraintLayout contentLayout = (ConstraintLayout) root;
        id = ResourceIds.nativeAdView;
        TemplateView nativeAdView = (TemplateView) ViewBindings.findChildViewById(root, id);
        if (nativeAdView != null) {
          id = ResourceIds.mediaFrame;
          FrameLayout mediaFrame = (FrameLayout) ViewBindings.findChildViewById(root, id);
          if (mediaFrame != null) {
            id = ResourceIds.recycler_view;
            RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(root, id);
            if (listView != null) {
              id = ResourceIds.headerLayout;
              RelativeLayout headerLayout = (RelativeLayout) ViewBindings.findChildViewById(root, id);
              if (headerLayout != null) {
                id = ResourceIds.headlineView;
                TextView headlineView = (TextView) ViewBindings.findChildViewById(root, id);
                if (headlineView != null) {
                  id = ResourceIds.bodyView;
                  TextView bodyView = (TextView) ViewBindings.findChildViewById(root, id);
                  if (bodyView != null) {
                    // This second cast of root yields the same object as contentLayout, so it
                    // cannot fail once the earlier cast succeeded.
                    return new AdNativeBinding(
                      (ConstraintLayout) root,
                      actionButton,
                      iconView,
                      contentLayout,
                      nativeAdView,
                      mediaFrame,
                      listView,
                      headerLayout,
                      headlineView,
                      bodyView);
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a child result was null; every fully successful path returns above.
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }

  /**
   * Inflates the layout without a parent and binds its views.
   * @param inflater layout inflater instance.
   * @return a new instance of the AdNativeBinding class.
   */
  @NonNull
  public static AdNativeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds its views.
   * @param inflater layout inflater instance.
   * @param parent view group instance.
   * @param attachToRoot whether the inflated view is added to the parent.
   * @return a new instance of the AdNativeBinding class.
   */
  @NonNull
  public static AdNativeBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToRoot) {
    // Passing false makes inflate return this layout's root instead of the parent. A non-null
    // parent still supplies layout params, and attaching is done by hand, so bind always receives
    // this layout's root.
    View root = inflater.inflate(LayoutRes.adNative, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }
}
