/*
 * Fills a popup from a DmIconInfo: an image, a title, a subtitle and up to two call-to-action
 * labels, all taken from its PopupDetail. setIconInfo stores the info, sets dirty bit 0x1,
 * notifies id 98 and requests a rebind. executeBindings then copies and clears the flags under the
 * lock, reads the detail and writes five views when bit 0x1 or bit 0x2 is set. Bit 0x2 comes from
 * invalidateAll, which the constructor calls once the view fields are in place.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ImageBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.miretra.android.appdata.dto.response.search.RelationshipCtaModel;
import com.miretra.android.data.model.user.getUserDetail.DmIconInfo;
import com.miretra.android.data.model.user.getUserDetail.PopupDetail;

public class PopupIconBinding extends DmIconBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the inner constraint layout is found by id, and it goes into slot 6. Slots 1 to 5
        // are tagged views that the constructor untags, and slot 0 is the root.
        PopupIconBinding.sViewsWithIds.put(com.miretra.android.R.id.cl_root, 6);
    }

    public PopupIconBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, PopupIconBinding.sIncludes, PopupIconBinding.sViewsWithIds));
    }

    @Override
    public void setIconInfo(final DmIconInfo iconInfo) {
        this.mIconInfo = iconInfo;
        // The lock keeps this update from racing with the copy-and-clear in executeBindings.
        // mIconInfo is assigned first, so the pass requested below reads the new value.
        synchronized (this) {
            this.mDirtyFlags |= 0x1;
        }
        // Notifies listeners of id 98, the same id that setVariable sends here.
        this.notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        // The flags are copied and zeroed in one locked step. A setter that runs during the bind
        // sets a fresh bit and gets its own pass instead of being lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final DmIconInfo iconInfo = this.mIconInfo;
        // 0 is View.VISIBLE, so the second label stays shown unless the branch below hides it.
        int cta2Visibility = 0;
        String cta1Label = null;
        String cta2Label = null;
        String subTitle = null;
        String title = null;
        String iconUrl = null;

        // A read happens on bit 0x1 (new icon info) or 0x2 (invalidate all). If neither is set,
        // the locals stay null and no view is touched.
        if ((mDirtyFlags & 0x3L) != 0x0L) {
            PopupDetail popupDetail;
            // A null iconInfo or a null PopupDetail leaves every string null and cta2 absent. In
            // that case the second label is hidden and the other texts are set from null.
            if (iconInfo != null) {
                popupDetail = iconInfo.getPopupDetail();
            } else {
                popupDetail = null;
            }
            RelationshipCtaModel cta2 = null;
            RelationshipCtaModel cta1 = null;
            if (popupDetail != null) {
                subTitle = popupDetail.getSubTitle();
                title = popupDetail.getTitle();
                cta2 = popupDetail.getCta2();
                cta1 = popupDetail.getCta1();
                iconUrl = popupDetail.getImageUrl();
            }
            if (cta2 != null) {
                cta2Label = cta2.getLabel();
            }
            final boolean hasCta2 = cta2 != null;
            mDirtyFlags |= hasCta2 ? 0x8L : 0x4L;
            if (cta1 != null) {
                cta1Label = cta1.getLabel();
            }
            // hide the second call to action when there is none
            if (!hasCta2) {
                // Example: if getCta2() returns null, cta2Label is null and the label becomes
                // GONE. If the CTA's label is "Join", the view stays visible and shows "Join".
                cta2Visibility = View.GONE;
            }
        }
        // Uses the same mask as the read above, so views are written exactly when their values
        // were read. nameText shows the second CTA, timeText the first, countText the subtitle and
        // statusText the title.
        if ((mDirtyFlags & 0x3L) != 0x0L) {
            ImageBinding.setImageOrHide(this.iconView, iconUrl);
            this.nameText.setVisibility(cta2Visibility);
            TextViewBindingAdapter.setText(this.nameText, cta2Label);
            TextViewBindingAdapter.setText(this.timeText, cta1Label);
            TextViewBindingAdapter.setText(this.countText, subTitle);
            TextViewBindingAdapter.setText(this.statusText, title);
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
            // Replaces the initial all-ones value with the single invalidate-all bit, which the
            // 0x3 checks above accept.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    private PopupIconBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, 0, (CoordinatorLayout) array[0], (ConstraintLayout) array[6], (ImageView) array[1], (TextView) array[5], (TextView) array[4], (TextView) array[3], (TextView) array[2]);
        // Clears the tag on every bound view that mapBindings located by tag. This happens before
        // the binding is attached to the root.
        this.rootLayout.setTag((Object) null);
        this.iconView.setTag((Object) null);
        this.nameText.setTag((Object) null);
        this.timeText.setTag((Object) null);
        this.countText.setTag((Object) null);
        this.statusText.setTag((Object) null);
        this.setRootTag(view);
        // Runs last, so the first bind is requested only after every view field is assigned.
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        boolean b = true;
        if (98 == n) {
            this.setIconInfo((DmIconInfo) o);
        } else {
            b = false;
        }
        return b;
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
