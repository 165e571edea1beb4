/*
 * Wraps a static layout with no binding expressions. The base receives the edit field, frame,
 * margin and header views, notch image and share text, found through the id table, while this
 * class keeps the RelativeLayout root and an inner ConstraintLayout. invalidateAll sets the single
 * full-rebind bit, and executeBindings only takes and clears it, so rebinding writes nothing.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ShareQuestionBinding extends SearchInputBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.header, 2);
        sViewsWithIds.put(com.miretra.android.R.id.dummy_margin_view, 3);
        sViewsWithIds.put(com.miretra.android.R.id.iv_notch, 4);
        sViewsWithIds.put(com.miretra.android.R.id.cl_main, 5);
        sViewsWithIds.put(com.miretra.android.R.id.ask_question_et, 6);
        // Indices 2 to 7 match the casts in the private constructor; 0 and 1 are the root and the
        // inner container held in this class.
        sViewsWithIds.put(com.miretra.android.R.id.share_question, 7);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    private final android.widget.RelativeLayout mboundView0;
    private long dirtyFlags = -1;
    public ShareQuestionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ShareQuestionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[6]
            , (FrameLayout) bindings[5]
            , (View) bindings[3]
            , (View) bindings[2]
            , (ImageView) bindings[4]
            , (TextView) bindings[7]
            );
        // Neither container has a base-class field, so both are kept here after their tags are
        // cleared.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables; the value is ignored and true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // The flags are still cleared under the lock, so hasPendingBindings reports false after a
        // pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
