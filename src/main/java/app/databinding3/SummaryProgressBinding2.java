/*
 * Binds a SummaryProgressCardModel to a weekly progress card, writing only its week number into
 * the value2 TextView; the other thirteen slots are passed on to the parent as view references.
 * setSummary sets bit 0x1 and invalidateAll sets 0x8, and executeBindings rewrites value2 when
 * either bit is in its snapshot. The subtitle and journal setters store their values in fields
 * without marking anything dirty or requesting a rebind.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.miretra.android.appdata.dto.JournalAddResponseModel;
import com.miretra.android.appdata.dto.response.user.SummaryProgressCardModel;

public class SummaryProgressBinding2 extends SummaryProgressBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Twelve views are located by id into slots 2–13. Slot 0 (the container) and slot 1
        // (value2) are found by their tags.
        sViewsWithIds.put(com.miretra.android.R.id.tv_week_no_label, 2);
        sViewsWithIds.put(com.miretra.android.R.id.cl_root, 3);
        sViewsWithIds.put(com.miretra.android.R.id.tv_week_no, 4);
        sViewsWithIds.put(com.miretra.android.R.id.summary_progress, 5);
        sViewsWithIds.put(com.miretra.android.R.id.sun, 6);
        sViewsWithIds.put(com.miretra.android.R.id.mon, 7);
        sViewsWithIds.put(com.miretra.android.R.id.tue, 8);
        sViewsWithIds.put(com.miretra.android.R.id.wed, 9);
        sViewsWithIds.put(com.miretra.android.R.id.thu, 10);
        sViewsWithIds.put(com.miretra.android.R.id.fri, 11);
        sViewsWithIds.put(com.miretra.android.R.id.sat, 12);
        sViewsWithIds.put(com.miretra.android.R.id.tv_progress_value, 13);
    }

    /**
     * -1 keeps every bit pending until invalidateAll assigns 0x8.
     */
    private long dirtyFlags = -1L;

    public SummaryProgressBinding2(DataBindingComponent bindingComponent, View root) {
        // Maps the root into fourteen slots for the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private SummaryProgressBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must follow the parent constructor's parameter order. Slot 0 becomes container
        // and slot 1 becomes value2, the only view written to later.
        super(bindingComponent, root, 0,
                ((RelativeLayout) bindings[0]),
                ((RelativeLayout) bindings[3]),
                ((View) bindings[11]),
                ((View) bindings[7]),
                ((View) bindings[12]),
                ((LinearLayout) bindings[5]),
                ((View) bindings[6]),
                ((View) bindings[10]),
                ((View) bindings[8]),
                ((TextView) bindings[13]),
                ((TextView) bindings[4]),
                ((TextView)
                        bindings[2]),
                ((TextView) bindings[1]),
                ((View) bindings[9]));
        // Only the two tag-located views get their tags cleared here.
        this.container.setTag(null);
        this.value2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Stores the value without a dirty bit or a rebind request.
     */
    public void setSubtitle(String subtitle){this.subtitle=subtitle;}

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls in mask 0x9, so the next pass rewrites value2.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Ids 98, 41 and 118 route to summary, subtitle and journal. Only the summary path
        // schedules a rebind, and other ids return false.
        boolean variableSet = true;
        if (98 == variableId) {
            setSummary((SummaryProgressCardModel) variable);
        }
        else if (41==variableId){
            setSubtitle((String)variable);
        }
        else if (118 == variableId) {
            setJournal((JournalAddResponseModel) variable);
        }

        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSummary(SummaryProgressCardModel Summary) {
        this.summary = Summary;
        synchronized(this) {
            // 0x1 falls in mask 0x9, so the next pass refreshes the week number.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    public void setJournal(JournalAddResponseModel journalResponse) {
        // Stores the response in journal only; executeBindings does not read it.
        this.journal = journalResponse;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so field changes are never handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and clearing the flags under the lock keeps a concurrent setSummary for the
            // following pass.
            this.dirtyFlags = 0;
        }
        String summaryWeekNoOnly = null;
        SummaryProgressCardModel summary = this.summary;

        // 0x9 combines the summary bit 0x1 and the full bit 0x8. Example: setSummary(null) sets
        // 0x1, summaryWeekNoOnly stays null, and value2's text is set to null.
        if ((dirtyFlags & 0x9L) != 0) {



            if (summary != null) {
                // read summary.getWeekNoOnly()
                summaryWeekNoOnly = summary.getWeekNoOnly();
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.value2, summaryWeekNoOnly);
        }
    }
}
