/*
 * Wires a layout of four text views into QuadTextBinding without binding any data to them.
 * setVariable accepts any id, no field is observed, and executeBindings only clears the dirty
 * bits. Those bits still make hasPendingBindings report true from construction until the first
 * binding pass.
 */
package app.dialog.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class QuadTextBindingImpl extends QuadTextBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Four ids map into slots 1 to 4 of the five-entry array that mapBindings fills; the
    // constructor reads slot 0 as the root.
    sViewsWithIds.put(com.miretra.android.lwcommonui.R.id.root_layout, 1);
    sViewsWithIds.put(com.miretra.android.lwcommonui.R.id.first_text, 2);
    sViewsWithIds.put(com.miretra.android.lwcommonui.R.id.second_text, 3);
    sViewsWithIds.put(com.miretra.android.lwcommonui.R.id.third_text, 4);
  }

  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1L;

  public QuadTextBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private QuadTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields: nothing is observed, so onFieldChange never has a change to route.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.setRootTag(root);
    invalidateAll();
  }

  @Override
  @SuppressWarnings({"unchecked", "deprecation"})
  public boolean setVariable(int variableId, Object variable)  {
        // Reports every variable as handled without storing it, since no view here depends on a
        // variable.
        return true;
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
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x1 is the only bit; it means the one pending pass has not run yet.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the bits is the whole binding pass, and it ends hasPendingBindings reporting
      // true.
      this.dirtyFlags = 0;
    }
  }
}
