/*
 * Concrete binding for a user list screen. It has a root ConstraintLayout, a RecyclerView and an
 * included app_toolbar layout bound through a StateBaseBinding. Its views are located once by
 * mapBindings using the static include and id tables, and its progress is tracked by a bit mask in
 * mDirtyFlags, guarded by synchronizing on this. On each executeBindings pass the mask is read and
 * cleared atomically. Bit 0x2 pushes a label string and a selected flag into the toolbar binding,
 * and every pass then runs the toolbar's own pending bindings.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.binding.StateBaseBinding;

/**
 * Extends ListLayoutBinding, which provides the rootLayout, the list and the stateBinding fields
 * that this class fills and drives.
 */
public class UserListBinding8 extends ListLayoutBinding {

    /**
     * The initial -1L has every bit set, but the constructor's invalidateAll replaces it with 2
     * before any binding runs.
     */
    private long mDirtyFlags = -1L;
    
      /**
       * Describes which include tags inside which parent slot are inflated as nested bindings; it
       * is filled in the static block below.
       */
      private static final ViewDataBinding.IncludedLayouts includedLayouts;
      @Nullable
      private static final SparseIntArray viewsWithIds;
      
      /**
       * Forwards the owner to the included toolbar so that LiveData in its expressions follows the
       * same lifecycle.
       */
      @Override
      public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.stateBinding.setLifecycleOwner(lifecycleOwner);
        }
      
      /**
       * Sets only bit 0x2, so the next pass rewrites the toolbar label and selection, and it
       * invalidates the toolbar as well. requestRebind comes after the flags are set, so the
       * scheduled pass sees them.
       */
      @Override
      public void invalidateAll() {
        synchronized(this) {
                this.mDirtyFlags = 2;
        }
            this.stateBinding.invalidateAll();
            this.requestRebind();
        }
      
      /**
       * Returns true if this binding's mask is non-zero or the included toolbar still has work
       * pending. For example, flags 0 with a pending toolbar gives true.
       */
      @Override
      public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
      
            if (this.stateBinding.hasPendingBindings()) {
                return true;
            }
            return false;
        }
      
      @Override
      public boolean setVariable(int variableId, @Nullable Object variable) {
            boolean variableSet = true;
            return variableSet;
        }
      
      /**
       * Local field 0 is the included toolbar, registered by setContainedBinding; any other id is
       * reported as unchanged.
       */
      @Override
      protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return this.onChangeToolbar((StateBaseBinding) object
                    , fieldId);
        }
            return false;
        }
      
      /**
       * Only the all-properties id marks bit 0x1. Any other fieldId returns false and leaves the
       * mask untouched.
       */
      private boolean onChangeToolbar(StateBaseBinding Toolbar, int fieldId) {
        // 0 is BR._all: any property of the included toolbar changed
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
            return false;
        }
      
      public UserListBinding8(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a three-slot array: slot 0 is the root ConstraintLayout, slot 1 is the
        // included toolbar binding, and slot 2 is the view with id rv_user_list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts,
                viewsWithIds));
        }
      private UserListBinding8(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // A local field count of 1 reserves one observed slot, which is the toolbar tracked as
        // local field 0.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[2]
            , (StateBaseBinding) bindings[1]
            );
            // Clears the tag that was used to find the root during mapping, so it does not linger
            // on the view.
            this.rootLayout.setTag(null);
        // Registers the toolbar as a child binding, which makes its changes come back through
        // onFieldChange.
        setContainedBinding(this.stateBinding);
        setRootTag(root);
        // Marks bit 0x2 so the first executeBindings pass sets the toolbar label and selection.
        invalidateAll();
        }
      
      static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(3);
            // Include slot 0 is the root view; its app_toolbar include goes into binding slot 1
            // and is inflated from R.layout.app_toolbar.
            includedLayouts.setIncludes(0
            , new String[] {"app_toolbar"}
            , new int[] {1}
            , new int[] {com.miretra.android.R.layout.app_toolbar});
        viewsWithIds = new SparseIntArray();
            viewsWithIds.put(com.miretra.android.R.id.rv_user_list, 2);
        }
      
      @Override
      protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the mask under one lock means a change that arrives during this
            // pass sets bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String stringRemindPeopleToAnswer = null;
        Boolean compareTrueSelected = null;

        // Example: right after construction the mask is 2, so 2 & 2 is non-zero and the resource
        // string is loaded. After a toolbar change alone the mask is 1, so 1 & 2 is 0 and this
        // block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {


                    // read string.remind_people_to_answer
                    stringRemindPeopleToAnswer = getRoot().getResources().getString(com.miretra.android.R.string.remind_people_to_answer);
            // read Boolean.TRUE
            compareTrueSelected = Boolean.TRUE;

        }

        if ((dirtyFlags & 0x2L) != 0) {
        // Label and selection are pushed only when bit 0x2 is set, so a toolbar-only change does
        // not overwrite them.
        this.stateBinding.setLabel(stringRemindPeopleToAnswer);
            this.stateBinding.setSelected(compareTrueSelected);
            }
        // Runs on every pass, whatever the mask, so the toolbar applies its own pending changes
        // after the values above are set.
        executeBindingsOn(this.stateBinding);
        }

//     flag mapping
//         flag 0 (0x1L): toolbar
//         flag 1 (0x2L): null
//     flag mapping end
}
