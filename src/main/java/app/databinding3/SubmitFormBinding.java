/*
 * Binds the report-reason bottom sheet. The typed setters store three strings and set one dirty
 * bit, and executeBindings later writes them into the heading, the subtitle and the details box's
 * hint. Views are resolved once in the constructor by mapBindings, and the array slots follow the
 * id table in the static block. Because there is a single bit, any setter rewrites all three views
 * on the next pass.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the dialog_report_reason_bottom_sheet layout, over the fields and setters of
 * ReportReasonBottomSheetBinding; its views are found by id.
 */
public class SubmitFormBinding extends ReportReasonBottomSheetBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id's number is its slot in the bindings array. Slot 0 holds the root, so six ids
        // need a seven-slot array, which is the size the public constructor passes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.submit, 1);
        sViewsWithIds.put(com.miretra.android.R.id.form, 2);
        sViewsWithIds.put(com.miretra.android.R.id.details_edit, 3);
        sViewsWithIds.put(com.miretra.android.R.id.email_edit, 4);
        sViewsWithIds.put(com.miretra.android.R.id.title, 5);
        sViewsWithIds.put(com.miretra.android.R.id.subtitle, 6);
    }

    private long mDirtyFlags = -1L;

    public SubmitFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SubmitFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts depend on the slot numbers above: slot 1 must be a Button and slots 3 and 4
        // EditTexts. Moving an id in the table without moving its cast throws ClassCastException
        // here.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.EditText) bindings[3]
                , (android.widget.EditText) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with the single dirty bit and schedules the first pass, so a
        // pass runs even if no setter is ever called.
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
        // Returns false for every id, so these strings can be set only through the typed setters
        // below and never by variable id.
        return false;
    }

    @Override
    public void setDetails(@Nullable java.lang.String details) {
        this.details = details;
        rebind();
    }

    @Override
    public void setEmail(@Nullable java.lang.String email) {
        this.email = email;
        rebind();
    }

    @Override
    public void setReason(@Nullable java.lang.String reason) {
        this.reason = reason;
        rebind();
    }

    /**
     * Shared by the three setters. OR-ing the bit under the lock keeps it from being lost if a
     * pass is clearing the flags at the same moment.
     */
    private void rebind() {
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
            // Reading and clearing the flags in one locked step means a setter that runs after
            // this point sets the bit again and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The sheet's heading (the dialog hands it in as email), its subtitle (as details) and the
        // reason box's hint (as reason).
        if (dirtyFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(title, email);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(subtitle, details);
            detailsEdit.setHint(reason);
        }
    }
}
