/*
 * Concrete binding that shows a reminder message in a text view and hides the whole root layout
 * when no reminder object is set. Setting the reminder marks a dirty bit and requests a rebind.
 * executeBindings later takes and clears the dirty flags under a lock, then applies the visibility
 * and text only if the reminder bit or the invalidate-all bit is present. setVariable routes
 * generic variable IDs to the two typed setters. The constructor maps the inflated views into an
 * array, clears their tags and calls invalidateAll, so the first pass applies the current state.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.miretra.android.appdata.dto.response.daily.RemindedBy;

public class RemindedByBindingImpl extends RemindedByBinding {

    /**
     * This layout has no included layouts, so the include table is null.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view ID to its slot in the bindings array. The bell image goes to slot 2, which
        // the private constructor casts to ImageView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.img_remind_bell, 2);
    }

    // Bit 0x1 marks remindedBy as changed; 0x4 is set by invalidateAll.
    private long mDirtyFlags = -1;
    public RemindedByBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 3 views into an array: slot 0 is the root layout, slot 1 the text view, and
        // slot 2 the bell image found through the ID table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RemindedByBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local fields, since no observable field is watched.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags used to find these views once the mapping is done, so the views no
        // longer carry them.
        this.mRootLayout.setTag(null);
        this.mTextView.setTag(null);
        setRootTag(root);
        // Sets the full dirty state so the first executeBindings applies the current reminder.
        // With no reminder set, 0x4 passes the 0x5 test, remindedBy is null, and the root starts
        // as GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, rather than OR, replaces any pending bits with 0x4. That bit alone
                // still passes the 0x5 test in executeBindings, so no update is skipped.
                mDirtyFlags = 0x4L;
        }
        // Called outside the lock; requestRebind schedules executeBindings for a later frame
        // rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, such as those set by setRemindedBy or invalidateAll, means the views
            // are out of date.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The variable ID is compared with two constants. An ID that matches neither makes the
        // method return false, which reports that this layout does not use the variable.
        if (114 == variableId) {
            // The cast throws ClassCastException if the object is of another type; null passes the
            // cast.
            setRemindedBy((RemindedBy) variable);
        }
        else if (41 == variableId) {
            setText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRemindedBy(@Nullable RemindedBy remindedBy) {
        // Setting the same object again still marks it dirty and requests a rebind, since there is
        // no equality check.
        this.mRemindedBy = remindedBy;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners are told about the change before the rebind is scheduled.
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    public void setText(@Nullable java.lang.String text) {
        this.mText = text;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed local fields there is nothing to handle, so this always reports no
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step. A setter that runs after this point
            // sets new bits for the next pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int remindedByEqualsNullViewGONEViewVISIBLE = 0;
        RemindedBy remindedBy = mRemindedBy;
        java.lang.String remindedByMessage = null;

        // 0x5 combines the reminder bit 0x1 with the invalidate bit 0x4. With neither bit set, the
        // views keep their previous values.
        if ((dirtyFlags & 0x5L) != 0) {
            // read remindedBy == null
            boolean remindedByEqualsNull = (remindedBy) == (null);
            // Records the null case as 0x10 and the non-null case as 0x8, on the local copy of the
            // flags only.
            if((dirtyFlags & 0x5L) != 0) {
                if(remindedByEqualsNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // The message stays null when there is no reminder, so the text is cleared as well as
            // hidden.
            if (remindedBy != null) {
                // read remindedBy.message
                remindedByMessage = remindedBy.getMessage();
            }
            // read (remindedBy == null) ? View.GONE : View.VISIBLE
            remindedByEqualsNullViewGONEViewVISIBLE = ((remindedByEqualsNull) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Both updates sit under the same check, so the visibility and the text always change
            // together.
            this.mRootLayout.setVisibility(remindedByEqualsNullViewGONEViewVISIBLE);
            // The adapter leaves the view alone when the new text equals the current text.
            TextViewBindingAdapter.setText(this.mTextView, remindedByMessage);
        }
    }
}
