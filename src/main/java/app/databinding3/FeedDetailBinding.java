/*
 * Binds a feed detail screen that has no variables of its own and embeds two included layouts,
 * each with its own binding. The private constructor attaches both child bindings with
 * setContainedBinding. Lifecycle, invalidate, pending-check and execute calls on this binding are
 * each passed on to both children, which do the binding work. The parent's own bits, 1 and 2 for
 * child changes and 4 for invalidation, are only set and cleared.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.miretra.android.R;

public class FeedDetailBinding extends CardListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots. setIncludes(0, ...) says the two includes sit directly under slot 0, the
        // root, and their bindings fill slots 1 and 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[]{"group_feed_profile", "group_feed_name_time"}, new int[]{1, 2}, new int[]{R.layout.group_feed_profile, R.layout.group_feed_name_time});
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 12 are plain views found by id.
        sViewsWithIds.put(com.miretra.android.R.id.iv_close, 3);
        sViewsWithIds.put(com.miretra.android.R.id.barrier_profile, 4);
        sViewsWithIds.put(com.miretra.android.R.id.feed_detail_tv, 5);
        sViewsWithIds.put(com.miretra.android.R.id.iv_setting_other_new, 6);
        sViewsWithIds.put(com.miretra.android.R.id.et_add_comment, 7);
        sViewsWithIds.put(com.miretra.android.R.id.comment_count, 8);
        sViewsWithIds.put(com.miretra.android.R.id.img_prayer, 9);
        sViewsWithIds.put(com.miretra.android.R.id.img_heart, 10);
        sViewsWithIds.put(com.miretra.android.R.id.img_laugh, 11);
        sViewsWithIds.put(com.miretra.android.R.id.recycler_comments, 12);
    }
    // views
    private final ConstraintLayout mRoot;
    // status
    private long mDirtyFlags = -1L;

    public FeedDetailBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 13, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // Slot 0 holds the AmbassadorProfileBinding2 child and slot 1 the StatsTextBinding child;
        // any other slot is ignored.
        switch (i) {
            case 0:
                return onChangeFeedProfile((AmbassadorProfileBinding2) obj, i2);
            case 1:
                return onChangeFeedNameTime((StatsTextBinding) obj, i2);
        }
        return false;
    }

    private boolean onChangeFeedProfile(AmbassadorProfileBinding2 ambassadorProfileBinding2, int i) {
        // Only property id 0 marks the parent dirty; other ids return false.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeFeedNameTime(StatsTextBinding statsTextBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // if data has changed and binding is pending
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // binding might be pending in an included layout
        return this.progressRing.hasPendingBindings() || this.statsBar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 replaces any bit 1 or 2 left over from child changes.
            this.mDirtyFlags = 4L;
        }
        // Both children are invalidated before the single rebind request, so that pass finds them
        // dirty too.
        this.progressRing.invalidateAll();
        this.statsBar.invalidateAll();
        requestRebind();
    }

    // set each included layout  the lifecycleOwner
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.progressRing.setLifecycleOwner(lifecycleOwner);
        this.statsBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Clears the parent flags, then runs any pending bindings of each child in turn; the parent
     * itself writes no view.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.progressRing);
        ViewDataBinding.executeBindingsOn(this.statsBar);
    }

    // build all view bindings and set view tag
    private FeedDetailBinding(DataBindingComponent component, View view, Object[] objArr) {
        // The 2 is the count of observed local fields, the two children; slots 1 and 2 from the
        // includes reach the superclass as their binding types.
        super(component, view, 2, (Barrier) objArr[4], (TextView) objArr[8], (ImageView) objArr[7], (TextView) objArr[5], (ImageView) objArr[10], (ImageView) objArr[11], (ImageView) objArr[9], (ImageView) objArr[3], (ImageView) objArr[6], (StatsTextBinding) objArr[2], (AmbassadorProfileBinding2) objArr[1], (RecyclerView) objArr[12]);
        // setContainedBinding makes this binding the container of each child, so a child's rebind
        // request goes through it.
        setContainedBinding(this.statsBar);
        setContainedBinding(this.progressRing);
        this.mRoot = (ConstraintLayout) objArr[0];
        this.mRoot.setTag(null);
        setRootTag(view);
        // Leaves bit 4 set and both children invalidated, so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Accepts every variable id without storing anything.
        return true;
    }
}
