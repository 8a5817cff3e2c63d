package app.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutRes;
import app.resources.ResourceIds;

/**
 * View binding for the layout with the recycler view.
 */
public final class RecyclerLayoutBinding {
  /**
   * The constraint layout root view instance.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * The frame layout.
   */
  @NonNull
  public final FrameLayout container;

  /**
   * The recycler view instance.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The relative layout.
   */
  @NonNull
  public final RelativeLayout sideLayout;

  /**
   * The image view.
   */
  @NonNull
  public final AppCompatImageView imageView;

  /**
   * The text view.
   */
  @NonNull
  public final TextView titleView;

  /**
   * The app compat text view.
   */
  @NonNull
  public final AppCompatTextView subtitleView;

  /**
   * Creates a new instance of {@link RecyclerLayoutBinding} object.
   * @param root the root constraint layout.
   * @param container the frame layout.
   * @param recyclerView the recycler view.
   * @param sideLayout the relative layout.
   * @param imageView the image view.
   * @param titleView the text view.
   * @param subtitleView the text view.
   */
  private RecyclerLayoutBinding(
      @NonNull ConstraintLayout root,
      @NonNull FrameLayout container,
      @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout sideLayout,
      @NonNull AppCompatImageView imageView,
      @NonNull TextView titleView,
      @NonNull AppCompatTextView subtitleView) {
    // Every field is final and set only here, so a binding keeps the views it was built with.
    // Binding another root means creating a new instance.
    this.root = root;
    this.container = container;
    this.recyclerView = recyclerView;
    this.sideLayout = sideLayout;
    this.imageView = imageView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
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
   * @return a new instance of the RecyclerLayoutBinding class.
   * @throws NullPointerException if a required child view is missing.
   */
  @NonNull
  public static RecyclerLayoutBinding bind(@NonNull View root) {
    // id always holds the ID of the last call made, so the exception below names the first view
    // that came back null. Views are resolved in the order listed, so only one missing view is
    // ever reported.
    int id;
    id = ResourceIds.container;
    FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(root, id);
    if (container != null) {
      id = ResourceIds.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, id);
      if (recyclerView != null) {
        id = ResourceIds.sideLayout;
        RelativeLayout sideLayout = (RelativeLayout) ViewBindings.findChildViewById(root, id);
        if (sideLayout != null) {
          id = ResourceIds.imageView;
          AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
          if (imageView != null) {
            id = ResourceIds.titleView;
            TextView titleView = (TextView) ViewBindings.findChildViewById(root, id);
            if (titleView != null) {
              id = ResourceIds.subtitleView;
              AppCompatTextView subtitleView = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
              if (subtitleView != null) {
                // The root is cast rather than resolved by ID. A root that is not a
                // ConstraintLayout throws ClassCastException here, after all six child views were
                // found.
                return new RecyclerLayoutBinding(
                  (ConstraintLayout) root,
                  container,
                  recyclerView,
                  sideLayout,
                  imageView,
                  titleView,
                  subtitleView);
              }
            }
          }
        }
      }
    }
    // Reached only when a child result was null, because every fully successful path returns
    // above.
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }

  /**
   * Inflates the layout without a parent and binds its views.
   * @param inflater layout inflater instance.
   * @return a new instance of the RecyclerLayoutBinding class.
   */
  @NonNull
  public static RecyclerLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds its views.
   * @param inflater layout inflater instance.
   * @param parent view group instance.
   * @param attachToRoot whether the inflated view is added to the parent.
   * @return a new instance of the RecyclerLayoutBinding class.
   */
  @NonNull
  public static RecyclerLayoutBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToRoot) {
    // Passing false makes inflate return this layout's root instead of the parent. A non-null
    // parent still supplies layout params, and attaching is done by hand, so bind always receives
    // this layout's root.
    View root = inflater.inflate(LayoutRes.recyclerLayout, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }
}
