package app.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.google.android.ads.nativetemplates.TemplateView;

import app.resources.LayoutRes;
import app.resources.ResourceIds;

/**
 * View binding for the layout with card views, radio buttons and a native ad template.
 */
public final class RadioCardsBinding {
  /**
   * The linear layout root view instance.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * The linear layout instance.
   */
  @NonNull
  public final LinearLayout footerLayout;

  /**
   * The image view.
   */
  @NonNull
  public final ImageView iconView;

  /**
   * The card view instance.
   */
  @NonNull
  public final CardView cardOne;

  /**
   * The card view instance.
   */
  @NonNull
  public final CardView cardTwo;

  /**
   * The card view instance.
   */
  @NonNull
  public final CardView cardThree;

  /**
   * The card view instance.
   */
  @NonNull
  public final CardView cardFour;

  /**
   * The card view instance.
   */
  @NonNull
  public final CardView cardFive;

  /**
   * The card view instance.
   */
  @NonNull
  public final CardView cardSix;

  /**
   * The card view instance.
   */
  @NonNull
  public final CardView cardSeven;

  /**
   * The card view instance.
   */
  @NonNull
  public final CardView cardEight;

  /**
   * The card view instance.
   */
  @NonNull
  public final CardView cardNine;

  /**
   * The card view instance.
   */
  @NonNull
  public final CardView cardTen;

  /**
   * The card view instance.
   */
  @NonNull
  public final CardView cardEleven;

  /**
   * The template view used to display a native ad.
   */
  @NonNull
  public final TemplateView nativeAd;

  /**
   * The frame layout.
   */
  @NonNull
  public final FrameLayout nativeAdPlaceholder;

  /**
   * The radio button instance.
   */
  @NonNull
  public final RadioButton radioOne;

  /**
   * The radio button instance.
   */
  @NonNull
  public final RadioButton radioTwo;

  /**
   * The radio button instance.
   */
  @NonNull
  public final RadioButton radioThree;

  /**
   * The radio button instance.
   */
  @NonNull
  public final RadioButton radioFour;

  /**
   * The radio button instance.
   */
  @NonNull
  public final RadioButton radioFive;

  /**
   * The radio button instance.
   */
  @NonNull
  public final RadioButton radioSix;

  /**
   * The radio button instance.
   */
  @NonNull
  public final RadioButton radioSeven;

  /**
   * The radio button instance.
   */
  @NonNull
  public final RadioButton radioEight;

  /**
   * The radio button instance.
   */
  @NonNull
  public final RadioButton radioNine;

  /**
   * The radio button instance.
   */
  @NonNull
  public final RadioButton radioTen;

  /**
   * The radio button instance.
   */
  @NonNull
  public final RadioButton radioEleven;

  /**
   * The text view.
   */
  @NonNull
  public final TextView footerTitle;

  /**
   * The text view.
   */
  @NonNull
  public final TextView titleView;

  /**
   * Creates a new instance of {@link RadioCardsBinding} object.
   * @param root the root linear layout.
   * @param iconView the image view.
   * @param titleView the text view.
   * @param cardOne the card view.
   * @param cardTwo the card view.
   * @param cardThree the card view.
   * @param cardFour the card view.
   * @param cardFive the card view.
   * @param cardSix the card view.
   * @param cardSeven the card view.
   * @param cardEight the card view.
   * @param cardNine the card view.
   * @param cardTen the card view.
   * @param cardEleven the card view.
   * @param adView the template view.
   * @param adContainer the frame layout.
   * @param radioOne the radio button.
   * @param radioTwo the radio button.
   * @param radioThree the radio button.
   * @param radioFour the radio button.
   * @param radioFive the radio button.
   * @param radioSix the radio button.
   * @param radioSeven the radio button.
   * @param radioEight the radio button.
   * @param radioNine the radio button.
   * @param radioTen the radio button.
   * @param radioEleven the radio button.
   * @param footerLayout the linear layout.
   * @param footerTitle the text view.
   */
  private RadioCardsBinding(
      @NonNull LinearLayout root,
      @NonNull ImageView iconView,
      @NonNull TextView titleView,
      @NonNull CardView cardOne,
      @NonNull CardView cardTwo,
      @NonNull CardView cardThree,
      @NonNull CardView cardFour,
      @NonNull CardView cardFive,
      @NonNull CardView cardSix,
      @NonNull CardView cardSeven,
      @NonNull CardView cardEight,
      @NonNull CardView cardNine,
      @NonNull CardView cardTen,
      @NonNull CardView cardEleven,
      @NonNull TemplateView adView,
      @NonNull FrameLayout adContainer,
      @NonNull RadioButton radioOne,
      @NonNull RadioButton radioTwo,
      @NonNull RadioButton radioThree,
      @NonNull RadioButton radioFour,
      @NonNull RadioButton radioFive,
      @NonNull RadioButton radioSix,
      @NonNull RadioButton radioSeven,
      @NonNull RadioButton radioEight,
      @NonNull RadioButton radioNine,
      @NonNull RadioButton radioTen,
      @NonNull RadioButton radioEleven,
      @NonNull LinearLayout footerLayout,
      @NonNull TextView footerTitle) {
    // Arguments arrive in the order bind resolves them, which differs from the field declaration
    // order: iconView and titleView first, footerLayout and footerTitle last. Adding a view means
    // keeping the constructor, the call in bind and the assignments in step. Every field is final
    // and set only here.
    this.root = root;
    this.iconView = iconView;
    this.titleView = titleView;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.cardThree = cardThree;
    this.cardFour = cardFour;
    this.cardFive = cardFive;
    this.cardSix = cardSix;
    this.cardSeven = cardSeven;
    this.cardEight = cardEight;
    this.cardNine = cardNine;
    this.cardTen = cardTen;
    this.cardEleven = cardEleven;
    this.nativeAd = adView;
    this.nativeAdPlaceholder = adContainer;
    this.radioOne = radioOne;
    this.radioTwo = radioTwo;
    this.radioThree = radioThree;
    this.radioFour = radioFour;
    this.radioFive = radioFive;
    this.radioSix = radioSix;
    this.radioSeven = radioSeven;
    this.radioEight = radioEight;
    this.radioNine = radioNine;
    this.radioTen = radioTen;
    this.radioEleven = radioEleven;
    this.footerLayout = footerLayout;
    this.footerTitle = footerTitle;
  }

  /**
   * Provides access to the root view instance.
   * @return root linear layout instance.
   */
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Binds the child views of the given root view.
   * @param root root view instance.
   * @return a new instance of the RadioCardsBinding class.
   * @throws NullPointerException if a required child view is missing.
   */
  @NonNull
  public static RadioCardsBinding bind(@NonNull View root) {
    // bind resolves 28 child views, then casts the root. id always holds the ID of the last call
    // made, so the exception names the first view that came back null. With several views absent,
    // only the earliest in this order is reported.
    int id;
    // iconView is resolved with ResourceIds.iconImage, so that ID is the one reported if it is
    // absent. The view carrying it must be an ImageView or the cast throws.
    id = ResourceIds.iconImage;
    ImageView iconView = (ImageView) ViewBindings.findChildViewById(root, id);
    if (iconView != null) {
      // titleView is resolved with ResourceIds.titleText, so that ID is named when it is absent.
      // It is a different ID from the footerTitle one used further down.
      id = ResourceIds.titleText;
      TextView titleView = (TextView) ViewBindings.findChildViewById(root, id);
      if (titleView != null) {
        // The eleven cards are resolved in numeric order, one through eleven. Each must be a
        // CardView, otherwise the cast throws ClassCastException rather than the missing-view
        // exception.
        id = ResourceIds.cardOne;
        CardView cardOne = (CardView) ViewBindings.findChildViewById(root, id);
        if (cardOne != null) {
          id = ResourceIds.cardTwo;
          CardView cardTwo = (CardView) ViewBindings.findChildViewById(root, id);
          if (cardTwo != null) {
            id = ResourceIds.cardThree;
            CardView cardThree = (CardView) ViewBindings.findChildViewById(root, id);
            if (cardThree != null) {
              id = ResourceIds.cardFour;
              CardView cardFour = (CardView) ViewBindings.findChildViewById(root, id);
              if (cardFour != null) {
                id = ResourceIds.cardFive;
                CardView cardFive = (CardView) ViewBindings.findChildViewById(root, id);
                if (cardFive != null) {
                  id = ResourceIds.cardSix;
                  CardView cardSix = (CardView) ViewBindings.findChildViewById(root, id);
                  if (cardSix != null) {
                    id = ResourceIds.cardSeven;
                    CardView cardSeven = (CardView) ViewBindings.findChildViewById(root, id);
                    if (cardSeven != null) {
                      id = ResourceIds.cardEight;
                      CardView cardEight = (CardView) ViewBindings.findChildViewById(root, id);
                      if (cardEight != null) {
                        id = ResourceIds.cardNine;
                        CardView cardNine = (CardView) ViewBindings.findChildViewById(root, id);
                        if (cardNine != null) {
                          id = ResourceIds.cardTen;
                          CardView cardTen = (CardView) ViewBindings.findChildViewById(root, id);
                          if (cardTen != null) {
                            id = ResourceIds.cardEleven;
                            CardView cardEleven = (CardView) ViewBindings.findChildViewById(root, id);
                            if (cardEleven != null) {
                              // adView and adContainer use the same ID constants as in
                              // LinearListBinding, with the same expected types: TemplateView and
                              // FrameLayout.
                              id = ResourceIds.adView;
                              TemplateView adView = (TemplateView) ViewBindings.findChildViewById(root, id);
                              if (adView != null) {
                                id = ResourceIds.adContainer;
                                FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(root, id);
                                if (adContainer != null) {
                                  // The eleven radio buttons are resolved only after all cards and
                                  // both ad views are found. A missing card is therefore reported
                                  // before any missing radio button.
                                  id = ResourceIds.radioOne;
                                  RadioButton radioOne = (RadioButton) ViewBindings.findChildViewById(root, id);
                                  if (radioOne != null) {
                                    id = ResourceIds.radioTwo;
                                    RadioButton radioTwo = (RadioButton) ViewBindings.findChildViewById(root, id);
                                    if (radioTwo != null) {
                                      id = ResourceIds.radioThree;
                                      RadioButton radioThree = (RadioButton) ViewBindings.findChildViewById(root, id);
                                      if (radioThree != null) {
                                        id = ResourceIds.radioFour;
                                        RadioButton radioFour = (RadioButton) ViewBindings.findChildViewById(root, id);
                                        if (radioFour != null) {
                                          id = ResourceIds.radioFive;
                                          RadioButton radioFive = (RadioButton) ViewBindings.findChildViewById(root, id);
                                          if (radioFive != null) {
                                            id = ResourceIds.radioSix;
                                            RadioButton radioSix = (RadioButton) ViewBindings.findChildViewById(root, id);
                                            if (radioSix != null) {
                                              id = ResourceIds.radioSeven;
                                              RadioButton radioSeven = (RadioButton) ViewBindings.findChildViewById(root, id);
                                              if (radioSeven != null) {
                                                id = ResourceIds.radioEight;
                                                RadioButton radioEight = (RadioButton) ViewBindings.findChildViewById(root, id);
                                                if (radioEight != null) {
                                                  id = ResourceIds.radioNine;
                                                  RadioButton radioNine = (RadioButton) ViewBindings.findChildViewById(root, id);
                                                  if (radioNine != null) {
                                                    id = ResourceIds.radioTen;
                                                    RadioButton radioTen = (RadioButton) ViewBindings.findChildViewById(root, id);
                                                    if (radioTen != null) {
                                                      id = ResourceIds.radioEleven;
                                                      RadioButton radioEleven = (RadioButton) ViewBindings.findChildViewById(root, id);
                                                      if (radioEleven != null) {
                                                        // ResourceIds.footerLayout must be a LinearLayout
                                                        // here, while AdNativeBinding casts the same ID to
                                                        // RelativeLayout. Each bind must only be given a
                                                        // root from its own layout.
                                                        id = ResourceIds.footerLayout;
                                                        LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
                                                        if (footerLayout != null) {
                                                          id = ResourceIds.footerTitle;
                                                          TextView footerTitle = (TextView) ViewBindings.findChildViewById(root, id);
                                                          if (footerTitle != null) {
                                                            // The root is cast only after all 28 children are
                                                            // found. A root that is not a LinearLayout throws
                                                            // ClassCastException here, not the missing-view
                                                            // exception.
                                                            return new RadioCardsBinding(
                                                              (LinearLayout) root,
                                                              iconView,
                                                              titleView,
                                                              cardOne,
                                                              cardTwo,
                                                              cardThree,
                                                              cardFour,
                                                              cardFive,
                                                              cardSix,
                                                              cardSeven,
                                                              cardEight,
                                                              cardNine,
                                                              cardTen,
                                                              cardEleven,
                                                              adView,
                                                              adContainer,
                                                              radioOne,
                                                              radioTwo,
                                                              radioThree,
                                                              radioFour,
                                                              radioFive,
                                                              radioSix,
                                                              radioSeven,
                                                              radioEight,
                                                              radioNine,
                                                              radioTen,
                                                              radioEleven,
                                                              footerLayout,
                                                              footerTitle);
                                                          }
                                                        }
                                                      }
                                                    }
                                                  }
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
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
   * @return a new instance of the RadioCardsBinding class.
   */
  @NonNull
  public static RadioCardsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds its views.
   * @param inflater layout inflater instance.
   * @param parent view group instance.
   * @param attachToRoot whether the inflated view is added to the parent.
   * @return a new instance of the RadioCardsBinding class.
   */
  @NonNull
  public static RadioCardsBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToRoot) {
    // Passing false makes inflate return this layout's root instead of the parent. A non-null
    // parent still supplies layout params, and attaching is done by hand, so bind always receives
    // this layout's root.
    View root = inflater.inflate(LayoutRes.radioCards, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }
}
