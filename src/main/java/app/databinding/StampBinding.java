/*
 * Binds the stamp layout's views to typed fields. inflate inflates R.layout.stamp without
 * attaching it, adds it to the parent only when asked, and hands the root to bind. bind finds each
 * child by id in a fixed order, wraps the four section views in their own binding classes, and
 * builds the instance. The first view not found ends the search with a NullPointerException naming
 * its resource, so a partly built binding is never returned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Binding for stamp, the stamp style editor: a preview card holding the four stamp templates
 * (one shown at a time) and the layout, background and font colour buttons. The card sits in a
 * FrameLayout, so its layout params are FrameLayout.LayoutParams.
 */
public final class StampBinding {
  /**
   * Kept private and typed as ConstraintLayout; callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView stampCard;

  /**
   * The four sections are held as the bindings returned by their classes' bind methods, not as raw
   * views.
   */
  @NonNull
  public final HeaderSectionBinding headerSection;

  @NonNull
  public final BodySectionBinding bodySection;

  @NonNull
  public final FooterSectionBinding footerSection;

  @NonNull
  public final AdSectionBinding adSection;

  @NonNull
  public final Button layoutButton;

  @NonNull
  public final Button backgroundButton;

  @NonNull
  public final Button fontColorButton;

  private StampBinding(@NonNull ConstraintLayout rootView, @NonNull CardView stampCard,
      @NonNull HeaderSectionBinding headerSection, @NonNull BodySectionBinding bodySection,
      @NonNull FooterSectionBinding footerSection, @NonNull AdSectionBinding adSection,
      @NonNull Button layoutButton, @NonNull Button backgroundButton,
      @NonNull Button fontColorButton) {
    this.rootView = rootView;
    this.stampCard = stampCard;
    this.headerSection = headerSection;
    this.bodySection = bodySection;
    this.footerSection = footerSection;
    this.adSection = adSection;
    this.layoutButton = layoutButton;
    this.backgroundButton = backgroundButton;
    this.fontColorButton = fontColorButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attach, so the root gets no layout
   * params from a parent.
   */
  @NonNull
  public static StampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false still gives the root its layout params. The view is
    // added below only when asked, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.stamp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StampBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be named in the exception.
    int id;
    // The ids are checked in this order and the first miss wins: if both headerSection and
    // layoutButton were absent, the exception would name headerSection.
    missingId: {
      id = R.id.stampCard;
      CardView stampCard = ViewBindings.findChildViewById(rootView, id);
      if (stampCard == null) {
        break missingId;
      }

      id = R.id.headerSection;
      View headerSection = ViewBindings.findChildViewById(rootView, id);
      if (headerSection == null) {
        break missingId;
      }
      // Each section is bound as soon as its view is found, before the next id is looked up.
      HeaderSectionBinding binding_headerSection = HeaderSectionBinding.bind(headerSection);

      id = R.id.bodySection;
      View bodySection = ViewBindings.findChildViewById(rootView, id);
      if (bodySection == null) {
        break missingId;
      }
      BodySectionBinding binding_bodySection = BodySectionBinding.bind(bodySection);

      id = R.id.footerSection;
      View footerSection = ViewBindings.findChildViewById(rootView, id);
      if (footerSection == null) {
        break missingId;
      }
      FooterSectionBinding binding_footerSection = FooterSectionBinding.bind(footerSection);

      id = R.id.adSection;
      View adSection = ViewBindings.findChildViewById(rootView, id);
      if (adSection == null) {
        break missingId;
      }
      AdSectionBinding binding_adSection = AdSectionBinding.bind(adSection);

      id = R.id.layoutButton;
      Button layoutButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.backgroundButton;
      Button backgroundButton = ViewBindings.findChildViewById(rootView, id);
      if (backgroundButton == null) {
        break missingId;
      }

      id = R.id.fontColorButton;
      Button fontColorButton = ViewBindings.findChildViewById(rootView, id);
      if (fontColorButton == null) {
        break missingId;
      }

      // The root is cast, so a root that is not a ConstraintLayout fails here with
      // ClassCastException instead of the missing-view message.
      return new StampBinding((ConstraintLayout) rootView, stampCard, binding_headerSection,
          binding_bodySection, binding_footerSection, binding_adSection, layoutButton,
          backgroundButton, fontColorButton);
    }
    // getResourceName gives the full package:type/entry form, so a missing layoutButton is
    // reported as the message followed by a name ending in id/layoutButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
