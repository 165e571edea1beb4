/*
 * Binds a layout with a LinearLayout root and three id-bearing views, with no includes, variables
 * or observed fields, so its binding cycle tracks a single dirty bit. invalidateAll sets that bit
 * and requests a rebind, executeBindings clears it without touching any view, and
 * hasPendingBindings reports whether it is set.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.lwcore.ui.lwedittext.LwEditTextJournal;

public class BioEditBinding extends JournalEntryBinding4 {

  private static final ViewDataBinding.IncludedLayouts INCLUDES;

  private static final SparseIntArray VIEWS_WITH_IDS;
  static {
    INCLUDES = null;
    // Ids fill slots 1 to 3; slot 0 is the root, found by its tag, which is why mapBindings is
    // told 4 slots.
    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(com.miretra.android.R.id.toolbar_setting_view, 1);
    VIEWS_WITH_IDS.put(com.miretra.android.R.id.view, 2);
    VIEWS_WITH_IDS.put(com.miretra.android.R.id.update_bio_lwedittext, 3);
  }
  private long mDirtyFlags = -1L;

  public BioEditBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
  }
  private BioEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed local fields, matching onFieldChange always returning false.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (View) bindings[1]
        , (LwEditTextJournal) bindings[3]
        , (View) bindings[2]
    );
    this.journal.setTag(null);
    setRootTag(root);
    invalidateAll();

  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and stores nothing.
        return true;
    }

    @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The -1 start value is overwritten here during construction.
      mDirtyFlags = 1;
    }
  requestRebind();
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
