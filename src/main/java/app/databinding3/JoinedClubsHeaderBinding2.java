/*
 * Binds a club header card (content container, header area, profile image and title) to a header
 * model. setHeader stores the model, sets bit 0x1 and requests a rebind. invalidateAll sets 0x2.
 * executeBindings snapshots and clears the flags under the lock and, when either bit was set,
 * applies the header background, image, title text and alpha adapters. The whole model, possibly
 * null, is handed to the background and alpha adapters, while the image and text get fields read
 * from it.
 */
package app.databinding3;

import android.view.View;

public class JoinedClubsHeaderBinding2 extends ClubHeaderUserProfileItemBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The card view is found by id at slot 4. Slots 1 to 3 come from tags, and slot 0 is the
        // root.
        sViewsWithIds.put(com.miretra.android.R.id.card, 4);
    }

    public JoinedClubsHeaderBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private JoinedClubsHeaderBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Constructor argument order: card (slot 4), content root (0), header (1), profile image
        // (2), title (3).
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // content is the root of this layout. The card, located by id, keeps its tag.
        this.content.setTag(null);
        this.header.setTag(null);
        this.profile.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is full invalidation, and 0x1 comes from setHeader. The mask 0x3 treats them
                // the same.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (98 == variableId) {
            // Other ids return false. A value of the wrong type fails at the cast.
            setHeader((com.miretra.android.flow.clubs.model.JoinedClubsHeader) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHeader(com.miretra.android.flow.clubs.model.JoinedClubsHeader header) {
        // Stored as joinedHeader in the superclass and read back by executeBindings.
        this.joinedHeader = header;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.miretra.android.flow.clubs.model.JoinedClubsHeader header = this.joinedHeader;
        java.lang.String headerImageUrl = null;
        java.lang.String headerTitle = null;



        // Either bit (0x1 or 0x2) triggers a re-read of the model.
        if ((dirtyFlags & 0x3L) != 0) {


            // A null header leaves the URL and the title null. The null model itself still reaches
            // the adapters below.
            if (header != null) {
                headerImageUrl = header.getImageUrl();
                headerTitle = header.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The adapters receive the model itself, not derived values, so they decide the
            // background and alpha from it directly.
            app.binding.AppBindingKt.setClubHeaderBackground(this.header, header);
            app.binding.ImageBinding.setImageOrHide(this.profile, headerImageUrl);
            // The same model sets the alpha on both the profile image and the title.
            app.binding.AppBindingKt.setClubAlpha(this.profile, header);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, headerTitle);
            app.binding.AppBindingKt.setClubAlpha(this.title, header);
        }
    }
    // Bits of pending changes; every bit is set until the first binding.
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
