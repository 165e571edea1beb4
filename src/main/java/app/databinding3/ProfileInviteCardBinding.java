/*
 * Locates the views of a profile invite card, namely its layouts, title, description, button,
 * image and two extra texts, none of which have binding expressions. The binding keeps only a
 * dirty flag that the first pass clears.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.R;

public class ProfileInviteCardBinding extends ActionCardBinding {
	
	@Nullable
	private static final ViewDataBinding.IncludedLayouts includes;
	
	@Nullable
	private static final SparseIntArray viewsWithIds;
	
	static {
		
		includes = null;
		// Maps eight view ids to slots 1–8. The root LinearLayoutCompat sits at slot 0.
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.cl_outer, 1);
		viewsWithIds.put(R.id.profile_invite_card, 2);
		viewsWithIds.put(R.id.tv_title, 3);
		viewsWithIds.put(R.id.tv_description, 4);
		viewsWithIds.put(R.id.invite_friends_button, 5);
		viewsWithIds.put(com.appsflyer.R.id.image, 6);
		viewsWithIds.put(R.id.tv_bottomText, 7);
		viewsWithIds.put(R.id.tv_learn_more, 8);
	}
	
	private long mDirtyFlags = -1L;
	
	public ProfileInviteCardBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
	}
	
	private ProfileInviteCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Casts follow the superclass parameter order, so slot 0, the root, becomes actionsLayout.
		super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (ImageView) bindings[6],
				(Button) bindings[5], (LinearLayoutCompat) bindings[0], (ConstraintLayout) bindings[2],
				(TextView) bindings[7], (TextView) bindings[4], (TextView) bindings[8], (TextView) bindings[3]);
		// Only the root had a binding tag to clear.
		this.actionsLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
	
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Stores nothing and reports every variable id as accepted.
		return true;
	}
	
	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}
	
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
	
	@Override
	protected void executeBindings() {
		// No expressions to apply. Clearing the flag ends the pending state.
		synchronized (this) {
			mDirtyFlags = 0;
		}
	}
}
