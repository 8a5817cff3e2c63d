/*
 * Binds the content ad layout: a ConstraintLayout root with fourteen required children, covering a
 * header and search row, action images, a native ad template and a banner frame. It also holds a
 * list, a footer, a top bar and two text views. Both inflate overloads inflate the layout and pass
 * the tree to bind. bind looks up each child by id in a fixed order and throws on the first that
 * is absent. The result is an immutable set of view references for the caller to configure.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.TemplateView;

import app.resources.LayoutRes;
import app.resources.ResourceIds;
import androidx.viewbinding.ViewBindings;

public final class ContentAdBinding {
  /**
   * Private root, returned by getRoot; it is the view bind was given, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout mainLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView headerAdIcon;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final ImageView firstActionImage;

  @NonNull
  public final ImageView secondActionImage;

  @NonNull
  public final TemplateView adTemplate;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final RecyclerView placesRecycler;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final RelativeLayout topBarLayout;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvMessage;

  /**
   * Several parameters are renamed on assignment: contentSearchEt becomes searchInput,
   * contentSearchBack becomes backButton, actionImage becomes searchButton, adFrame becomes
   * bannerContainer and contentRv becomes placesRecycler. The call in bind depends on this
   * positional order.
   */
  private ContentAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout headerLayout, @NonNull EditText contentSearchEt,
      @NonNull ImageView headerAdIcon, @NonNull ImageView contentSearchBack,
      @NonNull ImageView actionImage, @NonNull ImageView firstActionImage,
      @NonNull ImageView secondActionImage, @NonNull TemplateView adTemplate,
      @NonNull FrameLayout adFrame, @NonNull RecyclerView contentRv,
      @NonNull RelativeLayout footerLayout, @NonNull RelativeLayout topBarLayout,
      @NonNull TextView tvHeading, @NonNull TextView tvMessage) {
    this.mainLayout = rootView;
    this.headerLayout = headerLayout;
    this.searchInput = contentSearchEt;
    this.headerAdIcon = headerAdIcon;
    this.backButton = contentSearchBack;
    this.searchButton = actionImage;
    this.firstActionImage = firstActionImage;
    this.secondActionImage = secondActionImage;
    this.adTemplate = adTemplate;
    this.bannerContainer = adFrame;
    this.placesRecycler = contentRv;
    this.footerLayout = footerLayout;
    this.topBarLayout = topBarLayout;
    this.tvHeading = tvHeading;
    this.tvMessage = tvMessage;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return mainLayout;
  }

  @NonNull
  public static ContentAdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens separately below, and only
    // when asked, which requires a non-null parent.
    View root = inflater.inflate(LayoutRes.content_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAdBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before the lookup, so breaking out of this block on a null view leaves id
    // naming the missing child and skips all remaining lookups.
    missingId: {
      id = ResourceIds.header_layout;
      RelativeLayout headerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ResourceIds.search_edit_text;
      EditText contentSearchEt = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (contentSearchEt == null) {
        break missingId;
      }

      // The same icon_image id is mapped by AdLayoutDataBinding, there to iconView; here it fills
      // headerAdIcon.
      id = ResourceIds.icon_image;
      ImageView headerAdIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (headerAdIcon == null) {
        break missingId;
      }

      id = ResourceIds.search_back_image;
      ImageView contentSearchBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (contentSearchBack == null) {
        break missingId;
      }

      id = ResourceIds.action_image;
      ImageView actionImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (actionImage == null) {
        break missingId;
      }

      id = ResourceIds.first_action_image;
      ImageView firstActionImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstActionImage == null) {
        break missingId;
      }

      id = ResourceIds.second_action_image;
      ImageView secondActionImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondActionImage == null) {
        break missingId;
      }

      // ad_template and ad_frame are separate ids, one holding the TemplateView and the other the
      // FrameLayout that becomes bannerContainer.
      id = ResourceIds.ad_template;
      TemplateView adTemplate = (TemplateView) ViewBindings.findChildViewById(rootView, id);
      if (adTemplate == null) {
        break missingId;
      }

      id = ResourceIds.ad_frame;
      FrameLayout adFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      id = ResourceIds.content_list;
      RecyclerView contentRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (contentRv == null) {
        break missingId;
      }

      id = ResourceIds.footer_layout;
      RelativeLayout footerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // panel_layout fills topBarLayout and is cast to RelativeLayout, so that view must be a
      // RelativeLayout in this layout.
      id = ResourceIds.panel_layout;
      RelativeLayout topBarLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }

      id = ResourceIds.heading_text;
      TextView tvHeading = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = ResourceIds.message_text;
      TextView tvMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // Reached only after all fourteen children were found; a root that is not a ConstraintLayout
      // makes the cast throw ClassCastException.
      return new ContentAdBinding((ConstraintLayout) rootView, headerLayout, contentSearchEt,
          headerAdIcon, contentSearchBack, actionImage, firstActionImage, secondActionImage,
          adTemplate, adFrame, contentRv, footerLayout, topBarLayout, tvHeading, tvMessage);
    }
    // Example: if header_layout through ad_template are found but ad_frame is not, id equals
    // ad_frame here, and the exception message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
