/*
 * Binds a text-input dialog whose title, sub-heading and input hint come from three string
 * variables. Each setter raises its own bit (1 title, 2 hint, 4 sub-heading) and requests a
 * rebind. executeBindings snapshots and clears the flags and, for each view, tests its bit
 * together with the invalidation bit 8. The scroll root, the input field and the two texts have
 * their tags cleared in the constructor, while the submit button, the inner layout and a second
 * edit text are found by id.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TextInputDialogBindingImpl extends TextInputDialogBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    /**
     * Slot 0, the NestedScrollView root, is held here because the base class does not expose it.
     */
    private final NestedScrollView mboundView0;

    static {
        sViewsWithIds.put(com.miretra.android.R.id.cl_root, 4);
        sViewsWithIds.put(com.miretra.android.R.id.btn_submit, 5);
        sViewsWithIds.put(com.miretra.android.R.id.edt_hack_keyboard, 6);
    }

    public TextInputDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The title, hint and sub-heading ids each select one setter; any other id returns false
        // without raising a flag.
        if (134 == variableId) {
            setTitle((String) variable);
        } else if (58 == variableId) {
            setHint((String) variable);
        } else {
            if (131 != variableId) {
                return false;
            }
            setSubHeading((String) variable);
        }
        return true;
    }

    @Override
    public void setHint(String hint) {
        mHint = hint;
        synchronized (this) {
            // Bit 2 is tested by mask 0xa in executeBindings.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void setSubHeading(String subHeading) {
        mSubHeading = subHeading;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing in the same locked block as the read keeps bits raised by a concurrent
            // setter for the next pass.
            mDirtyFlags = 0L;
        }
        String title = mTitle;
        String hint = mHint;
        String subHeading = mSubHeading;
        // Bit 8 is set by invalidateAll() and forces every view to rebind.
        long titleChanged = 9L & dirtyFlags;
        // Mask 0xc combines the sub-heading bit 4 with the invalidation bit, and mask 9 does the
        // same for the title bit 1.
        long subHeadingChanged = dirtyFlags & 0xcL;
        if ((0xaL & dirtyFlags) != 0L) {
            // The hint is set directly on the EditText, not through a binding adapter. Example:
            // setHint alone gives dirtyFlags 2, so 0xa & 2 is non-zero and only the hint is
            // written.
            inputEditText.setHint(hint);
        }
        if (subHeadingChanged != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(subHeadingText, subHeading);
        }
        if (titleChanged != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    private TextInputDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the bound input field and slot 6 is the edit text found only by id; both are
        // cast to EditText, so only the slot number tells them apart.
        super(bindingComponent, root, 0, (Button) bindings[5], (LinearLayout) bindings[4], (EditText) bindings[6],
                (EditText) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        inputEditText.setTag(null);
        mboundView0 = (NestedScrollView) bindings[0];
        mboundView0.setTag(null);
        subHeadingText.setTag(null);
        titleText.setTag(null);
        setRootTag(root);
        // Sets bit 8 so the first pass writes all three values.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
