/*
 * A data binding for the ad layout that declares no variables. The constructor maps the root's
 * tree into a ten-slot array. It hands slots one to nine to the base-class fields and keeps slot
 * zero as the root. A dirty flag, guarded by synchronizing on this object, records whether a
 * rebind is pending; executeBindings only clears it, because nothing is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.resources.ResourceIds;

public class AdLayoutDataBinding extends AbstractAdLayoutBinding {
  // Maps view ids to their index in the bindings array.
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  // views
  private final ConstraintLayout rootLayout;
  /**
   * Starts with every bit set, so hasPendingBindings reports pending work until executeBindings
   * clears it.
   */
  private long dirtyFlags = -1L;

  static {
    // Example: the view with id content_list goes to slot 6, which the private constructor casts
    // to RecyclerView for the recyclerView field. Slot 0 stays reserved for the root.
    viewIdMap.put(ResourceIds.panel_layout, 1);
    viewIdMap.put(ResourceIds.icon_image, 2);
    viewIdMap.put(ResourceIds.card_view, 3);
    viewIdMap.put(ResourceIds.search_row, 4);
    viewIdMap.put(ResourceIds.search_edit_text, 5);
    viewIdMap.put(ResourceIds.content_list, 6);
    viewIdMap.put(ResourceIds.list_ad_container, 7);
    viewIdMap.put(ResourceIds.heading_text, 8);
    viewIdMap.put(ResourceIds.list_ad_template, 9);
  }

  public AdLayoutDataBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    // Ten is the array size: slot 0 for the root plus the nine mapped ids.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIdMap));
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clearing the flag is the only work, so a later hasPendingBindings call returns false until
      // invalidateAll sets it again.
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public void invalidateAll() {
    synchronized (this) {
      // Setting a single bit is enough for hasPendingBindings to return true until
      // executeBindings runs.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  private AdLayoutDataBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The zero is the local field count: no observable fields are watched, which is also why
    // onFieldChange never reports a change.
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[3]
        , (android.widget.EditText) bindings[5]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[4]
        , (com.google.android.ads.nativetemplates.TemplateView) bindings[9]
        , (android.widget.FrameLayout) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.TextView) bindings[8]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag once mapBindings has read it; setRootTag then records this binding on
    // the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Runs last, so the binding starts with a pending rebind only after every field has been
    // assigned.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables are declared, so every variable id is rejected with false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
