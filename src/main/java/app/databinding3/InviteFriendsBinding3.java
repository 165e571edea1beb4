/*
 * Maps an invite card's title, description, privacy-policy text and invite button for the
 * superclass but binds nothing to them. setEntity only stores the entity, and executeBindings()
 * only clears mDirtyFlags. No value held by this class ever reaches a view.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class InviteFriendsBinding3 extends MireTraEntryBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // All four child views are found by resource id. Only the card root in slot 0 is
        // tag-mapped and has its tag cleared.
        viewsWithIds.put(com.miretra.android.R.id.tv_title, 1);
        viewsWithIds.put(com.miretra.android.R.id.tv_desc, 2);
        viewsWithIds.put(com.miretra.android.R.id.tv_privacy_policy, 3);
        viewsWithIds.put(com.miretra.android.R.id.btnInviteFriends, 4);
    }

    private long mDirtyFlags = -1L;

    public InviteFriendsBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private InviteFriendsBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the slots in the superclass's order: 4, 0, 2, 3, 1. Four of them are cast to
        // TextView, so a swapped index would put a view in the wrong field without any cast error.
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
        );
        this.cardLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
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
            // Bit 0x2 marks a full rebind. executeBindings() reads no fields and only resets the flags.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 98 is applied. Any other id returns false.
        if (98 == variableId) {
            this.setEntity((com.miretra.android.data.model.home.MireTraEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public void setEntity(com.miretra.android.data.model.home.MireTraEntity entity) {
        // Sets no flag and requests no rebind, so storing an entity never schedules a pass.
        this.entry = entity;
    }

}
