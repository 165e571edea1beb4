/*
 * Binds a coach-mark model to a title and a message text view. The close image and the inner
 * linear layout are only located and handed to the base. setCoachMark stores the model, sets bit
 * 0x1 and asks for a rebind. executeBindings() then consumes the bits and rewrites both texts
 * whenever 0x1 or the full-rebind bit 0x2 is set.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.R;
import com.miretra.android.data.model.CoachMark;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class CoachMarkBinding3 extends CoachMarkBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        // The two id-based views go to slots 3 and 4; slots 0 to 2 (root, title, message) are
        // found from view tags.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.ll_root, 3);
        VIEW_IDS.put(R.id.img_close, 4);
    }

    private long mDirtyFlags;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView messageView;

    public CoachMarkBinding3(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, CoachMarkBinding3.INCLUDES, CoachMarkBinding3.VIEW_IDS));
    }

    private CoachMarkBinding3(@Nullable final DataBindingComponent bindingComponent, @NonNull final View view, @NonNull final Object[] array) {
        // No observable slots are reserved, which is why onFieldChange always returns false.
        super(bindingComponent, view, 0, (RelativeLayout)array[0]/* (android.widget.RelativeLayout) root */, (ImageView)array[4]/* (android.widget.ImageView) imgClose */, (LinearLayout)array[3]/* (android.widget.LinearLayout) llRoot */);
        this.mDirtyFlags = -1;
        this.root.setTag(null);
        (this.titleView = (TextView)array[1]).setTag(null);
        (this.messageView = (TextView)array[2]).setTag(null);
        this.setRootTag(view);
        // Replaces the -1 set above with 0x2 and queues the first pass.
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object value) {
        boolean handled = true;
        // Only id 98 is handled; any other id returns false without storing anything.
        if (98 != variableId) {
            handled = false;
        }
        else {
            this.setCoachMark((CoachMark)value);
        }
        return handled;
    }

    @Override
    public void setCoachMark(@Nullable final CoachMark mCoachMark) {
        super.coachMark = mCoachMark;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taken and cleared under the lock, so a bit set by a concurrent setter survives to
            // the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final CoachMark mCoachMark = super.coachMark;
        final long coachMarkDirty = dirtyFlags & 0x3L;
        String title;
        String message;
        // A null model with a dirty bit yields null for both strings, so both views are cleared
        // instead of keeping old text.
        if (coachMarkDirty != 0L && mCoachMark != null) {
            message = mCoachMark.getMessage();
            title = mCoachMark.getTitle();
        } else {
            message = null;
            title = null;
        }
        if (coachMarkDirty != 0L) {
            TextViewBindingAdapter.setText(this.titleView, title);
            TextViewBindingAdapter.setText(this.messageView, message);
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
            // 2 is 0x2, which lies inside the 0x3 mask, so the next pass writes both texts.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
}
