/*
 * Connects a LinearLayout with a title text and a subtitle text to the fields of
 * ReportSubmittedBinding. There are no variables, so no text comes from data, and executeBindings
 * only resets the single dirty flag. Construction maps three slots, untags the root, attaches the
 * binding to it and schedules a first bind.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TitleSubtitleBinding extends ReportSubmittedBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        TitleSubtitleBinding.sViewsWithIds.put(com.miretra.android.R.id.txt_title, 1);
        TitleSubtitleBinding.sViewsWithIds.put(com.miretra.android.R.id.txt_subtitle, 2);
    }

    public TitleSubtitleBinding(final DataBindingComponent bindingComponent, final View view) {
        // 3 slots: the root at 0, the title at 1 and the subtitle at 2.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, TitleSubtitleBinding.sIncludes, TitleSubtitleBinding.sViewsWithIds));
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
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // There is only one flag, so 0x1 means "invalidate all".
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    private TitleSubtitleBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // The subtitle from slot 2 is passed before the title from slot 1, so argument order is
        // not slot order.
        super(bindingComponent, view, 0, (LinearLayout) array[0], (TextView) array[2], (TextView) array[1]);
        this.rootLayout.setTag((Object) null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        // Any id is reported as handled, and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
        }
    }
}
