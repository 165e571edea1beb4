/*
 * Maps the profile header layout's views into the ProfileHeaderBinding fields and binds no data:
 * no variables, no observed fields, and executeBindings only clears the dirty bits. sViewsWithIds
 * gives each id its slot in the array from mapBindings, and the constructor casts the slots into
 * the parent's fields, taking slot 0 as the root ConstraintLayout. Slot names and field names
 * differ, for example headerButton fills actionButton and actionLayout fills container.
 */
package app.dialog.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.miretra.android.lwcommonui.IdRes;

public class ProfileHeaderBindingImpl extends ProfileHeaderBinding {

  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(IdRes.actionLayout, 1);
    sViewsWithIds.put(IdRes.avatarImage, 2);
    sViewsWithIds.put(IdRes.rightIcon, 3);
    sViewsWithIds.put(IdRes.titleText, 4);
    sViewsWithIds.put(IdRes.primaryText, 5);
    sViewsWithIds.put(IdRes.headerButton, 6);
  }

  private final ConstraintLayout mboundView0;

  public ProfileHeaderBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // 7 slots: the root at 0 plus the six ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ProfileHeaderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 2 (avatarImage) becomes leftIcon and slot 4 (titleText) becomes secondaryText; the
    // casts follow the parent's parameter order.
    super(bindingComponent, root, 0, (AppCompatButton) bindings[6], (ImageView) bindings[2], (ImageView) bindings[3], (RelativeLayout) bindings[1], (TextView) bindings[5], (TextView) bindings[4]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // The root's binding tag is cleared once mapping is done.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Stores nothing and returns true whatever the id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clearing the bits is the whole pass, so hasPendingBindings turns false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any non-zero value keeps hasPendingBindings true until executeBindings runs.
      mDirtyFlags = 0x1L;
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
}
