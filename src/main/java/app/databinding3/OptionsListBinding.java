/*
 * Binds a bottom-sheet list layout to two string variables, a title and a subtitle, with no
 * observed fields. setTitle() and setSubtitle() store the value, set their own dirty bit and
 * request a rebind. executeBindings() then writes the title into countText and the subtitle into
 * headerText, each only when its own bit or the full-rebind bit is set. The list view is found by
 * id and is not written here.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class OptionsListBinding extends DialogReportBottomSheetBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.miretra.android.R.id.recycler_options, 3);
  }

  /**
   * Bits: 0x1 subtitle, 0x2 title, 0x4 full rebind from invalidateAll(). The initial -1 marks everything dirty
   * until the first pass.
   */
  private long mDirtyFlags = -1L;

  public OptionsListBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
      boolean variableSet = true;
      // 134 selects the subtitle and 131 the title; other ids return false.
      if (134 == variableId) {

        setSubtitle((java.lang.String) variable);
      }
      else if (131 == variableId) {

        setTitle((java.lang.String) variable);
      }
      else {
        variableSet = false;
      }
      return variableSet;
  }

  @Override
  public void setTitle(java.lang.String Title) {
    // Bit 0x2 is only in mask 0x6, so a title change rewrites countText alone.
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(131);
    super.requestRebind();
  }

  @Override
  public void setSubtitle(java.lang.String Subtitle) {
    // Bit 0x1 is only in mask 0x5, so a subtitle change rewrites headerText alone.
    this.mSubtitle = Subtitle;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(134);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The fields are read after the flags are reset, so a setter running during this pass either
    // shows up here or sets a bit for another pass.
    java.lang.String value = mSubtitle;
    java.lang.String value1 = mTitle;
    // For example, after setTitle() alone the flags are 0x2, so countText is set and headerText is
    // skipped.
    if ((dirtyFlags & 0x6L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, value1);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, value);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // 0x4 is in both masks, so a full rebind rewrites both texts.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  private OptionsListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed fields. The arguments are the root, the list and the two text views, in the
    // base class's order.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.list.setTag(null);
    this.countText.setTag(null);
    this.headerText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
