/*
 * Binds a weekly summary screen of eleven slots: the root, two text views filled from the summary,
 * and eight views found by id. Four variables can be set, under ids 98, 140, 11 and 8. Only the
 * summary marks a dirty bit and requests a rebind; title, message and subtitle are stored with no
 * effect on the views. executeBindings() copies and clears the flags under the lock. When the
 * summary bit or the 0x10 rebind bit is set, it writes the summary's date range and button text.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.user.WeeklySummaryResponse;

public class WeeklySummaryBinding4 extends WeeklySummaryBinding3  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids fill slots 3 to 10. Slots 1 and 2, the two summary texts, are not listed, so
        // mapBindings() finds them through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.cl_header, 3);
        sViewsWithIds.put(com.miretra.android.R.id.toolbar_icon, 4);
        sViewsWithIds.put(com.miretra.android.R.id.share, 5);
        sViewsWithIds.put(com.miretra.android.R.id.frm_profile_info, 6);
        sViewsWithIds.put(com.miretra.android.R.id.profile_image, 7);
        sViewsWithIds.put(com.miretra.android.R.id.profile_image_text, 8);
        sViewsWithIds.put(com.miretra.android.R.id.txt_subtitle, 9);
        sViewsWithIds.put(com.miretra.android.R.id.rv_home, 10);
    }
    /**
     * The LinearLayoutCompat root from slot 0, kept here because the superclass constructor does
     * not take it.
     */
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public WeeklySummaryBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private WeeklySummaryBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.FrameLayout) bindings[6]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[2]
                );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        // Apart from the root, only the two views written in executeBindings() have their tags
        // cleared.
        this.valueOne.setTag(null);
        this.valueThree.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // Of the flag bits, only 0x1 and 0x10 are ever tested; 0x10 is the rebind bit.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Example: setVariable(140, "x") stores the message and returns true, but leaves the views
        // as they were.
        if (98 == variableId) {
            setSummary((WeeklySummaryResponse) variable);
        }
        else if (140 == variableId) {
            setMessage((String) variable);
        }
        else if (11 == variableId) {
            setTitle((String) variable);
        }
        else if (8 == variableId) {
            setSubtitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSummary(WeeklySummaryResponse Summary) {
        this.summary = Summary;
        synchronized(this) {
            // This is the summary bit. Combined with 0x10 it forms the 0x11 mask tested in
            // executeBindings().
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(String Subtitle) {
        // Overrides the superclass setter but only stores the value. There is no dirty bit, no
        // notification and no rebind.
        this.subtitle = Subtitle;
    }
    public void setTitle(String Title) {
        this.title = Title;
    }
    public void setMessage(String Message) {
        this.message = Message;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing together under the lock keeps a bit set during the writes below
            // for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        java.lang.String summaryButtonText = null;
        com.miretra.android.appdata.dto.response.user.WeeklySummaryResponse summary = this.summary;
        java.lang.String summaryDateRange = null;

        // 0x11 is summary plus rebind. With a null summary both strings stay null, so both text
        // views are given null text.
        if ((dirtyFlags & 0x11L) != 0) {



                if (summary != null) {
                    // read summary.buttonText
                    summaryButtonText = summary.getButtonText();
                    // read summary.dateRange
                    summaryDateRange = summary.getDateRange();
                }
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // valueOne shows the date range and valueThree shows the button text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueOne, summaryDateRange);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueThree, summaryButtonText);
        }
    }
    // dirty flags: 0x1 summary, 0x10 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
