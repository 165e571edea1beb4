/*
 * Connects a feedback card's layout to a FeedbackConversationDto. The constructor gathers the
 * inflated views by slot and hands them to FeedbackBinding. setVariable stores the DTO and marks
 * the binding dirty, and a later binding pass in executeBindings copies the DTO's title and
 * edit-box text onto the views. Every change passes through mDirtyFlags under the binding's lock,
 * so a DTO set between passes is picked up by the next one.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.miretra.android.appdata.dto.response.conversation.FeedbackConversationDto;

/**
 * Binding of the conversation_feedback_view layout, over the fields and setters of FeedbackBinding;
 * its views are found by id.
 */
public class FeedbackBinding2 extends FeedbackBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills, with slot 0 being the
        // root. The nine ids plus the root give the ten slots passed to mapBindings, so adding a
        // view needs a new id here, a larger count and a new constructor argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.btn_share, 1);
        sViewsWithIds.put(com.miretra.android.R.id.feedback_input, 2);
        sViewsWithIds.put(com.miretra.android.R.id.iv_heart_1, 3);
        sViewsWithIds.put(com.miretra.android.R.id.iv_heart_2, 4);
        sViewsWithIds.put(com.miretra.android.R.id.iv_heart_3, 5);
        sViewsWithIds.put(com.miretra.android.R.id.iv_heart_4, 6);
        sViewsWithIds.put(com.miretra.android.R.id.iv_heart_5, 7);
        sViewsWithIds.put(com.miretra.android.R.id.rating_layout, 8);
        sViewsWithIds.put(com.miretra.android.R.id.title_text, 9);
    }

    /**
     * Bit 0x1 means the DTO changed. Starting with every bit set keeps the binding pending until
     * the constructor's invalidateAll narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1L;

    public FeedbackBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FeedbackBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[1]
                , (EditText) bindings[2]
                , (ImageView) bindings[3]
                , (ImageView) bindings[4]
                , (ImageView) bindings[5]
                , (ImageView) bindings[6]
                , (ImageView) bindings[7]
                , (LinearLayout) bindings[8]
                , (TextView) bindings[9]);
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding so it can be looked up from the view, after the root's
        // layout tag has been cleared above.
        setRootTag(root);
        // Schedules the first binding pass. With no DTO set yet, that pass leaves the views as
        // they were inflated.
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
        // Id 98 is the only variable this layout accepts. Any other id returns false, telling the
        // caller the layout has no such variable. An object that is not a FeedbackConversationDto
        // fails the cast with a ClassCastException.
        if (98 == variableId) {
            this.feedback = (FeedbackConversationDto) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so changes made inside the DTO after it is set only
        // appear once setVariable is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared in one locked step. If a variable is set while the
            // views are being updated, it sets the bit again and causes another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The card's question and the feedback box's hint.
        if (dirtyFlags != 0 && feedback != null) {
            // A null DTO skips both setters, so the title and the hint keep whatever they showed
            // before instead of being cleared.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText, feedback.getTitle());
            commentInput.setHint(feedback.getEditBoxText());
        }
    }
}
