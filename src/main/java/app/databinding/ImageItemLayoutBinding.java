/*
 * Binds an item layout whose root is a RelativeLayout holding one icon, found by id in slot 1
 * after the root in slot 0. An item passed to setVariable or setItem is kept in the base field.
 * executeBindings writes no views and only clears the dirty flags. invalidateAll marks the initial
 * pass and schedules it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.BR;
import app.R;
import app.photos.model.ValuesItem;

public class ImageItemLayoutBinding extends ImageItemBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.icon, 1);
  }

  // views
  private final android.widget.RelativeLayout rootLayout;

  // dirty flag
  private  long mDirtyFlags = -1L;

  public ImageItemLayoutBinding(DataBindingComponent bindingComponent, View root) {
    // Two slots: the root at 0 and the icon at 1.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ImageItemLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false ;
  }

  @Override
  public boolean setVariable(int sourceId, Object object) {
    // Only the model id is accepted and its value is cast to ValuesItem; any other id returns
    // false and leaves the item unchanged.
    boolean variableSet = true;
    if (BR.model == sourceId) {
      setItem((ValuesItem) object);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(ValuesItem Item) {
    this.item = Item;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0L;
    }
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
  public void invalidateAll() {
    synchronized(this) {
        // Bit 2 marks the initial pass. Since executeBindings() only clears flags, it makes hasPendingBindings() report pending
        // just once.
        mDirtyFlags = 2L;
    }
    requestRebind();
  }
}
