/*
 * Binds the invite-friends screen, whose only bound work is setting up the included toolbar
 * binding. On a full rebind, which invalidateAll requests, the toolbar gets a cross icon and is
 * marked selected. Each pass then runs the toolbar binding's own pending work. A change reported
 * by the toolbar only sets a pending bit, which leads to just that nested run.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.dialog.binding.StateBaseBinding;

public class InviteFriendsBinding2 extends InviteFriendsFragmentBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;

	private static final SparseIntArray sViewsWithIds;

	// Pending change bits: 0x1 toolbar include, 0x2 full rebind.
	private long mDirtyFlags = -1L;

	public InviteFriendsBinding2(DataBindingComponent bindingComponent, View root) {
		// Collects the root's 13 views into an array using the include and id tables, then hands
		// that array to the private constructor.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Takes and clears the pending bits under the lock, so changes that arrive during the pass
		// are kept for the next one.
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}

		// Only the full-rebind bit sets up the toolbar; the toolbar-change bit 0x1 alone leads
		// only to the nested run below.
		if ((dirtyFlags & 0x2L) != 0) {

			{
				// The drawable is loaded with the root view's context.
				headerInclude.setBackgroundIcon(
						AppCompatResources.getDrawable(getRoot()
										.getContext(), com.miretra.android.R.drawable.ic_cross_new));
				headerInclude.setSelected(java.lang.Boolean.TRUE);
			}
		}
		executeBindingsOn(headerInclude);
	}

	@Override
	public boolean hasPendingBindings() {
        // Pending work in either this binding or the toolbar binding counts, so a dirty toolbar
        // still triggers a rebind.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return true;
	}

	@Override
	public void invalidateAll() {
        synchronized (this) {
                // Replaces any pending bits with the full-rebind bit, then invalidates the toolbar
                // binding as well.
                mDirtyFlags = 0x2L;
        }
        headerInclude.invalidateAll();
        requestRebind();
	}
		@Override
	public void setLifecycleOwner(
			LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// Passes the owner on so that the toolbar binding follows the same lifecycle.
		this.headerInclude.setLifecycleOwner(lifecycleOwner);
	}
	
    private InviteFriendsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // The 1 reserves the single observed slot that onFieldChange handles; the views are
            // taken from the mapped array by slot index.
            super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.Barrier) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[12]
                , (android.widget.SearchView) bindings[4]
                , (StateBaseBinding) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[7]
                );
        this.root.setTag(null);
        setContainedBinding(headerInclude);
        setRootTag(root);
        // Schedules the first full bind once the views are in place.
        invalidateAll();
    }
	
        static {
                // Sized to the 13 slots: the toolbar include at root index 0 fills slot 1, and the
                // id table fills slots 2 to 12.
                sIncludes = new ViewDataBinding.IncludedLayouts(13);
                sIncludes.setIncludes(0, new String[] { "app_toolbar"}, new int[] { 1}, new int[] { com.miretra.android.R.layout.app_toolbar});
                sViewsWithIds = new SparseIntArray();
                sViewsWithIds.put(com.miretra.android.R.id.lin_main, 2);
                sViewsWithIds.put(com.miretra.android.R.id.lin_search, 3);
                sViewsWithIds.put(com.miretra.android.R.id.search_view, 4);
                sViewsWithIds.put(com.miretra.android.R.id.tv_invite_friends_label, 5);
                sViewsWithIds.put(com.miretra.android.R.id.lin_share_link, 6);
                sViewsWithIds.put(com.miretra.android.R.id.tv_profile_link, 7);
                sViewsWithIds.put(com.miretra.android.R.id.iv_copy_link, 8);
                sViewsWithIds.put(com.miretra.android.R.id.iv_share_link, 9);
                sViewsWithIds.put(com.miretra.android.R.id.iv_qr_code, 10);
                sViewsWithIds.put(com.miretra.android.R.id.barrier_icons, 11);
                sViewsWithIds.put(com.miretra.android.R.id.recycler_server_contacts, 12);
        }

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Slot 0 is handled as the toolbar binding; any other slot reports no change.
		switch (localFieldId) {
			case 0 :
				return onActionsInclude(
						(StateBaseBinding) object,
						fieldId);
		}
		return false;
	}
	private boolean onActionsInclude(
			StateBaseBinding object, int fieldId) {
		// Only a whole-object change, field id 0, sets the toolbar bit and returns true.
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
}
