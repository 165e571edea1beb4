/*
 * Binds a progress item layout with no variables or observed data. A static table maps the four
 * child view ids to slots, the constructor casts those slots into the superclass fields in its
 * parameter order, clears the root's tag and requests one pass. Each later pass only resets the
 * dirty flag.
 */
package app.dialog.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.lwcommonui.IdRes;

public class ProgressItemBindingImpl extends ProgressItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slots 1 to 4; slot 0 is the root ConstraintLayout, so the slot count passed
     * to mapBindings is 5.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdRes.icon, 1);
        sViewsWithIds.put(IdRes.title, 2);
        sViewsWithIds.put(IdRes.progressIndicator, 3);
        sViewsWithIds.put(IdRes.subtitle, 4);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts at -1 so the binding is pending until invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = -1;

    public ProgressItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ProgressItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the slot table: 3 is the progress indicator, 1 the icon, 2 the title and 4
        // the subtitle. Editing the table requires matching edits here.
        super(bindingComponent, root, 0
                , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
        );

        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag the layout placed on the root for mapBindings.
        this.mboundView0.setTag(null);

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
            mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
