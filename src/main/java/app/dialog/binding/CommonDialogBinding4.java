/*
 * Data binding class that copies the fields of one CommonDialogModel into six views under a
 * ConstraintLayout root. setModel and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock, reads the model once and pushes
 * its handler, message, title, cancel and image id into the views. A null model leaves every text
 * null and the image empty.
 */
package app.dialog.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.lwcommonui.BR;
import com.miretra.android.lwcommonui.IdRes;
import com.miretra.android.lwcommonui.model.CommonDialogModel;

public class CommonDialogBinding4 extends BaseDialogBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the close button's id to slot 6 of the bindings array; mapBindings fills the other
     * slots, 0 to 5, from the layout.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(IdRes.closeButton, 6);
    }

    /**
     * Bit 0x1 marks a new model and bit 0x2 a full invalidation; the starting value of -1 sets
     * every bit, so the binding counts as pending before the constructor reaches invalidateAll.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mRootLayout;
    public CommonDialogBinding4(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: slot 0 is the root layout, slots 1 to 5 are the other bound views, and slot
        // 6 is the close button from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CommonDialogBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 is passed first, followed by slots 1, 5, 4, 3 and 2; if the layout's view order
        // changes, these indices must change together.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.secondImage.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.titleText.setTag(null);
        this.actionButton.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings apply every view even before any model is set.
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
            // Assigning instead of OR-ing drops a pending 0x1, which does no harm because 0x2
            // already makes the next pass rebind everything.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.model is recognized; any other id returns false and leaves the binding
        // unchanged.
        if (BR.model == variableId) {
            setModel((CommonDialogModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable CommonDialogModel Model) {
        // The model is stored before the dirty bit is set, so a rebind triggered by that bit reads
        // the new model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered, so field changes never mark
        // this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step means that updates arriving during
            // this pass set new bits and schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelHandler = null;
        java.lang.String modelMessage = null;
        android.graphics.drawable.Drawable secondImageAndroidxAppCompatResourcesDrawableModelImageId = null;
        java.lang.Integer modelImageId = null;
        com.miretra.android.lwcommonui.model.CommonDialogModel model = this.mModel;
        java.lang.String modelTitle = null;
        java.lang.String modelCancel = null;
        int androidxDatabindingViewDataBindingSafeUnboxModelImageId1 = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelCancelIsEmpty = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelCancelIsEmptyModelModelImageId = false;

        // Both known bits, 0x1 and 0x2, lead to the same full recompute, so there is no partial
        // update path.
        if ((dirtyFlags & 0x3L) != 0) {



                // The drawable lookup runs only for a nonzero id, so ContextCompat.getDrawable is
                // never asked for resource id 0.
                if (model != null) {
                    // read model.handler
                    modelHandler = model.getHandler();
                    // read model.message
                    modelMessage = model.getMessage();
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.imageId
                    modelImageId = model.getImageId();
                    // read model.cancel
                    modelCancel = model.getCancel();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(model.imageId)
                androidxDatabindingViewDataBindingSafeUnboxModelImageId1 = androidx.databinding.ViewDataBinding.safeUnbox(modelImageId);
                // read model.cancel.isEmpty()
                androidxDatabindingViewDataBindingSafeUnboxModelCancelIsEmpty = (modelCancel) != null ? modelCancel.isEmpty() : false;
                // read !model.cancel.isEmpty()
                androidxDatabindingViewDataBindingSafeUnboxModelCancelIsEmptyModelModelImageId = !androidxDatabindingViewDataBindingSafeUnboxModelCancelIsEmpty;

                // read androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), androidx.databinding.ViewDataBinding.safeUnbox(model.imageId))
                secondImageAndroidxAppCompatResourcesDrawableModelImageId = androidxDatabindingViewDataBindingSafeUnboxModelImageId1 != 0 ? androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), androidxDatabindingViewDataBindingSafeUnboxModelImageId1) : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The drawable comes from the model's imageId, and a null imageId is unboxed to 0,
            // which leaves the image without a drawable.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.secondImage, secondImageAndroidxAppCompatResourcesDrawableModelImageId);
            // titleText is shown unless model.cancel is an empty string; a null cancel does not
            // count as empty, so the view stays visible with no text.
            com.miretra.android.lwcommonui.CommonViewUtils.setVisible(this.titleText, androidxDatabindingViewDataBindingSafeUnboxModelCancelIsEmptyModelModelImageId);
            // Text pairing: titleText shows cancel, actionButton shows handler, firstText shows
            // message and secondText shows title, so any change to the model fields has to be
            // checked against these lines rather than against the view names.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, modelCancel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, modelHandler);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, modelMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, modelTitle);
        }
    }
}
