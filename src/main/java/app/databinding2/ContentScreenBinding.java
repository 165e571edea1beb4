/*
 * Binds a screen holding a RecyclerView list and two included layouts, a toolbar and the no-data
 * block. Construction maps six slots, links both includes to this binding and invalidates
 * everything. A pass flagged 0x8 sets the toolbarInclude background icon, and every pass then runs
 * both includes' pending bindings. A whole-object change in either include sets its own dirty bit
 * and returns true, which only brings about another pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.viewmodel.DMRequestsViewModel;
import app.dialog.binding.StateBaseBinding;
import com.miretra.android.lwcommonui.CommonIds;
import com.miretra.android.BR;
import com.miretra.android.R;

public class ContentScreenBinding
    extends ContentBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags = -1L;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // Slot 0 contains two includes: app_toolbar in slot 1 and layout_no_data in slot 2, which the
    // constructor casts to StateBaseBinding and CardBaseBinding.
    sIncludes.setIncludes(0, new String[] {"app_toolbar", "layout_no_data"}, new int[] {1, 2}, new int[] {CommonIds.app_toolbar, R.layout.layout_no_data});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.content_list, 3);
    sViewsWithIds.put(R.id.label_text, 4);
    sViewsWithIds.put(R.id.content_layout, 5);
  }

  public ContentScreenBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  @Override
  protected boolean onFieldChange(int index, Object object, int localFieldId) {
    switch(index) {
      case 0 :
        return onChangeLayoutNoData((CardBaseBinding) object, localFieldId);
      case 1 :
        return onChangeToolbar((StateBaseBinding) object, localFieldId);
    }
    return false;
  }

  private boolean onChangeLayoutNoData(CardBaseBinding valueModel, int fieldId) {
    // Only a whole-object change (BR._all) marks this binding dirty; a single-property change
    // returns false and is left to the include.
    if (fieldId == BR._all) {
      synchronized(this) {
        this.mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeToolbar(StateBaseBinding valueModel, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        this.mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Both includes get the same owner, so anything they observe follows this screen's lifecycle.
    this.toolbarInclude.setLifecycleOwner(lifecycleOwner);
    this.toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      // listState is the only variable this binding accepts; any other id returns false.
      if (BR.listState == variableId) {
        setListState((DMRequestsViewModel) variable);
      }
      else {
        variableSet = false;
      
    }
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    // Only invalidateAll sets 0x8. After construction the flags are 0x8, so an include change
    // makes them 0x9 and the icon is set; a later include change alone gives 0x1, and 0x1 & 0x8 is
    // 0, so only the includes rebind.
    if((dirtyFlags & 0x8L) != 0) {

        this.toolbarInclude.setBackgroundIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.toolbar_background));
    }
        ViewDataBinding.executeBindingsOn(this.toolbarInclude);
        ViewDataBinding.executeBindingsOn(this.toolbar);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in either include also counts, since executeBindings runs them.
    if (toolbarInclude.hasPendingBindings()) {
      return true;
    }
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        this.mDirtyFlags = 0x8L;
    }
    // The includes are invalidated too, so the next pass rebinds them in full.
    this.toolbarInclude.invalidateAll();
    this.toolbar.invalidateAll();
        requestRebind();
  }

  private ContentScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (CardBaseBinding) bindings[2], (ConstraintLayout) bindings[0], (RecyclerView) bindings[3]
            , (ConstraintLayout) bindings[5], (StateBaseBinding) bindings[1]
            , (TextView) bindings[4]
        );
    this.setContainedBinding(this.toolbar);
    this.container.setTag(null);
    this.setContainedBinding(this.toolbarInclude);
    setRootTag(root);
    invalidateAll();
  }

@Override
    public void setListState(DMRequestsViewModel listState) {
        // Only stores the view model; no dirty bit is set and no pass is requested.
        this.listState = listState;
    }
}
