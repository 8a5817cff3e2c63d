package app.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.ads.nativetemplates.TemplateView;

import app.resources.LayoutRes;
import app.resources.ResourceIds;

/**
 * View binding for the linear layout with rows and a native ad template.
 */
public final class LinearListBinding {
  /**
   * The linear layout root view instance.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * The linear layout instance.
   */
  @NonNull
  public final LinearLayout rowOne;

  /**
   * The linear layout instance.
   */
  @NonNull
  public final LinearLayout rowTwo;

  /**
   * The image view.
   */
  @NonNull
  public final ImageView iconView;

  /**
   * The linear layout instance.
   */
  @NonNull
  public final LinearLayout rowThree;

  /**
   * The linear layout instance.
   */
  @NonNull
  public final LinearLayout rowFour;

  /**
   * The linear layout instance.
   */
  @NonNull
  public final LinearLayout rowFive;

  /**
   * The linear layout instance.
   */
  @NonNull
  public final LinearLayout rowSix;

  /**
   * The linear layout instance.
   */
  @NonNull
  public final LinearLayout rowSeven;

  /**
   * The linear layout instance.
   */
  @NonNull
  public final LinearLayout rowEight;

  /**
   * The linear layout instance.
   */
  @NonNull
  public final LinearLayout rowNine;

  /**
   * The linear layout instance.
   */
  @NonNull
  public final LinearLayout rowTen;

  /**
   * The linear layout instance.
   */
  @NonNull
  public final LinearLayout rowEleven;

  /**
   * The linear layout instance.
   */
  @NonNull
  public final LinearLayout rowTwelve;

  /**
   * The linear layout instance.
   */
  @NonNull
  public final LinearLayout rowThirteen;

  /**
   * The linear layout instance.
   */
  @NonNull
  public final LinearLayout rowFourteen;

  /**
   * The linear layout instance.
   */
  @NonNull
  public final LinearLayout rowFifteen;

  /**
   * The linear layout instance.
   */
  @NonNull
  public final LinearLayout rowSixteen;

  /**
   * The linear layout instance.
   */
  @NonNull
  public final LinearLayout rowSeventeen;

  /**
   * The linear layout instance.
   */
  @NonNull
  public final LinearLayout rowEighteen;

  /**
   * The linear layout instance.
   */
  @NonNull
  public final LinearLayout rowNineteen;

  /**
   * The linear layout instance.
   */
  @NonNull
  public final LinearLayout rowTwenty;

  /**
   * The linear layout instance.
   */
  @NonNull
  public final LinearLayout rowTwentyOne;

  /**
   * The template view used to display a native ad.
   */
  @NonNull
  public final TemplateView nativeAdLayout;

  /**
   * The frame layout.
   */
  @NonNull
  public final FrameLayout nativeAdContainer;

  /**
   * The linear layout instance.
   */
  @NonNull
  public final LinearLayout rowTwentyTwo;

  /**
   * The text view.
   */
  @NonNull
  public final TextView titleView;

  /**
   * Creates a new instance of {@link LinearListBinding} object.
   * @param root the root linear layout.
   * @param rowOne the linear layout.
   * @param rowTwo the linear layout.
   * @param iconView the image view.
   * @param rowThree the linear layout.
   * @param rowFour the linear layout.
   * @param rowFive the linear layout.
   * @param rowSix the linear layout.
   * @param rowSeven the linear layout.
   * @param rowEight the linear layout.
   * @param rowNine the linear layout.
   * @param rowTen the linear layout.
   * @param rowEleven the linear layout.
   * @param rowTwelve the linear layout.
   * @param rowThirteen the linear layout.
   * @param rowFourteen the linear layout.
   * @param rowFifteen the linear layout.
   * @param rowSixteen the linear layout.
   * @param rowSeventeen the linear layout.
   * @param rowEighteen the linear layout.
   * @param rowNineteen the linear layout.
   * @param rowTwenty the linear layout.
   * @param rowTwentyOne the linear layout.
   * @param adView the template view.
   * @param adContainer the frame layout.
   * @param rowTwentyTwo the linear layout.
   * @param titleView the text view.
   */
  private LinearListBinding(
      @NonNull LinearLayout root,
      @NonNull LinearLayout rowOne,
      @NonNull LinearLayout rowTwo,
      @NonNull ImageView iconView,
      @NonNull LinearLayout rowThree,
      @NonNull LinearLayout rowFour,
      @NonNull LinearLayout rowFive,
      @NonNull LinearLayout rowSix,
      @NonNull LinearLayout rowSeven,
      @NonNull LinearLayout rowEight,
      @NonNull LinearLayout rowNine,
      @NonNull LinearLayout rowTen,
      @NonNull LinearLayout rowEleven,
      @NonNull LinearLayout rowTwelve,
      @NonNull LinearLayout rowThirteen,
      @NonNull LinearLayout rowFourteen,
      @NonNull LinearLayout rowFifteen,
      @NonNull LinearLayout rowSixteen,
      @NonNull LinearLayout rowSeventeen,
      @NonNull LinearLayout rowEighteen,
      @NonNull LinearLayout rowNineteen,
      @NonNull LinearLayout rowTwenty,
      @NonNull LinearLayout rowTwentyOne,
      @NonNull TemplateView adView,
      @NonNull FrameLayout adContainer,
      @NonNull LinearLayout rowTwentyTwo,
      @NonNull TextView titleView) {
    // Arguments arrive in the same order as the views are resolved in bind, not in field
    // declaration order. Adding a view means keeping the constructor, the call in bind and the
    // assignments in step. Every field is final and set only here.
    this.root = root;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.iconView = iconView;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.rowFive = rowFive;
    this.rowSix = rowSix;
    this.rowSeven = rowSeven;
    this.rowEight = rowEight;
    this.rowNine = rowNine;
    this.rowTen = rowTen;
    this.rowEleven = rowEleven;
    this.rowTwelve = rowTwelve;
    this.rowThirteen = rowThirteen;
    this.rowFourteen = rowFourteen;
    this.rowFifteen = rowFifteen;
    this.rowSixteen = rowSixteen;
    this.rowSeventeen = rowSeventeen;
    this.rowEighteen = rowEighteen;
    this.rowNineteen = rowNineteen;
    this.rowTwenty = rowTwenty;
    this.rowTwentyOne = rowTwentyOne;
    this.nativeAdLayout = adView;
    this.nativeAdContainer = adContainer;
    this.rowTwentyTwo = rowTwentyTwo;
    this.titleView = titleView;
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
   * @return a new instance of the LinearListBinding class.
   * @throws NullPointerException if a required child view is missing.
   */
  @NonNull
  public static LinearListBinding bind(@NonNull View root) {
    // bind resolves 26 child views, then casts the root. id always holds the ID of the last call
    // made, so the exception names the first view that came back null. With several views absent,
    // only the earliest in this order is reported.
    int id;
    id = ResourceIds.rowOne;
    LinearLayout rowOne = (LinearLayout) ViewBindings.findChildViewById(root, id);
    if (rowOne != null) {
      id = ResourceIds.rowTwo;
      LinearLayout rowTwo = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (rowTwo != null) {
        // iconView is resolved third, between rowTwo and rowThree. If iconView and any later row
        // are both missing, iconView is the one reported.
        id = ResourceIds.backImage;
        ImageView iconView = (ImageView) ViewBindings.findChildViewById(root, id);
        if (iconView != null) {
          id = ResourceIds.rowThree;
          LinearLayout rowThree = (LinearLayout) ViewBindings.findChildViewById(root, id);
          if (rowThree != null) {
            id = ResourceIds.rowFour;
            LinearLayout rowFour = (LinearLayout) ViewBindings.findChildViewById(root, id);
            if (rowFour != null) {
              id = ResourceIds.rowFive;
              LinearLayout rowFive = (LinearLayout) ViewBindings.findChildViewById(root, id);
              if (rowFive != null) {
                id = ResourceIds.rowSix;
                LinearLayout rowSix = (LinearLayout) ViewBindings.findChildViewById(root, id);
                if (rowSix != null) {
                  id = ResourceIds.rowSeven;
                  LinearLayout rowSeven = (LinearLayout) ViewBindings.findChildViewById(root, id);
                  if (rowSeven != null) {
                    id = ResourceIds.rowEight;
                    LinearLayout rowEight = (LinearLayout) ViewBindings.findChildViewById(root, id);
                    if (rowEight != null) {
                      id = ResourceIds.rowNine;
                      LinearLayout rowNine = (LinearLayout) ViewBindings.findChildViewById(root, id);
                      if (rowNine != null) {
                        id = ResourceIds.rowTen;
                        LinearLayout rowTen = (LinearLayout) ViewBindings.findChildViewById(root, id);
                        if (rowTen != null) {
                          id = ResourceIds.rowEleven;
                          LinearLayout rowEleven = (LinearLayout) ViewBindings.findChildViewById(root, id);
                          if (rowEleven != null) {
                            id = ResourceIds.rowTwelve;
                            LinearLayout rowTwelve = (LinearLayout) ViewBindings.findChildViewById(root, id);
                            if (rowTwelve != null) {
                              id = ResourceIds.rowThirteen;
                              LinearLayout rowThirteen = (LinearLayout) ViewBindings.findChildViewById(root, id);
                              if (rowThirteen != null) {
                                id = ResourceIds.rowFourteen;
                                LinearLayout rowFourteen = (LinearLayout) ViewBindings.findChildViewById(root, id);
                                if (rowFourteen != null) {
                                  id = ResourceIds.rowFifteen;
                                  LinearLayout rowFifteen = (LinearLayout) ViewBindings.findChildViewById(root, id);
                                  if (rowFifteen != null) {
                                    id = ResourceIds.rowSixteen;
                                    LinearLayout rowSixteen = (LinearLayout) ViewBindings.findChildViewById(root, id);
                                    if (rowSixteen != null) {
                                      id = ResourceIds.rowSeventeen;
                                      LinearLayout rowSeventeen = (LinearLayout) ViewBindings.findChildViewById(root, id);
                                      if (rowSeventeen != null) {
                                        id = ResourceIds.rowEighteen;
                                        LinearLayout rowEighteen = (LinearLayout) ViewBindings.findChildViewById(root, id);
                                        if (rowEighteen != null) {
                                          id = ResourceIds.rowNineteen;
                                          LinearLayout rowNineteen = (LinearLayout) ViewBindings.findChildViewById(root, id);
                                          if (rowNineteen != null) {
                                            id = ResourceIds.rowTwenty;
                                            LinearLayout rowTwenty = (LinearLayout) ViewBindings.findChildViewById(root, id);
                                            if (rowTwenty != null) {
                                              id = ResourceIds.rowTwentyOne;
                                              LinearLayout rowTwentyOne = (LinearLayout) ViewBindings.findChildViewById(root, id);
                                              if (rowTwentyOne != null) {
                                                // The ad views come after all twenty-one numbered
                                                // rows but before rowTwentyTwo. A layout missing
                                                // both rowTwentyOne and adView reports rowTwentyOne.
                                                id = ResourceIds.adView;
                                                // The view with this ID must be a TemplateView,
                                                // otherwise the cast throws ClassCastException
                                                // rather than the missing-view exception.
                                                TemplateView adView = (TemplateView) ViewBindings.findChildViewById(root, id);
                                                if (adView != null) {
                                                  id = ResourceIds.adContainer;
                                                  FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(root, id);
                                                  if (adContainer != null) {
                                                    // rowTwentyTwo is resolved with
                                                    // ResourceIds.footerLayout, so that ID is named when
                                                    // it is absent. Here it must be a LinearLayout,
                                                    // while AdNativeBinding casts the same ID to
                                                    // RelativeLayout. Each bind must only be given a
                                                    // root from its own layout.
                                                    id = ResourceIds.footerLayout;
                                                    LinearLayout rowTwentyTwo = (LinearLayout) ViewBindings.findChildViewById(root, id);
                                                    if (rowTwentyTwo != null) {
                                                      // titleView is resolved with
                                                      // ResourceIds.footerTitle, so that ID is named when
                                                      // it is absent.
                                                      id = ResourceIds.footerTitle;
                                                      TextView titleView = (TextView) ViewBindings.findChildViewById(root, id);
                                                      if (titleView != null) {
                                                        // The root is cast only after all 26 children are
                                                        // found. A root that is not a LinearLayout throws
                                                        // ClassCastException here, not the missing-view
                                                        // exception.
                                                        return new LinearListBinding(
                                                          (LinearLayout) root,
                                                          rowOne,
                                                          rowTwo,
                                                          iconView,
                                                          rowThree,
                                                          rowFour,
                                                          rowFive,
                                                          rowSix,
                                                          rowSeven,
                                                          rowEight,
                                                          rowNine,
                                                          rowTen,
                                                          rowEleven,
                                                          rowTwelve,
                                                          rowThirteen,
                                                          rowFourteen,
                                                          rowFifteen,
                                                          rowSixteen,
                                                          rowSeventeen,
                                                          rowEighteen,
                                                          rowNineteen,
                                                          rowTwenty,
                                                          rowTwentyOne,
                                                          adView,
                                                          adContainer,
                                                          rowTwentyTwo,
                                                          titleView);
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
   * @return a new instance of the LinearListBinding class.
   */
  @NonNull
  public static LinearListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds its views.
   * @param inflater layout inflater instance.
   * @param parent view group instance.
   * @param attachToRoot whether the inflated view is added to the parent.
   * @return a new instance of the LinearListBinding class.
   */
  @NonNull
  public static LinearListBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToRoot) {
    // Passing false makes inflate return this layout's root instead of the parent. A non-null
    // parent still supplies layout params, and attaching is done by hand, so bind always receives
    // this layout's root.
    View root = inflater.inflate(LayoutRes.linearList, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }
}
