/*
 * Binds a journal prompt layout with five slots: the root plus four views found by id, which the
 * private constructor casts and passes up. A journal response can be stored through setJournal()
 * or through variable id 118, but no view is written from it. executeBindings() only clears the
 * dirty bits. The bits start all set and the constructor resets them to the rebind bit, so
 * hasPendingBindings() is true until the first execution.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class JournalPromptBinding extends QuestionPublicShareDialogBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot indexes here must match the casts below. Slot 3 is cast to FillPathTextView, so the
     * tv_prompt view must be of that type or the cast fails.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.tv_title, 1);
        sViewsWithIds.put(com.miretra.android.R.id.tv_desc, 2);
        sViewsWithIds.put(com.miretra.android.R.id.tv_prompt, 3);
        sViewsWithIds.put(com.miretra.android.R.id.tv_handler, 4);
    }

    public JournalPromptBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private JournalPromptBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (com.miretra.android.view.widgets.FillPathTextView) bindings[3]
                , (android.widget.TextView) bindings[1]
                );
        // container is the root from slot 0, and its tag is cleared after mapping.
        this.container.setTag(null);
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
            // 0x2 is the rebind bit. executeBindings() clears it without writing any view.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller this binding does not hold that
        // variable.
        if (118 == variableId) {
            setJournal((com.miretra.android.lwcore.model.PostJournalResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setJournal(com.miretra.android.lwcore.model.PostJournalResponse Journal) {
        // Only stores the response. There is no dirty bit, no notification and no rebind, so the
        // views are untouched.
        this.journal = Journal;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }

    }
    // dirty flags: 0x2 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
