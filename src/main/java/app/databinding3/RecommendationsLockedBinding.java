/*
 * Binds a RecommendationsModel.LockedStatus onto a locked recommendation card. setLockedStatus
 * stores the status, sets dirty bit 1 and requests a rebind; executeBindings later writes the
 * status label to titleText and its CTA label to subtitleText. The dirty flags live in one long
 * guarded by synchronized(this). The private constructor ends with invalidateAll, so the first
 * pass always runs.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.R;
import com.miretra.android.appdata.dto.response.RecommendationsModel;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class RecommendationsLockedBinding extends LockedRecommendationBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    // View ids without bound expressions, mapped to their binding indices
    static {
        sViewsWithIds.put(R.id.iv_bg, 3);
        sViewsWithIds.put(R.id.rlt_cross_icon, 4);
        sViewsWithIds.put(R.id.iv_lock, 5);
    }

    public RecommendationsLockedBinding(DataBindingComponent _bindingComponent, View _root) {
        // mapBindings fills a six-slot array: the root at 0, the two text views at 1 and 2, and
        // the id-mapped views at 3 to 5. The private constructor then casts these into the
        // parent's fields.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 6, sIncludes,
                sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags under the lock, so a setter running during this pass sets
        // fresh bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RecommendationsModel.LockedStatus lockedStatus = this.lockedStatus;

        // Bit 1: locked status, bit 2: invalidate all
        long statusDirty = dirtyFlags & 3L;
        String ctaLabel = null;
        String label = null;
        if (statusDirty != 0) {
            // A null status or a null CTA leaves its label null, which setText then shows as empty
            // text.
            if (lockedStatus != null) {
                label = lockedStatus.getLabel();
                RecommendationsModel.Cta cta = lockedStatus.getCta();
                if (cta != null) {
                    ctaLabel = cta.getLabel();
                }
            }
        }

        // Example: after setLockedStatus alone the flags are 1, and 1 & 3 is nonzero, so both
        // texts are written. With no bits set, nothing is touched.
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, label);
            TextViewBindingAdapter.setText(this.subtitleText, ctaLabel);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 98 is accepted. Any other id returns false, telling the caller that this layout
        // has no such variable.
        if (98 != variableId)
            return false;
        setLockedStatus((RecommendationsModel.LockedStatus) variable);
        return true;
    }

    @Override
    public void setLockedStatus(RecommendationsModel.LockedStatus lockedStatus) {
        this.lockedStatus = lockedStatus;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private RecommendationsLockedBinding(
            DataBindingComponent _bindingComponent,
            View _root,
            Object[] bindings) {
        super(_bindingComponent, _root, 0,
                (ImageView) bindings[3],
                (AppCompatImageView) bindings[5],
                (ConstraintLayout) bindings[0],
                (LinearLayout) bindings[4],
                (TextView) bindings[1],
                (TextView) bindings[2]);
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }
}
