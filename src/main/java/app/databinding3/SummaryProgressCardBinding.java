/*
 * Maps the views of a weekly progress card, a root, a header layout, a row of day views and two
 * texts, and accepts three variables. Its setters only store values in parent fields, and
 * executeBindings writes nothing to the views; it only clears the dirty flags. The constructor's
 * invalidateAll therefore only requests a rebind, and hasPendingBindings reads true until that
 * pass clears the flags.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.R;
import com.miretra.android.appdata.dto.JournalAddResponseModel;
import com.miretra.android.appdata.dto.response.user.ProfileSummaryProgressCardModel;

public class SummaryProgressCardBinding extends ProfileSummaryProgressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map views to slots 1 to 11; slot 0 is the root, which is found by its binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_root, 1);
        sViewsWithIds.put(R.id.tv_week_no, 2);
        sViewsWithIds.put(R.id.summary_progress, 3);
        sViewsWithIds.put(R.id.sun, 4);
        sViewsWithIds.put(R.id.mon, 5);
        sViewsWithIds.put(R.id.tue, 6);
        sViewsWithIds.put(R.id.wed, 7);
        sViewsWithIds.put(R.id.thu, 8);
        sViewsWithIds.put(R.id.fri, 9);
        sViewsWithIds.put(R.id.sat, 10);
        sViewsWithIds.put(R.id.tv_progress_value, 11);
    }

    private long mDirtyFlags = -1L;


    public SummaryProgressCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root plus eleven views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SummaryProgressCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of numeric order (9, 5, 10 and so on) to follow the parent
        // constructor's parameter order, not the id list above. A local field count of 0 means
        // nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[7]
            );
        // Only the root layout carried a binding tag to clear.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // executeBindings tests no bits, so the value only matters because it is nonzero,
                // which keeps hasPendingBindings true until the next bind.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Three ids are accepted; any other id returns false.
        if (98 == variableId) {
            setProgressSummary((ProfileSummaryProgressCardModel) variable);
        }
        else if (118 == variableId) {
            setJournalEntry((JournalAddResponseModel) variable);
        }
        else if (41 == variableId) {
            setWeekLabel((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWeekLabel(@Nullable String WeekLabel) {
        // Like the two setters below, this one stores into a parent field without setting a dirty
        // bit or requesting a rebind.
        this.summaryText = WeekLabel;
    }
    public void setProgressSummary(@Nullable ProfileSummaryProgressCardModel ProgressSummary) {
        this.profileSummary = ProgressSummary;
    }
    public void setJournalEntry(@Nullable JournalAddResponseModel JournalEntry) {
        this.journalAdd = JournalEntry;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the flags under the lock and updates no view, so values from the setters are not
        // copied to views in this pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
