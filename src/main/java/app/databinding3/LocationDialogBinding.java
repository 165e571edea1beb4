/*
 * Binds a success bottom sheet driven by a CommonDialogModel. The constructor maps ten id-tagged
 * views into LoadingDialogBinding's fields. setDialogModel, also reached through variable id 98,
 * stores the model, sets the one dirty bit and schedules a rebind. executeBindings then copies the
 * model's title, message and handler text into titleText, messageText and okButton. The loading,
 * progress and icon views get no bound values here.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.miretra.android.lwcommonui.model.CommonDialogModel;

/**
 * Binding of the dialog_add_location_success_bottomsheet layout, over the fields and setters of
 * LoadingDialogBinding; its views are found by id (the close icon and the button are the ones the
 * dialog wires).
 */
public class LocationDialogBinding extends LoadingDialogBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Ten ids fill slots 1 to 10, and the root takes slot 0, which gives the 11 slots asked of
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.root, 1);
        sViewsWithIds.put(com.miretra.android.R.id.loading_container, 2);
        sViewsWithIds.put(com.miretra.android.R.id.loading_animation, 3);
        sViewsWithIds.put(com.miretra.android.R.id.iv_cross_icon, 4);
        sViewsWithIds.put(com.miretra.android.R.id.check_icon, 5);
        sViewsWithIds.put(com.miretra.android.R.id.progress, 6);
        sViewsWithIds.put(com.miretra.android.R.id.message_text, 7);
        sViewsWithIds.put(com.miretra.android.R.id.tv_handler, 8);
        sViewsWithIds.put(com.miretra.android.R.id.title_text, 9);
        sViewsWithIds.put(com.miretra.android.R.id.subtitle_text, 10);
    }

    /**
     * Every bit is set until the constructor's invalidateAll narrows this to 0x1; any nonzero
     * value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    public LocationDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private LocationDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (RelativeLayout) bindings[2]
                , (LottieAnimationView) bindings[3]
                , (ImageView) bindings[4]
                , (ImageView) bindings[5]
                , (ProgressBar) bindings[6]
                , (TextView) bindings[7]
                , (Button) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[10]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (98 == variableId) {
            setDialogModel((CommonDialogModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setDialogModel(@Nullable CommonDialogModel dialogModel) {
        this.dialogModel = dialogModel;
        // Set under the lock that executeBindings takes to read and clear the flag, so a model set
        // while a bind is running still triggers the next one.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The sheet's title and message, and its button's label (the handler); without a model the
        // layout's own words stay.
        if (dirtyFlags != 0 && dialogModel != null) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText, dialogModel.getTitle());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(messageText, dialogModel.getMessage());
            // The handler string becomes the button's label; no click action is bound here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(okButton, dialogModel.getHandler());
        }
    }
}
