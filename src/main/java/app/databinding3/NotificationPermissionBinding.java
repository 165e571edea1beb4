/*
 * Binds two strings onto the title and message text views of a permission dialog whose bell image
 * and two buttons are mapped by id only. Variable id 47 goes through setTitle, which stores into
 * messageValue under bit 0x1, and id 48 goes through setMessage into titleValue under bit 0x2;
 * invalidateAll sets 0x4. executeBindings updates each text view on its own mask, so changing one
 * string leaves the other view untouched.
 */
package app.databinding3;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.miretra.android.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class NotificationPermissionBinding extends NotificationPermissionDialogBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;
    /**
     * The root is kept here because the base constructor receives only the five child views.
     */
    private final ConstraintLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_bell, 3);
        sViewsWithIds.put(R.id.tv_allow, 4);
        sViewsWithIds.put(R.id.tv_cancel, 5);
    }

    public NotificationPermissionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent,
                root,
                mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private NotificationPermissionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 hold the two bound text views, while slots 3 to 5 are the id-mapped image,
        // button and cancel text.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatButton) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (47 == variableId) {
            setTitle((java.lang.String) variable);
        } else if (48 == variableId) {
            setMessage((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(java.lang.String title) {
        // The title string goes into messageValue, and executeBindings writes messageValue into
        // messageText under mask 0x5.
        this.messageValue = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setMessage(java.lang.String message) {
        // The message is stored in titleValue under flag 0x2, and executeBindings shows it in
        // titleText.
        this.titleValue = message;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read after the flags are cleared, so a value set between the snapshot and
        // these reads is shown now and shown again on the pass its own bit scheduled.
        java.lang.String messageValue = this.messageValue;
        java.lang.String titleValue = this.titleValue;

        // Mask 0x5 is the setTitle bit plus the full-rebind bit; a setMessage call alone skips
        // this branch.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.messageText, messageValue);
        }
        // Mask 0x6 pairs the setMessage bit with the full-rebind bit, so after invalidateAll both
        // views are written.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, titleValue);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): message
        flag 2 (0x4L): null
    flag mapping end*/
}
