/*
 * Binds a list layout (a LinearLayout root, a RecyclerView and an empty-state TextView) to three
 * variables: a count, a heading and a list of AnsweredBy entries. Each setter stores its value,
 * sets its own bit in mDirtyFlags under the object's lock and requests a rebind. executeBindings
 * later takes a snapshot of those bits, clears them and updates only the views whose inputs
 * changed. The list and the count go together to AppBindingKt.setAnsweredByList, while the heading
 * drives both the text and the visibility of the empty-state view. invalidateAll, which the
 * constructor calls last, sets a bit that both masks include, so the first pass binds everything.
 */
package app.databinding3;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.AppBindingKt;

import com.miretra.android.lwcore.model.AnsweredBy;

import java.util.List;

public class AnsweredByListBinding3 extends AnsweredByListBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No includes and no id lookups, so mapBindings finds all three views through their binding
     * tags alone.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    /**
     * Pending-change bits: 0x1 count, 0x2 heading, 0x4 answers, 0x8 full invalidation. The field
     * starts as all ones and is replaced with 0x8 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mRootLayout;

    public AnsweredByListBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array: slot 0 is the root LinearLayout, 1 the
        // RecyclerView and 2 the empty-state TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AnsweredByListBinding3(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
                , (TextView) bindings[2]
        );
        this.mRootLayout = (LinearLayout) bindings[0];
        // The views are captured by now, so their binding tags are cleared. setRootTag then
        // attaches this binding to the root view.
        this.mRootLayout.setTag(null);
        this.answersList.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // An unknown id returns false, so the caller can tell the variable is not part of this
        // layout. A value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (95 == variableId) {
            setCount((Integer) variable);
        } else if (44 == variableId) {
            setHeading((String) variable);
        } else if (4 == variableId) {
            setAnswers((List<AnsweredBy>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAnswers(@Nullable List<AnsweredBy> answers) {
        this.answers = answers;
        synchronized (this) {
            // Bit 0x4 falls only in mask 0xd, so new answers rebind the list and leave the
            // empty-state text alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setHeading(@Nullable String heading) {
        this.heading = heading;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    public void setCount(@Nullable Integer count) {
        this.answerCount = count;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The snapshot is taken and reset under the lock. A setter that runs during the pass
        // therefore sets bits for the next pass instead of having them wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        java.lang.Integer count = this.answerCount;
        java.lang.String heading = this.heading;
        List<AnsweredBy> answers = this.answers;
        boolean headingIsEmpty = false;
        int emptyTextVisibility = 0;

        // Mask 0xa means a heading change or full invalidation. For example, a null or zero-length
        // heading makes isEmpty true, so emptyText is GONE; a heading of "Top" keeps it VISIBLE
        // and shows that text.
        if ((dirtyFlags & 0xaL) != 0) {

            // read TextUtils.isEmpty(heading)
            headingIsEmpty = TextUtils.isEmpty(heading);
            if ((dirtyFlags & 0xaL) != 0) {
                if (headingIsEmpty) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }


            // read TextUtils.isEmpty(heading) ? View.GONE : View.VISIBLE
            emptyTextVisibility = headingIsEmpty ? View.GONE : View.VISIBLE;
        }
        // Mask 0xd covers count, answers or full invalidation, so a heading-only change skips the
        // list call.
        if ((dirtyFlags & 0xdL) != 0) {
            AppBindingKt.setAnsweredByList(this.answersList, answers, count);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.emptyText, heading);
            this.emptyText.setVisibility(emptyTextVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit counts as pending, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because 0x8 alone already selects every view update.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so only the setters and invalidateAll create work.
        return false;
    }

}
