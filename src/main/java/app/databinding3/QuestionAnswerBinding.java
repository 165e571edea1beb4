/*
 * Holds references to the views of a question-and-answer screen for the fields of
 * FormScrollBinding. These include a close icon, a tab title, the question text, the answer field,
 * a share icon, a scroll view and their containers. There are no bound variables, so
 * executeBindings only clears the flags and no view is written from data. The constructor maps
 * nine slots, keeps the LinearLayout root itself, untags it, attaches the binding to the view and
 * schedules one bind.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class QuestionAnswerBinding extends FormScrollBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    /**
     * Holds the root from slot 0. It is kept here because the superclass constructor receives only
     * slots 1 to 8.
     */
    private final LinearLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        QuestionAnswerBinding.sViewsWithIds.put(com.miretra.android.R.id.dummy_margin_view, 1);
        QuestionAnswerBinding.sViewsWithIds.put(com.miretra.android.R.id.cl_main, 2);
        QuestionAnswerBinding.sViewsWithIds.put(com.miretra.android.R.id.nestedScrollView, 3);
        QuestionAnswerBinding.sViewsWithIds.put(com.miretra.android.R.id.iv_close, 4);
        QuestionAnswerBinding.sViewsWithIds.put(com.miretra.android.R.id.selected_tab_title, 5);
        QuestionAnswerBinding.sViewsWithIds.put(com.miretra.android.R.id.question_tv, 6);
        QuestionAnswerBinding.sViewsWithIds.put(com.miretra.android.R.id.answer_et, 7);
        QuestionAnswerBinding.sViewsWithIds.put(com.miretra.android.R.id.answer_share, 8);
    }

    public QuestionAnswerBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, QuestionAnswerBinding.sIncludes, QuestionAnswerBinding.sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the first executeBindings, and again after each
            // invalidateAll.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With no variables, 0x1 is the only flag and means "invalidate all".
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    private QuestionAnswerBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // The EditText from slot 7 and the share icon from slot 8 come first in the argument list,
        // so argument order differs from slot order.
        super(bindingComponent, view, 0, (EditText) array[7], (ImageView) array[8], (FrameLayout) array[2], (View) array[1], (ImageView) array[4], (NestedScrollView) array[3], (TextView) array[6], (TextView) array[5]);
        (this.mboundView0 = (LinearLayout) array[0]).setTag((Object) null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        // Accepts any id and stores nothing, so every call reports success and has no effect.
        return true;
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // Nothing is observed, so every change id falls to the default and returns false, which
        // requests no rebind.
        switch (n) {
            default: {
                return false;
            }
        }
    }
}
