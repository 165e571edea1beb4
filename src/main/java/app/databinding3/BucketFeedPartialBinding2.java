/*
 * Binds a layout built around a view stub. It finds the constraint layout, the prompt text, the
 * gradient view and the stub, wraps the stub in a ViewStubProxy and passes each rebind on to
 * whatever binding the stub inflates. It writes no values to its own views. setModel and setName
 * only store references. The dirty flags go through the usual cycle: invalidateAll marks a full
 * rebind and requests one, hasPendingBindings reports any set bit, and executeBindings clears the
 * bits and then runs the inflated child binding if there is one.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

public class BucketFeedPartialBinding2 extends BucketFeedPartialBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 1 to 3 of the four-slot array that mapBindings fills. Slot 0 is not
     * in this map; the constructor casts it to the root ConstraintLayout.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.view_stub_content, 1);
        sViewsWithIds.put(com.miretra.android.R.id.view_gradient, 2);
        sViewsWithIds.put(com.miretra.android.R.id.tv_prompt, 3);
    }

    /**
     * Every bit is set until the constructor's invalidateAll call replaces the value with 0x4, the
     * full-rebind bit.
     */
    private long mDirtyFlags = -1L;

    public BucketFeedPartialBinding2(DataBindingComponent bindingComponent, View root) {
        // 4 is the size of the bindings array. No included layouts are passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BucketFeedPartialBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[2]
            , new ViewStubProxy((android.view.ViewStub) bindings[1])
            );
        this.root.setTag(null);
        // Links the stub proxy to this binding, so a binding inflated from the stub later has this
        // one as its container.
        this.itemsBinding.setContainingBinding(this);
        setRootTag(root);
        // Marks everything dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (98 == variableId) {
            setModel((com.miretra.android.appdata.view.journal.BucketFeedPartialModel) variable);
        }
        else if (41 == variableId) {
            setName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference. Nothing here sets a dirty bit or requests a rebind.
     */
    public void setModel(com.miretra.android.appdata.view.journal.BucketFeedPartialModel Model) {
        this.mBucketFeed = Model;
    }
    public void setName(java.lang.String Name) {
        this.mBucketTitle = Name;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // getBinding stays null until the stub has been inflated, so the child is rebound only
        // after inflation.
        if (itemsBinding.getBinding() != null) {
            executeBindingsOn(itemsBinding.getBinding());
        }
    }
    /* flag mapping
        flag 0 (0x1L): Model
        flag 1 (0x2L): Name
        flag 2 (0x4L): null
    flag mapping end*/
}
