/*
 * Binds a low-rating feedback dialog to a BadFeedbackDialog model. setBadFeedback stores the
 * model, marks it dirty and schedules a rebind. executeBindings later copies its texts, hint and
 * field visibility onto the views. Dirty bit 1 marks a new model and bit 2 a full invalidation,
 * and both lead to the same refresh. A null model clears every bound text and passes false for the
 * review field.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.R;
import com.miretra.android.appdata.dto.BadFeedbackDialog;
import com.miretra.android.appdata.dto.response.Cta;
import com.willy.ratingbar.BaseRatingBar;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.AppBindingKt;

public class FeedbackDialogBinding extends DialogLowRatingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    private long mDirtyFlags;

    static {
        INCLUDES = null;
        // The edit-rating text and the rating bar are found by id at indices 5 and 6; indices 1 to
        // 4 come from the layout's binding tags.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.txt_edit_rating, 5);
        VIEW_IDS.put(R.id.rating_bar, 6);
    }

    public FeedbackDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
    }

    private FeedbackDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the root; the 0 argument declares no observable local fields, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (EditText) bindings[3], (BaseRatingBar) bindings[6], (TextView) bindings[4], (TextView) bindings[1], (TextView) bindings[5], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.root.setTag(null);
        this.edtAppReview.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.submitText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 36 is the variable id that selects setBadFeedback; any other id returns false so the
        // caller knows it was not consumed.
        if (36 == variableId) {
            setBadFeedback((BadFeedbackDialog) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setBadFeedback(@Nullable BadFeedbackDialog BadFeedback) {
        this.mBadFeedback = BadFeedback;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Notifies observers of variable 36 before requestRebind schedules executeBindings.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean showFeedbackInput = false;
        String subTitle = null;
        String hint = null;
        String title = null;
        String ctaLabel = null;
        synchronized (this) {
            // Flags are read and reset under the lock, so a setter running during binding sets
            // bits for the next pass instead of having them lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BadFeedbackDialog BadFeedback2 = this.mBadFeedback;
        // Mask 3 covers bit 1 (new model) and bit 2 (invalidateAll).
        if ((dirtyFlags & 3L) != 0) {
            Cta cta1 = null;
            Boolean showFeedbackField = null;
            if (BadFeedback2 != null) {
                cta1 = BadFeedback2.getCta1();
                showFeedbackField = BadFeedback2.getShowFeedbackField();
                subTitle = BadFeedback2.getSubTitle();
                hint = BadFeedback2.getHint();
                title = BadFeedback2.getTitle();
            }
            if (cta1 != null) {
                ctaLabel = cta1.getLabel();
            }
            // safeUnbox turns a null Boolean into false, so a missing flag is handled the same as
            // an explicit false.
            showFeedbackInput = ViewDataBinding.safeUnbox(showFeedbackField);
        }
        if ((dirtyFlags & 3L) != 0) {
            AppBindingKt.setVisibleOrGone(this.edtAppReview, showFeedbackInput);
            this.edtAppReview.setHint(hint);
            TextViewBindingAdapter.setText(this.titleText, ctaLabel);
            TextViewBindingAdapter.setText(this.subtitleText, title);
            TextViewBindingAdapter.setText(this.submitText, subTitle);
        }
    }
}
