/*
 * Finds a title, a subtitle and two CTA TextViews inside a LinearLayoutCompat root and hands them
 * to UndoEmojiDialogBinding. No variables are declared, so binding work is limited to setting and
 * clearing the dirty flag.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DialogTextBinding extends UndoEmojiDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The ids fill slots 1 to 4. The superclass receives them as CTA one, CTA two, title,
        // subtitle.
        sViewsWithIds.put(com.miretra.android.R.id.txt_dialog_title, 1);
        sViewsWithIds.put(com.miretra.android.R.id.txt_subtitle, 2);
        sViewsWithIds.put(com.miretra.android.R.id.txt_cta1, 3);
        sViewsWithIds.put(com.miretra.android.R.id.txt_cta2, 4);
    }

    private long mDirtyFlags = -1;

    public DialogTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayoutCompat) bindings[0]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        // The container is the root in slot 0 and is exposed by the superclass, so no separate
        // root field is kept; only its binding tag is cleared.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is routed anywhere, and true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // A pass only resets the flag, since nothing is bound.
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
            // Setting 0x1 makes hasPendingBindings true until the requested pass clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
