/*
 * Binds a friendship list section header from a HeaderModel. The inner SearchHeaderModel's title
 * fills two text views, and its see-all flag shows or hides a third. setHeaderModel stores the
 * model, marks bit 0x1 and requests a rebind, while invalidateAll marks 0x2. executeBindings
 * consumes either bit and applies all three view updates together.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.miretra.android.R;
import com.miretra.android.appdata.dto.response.ContactResponse;
import com.miretra.android.appdata.view.friendship.HeaderModel;
import com.miretra.android.appdata.view.friendship.SearchHeaderModel;

public class FriendshipHeaderBinding3 extends FriendshipHeaderBinding {

    private long mDirtyFlags;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids 4 to 8 are layout-only views; slots 0 to 3 hold the container and the three bound
        // text views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.barrier_bottom, 4);
        sViewsWithIds.put(R.id.tv_pending_invites_desc, 5);
        sViewsWithIds.put(R.id.iv_arrow_icon, 6);
        sViewsWithIds.put(R.id.view_line, 7);
        sViewsWithIds.put(R.id.bottom_view, 8);
    }

    public FriendshipHeaderBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, FriendshipHeaderBinding3.sIncludes, FriendshipHeaderBinding3.sViewsWithIds));
    }

    private FriendshipHeaderBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields: the header model is not observed, so changes inside it show only
        // after setHeaderModel or invalidateAll.
        super(bindingComponent, root, 0, (Barrier)bindings[4], (View)bindings[8], (ConstraintLayout)bindings[0], (ImageView)bindings[6], (TextView)bindings[1], (TextView)bindings[2], (TextView)bindings[5], (TextView)bindings[3], (View)bindings[7]);
        this.mDirtyFlags = -1L;
        this.container.setTag(null);
        this.nameView.setTag(null);
        this.subtitleView.setTag(null);
        this.statusView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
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
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // Nothing is registered for observation, so no field change can trigger a rebind.
        return false;
    }
    
    @Override
    public boolean setVariable(final int n, final Object o) {
        final boolean b = true;
        boolean b2 = false;
        // Id 98 is the header variable; any other id returns false.
        if (98 == n) {
            this.setHeaderModel((HeaderModel<ContactResponse.Result.MiretraUsers, SearchHeaderModel>)o);
            b2 = b;
        }
        return b2;
    }
    
    public void setHeaderModel(@Nullable final HeaderModel<ContactResponse.Result.MiretraUsers, SearchHeaderModel> header) {
        this.header = header;
        synchronized (this) {
            // 0x1 is the model bit; together with the full-rebind bit 0x2 it forms the 0x3 mask
            // tested in executeBindings.
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(98);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a header set during binding schedules a new pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final HeaderModel<ContactResponse.Result.MiretraUsers, SearchHeaderModel> header = this.header;
        final long n = dirtyFlags & 0x3L;
        String title = null;
        // Zero is View.VISIBLE, the value kept when showSeeAll is true.
        int seeAllVisibility = 0;
        if (n != 0L) {
            SearchHeaderModel value;
            if (header != null) {
                value = header.getHeader();
            }
            else {
                value = null;
            }
            boolean showSeeAll;
            if (value != null) {
                showSeeAll = value.getShowSeeAll();
                title = value.getTitle();
            }
            else {
                title = null;
                showSeeAll = false;
            }
            if (n != 0L) {
                // These markers record the branch in the local copy only: 0x8 means see-all is
                // shown and 0x4 means it is hidden.
                dirtyFlags |= showSeeAll ? 0x8L : 0x4L;
            }
            // A null model, a null inner header or a false flag all hide statusView.
            if (!showSeeAll) {
                seeAllVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            // For example, title "Suggested" with showSeeAll true puts "Suggested" in both
            // nameView and subtitleView and shows statusView; a null model clears both texts.
            TextViewBindingAdapter.setText(this.nameView, title);
            TextViewBindingAdapter.setText(this.subtitleView, title);
            this.statusView.setVisibility(seeAllVisibility);
        }
    }
}
