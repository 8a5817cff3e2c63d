/*
 * Concrete data binding for the toolbar_ad_screen layout, with no variables and no expressions.
 * viewIndexMap gives nine view ids the slots 1 to 9. The public constructor has mapBindings fill a
 * ten-slot array, and the private constructor casts the slots into the superclass fields, with
 * slot 0 as the root. dirtyFlags records a pending bind: invalidateAll sets it and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reports it.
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

public class ToolbarAdBinding extends AbstractToolbarAdBinding {
  /**
   * Slot numbers must match the indices read in the private constructor. For example,
   * toolbar_ad_template goes to slot 9, which becomes nativeAd.
   */
  private static final SparseIntArray viewIndexMap = new SparseIntArray();
  static {
    viewIndexMap.put(ResourceIds.toolbar, 1);
    viewIndexMap.put(ResourceIds.toolbar_icon, 2);
    viewIndexMap.put(ResourceIds.second_panel, 3);
    viewIndexMap.put(ResourceIds.subtitle_text, 4);
    viewIndexMap.put(ResourceIds.first_panel, 5);
    viewIndexMap.put(ResourceIds.third_panel, 6);
    viewIndexMap.put(ResourceIds.toolbar_ad_frame, 7);
    viewIndexMap.put(ResourceIds.caption_text, 8);
    viewIndexMap.put(ResourceIds.toolbar_ad_template, 9);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  /**
   * Starts nonzero at -1, so the binding is pending from creation until the first executeBindings.
   */
  private long dirtyFlags = -1;
  public ToolbarAdBinding(@Nullable DataBindingComponent _bindingComponent,
      @NonNull View _root) {
    // Ten slots: 0 for the root plus the nine mapped ids.
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 10, null, viewIndexMap));
  }
  private ToolbarAdBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root,
      @NonNull Object[] bindings) {
    // No local fields are watched. Slot-to-field pairs worth knowing: headerPanel reads slot 5
    // (first_panel), bodyPanel slot 3 (second_panel), titleText slot 8 (caption_text) and
    // subtitleText slot 4 (subtitle_text).
    super(_bindingComponent, _root, 0
      , (RelativeLayout) bindings[5]
      , (RelativeLayout) bindings[3]
      , (RelativeLayout) bindings[6]
      , (ImageView) bindings[2]
      , (TemplateView) bindings[9]
      , (FrameLayout) bindings[7]
      , (Toolbar) bindings[1]
      , (TextView) bindings[8]
      , (TextView) bindings[4]
      );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the tag of the slot 0 root before setRootTag links this binding to _root.
    this.mboundView0.setTag(null);
    setRootTag(_root);
    // Sets the binding dirty and requests the first bind pass.
    invalidateAll();
  }
  @Override
  protected void executeBindings() {

    synchronized(this) {
      // No expressions exist, so a bind pass only resets the flag.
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
    // The layout declares no variables, so every id is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing observable is registered, so no change ever triggers a rebind.
    return false;
  }
}
