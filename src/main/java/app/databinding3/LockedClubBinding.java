/*
 * Binds a locked-club card from a LockedClubInfo model. setLockedClubInfo stores the model, sets
 * dirty bit 0x1 and schedules a rebind; invalidateAll sets 0x2. executeBindings runs when either
 * bit is set (mask 0x3). It fills the join button label from the model's Cta1, the title from the
 * heading, the description from the message, and the club image from the image URL. Each getter is
 * reached only through a null check on its parent, so a missing model or Cta1 yields null values.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LockedClubBinding extends AmbassadorOnlyClubBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the card and the lock image are found by id, at slots 5 and 6. Slots 0 to 4 are located
     * by binding tag, and the constructor clears those tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.card, 5);
        sViewsWithIds.put(com.miretra.android.R.id.img_club_locked, 6);
    }

    // views
    private final android.widget.LinearLayout mRootLayout;
    /**
     * All bits are set until the constructor's invalidateAll narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1L;

    public LockedClubBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LockedClubBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in superclass order. The join button is slot 4, the card slot 5, the club image
        // slot 1, the lock image slot 6, the title slot 2 and the description slot 3.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[4]
                , (androidx.cardview.widget.CardView) bindings[5]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        this.joinButton.setTag(null);
        this.clubImage.setTag(null);
        // The root LinearLayout is not a superclass field, so this class keeps and untags it
        // itself.
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void
    invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean
    hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean
    setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (98 == variableId) {

            setLockedClubInfo((com.miretra.android.flow.clubs.model.LockedClubInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * This overrides a setter declared in the superclass, so callers holding the superclass type
     * still mark the dirty bit and schedule a rebind.
     */
    @Override
    public void
    setLockedClubInfo(com.miretra.android.flow.clubs.model.LockedClubInfo LockedClubInfo) {

        this.mLockedClubInfo = LockedClubInfo;
        synchronized (this) {

            // OR preserves 0x2 from construction, giving 0x3, so the first pass is still treated
            // as a full refresh.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected boolean
    onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void
    executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {

            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final com.miretra.android.flow.clubs.model.LockedClubInfo lockedClubInfo = this.mLockedClubInfo;

        java.lang.String lockedClubInfo1Message = null;
        java.lang.String lockedClubInfoCta1Label = null;
        java.lang.String lockedClubInfo1ImageURL = null;
        com.miretra.android.flow.clubs.model.LockedClubInfo.Cta1 lockedClubInfoCta1 = null;
        java.lang.String lockedClubInfo1Heading = null;

        // Example: after setLockedClubInfo, the flags are 0x1, and 0x1 & 0x3 is non-zero, so the
        // model is read. If the model is null, all five locals stay null.
        if ((dirtyFlags & 0x3L) != 0) {

            if (lockedClubInfo != null) {

                lockedClubInfoCta1 = lockedClubInfo.getCta1();

                lockedClubInfo1Message = lockedClubInfo.getMessage();

                lockedClubInfo1ImageURL = lockedClubInfo.getImageURL();

                lockedClubInfo1Heading = lockedClubInfo.getHeading();
            }

            // Cta1 is checked separately because the model may exist while its Cta1 is null. In
            // that case the button text is set with null while the other views still get their
            // values.
            if (lockedClubInfoCta1 != null) {

                lockedClubInfoCta1Label = lockedClubInfoCta1.getLabel();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.joinButton, lockedClubInfoCta1Label);
            // The image helper receives the URL, which is null whenever the model is null.
            app.binding.ImageBinding.setImageOrHide(this.clubImage, lockedClubInfo1ImageURL);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, lockedClubInfo1Heading);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, lockedClubInfo1Message);
        }
    }
}
