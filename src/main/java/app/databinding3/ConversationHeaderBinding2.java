/*
 * Binds a header with a subtitle and a count text view to a header model. setModel stores the
 * model, sets dirty bit 0x1 and requests a rebind. invalidateAll sets 0x2. executeBindings clears
 * the flags under the lock and, when either bit was set, copies the model's help text and group
 * name into the two views. A null model writes null to both.
 */
package app.databinding3;

import android.view.View;

public class ConversationHeaderBinding2 extends SelectContactHeaderBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // tv_desc is found by id and placed at slot 3. Slots 1 and 2 are found through their tags,
        // and slot 0 is the root.
        sViewsWithIds.put(com.miretra.android.R.id.tv_desc, 3);
    }

    public ConversationHeaderBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ConversationHeaderBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order here must match the superclass constructor: root, the view at slot 3, then
        // count (slot 2) and subtitle (slot 1).
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Only the tag-located views have their tags cleared. The view at slot 3 was found by id.
        this.root.setTag(null);
        this.subtitle.setTag(null);
        this.count.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks full invalidation, and 0x1 is set by setModel. The single mask 0x3 in
                // executeBindings accepts either bit.
                mDirtyFlags = 0x2L;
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
            // Other ids return false. A non-model value fails at the cast.
            setModel((com.miretra.android.flow.conversations.model.ConversationSelectContactHeaderModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(com.miretra.android.flow.conversations.model.ConversationSelectContactHeaderModel model) {
        // The model is kept in the superclass field contact, which executeBindings reads back.
        this.contact = model;
        synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.miretra.android.flow.conversations.model.ConversationSelectContactHeaderModel model = this.contact;
        java.lang.String modelHelpText = null;
        java.lang.String modelGroupName = null;



        // 0x3 covers both bits. After setModel (0x1) or invalidateAll (0x2), the model is re-read.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null model, both strings stay null and both views receive null.
            if (model != null) {
                modelHelpText = model.getHelpText();
                modelGroupName = model.getGroupName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Help text goes to subtitle and group name goes to count.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, modelHelpText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.count, modelGroupName);
        }
    }
    // Bits of pending changes; every bit is set until the first binding.
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
