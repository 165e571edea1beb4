/*
 * Binds a relative-layout row that holds a link image, a contact-name text and an arrow image, and
 * passes them to the inherited base binding. The constructor maps four slots: the root plus three
 * views found by id. It then tags the root and schedules a first rebind. Binding writes no views,
 * and the only state it keeps is the pending-flag word.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ContactLinkItemBinding extends IconRowBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.miretra.android.R.id.tv_link_img, 1);
    sViewsWithIds.put(com.miretra.android.R.id.tv_contact_name, 2);
    sViewsWithIds.put(com.miretra.android.R.id.tv_arrow_img, 3);
  }

  private long mDirtyFlags = -1L;

  public ContactLinkItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4 /* numBindings */, sIncludes, sViewsWithIds));
  }

  private ContactLinkItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor's order, not slot order: root (slot 0), arrow image
    // (slot 3), name text (slot 2), link image (slot 1).
    super(bindingComponent, root, 0
        ,(RelativeLayout) bindings[0], (ImageView) bindings[3]
        ,(TextView) bindings[2], (ImageView) bindings[1]
        );
    // Drops the root's plain inflation tag before setRootTag links the root view to this binding.
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit marks a full refresh. Because it is not zero, hasPendingBindings returns
        // true until executeBindings runs.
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
    // Returns true for every id without storing anything, so callers see each variable as
    // accepted.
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
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
