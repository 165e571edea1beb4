/*
 * Connects a confirmation layout to the fields of FriendshipPreferencesBinding. The layout has a
 * settings icon, a title, a description and a confirm button under a RelativeLayout root. There
 * are no variables: setVariable accepts every id, and executeBindings only zeroes the flags. The
 * constructor maps five slots and ends with invalidateAll to schedule a first bind, which changes
 * no view.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SettingsConfirmBinding extends FriendshipPreferencesBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    /**
     * Holds the RelativeLayout root from slot 0. It is kept and untagged here because the
     * superclass receives only slots 1 to 4.
     */
    private final RelativeLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        SettingsConfirmBinding.sViewsWithIds.put(com.miretra.android.R.id.iv_settings, 1);
        SettingsConfirmBinding.sViewsWithIds.put(com.miretra.android.R.id.tv_title, 2);
        SettingsConfirmBinding.sViewsWithIds.put(com.miretra.android.R.id.tv_desc, 3);
        SettingsConfirmBinding.sViewsWithIds.put(com.miretra.android.R.id.btn_confirm, 4);
    }

    public SettingsConfirmBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, SettingsConfirmBinding.sIncludes, SettingsConfirmBinding.sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Shares the lock with invalidateAll and executeBindings, so the read sees their latest
        // write.
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag bit, since nothing else is bound.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    private SettingsConfirmBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // The confirm button from slot 4 is passed first and the icon from slot 1 second, so
        // argument order is not slot order.
        super(bindingComponent, view, 0, (TextView) array[4], (ImageView) array[1], (TextView) array[3], (TextView) array[2]);
        (this.mboundView0 = (RelativeLayout) array[0]).setTag((Object) null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        // Returns true for any id, even though no value is stored.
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
