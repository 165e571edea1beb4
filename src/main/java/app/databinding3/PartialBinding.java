/*
 * Binds a journal card layout whose content sits in a view stub. The model and prompt-text
 * variables are stored, but no view is written from them here. executeBindings() only resets the
 * dirty flags and, once the stub has been inflated, runs the bindings of the stub's inner layout.
 * The stub is wrapped in a ViewStubProxy that knows this binding as its container.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.view.journal.PartialModel;

public class PartialBinding extends JournalPartialBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.miretra.android.R.id.guideline_start, 1);
    sViewsWithIds.put(com.miretra.android.R.id.guideline_end, 2);
    // Index 3 is the view stub; the other ids map plain views so they become base class fields.
    sViewsWithIds.put(com.miretra.android.R.id.view_stub_content, 3);
    sViewsWithIds.put(com.miretra.android.R.id.view_gradient, 4);
    sViewsWithIds.put(com.miretra.android.R.id.tv_prompt, 5);
    sViewsWithIds.put(com.miretra.android.R.id.line, 6);
    sViewsWithIds.put(com.miretra.android.R.id.tv_sample_desc, 7);
    sViewsWithIds.put(com.miretra.android.R.id.tv_find_friend, 8);
    sViewsWithIds.put(com.miretra.android.R.id.barrier_bottom, 9);
  }

  /**
   * Only bit 0x4 is used, and only invalidateAll() sets it. The -1 reports pending work until then.
   */
  private long mDirtyFlags = -1L;

  public PartialBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
      boolean variableSet = true;
      // 98 stores the model and 41 the prompt text; other ids return false.
      if (98 == variableId) {

        setModel((com.miretra.android.appdata.view.journal.PartialModel) variable);
      }
      else if (41 == variableId) {

        setPromptText((java.lang.String) variable);
      }
      else {
        variableSet = false;
      }
      return variableSet;
  }

  public void setPromptText(String PromptText) {
    // Stores the text without setting a dirty bit or requesting a rebind, so this call redraws
    // nothing.
    this.mEntryText = PromptText;
  }

  public void setModel(PartialModel Model) {
    // Like setPromptText(), this only stores the value and requests no rebind.
    this.mPartial = Model;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // The stub's layout gets its own bindings run only once it has been inflated
    if (tagBinding.getBinding() != null) {
        ViewDataBinding.executeBindingsOn(this.tagBinding.getBinding());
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
        // No code tests 0x4; any non-zero value keeps hasPendingBindings() true until the pass
        // runs.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  private PartialBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed fields; the stub is wrapped in a ViewStubProxy before it reaches the base
    // class.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Barrier) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.constraintlayout.widget.Guideline) bindings[2]
        , (androidx.constraintlayout.widget.Guideline) bindings[1]
        , (android.view.View) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.view.View) bindings[4]
        , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[3])
        );
    this.root.setTag(null);
    // Lets the proxy bind the stub's layout as a child of this binding when the stub inflates.
    this.tagBinding.setContainingBinding(this);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
