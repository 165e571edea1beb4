/*
 * Wires the list-item layout's views into ListItemBinding with no data expressions to evaluate.
 * mapBindings puts the four listed ids in slots 1 to 4 and the root in slot 0, which the
 * constructor passes as contentLayout. Rebind passes only clear the dirty flags.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.ui.resources.Ids;

public class ListItemBindingImpl extends ListItemBinding {
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Each number is an array slot in the mapBindings result and must match the casts in the
    // private constructor.
    sViewsWithIds.put(Ids.listItemRootLayout, 1);
    sViewsWithIds.put(Ids.secondText, 2);
    sViewsWithIds.put(Ids.itemTitleText, 3);
    sViewsWithIds.put(Ids.imageView, 4);
  }

  private long dirtyFlags = -1;

  public ListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[0], (ImageView) bindings[4], (TextView) bindings[3], (TextView) bindings[2]);
    this.contentLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // There are no expressions, so a pass only marks the binding clean, and hasPendingBindings
    // then returns false.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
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
        // A single bit is enough because setVariable stores nothing that could set another.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object variable, int fieldId) {
      return false ;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object value) {
    boolean variableSet = true;
    return variableSet;
  }

}
