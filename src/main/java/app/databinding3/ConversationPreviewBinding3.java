/*
 * Binds a conversation preview header, where a preview model supplies the title shown in
 * titleText. The model can be set through setPreviewModel() or through setVariable() with id 98.
 * Setting it raises bit 0x1, notifies observers of property 98 and requests a rebind.
 * executeBindings() later snapshots and clears the flags under the lock, then writes the title
 * when 0x1 or the 0x2 rebind bit was set.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ConversationPreviewBinding3 extends ConversationListBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only two views are found by id. Slot 1, the title text, is not listed, so mapBindings()
        // fills it from its binding tag.
        sViewsWithIds.put(com.miretra.android.R.id.tv_view_all, 2);
        sViewsWithIds.put(com.miretra.android.R.id.rv_preview_list, 3);
    }

    public ConversationPreviewBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: the root, the title, the view-all text and the list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ConversationPreviewBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                );
        this.container.setTag(null);
        // The title is the only view written by executeBindings(), and its tag is cleared
        // alongside the root's.
        this.titleText.setTag(null);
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (98 == variableId) {
            setPreviewModel((com.miretra.android.data.model.conversations.ConversationPreviewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPreviewModel(com.miretra.android.data.model.conversations.ConversationPreviewModel PreviewModel) {
        this.preview = PreviewModel;
        synchronized(this) {
            // The bit is set under the lock because executeBindings() reads and clears the same
            // field.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing inside one synchronized block means a bit set by a setter while
            // the views below are written is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String previewModelTitle = null;
        com.miretra.android.data.model.conversations.ConversationPreviewModel previewModel = this.preview;

        // 0x3 covers a new model (0x1) and a full rebind (0x2). With a null model the title stays
        // null, so the text view is given null text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (previewModel != null) {
                    // read previewModel.title
                    previewModelTitle = previewModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, previewModelTitle);
        }
    }
    // dirty flags: 0x1 previewModel, 0x2 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
