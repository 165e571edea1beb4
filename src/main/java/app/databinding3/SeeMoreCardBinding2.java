/*
 * Binds a card with an image, a message and a call-to-action button from one SeeMoreCardDataModel.
 * setCardData stores the model and sets bit 0x1, and invalidateAll sets 0x2. executeBindings
 * treats either bit the same way and rewrites all three views from the current model. Nothing is
 * registered for observation, so changes inside the model reach the views only through another
 * setCardData or invalidateAll.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ImageBinding;

import com.miretra.android.appdata.dto.explore.SeeMoreCardDataModel;
import com.miretra.android.lwcore.model.CtaNew;

public class SeeMoreCardBinding2 extends SeeMoreCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public SeeMoreCardBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SeeMoreCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
        );
        this.actionButton.setTag(null);
        this.iconView.setTag(null);
        // The root is held in this class's own field, because the parent constructor takes no root
        // view.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SeeMoreCardDataModel model = mCardData;
        // Starts null and stays null when the model or its cta is null, so the button then
        // receives null.
        String ctaLabel = null;
        String imageURL;
        String message;

        // 0x3 combines the setter bit 0x1 and the full-rebind bit 0x2; with neither set, nothing
        // is read or written.
        if ((dirtyFlags & 0x3L) != 0) {
            CtaNew cta;
            if (model != null) {
                imageURL = model.getImageURL();
                message = model.getMessage();
                cta = model.getCta();
            }
            else {
                imageURL = null;
                message = null;
                cta = null;
            }

            if (cta != null) {
                ctaLabel = cta.getLabel();
            }
        } else {
            imageURL = null;
            message = null;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, ctaLabel);
            ImageBinding.setImage(this.iconView, imageURL);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, message);
        }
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
            // Replaces the -1 starting value with 0x2, so the first pass still passes the 0x3
            // mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId ) {
        // With zero observable slots this switch has no cases, so every change report returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (98 == variableId) {
                setCardData((SeeMoreCardDataModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setCardData(@Nullable SeeMoreCardDataModel CardData) {
        // Views update only on the next executeBindings pass, after requestRebind schedules it.
        this.mCardData = CardData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
}
