/*
 * Binds an answer list and a question string onto a three-view layout: a root, the answer list and
 * the question text. Each setter stores its value, raises its own dirty bit and asks for a rebind.
 * executeBindings later takes and clears the bits under the lock and redraws only the views whose
 * inputs changed. The private constructor ends with invalidateAll, so the first pass always binds
 * both views.
 */
package app.databinding3;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.lwcore.model.AnsweredBy;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.AppBindingKt;

public class AnsweredByListBinding extends AnsweredByBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AnsweredByListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tagged views under root into an array of 3 slots. With no includes
        // and no id-only views, index 0 is the root and 1 and 2 are the bound children.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, since the superclass is given a count of 0, so no
        // field change ever asks for a rebind.
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 4 and 44 are the binding variable ids for answers and question, and any other id
        // returns false. A value of the wrong type throws ClassCastException at the cast.
        if (4 == variableId) {
            setAnswers((List<AnsweredBy>) variable);
        }
        else if (44 == variableId) {
            setQuestion((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAnswers(@Nullable List<AnsweredBy> Answers) {
        this.mAnswers = Answers;
        // Bit 0x2 marks the answers as stale. It is set under the lock because executeBindings
        // reads and clears the bits under the same lock.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setQuestion(@Nullable String Question) {
        this.mQuestion = Question;
        // Bit 0x1 marks the question as stale.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and zeroing the bits together means a setter that runs during this pass
        // leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<AnsweredBy> answers = mAnswers;
        String question = mQuestion;
        boolean questionTextUtilsIsEmpty = false;
        // the question is hidden when it is empty
        int questionTextUtilsIsEmptyViewGoneViewVISIBLE = 0;

        // Mask 0x5 is question (0x1) or invalidate-all (0x4). Example: setQuestion("") leaves 0x1,
        // so isEmpty is true and the text goes GONE, while 0x1 & 0x6 is 0 and the list is not
        // touched.
        if((dirtyFlags & 0x5L) != 0) {
            questionTextUtilsIsEmpty = TextUtils.isEmpty(question);
            if((dirtyFlags & 0x5L) != 0) {
                if(questionTextUtilsIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                questionTextUtilsIsEmptyViewGoneViewVISIBLE = questionTextUtilsIsEmpty ? View.GONE : View.VISIBLE;
        }
        // Mask 0x6 is answers (0x2) or invalidate-all, and a null list is passed through as is.
        if ((dirtyFlags & 0x6L) != 0) {
            AppBindingKt.setAnsweredUsersList(this.answerList, answers);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.questionText, question);
            this.questionText.setVisibility(questionTextUtilsIsEmptyViewGoneViewVISIBLE);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any bit is still set, including the all-ones start value before the
            // first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 alone matches both masks in executeBindings, so both views are rebound.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private AnsweredByListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags were only needed by mapBindings to find these views, and clearing them leaves
        // the views untagged.
        this.mboundView0.setTag(null);
        this.answerList.setTag(null);
        this.questionText.setTag(null);

        
        setRootTag(root);
        invalidateAll();
    }
}
