/*
 * Binds a welcome card's body and footer text views to a response object. The start button is only
 * located, not bound. setResponse stores the response, sets bit 0x1 and requests a rebind.
 * invalidateAll sets 0x2. executeBindings snapshots and clears the flags under the lock and, when
 * either bit was set, writes the description to the body and the title to the footer.
 */
package app.databinding3;

import android.view.View;

public class WelcomeCardBinding2 extends WelcomeCardBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The start button is found by id at slot 3. Body (slot 2) and footer (slot 1) come from
        // tags, and the root is at slot 0.
        sViewsWithIds.put(com.miretra.android.R.id.btn_start, 3);
    }
    private final android.widget.RelativeLayout root;

    public WelcomeCardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WelcomeCardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order: start button (slot 3), body (slot 2), footer (slot 1).
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        // Tags are cleared only on the tag-located views. The button found by id keeps its tag.
        this.body.setTag(null);
        this.footer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is full invalidation, and 0x1 comes from setResponse. The 0x3 mask accepts
                // either.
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
            // Other ids report false. A value of the wrong type fails at the cast.
            setResponse((com.miretra.android.flow.conversations.model.WelcomeCardResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setResponse(com.miretra.android.flow.conversations.model.WelcomeCardResponse response) {
        // Kept in the superclass field welcomeCard, which executeBindings reads.
        this.welcomeCard = response;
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
        com.miretra.android.flow.conversations.model.WelcomeCardResponse response = this.welcomeCard;
        java.lang.String responseTitle = null;
        java.lang.String responseDescription = null;



        // Example: setResponse alone leaves 0x1, and 0x1 & 0x3 is nonzero, so both strings are
        // re-read.
        if ((dirtyFlags & 0x3L) != 0) {


            // A null response leaves the title and the description null, and both views then
            // receive null.
            if (response != null) {
                responseTitle = response.getTitle();
                responseDescription = response.getDescription();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The description goes to body and the title goes to footer.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.body, responseDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footer, responseTitle);
        }
    }
    // Bits of pending changes; every bit is set until the first binding.
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
