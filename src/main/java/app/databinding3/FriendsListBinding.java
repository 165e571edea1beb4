/*
 * Binds a bottom-sheet style friends list of six views to the superclass fields: the root
 * coordinator at slot 0, and the header, close icon, notch and RecyclerView from the id table. A
 * dialog model can be supplied under variable id 98, but it is only stored. Binding work is
 * limited to clearing the dirty flags that invalidateAll sets to 0x2 during construction.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FriendsListBinding extends CommonDialogListBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 5 are found by id. Slot 0, the root layout, is located by binding tag, and the
     * constructor clears that tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.cl_root, 1);
        sViewsWithIds.put(com.miretra.android.R.id.iv_notch, 2);
        sViewsWithIds.put(com.miretra.android.R.id.toolbar_title, 3);
        sViewsWithIds.put(com.miretra.android.R.id.iv_close, 4);
        sViewsWithIds.put(com.miretra.android.R.id.rv_friends, 5);
    }

    private long mDirtyFlags = -1L;

    public FriendsListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FriendsListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are passed in the superclass's parameter order, not in slot order. For
        // example, the close icon at slot 4 comes before the notch at slot 2.
        super(bindingComponent, root, 0
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (android.widget.TextView) bindings[3]
        );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void
    invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean
    hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean
    setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 98 is the only one accepted; any other returns false. A value that is not a
        // CommonDialogModel fails at the cast.
        if (98 == variableId) {

            setDialog((com.miretra.android.lwcommonui.model.CommonDialogModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void
    setDialog(com.miretra.android.lwcommonui.model.CommonDialogModel Dialog) {
        // The model is stored without marking a dirty bit, since no view reads it here.
        this.mDialogModel = Dialog;
    }

    @Override
    protected boolean
    onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void
    executeBindings() {
        // Nothing is written to the views; resetting the flags is the whole binding pass.
        synchronized (this) {

            mDirtyFlags = 0;
        }
    }
}
