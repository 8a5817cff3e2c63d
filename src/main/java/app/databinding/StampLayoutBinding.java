/*
 * Binds the stamp content settings layout to typed fields. inflate inflates R.layout.stamp_layout,
 * adds it to the parent only when asked, and hands the root to bind. bind looks up fourteen
 * children by id in a fixed order and wraps the four template views in the same section binding
 * classes that StampBinding uses. The first id not found stops the lookups and throws a
 * NullPointerException naming it; otherwise the constructor stores every result in a public final
 * field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Binding for stamp_layout, the stamp content settings: a preview of the four templates (one
 * shown at a time), rows for date, address and stamp name, switches for coordinates and map, and
 * the template list. stampNameText uses stampNameValue, since the templates hold stampNameText.
 */
public final class StampLayoutBinding {
  /**
   * Private and exposed only through getRoot; typed as LinearLayout to match the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each template field takes a different section binding type, in template order one to four, so
   * the four are not interchangeable.
   */
  @NonNull
  public final HeaderSectionBinding stampTemplateOne;

  @NonNull
  public final BodySectionBinding stampTemplateTwo;

  @NonNull
  public final FooterSectionBinding stampTemplateThree;

  @NonNull
  public final AdSectionBinding stampTemplateFour;

  /**
   * dateTimeButton, addressButton and stampNameButton are LinearLayouts, not Button widgets, so
   * they are typed and found as LinearLayout.
   */
  @NonNull
  public final LinearLayout dateTimeButton;

  @NonNull
  public final TextView dateFormatText;

  @NonNull
  public final LinearLayout addressButton;

  @NonNull
  public final TextView addressTypeText;

  @NonNull
  public final TextView coordinatesText;

  /**
   * Both switches are androidx SwitchCompat, so a layout using the framework Switch under these
   * ids would fail with ClassCastException at the lookup.
   */
  @NonNull
  public final SwitchCompat latLongSwitch;

  @NonNull
  public final SwitchCompat mapSwitch;

  @NonNull
  public final LinearLayout stampNameButton;

  @NonNull
  public final TextView stampNameText;

  /**
   * bind sets no adapter on templateList; the caller supplies one.
   */
  @NonNull
  public final RecyclerView templateList;

  /**
   * Stores the root and the fourteen views as given; no lookups or checks happen here, so bind is
   * the only place the ids are verified.
   */
  private StampLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderSectionBinding stampTemplateOne, @NonNull BodySectionBinding stampTemplateTwo,
      @NonNull FooterSectionBinding stampTemplateThree,
      @NonNull AdSectionBinding stampTemplateFour, @NonNull LinearLayout dateTimeButton,
      @NonNull TextView dateFormatText, @NonNull LinearLayout addressButton,
      @NonNull TextView addressTypeText, @NonNull TextView coordinatesText,
      @NonNull SwitchCompat latLongSwitch, @NonNull SwitchCompat mapSwitch,
      @NonNull LinearLayout stampNameButton, @NonNull TextView stampNameText,
      @NonNull RecyclerView templateList) {
    this.rootView = rootView;
    this.stampTemplateOne = stampTemplateOne;
    this.stampTemplateTwo = stampTemplateTwo;
    this.stampTemplateThree = stampTemplateThree;
    this.stampTemplateFour = stampTemplateFour;
    this.dateTimeButton = dateTimeButton;
    this.dateFormatText = dateFormatText;
    this.addressButton = addressButton;
    this.addressTypeText = addressTypeText;
    this.coordinatesText = coordinatesText;
    this.latLongSwitch = latLongSwitch;
    this.mapSwitch = mapSwitch;
    this.stampNameButton = stampNameButton;
    this.stampNameText = stampNameText;
    this.templateList = templateList;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with a null parent and no attach; the root then carries no parent-made layout params.
   */
  @NonNull
  public static StampLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StampLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false still gives the root its layout params. The view is
    // added below only when asked, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.stamp_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StampLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be named in the exception.
    int id;
    // Lookups run in field order, so with both stampTemplateTwo and mapSwitch missing,
    // stampTemplateTwo is the id reported.
    missingId: {
      id = R.id.stampTemplateOne;
      View stampTemplateOne = ViewBindings.findChildViewById(rootView, id);
      if (stampTemplateOne == null) {
        break missingId;
      }
      // A template view is handed to its binding class right after it is found, so anything that
      // bind throws comes before any later id is checked.
      HeaderSectionBinding binding_stampTemplateOne = HeaderSectionBinding.bind(stampTemplateOne);

      id = R.id.stampTemplateTwo;
      View stampTemplateTwo = ViewBindings.findChildViewById(rootView, id);
      if (stampTemplateTwo == null) {
        break missingId;
      }
      BodySectionBinding binding_stampTemplateTwo = BodySectionBinding.bind(stampTemplateTwo);

      id = R.id.stampTemplateThree;
      View stampTemplateThree = ViewBindings.findChildViewById(rootView, id);
      if (stampTemplateThree == null) {
        break missingId;
      }
      FooterSectionBinding binding_stampTemplateThree =
          FooterSectionBinding.bind(stampTemplateThree);

      id = R.id.stampTemplateFour;
      View stampTemplateFour = ViewBindings.findChildViewById(rootView, id);
      if (stampTemplateFour == null) {
        break missingId;
      }
      AdSectionBinding binding_stampTemplateFour = AdSectionBinding.bind(stampTemplateFour);

      id = R.id.dateTimeButton;
      LinearLayout dateTimeButton = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeButton == null) {
        break missingId;
      }

      id = R.id.dateFormatText;
      TextView dateFormatText = ViewBindings.findChildViewById(rootView, id);
      if (dateFormatText == null) {
        break missingId;
      }

      id = R.id.addressButton;
      LinearLayout addressButton = ViewBindings.findChildViewById(rootView, id);
      if (addressButton == null) {
        break missingId;
      }

      id = R.id.addressTypeText;
      TextView addressTypeText = ViewBindings.findChildViewById(rootView, id);
      if (addressTypeText == null) {
        break missingId;
      }

      id = R.id.coordinatesText;
      TextView coordinatesText = ViewBindings.findChildViewById(rootView, id);
      if (coordinatesText == null) {
        break missingId;
      }

      id = R.id.latLongSwitch;
      SwitchCompat latLongSwitch = ViewBindings.findChildViewById(rootView, id);
      if (latLongSwitch == null) {
        break missingId;
      }

      id = R.id.mapSwitch;
      SwitchCompat mapSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mapSwitch == null) {
        break missingId;
      }

      id = R.id.stampNameButton;
      LinearLayout stampNameButton = ViewBindings.findChildViewById(rootView, id);
      if (stampNameButton == null) {
        break missingId;
      }

      // A missing stampNameValue is reported under that name, not stampNameText, since id holds
      // the resource actually looked up.
      id = R.id.stampNameValue;
      TextView stampNameText = ViewBindings.findChildViewById(rootView, id);
      if (stampNameText == null) {
        break missingId;
      }

      id = R.id.templateList;
      RecyclerView templateList = ViewBindings.findChildViewById(rootView, id);
      if (templateList == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with ClassCastException if the layout's root is another
      // type; the arguments follow the constructor's parameter order exactly.
      return new StampLayoutBinding((LinearLayout) rootView, binding_stampTemplateOne,
          binding_stampTemplateTwo, binding_stampTemplateThree, binding_stampTemplateFour,
          dateTimeButton, dateFormatText, addressButton, addressTypeText, coordinatesText,
          latLongSwitch, mapSwitch, stampNameButton, stampNameText, templateList);
    }
    // Reached only by break, with id still holding the failed lookup; for example, a missing
    // coordinatesText gives the message plus a name ending in id/coordinatesText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
