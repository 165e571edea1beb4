/*
 * Binds a relative-layout bar with three text views: a country filter note, a city filter note and
 * a reset control. All three are handed to the inherited base binding. The constructor maps four
 * slots, tags the root and schedules a first rebind. No values are bound into the views; the flag
 * word only records whether a rebind is pending.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FilterNotesBinding extends TripleTextBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.miretra.android.R.id.txt_country_filter_note, 1);
    sViewsWithIds.put(com.miretra.android.R.id.txt_city_filter_note, 2);
    sViewsWithIds.put(com.miretra.android.R.id.txt_reset_filter, 3);
  }

  private long mDirtyFlags = -1L;

  public FilterNotesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4 /* numBindings */, sIncludes, sViewsWithIds));
  }

  private FilterNotesBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor's order, not slot order: root (slot 0), city note
    // (slot 2), country note (slot 1), reset text (slot 3).
    super(bindingComponent, root, 0
        ,(RelativeLayout) bindings[0], (TextView) bindings[2]
        ,(TextView) bindings[1], (TextView) bindings[3]
        );
    // Drops the root's plain inflation tag before setRootTag links the root view to this binding.
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for every id, although no variable is stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Takes and resets the flags under the lock, which leaves hasPendingBindings false until the
    // next invalidateAll.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
