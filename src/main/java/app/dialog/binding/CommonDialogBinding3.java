/*
 * Binds a CommonDialogModel to a dialog of a title, an action button, a message and a cancel text.
 * setModel, or setVariable with BindingIds.model, stores the model, sets flag 0x1 and asks for a
 * rebind. executeBindings then reads the model's strings once and pushes them to all four views.
 * Nothing is observed, so later changes inside the model show only after setModel or invalidateAll
 * is called again.
 */
package app.dialog.binding;

import android.view.View;

import com.miretra.android.lwcommonui.BindingIds;

public class CommonDialogBinding3 extends BaseCommonDialogBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewIds = null;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CommonDialogBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Because viewIds is null, every view is found by its binding tag, which is why the
        // constructor clears the tag on all five.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
    }
    private CommonDialogBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.actionButton.setTag(null);
        this.messageText.setTag(null);
        this.cancelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind. executeBindings tests the 0x3 mask, so this flag and
                // the model flag both trigger the same pass.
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
        // Any other id returns false, which tells the caller this binding did not take the
        // variable; a value of the wrong type fails the cast.
        if (BindingIds.model == variableId) {
            setModel((com.miretra.android.lwcommonui.model.CommonDialogModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(com.miretra.android.lwcommonui.model.CommonDialogModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.model);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setModel that arrives mid-pass
        // sets them again and schedules a further pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.miretra.android.lwcommonui.model.CommonDialogModel model = mModel;
        boolean modelCancel_not_empty = false;
        String modelCancel = null;
        String modelTitle = null;
        android.text.SpannableString modelSpannableMessage = null;
        String modelHandler = null;
        // Either flag leads here. With a null model every string stays null, so all four views get
        // null text.
        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    // read model.spannableMessage, model.handler, model.title, model.cancel
                    modelSpannableMessage = model.getSpannableMessage();
                    modelHandler = model.getHandler();
                    modelTitle = model.getTitle();
                    modelCancel = model.getCancel();
                }

                // Worked cases: a cancel of "" gives isEmpty true, which is negated to false;
                // "Close" gives false, which is negated to true. That result is passed to
                // setVisible.
                if (modelCancel != null) {
                    modelCancel_not_empty = modelCancel.isEmpty();
                }
                // a null cancel text counts as not empty
                modelCancel_not_empty = !modelCancel_not_empty;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.miretra.android.lwcommonui.CommonViewUtils.setVisible(this.titleText, modelCancel_not_empty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, modelCancel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, modelHandler);
            // A model built with a plain message has no spannable one; the message shows then.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText,
                    modelSpannableMessage != null || model == null ? modelSpannableMessage : model.getMessage());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cancelText, modelTitle);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
