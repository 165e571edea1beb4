/*
 * Binds a card showing a FutureCardModel's description. setModel stores the model, sets dirty bit
 * 0x1 and requests a rebind, and executeBindings copies the description into the card's text view.
 * The image view is found by id and only passed to the parent. The card root and the text view are
 * found by tags, which are cleared after mapping.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class FutureCardBinding3 extends FutureCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The image sits in slot 2; slots 0 and 1, the card root and the text view, come from
        // tags.
        sViewsWithIds.put(com.miretra.android.R.id.img_invite, 2);
    }
    private final androidx.cardview.widget.CardView cardView;

    /**
     * Bits: 0x1 model set, 0x2 full invalidation.
     */
    private long mDirtyFlags = -1L;
    public FutureCardBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FutureCardBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.cardTitle.setTag(null);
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
            // Assigns 0x2, so the next pass rewrites the text even if no model was ever set.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelDescription = null;
        com.miretra.android.flow.conversations.model.FutureCardModel model = this.model;

        // 0x3 means a new model or a full invalidation; a null model leaves the description null,
        // and the text view is given null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.description
                    modelDescription = model.getDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.cardTitle, modelDescription);
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (98 == variableId) {
            // A value that is not a FutureCardModel throws ClassCastException here; null passes
            // the cast.
            setModel((com.miretra.android.flow.conversations.model.FutureCardModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(com.miretra.android.flow.conversations.model.FutureCardModel Model) {
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
}
