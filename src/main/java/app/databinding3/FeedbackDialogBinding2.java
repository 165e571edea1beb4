/*
 * Fills a rating dialog's texts from a GoodFeedbackDialog. setVariable with id 98 and the public
 * setFeedback both store the dialog model, set bit 0x1 under the lock and request a rebind.
 * executeBindings then writes the title, subtitle and the two call-to-action labels into the text
 * views handed to PlayStoreDialogBinding. The rating bar and the container are only collected here
 * and are never written to.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.miretra.android.appdata.dto.GoodFeedbackDialog;
import com.willy.ratingbar.BaseRatingBar;

/**
 * Binding of the dialog_playstore_redirection layout, over the fields and setters of
 * PlayStoreDialogBinding; its views are found by id.
 */
public class FeedbackDialogBinding2 extends PlayStoreDialogBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Seven ids plus the root slot give the eight slots passed to mapBindings. Each slot
        // number must match the position of its cast in the private constructor.
        sViewsWithIds.put(com.miretra.android.R.id.root, 1);
        sViewsWithIds.put(com.miretra.android.R.id.rating_bar, 2);
        sViewsWithIds.put(com.miretra.android.R.id.title_text, 3);
        sViewsWithIds.put(com.miretra.android.R.id.message_text, 4);
        sViewsWithIds.put(com.miretra.android.R.id.rate_text, 5);
        sViewsWithIds.put(com.miretra.android.R.id.later_text, 6);
        sViewsWithIds.put(com.miretra.android.R.id.no_text, 7);
    }

    /**
     * A single bit, 0x1, stands for the dialog model. The initial all-bits value is replaced by
     * 0x1 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FeedbackDialogBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FeedbackDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayoutCompat) bindings[1]
                , (BaseRatingBar) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Requests the first pass. Until a model is set, that pass writes nothing.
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
            // Goes through setFeedback so both ways of setting the model share the same flagging
            // and rebind request.
            setFeedback((GoodFeedbackDialog) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setFeedback(@Nullable GoodFeedbackDialog feedback) {
        // The field is written before the flag is raised. A pass that sees the bit therefore also
        // sees the new model.
        this.feedback = feedback;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Changes inside the model are not observed, so it must be set again for new texts to
        // show.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags together means a model set during this pass triggers
            // one more pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // As the low-rating sheet binds its dialog: the title and subtitle, and each button's label
        // from its cta (cta1 on the review button, cta2 on "later").
        if (dirtyFlags != 0 && feedback != null) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText, feedback.getTitle());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(noText, feedback.getSubTitle());
            // A missing cta gives the adapter a null label instead of throwing. For example, a
            // model with a cta1 but no cta2 labels only the first of these two views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(messageText, feedback.getCta1() == null ? null : feedback.getCta1().getLabel());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(laterText, feedback.getCta2() == null ? null : feedback.getCta2().getLabel());
        }
    }
}
