/*
 * Concrete data binding for the ad_screen layout, with no variables and no expressions. The static
 * viewIndexMap gives each view id a slot. The public constructor has mapBindings fill a
 * twelve-slot array from the inflated tree, and the private constructor casts those slots into the
 * superclass fields, with slot 0 as the root. dirtyFlags tracks whether a bind pass is pending:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.ads.nativetemplates.TemplateView;

import app.resources.ResourceIds;

public class AdScreenBinding extends AbstractAdScreenBinding {
  /**
   * Id-to-slot table whose numbers must match the indices read in the private constructor. For
   * example, first_panel maps to slot 5, which becomes panelOne.
   */
  private static final SparseIntArray viewIndexMap = new SparseIntArray();
  static {
    viewIndexMap.put(ResourceIds.toolbar, 1);
    viewIndexMap.put(ResourceIds.toolbar_icon, 2);
    viewIndexMap.put(ResourceIds.second_panel, 3);
    viewIndexMap.put(ResourceIds.subtitle_text, 4);
    viewIndexMap.put(ResourceIds.first_panel, 5);
    viewIndexMap.put(ResourceIds.third_panel, 6);
    viewIndexMap.put(ResourceIds.fourth_panel, 7);
    viewIndexMap.put(ResourceIds.fifth_panel, 8);
    viewIndexMap.put(ResourceIds.ad_frame, 9);
    viewIndexMap.put(ResourceIds.title_text, 10);
    viewIndexMap.put(ResourceIds.ad_template, 11);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  /**
   * Starts at -1, which is nonzero, so the binding already counts as pending before the
   * constructor's invalidateAll sets it to 1.
   */
  private long dirtyFlags = -1;
  public AdScreenBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
    // Twelve slots: index 0 for the root, plus the eleven mapped ids numbered 1 to 11.
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 12, null, viewIndexMap));
  }
  private AdScreenBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root,
      @NonNull Object[] bindings) {
    // Zero local fields, because nothing observable is watched. The slot names differ from the
    // field names: panelTwo reads slot 3 (second_panel), and bodyText reads slot 4
    // (subtitle_text).
    super(_bindingComponent, _root, 0
      , (RelativeLayout) bindings[5]
      , (RelativeLayout) bindings[3]
      , (RelativeLayout) bindings[6]
      , (RelativeLayout) bindings[7]
      , (ImageView) bindings[2]
      , (TemplateView) bindings[11]
      , (FrameLayout) bindings[9]
      , (RelativeLayout) bindings[8]
      , (Toolbar) bindings[1]
      , (TextView) bindings[10]
      , (TextView) bindings[4]
      );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the tag of the root view found in slot 0 before setRootTag associates this binding
    // with _root.
    this.mboundView0.setTag(null);
    setRootTag(_root);
    // Marks the binding dirty and schedules the first bind pass.
    invalidateAll();
  }
  @Override
  protected void executeBindings() {

    synchronized(this) {
      // With no expressions to evaluate, a bind pass only marks the binding clean.
      dirtyFlags = 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // There are no layout variables, so every variable id is refused with false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so this never asks for a rebind.
    return false;
  }
}
