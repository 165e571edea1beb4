/*
 * Holds the views of a welcome item: a ConstraintLayout root in slot 0 and four TextViews found by
 * id in slots 1 to 4, all passed to the superclass. An entity can be stored through setVariable id
 * 98. executeBindings reads no variable and only clears the dirty flags, so the views keep what
 * the layout itself gives them.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.data.model.home.MireTraEntity;

public class WelcomeBinding2 extends MireTraItemBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The slots are: title 1, description 2, privacy policy 3, find contacts 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.tv_title, 1);
        sViewsWithIds.put(com.miretra.android.R.id.tv_desc, 2);
        sViewsWithIds.put(com.miretra.android.R.id.tv_privacy_policy, 3);
        sViewsWithIds.put(com.miretra.android.R.id.txt_find_contacts, 4);
    }

    // values
    private long mDirtyFlags = -1L;

    public WelcomeBinding2(DataBindingComponent bindingComponent, View root) {
        // Five slots are needed because the highest slot used is 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private WelcomeBinding2(DataBindingComponent bindingComponent, View root,
                            Object[] bindings) {
        // The casts pass slots in the order 0, 2, 3, 1, 4, which must match the superclass
        // constructor's parameter order rather than slot order.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[1],
                (TextView) bindings[4]);
        // root here is the ConstraintLayout field filled by the superclass constructor, not the
        // constructor parameter; only its tag is cleared.
        this.root.setTag(null);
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
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-refresh bit.
            mDirtyFlags = 0x2L;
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
        // Only id 98 is accepted, and it is cast to the entity type.
        if (98 == variableId) {
            setEntity((MireTraEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setEntity(MireTraEntity Entity) {
        this.mMireTraEntity = Entity;
    }

    @Override
    protected void executeBindings() {
        // With nothing bound, the pass only resets the flags so that hasPendingBindings returns
        // false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
