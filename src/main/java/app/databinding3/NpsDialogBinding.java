/*
 * Shows a rating dialog's title and subtitle in two text views; the root, image and rating bar are
 * only looked up. Setting the dialog marks bit 0x1 and requests a rebind, invalidateAll marks 0x2,
 * and executeBindings copies and clears the bits under the lock, then writes both texts when
 * either bit is set.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.miretra.android.appdata.dto.CommonNpsDialogModel;
import com.miretra.android.appdata.dto.RatingDialog;
import com.willy.ratingbar.BaseRatingBar;

public class NpsDialogBinding extends RatingDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.img_dialog, 3);
        sViewsWithIds.put(com.miretra.android.R.id.rating_bar, 4);
    }
    private long mDirtyFlags = -1;

    public NpsDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    @Override
    public void setRatingDialog(RatingDialog RatingDialog) {
        this.mRatingDialog = RatingDialog;
        synchronized (this) {
            // Set under the same lock that executeBindings uses to read and reset the flags, so a
            // bit set here is either seen by the current pass or kept for the next one, never lost
            // in between.
            mDirtyFlags |= 0x1L;
        }
        // Uses id 36, the same id that setVariable routes to this setter.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String StringToStringTitle = null;
        String StringToStringSubTitle = null;
        CommonNpsDialogModel CommonNpsDialogModelratingDialog = this.mRatingDialog;

        // Mask 0x3 covers bit 0x1 (dialog set) and bit 0x2 (invalidateAll), so either one triggers
        // the text update.
        if ((dirtyFlags & 0x3L) != 0) {
            if (CommonNpsDialogModelratingDialog != null) {
                StringToStringSubTitle = CommonNpsDialogModelratingDialog.getSubTitle();
                StringToStringTitle = CommonNpsDialogModelratingDialog.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The title goes to titleText and the subtitle to submitText; with a null dialog both
            // views receive null.
            TextViewBindingAdapter.setText(titleText, StringToStringTitle);
            TextViewBindingAdapter.setText(submitText, StringToStringSubTitle);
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
            // Replaces rather than ORs the flags: bit 0x2 alone falls inside mask 0x3, so the next
            // pass rewrites both texts.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private NpsDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[3]
                , (BaseRatingBar) bindings[4]

                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );

        this.root.setTag(null);
        // Only the root and the two text views that receive bound text have their tags cleared;
        // the image and rating bar are not touched here.
        this.titleText.setTag(null);
        this.submitText.setTag(null);
        setRootTag(root);
        // invalidate all the bindings
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (36 == variableId) {
            setRatingDialog((RatingDialog) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
