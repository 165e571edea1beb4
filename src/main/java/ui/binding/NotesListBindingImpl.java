/*
 * Maps the notes-list layout's views into NotesListBinding. No expressions are bound, so rebinding
 * only resets the dirty flags. The root view lands in slot 0 and becomes coordinatorLayout. The
 * id-keyed slots 1 to 4 supply the close button, title text, linear root layout and recycler view.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.resources.Ids;

public class NotesListBindingImpl extends NotesListBinding {
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Each slot number indexes the mapBindings array and must agree with the casts in the private
    // constructor. The title view is found under Ids.secondText.
    sViewsWithIds.put(Ids.closeButton, 1);
    sViewsWithIds.put(Ids.secondText, 2);
    sViewsWithIds.put(Ids.rootLayout, 3);
    sViewsWithIds.put(Ids.recyclerView, 4);
  }

  private long dirtyFlags = -1;

  public NotesListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private NotesListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
  ) {
    super(bindingComponent, root, 0, (LinearLayout) bindings[3], (AppCompatImageView) bindings[1], (CoordinatorLayout) bindings[0], (RecyclerView) bindings[4], (TextView) bindings[2]);
    // Clears the root's tag after mapping; setRootTag then records this binding against root.
    this.coordinatorLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // There is nothing to evaluate, so clearing the flags ends the pending state that the
    // constructor's invalidateAll started.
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
