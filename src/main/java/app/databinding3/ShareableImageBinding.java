/*
 * Binds a shareable image card. Its only dynamic value is the text of the fill-path text view,
 * taken from the content of a model set through setBlankModel() or through setVariable() with id
 * 98. Setting the model sets dirty bit 0x1, and invalidateAll() sets 0x2. executeBindings() reads
 * and clears both bits and refreshes the text when either is set. A null model, or a model with
 * null content, leaves the text null.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ShareableImageBinding extends LottieCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 8 are found by id. Slot 0, the content layout, and slot 1, the fill text
        // view, are found through their binding tags, which the constructor clears.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.iv_loader, 2);
        sViewsWithIds.put(com.miretra.android.R.id.toolbar_icon, 3);
        sViewsWithIds.put(com.miretra.android.R.id.share, 4);
        sViewsWithIds.put(com.miretra.android.R.id.shareable_img, 5);
        sViewsWithIds.put(com.miretra.android.R.id.iv_bg, 6);
        sViewsWithIds.put(com.miretra.android.R.id.cl_inner, 7);
        sViewsWithIds.put(com.miretra.android.R.id.view_lw_watermark, 8);
    }

    public ShareableImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ShareableImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields. The model is a plain variable, so changes inside it
        // are not seen until setBlankModel() is called again.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (com.miretra.android.view.widgets.FillPathTextView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            );
        this.contentLayout.setTag(null);
        this.fillTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 98 is accepted. Any other id returns false and leaves the model unchanged.
        if (98 == variableId) {
            setBlankModel((com.miretra.android.lwcore.model.BlankGeneralModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBlankModel(@Nullable com.miretra.android.lwcore.model.BlankGeneralModel BlankModel) {
        this.blankGeneralModel = BlankModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners of id 98 are notified before the rebind is scheduled. The text itself changes
        // only when executeBindings() runs.
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copied once so the read and the text update use the same model.
        com.miretra.android.lwcore.model.BlankGeneralModel blankModel = this.blankGeneralModel;
        java.lang.String blankModelContent = null;

        // Mask 0x3 covers both a new model and a full refresh.
        if ((dirtyFlags & 0x3L) != 0) {


                if (blankModel != null) {
                    // read content.content
                    blankModelContent = blankModel.getContent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fillTextView, blankModelContent);
        }
    }
}
