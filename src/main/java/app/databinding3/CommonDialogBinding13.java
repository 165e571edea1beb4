/*
 * Binds a dialog layout by locating the root coordinator layout and twelve child views by id and
 * passing them to the parent class. No view values are set from data. A model can be assigned
 * through setVariable or setModel, but executeBindings only clears the dirty flags. The remaining
 * methods meet the data binding framework's rebinding contract.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class CommonDialogBinding13 extends CommonDialogBinding12 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the 13-slot array from mapBindings; index 0 is the
        // root, which is found without an id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.cl_root, 1);
        sViewsWithIds.put(com.miretra.android.R.id.iv_close, 2);
        sViewsWithIds.put(com.miretra.android.R.id.cly_user_image, 3);
        sViewsWithIds.put(com.miretra.android.R.id.imageview_dialog, 4);
        sViewsWithIds.put(com.miretra.android.R.id.tv_title, 5);
        sViewsWithIds.put(com.miretra.android.R.id.tv_desc, 6);
        sViewsWithIds.put(com.miretra.android.R.id.rl_share_link, 7);
        sViewsWithIds.put(com.miretra.android.R.id.inviteFriendsLink, 8);
        sViewsWithIds.put(com.miretra.android.R.id.inviteFriendsSendButton, 9);
        sViewsWithIds.put(com.miretra.android.R.id.tv_reset_link, 10);
        sViewsWithIds.put(com.miretra.android.R.id.cl_progress, 11);
        sViewsWithIds.put(com.miretra.android.R.id.progress_bar, 12);
    }

    private long mDirtyFlags = -1L;
    public CommonDialogBinding13(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private CommonDialogBinding13(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields. Each cast must match the slot chosen in
        // sViewsWithIds; for example, slot 11 holds the progress container and slot 12 the Lottie
        // view.
        super(bindingComponent, root, 0
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[12]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tag that was used only to locate the root during mapBindings.
        this.rootLayout.setTag(null);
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
            // Bit 0x2 stands for a full invalidation; the value is assigned, not combined with
            // existing bits.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are registered, so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 98 is the only accepted variable id; any other id returns false.
        if (98 == variableId) {
            setModel((com.miretra.android.lwcommonui.model.CommonDialogModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(com.miretra.android.lwcommonui.model.CommonDialogModel Model) {
        // Only stores the reference. No dirty bit is set and no rebind is requested, and
        // executeBindings reads no variables.
        this.commonDialog = Model;
    }
}
