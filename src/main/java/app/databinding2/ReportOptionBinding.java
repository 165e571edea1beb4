/*
 * Shows the text of a ReportOption in a label inside a RelativeLayout row with an icon.
 * setReportOption stores the option, sets bit 0x1 and requests a rebind; invalidateAll sets 0x2;
 * executeBindings takes and clears the bits under the lock and, when either is set, writes the
 * option's text to labelView.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.longwalksdm.domain.model.ReportOption;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.BR;
import app.ViewIds;

public class ReportOptionBinding extends ReportOptionBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the icon is found by id, at slot 2 of three; the root is slot 0 and the label slot
        // 1.
        sViewsWithIds.put(ViewIds.report_option_icon, 2);
    }
    // views
    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1L;

    public ReportOptionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ReportOptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelView.setTag(null);
        setRootTag(root);
        // Sets 0x2 so the first rebind writes the label even before an option is set, leaving it
        // without text.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.reportOption == variableId) {
            setReportOption((ReportOption) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReportOption(ReportOption ReportOption) {
        // Stored in mReportOption, which executeBindings reads as its only input.
        this.mReportOption = ReportOption;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.reportOption);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs; 0x2 alone is enough, since the 0x3 mask covers both
                // bits.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Example: setReportOption sets 0x1 and 0x1 & 0x3 is non-zero, so the label is rewritten;
        // a null option writes null and leaves the label without text.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String localreportOptionGetText = null;
        ReportOption reportOption = this.mReportOption;

        if ((dirtyFlags & 0x3L) != 0) {
            if (reportOption != null) {
                // read reportOption.text
                localreportOptionGetText = reportOption.getText();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.labelView, localreportOptionGetText);
        }
    }
}
