package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;

public class EditRowLayoutBinding extends EditRowBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Each value is a slot in the bindings array. Slot 0 is the root, so mapBindings is given a
    // size of 9.
    // The ids are the ones PhotoPreviewFragment looks its views up by.
    sViewsWithIds.put(R.id.rl_edit_options, 1);
    sViewsWithIds.put(R.id.iv_close, 2);
    sViewsWithIds.put(R.id.tv_send, 3);
    sViewsWithIds.put(R.id.rl_header, 4);
    sViewsWithIds.put(R.id.tv_edit, 5);
    // The layout id et_add_caption fills the inputField property through slot 6.
    sViewsWithIds.put(R.id.et_add_caption, 6);
    sViewsWithIds.put(R.id.iv_photo, 7);
    sViewsWithIds.put(R.id.fl_edit_container, 8);
  }

  // views
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  // dirty flag
  private  long mDirtyFlags = -1L;

  public EditRowLayoutBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private EditRowLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[5]
        , (android.widget.EditText) bindings[6]
        , (android.widget.FrameLayout) bindings[8]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.TextView) bindings[3]);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
    return true ;
  }

  @Override
  protected void executeBindings() {
    // This layout has no variables, so a pass only clears the flags.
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
    // Bit 1 is the only flag. It marks the initial pass, so hasPendingBindings() reports pending until executeBindings() clears
    // it.
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }
}
