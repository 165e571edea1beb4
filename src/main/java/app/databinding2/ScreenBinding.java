/*
 * Concrete ScreenBaseBinding: it maps eighteen slots, three of them included layouts, and drives
 * those includes. A pass flagged 0x8 by invalidateAll sets the toolbar include to enabled and not
 * selected and gives it a label and an end icon; every pass then runs the pending bindings of all
 * three includes. Whole-object changes in the includes set bit 0x1, 0x2 or 0x4 and return true,
 * which only brings about another pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.binding.StateBaseBinding;
import com.miretra.android.lwcommonui.CommonIds;
import com.miretra.android.BR;
import com.miretra.android.R;

public class ScreenBinding
    extends ScreenBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags = -1L;

  static {
    // The view in slot 1 holds app_toolbar (slot 3) and layout_no_data (slot 4), and the view in
    // slot 2 holds layout_snackbar_dm (slot 5); slots 6 to 17 come from ids, and slot 0 is the
    // root.
    sIncludes = new ViewDataBinding.IncludedLayouts(18);
    sIncludes.setIncludes(1, new String[] {"app_toolbar", "layout_no_data"}, new int[] {3, 4}, new int[] {CommonIds.app_toolbar, R.layout.layout_no_data});
    sIncludes.setIncludes(2, new String[] {"layout_snackbar_dm"}, new int[] {5}, new int[] {R.layout.layout_snackbar_dm});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_flipper, 6);
    sViewsWithIds.put(R.id.message_layout, 7);
    sViewsWithIds.put(R.id.button_bar, 8);
    sViewsWithIds.put(R.id.subtitle_text, 9);
    sViewsWithIds.put(R.id.title_text, 10);
    sViewsWithIds.put(R.id.cancel_button, 11);
    sViewsWithIds.put(R.id.confirm_button, 12);
    sViewsWithIds.put(R.id.body_layout, 13);
    sViewsWithIds.put(R.id.search_view, 14);
    sViewsWithIds.put(R.id.recycler_view, 15);
    sViewsWithIds.put(R.id.label_text, 16);
    sViewsWithIds.put(R.id.progress_bar, 17);
  }

  public ScreenBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  @Override
  protected boolean onFieldChange(int index, Object object, int localFieldId) {
    // Index 0 is the StateBaseBinding include, 1 the NoDataBinding one and 2 the CardBaseBinding
    // one; they set bits 0x1, 0x2 and 0x4 in turn.
    switch(index) {
      case 0 :
        return onChangeToolbarModel((StateBaseBinding) object, localFieldId);
      case 1 :
        return onChangeNoDataBinding((NoDataBinding) object, localFieldId);
      case 2 :
        return onChangeCardBinding((CardBaseBinding) object, localFieldId);
    }
    return false;
  }

  private boolean onChangeCardBinding(CardBaseBinding valueModel, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        this.mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeNoDataBinding(NoDataBinding valueModel, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        this.mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeToolbarModel(StateBaseBinding valueModel, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        this.mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // All three includes share this owner, so anything they observe follows the same lifecycle.
    this.toolbar.setLifecycleOwner(lifecycleOwner);
    this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    this.noDataBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // No variables are stored, yet every id is reported as set.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    // After construction the flags are 0x8, so the first pass configures the toolbar. If only the
    // NoDataBinding include later reports a whole change, the flags become 0x2 and 0x2 & 0x8 is 0,
    // so the toolbar setters are skipped while the includes still rebind.
    if((dirtyFlags & 0x8L) != 0) {

        this.toolbar.setEnabled(java.lang.Boolean.TRUE);
        this.toolbar.setSelected(java.lang.Boolean.FALSE);
        // The label comes from the root's resources, and the icon from AppCompatResources, which
        // can load vector drawables on older platform versions.
        this.toolbar.setLabel(getRoot().getResources().getString(R.string.toolbar_label));
        this.toolbar.setEndIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.toolbar_end_icon));
    }
        ViewDataBinding.executeBindingsOn(this.toolbar);
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
        ViewDataBinding.executeBindingsOn(this.noDataBinding);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The includes are checked after this binding's own flags, in the order executeBindings runs
    // them.
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    if (toolbarBinding.hasPendingBindings()) {
      return true;
    }
    if (noDataBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        this.mDirtyFlags = 0x8L;
    }
    // Each include is fully invalidated as well, so a full refresh reaches all of them.
    this.toolbar.invalidateAll();
    this.toolbarBinding.invalidateAll();
    this.noDataBinding.invalidateAll();
        requestRebind();
  }

  private ScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields match the three indexes onFieldChange handles. bindings[5],
        // the layout_snackbar_dm include, becomes noDataBinding, and bindings[4], the
        // layout_no_data include, becomes toolbarBinding.
        super(bindingComponent, root, 3
            , (Button) bindings[11], (Button) bindings[12], (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[13], (FrameLayout) bindings[2], (NoDataBinding) bindings[5]
            , (LinearLayout) bindings[8], (CardBaseBinding) bindings[4], (ProgressBar) bindings[17]
            , (RelativeLayout) bindings[7], (LinearLayout) bindings[1], (RecyclerView) bindings[15]
            , (SearchView) bindings[14], (StateBaseBinding) bindings[3]
            , (TextView) bindings[10], (TextView) bindings[9], (TextView) bindings[16]
            , (ViewFlipper) bindings[6]
        );
    // Clears the tags on slots 0, 1 and 2, the root and the two views that contain includes, none
    // of which is in the id map.
    this.contentRoot.setTag(null);
    this.contentFrame.setTag(null);
    this.setContainedBinding(this.noDataBinding);
    this.setContainedBinding(this.toolbarBinding);
    this.listContainer.setTag(null);
    this.setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }
}
