/*
 * Binds a ListenItem to a row: its cta2 label, an icon, and its member's profile photo, initials
 * and full name are written to five views. setItem, setVariable and invalidateAll mark bits in
 * mDirtyFlags and schedule executeBindings. executeBindings clears the bits under a lock and
 * rewrites only the views whose inputs are marked. The profile reached through item.member is
 * registered as observed field 0, so its own change notifications re-mark bits through
 * onFieldChange without a new item. Bits: 0x1 whole profile changed, 0x2 item set, 0x4 profile
 * field 110 changed, 0x8 everything invalid.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ListenItemBindingImpl extends ListenItemBinding {

    private static final  ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final  android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.RelativeLayout layoutRoot;
    // runtime
    private long mDirtyFlags = -1L;

    public ListenItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and returns the six views the layout references, indexed as the
        // casts in the private constructor expect; the null arguments mean no included layouts and
        // no id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListenItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields; slot 0 holds the profile registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // The inflation tags are cleared once mapping has used them, and setRootTag then ties the
        // root view to this binding.
        this.playButton.setTag(null);
        this.moreButton.setTag(null);
        this.artworkImage.setTag(null);
        this.layoutRoot = (android.widget.RelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.titleText.setTag(null);
        this.artistText.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with 0x8, so the first pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
            // 98 is the item variable id; any other id returns false so the caller knows this
            // layout lacks it, and a value that is not a ListenItem fails the cast.
            if (98 == variableId) {
                setItem((com.miretra.android.appdata.dto.response.listen.ListenItem) variable);
            }
            else {
                variableSet = false;
            }
        
        return variableSet;
    }

    @Override
    public void setItem(com.miretra.android.appdata.dto.response.listen.ListenItem Item) {
        this.item = Item;
        synchronized(this) {
            // The bit is set under the lock before requestRebind, so the scheduled pass sees it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.miretra.android.lwcore.model.UserProfileModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.miretra.android.lwcore.model.UserProfileModel Model, int fieldId) {
        // fieldId 0 marks the whole profile as changed. 110 sets 0x4, which only the 0xf mask
        // admits, so it reloads the artwork alone. Any other id returns false and schedules
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 110) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock leaves a change that arrives during this pass as a
        // bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemCta2Label = null;
        com.miretra.android.appdata.dto.response.listen.Cta itemCta2 = null;
        com.miretra.android.appdata.dto.response.listen.ListenItem item = this.item;
        java.lang.String modelProfileImageURL = null;
        com.miretra.android.lwcore.model.UserProfileModel modelGetProfile = null;
        java.lang.String modelFullName = null;
        com.miretra.android.appdata.dto.response.listen.ListenItem.Member itemMember = null;

        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xaL) != 0) {

                    if (item != null) {
                        // read item.cta2
                        itemCta2 = item.getCta2();
                    }
                    if (itemCta2 != null) {
                        // read item.cta2.label
                        itemCta2Label = itemCta2.getLabel();
                    }
            }
                // Member and profile are read for any dirty bit, because the artwork load under
                // 0xf needs the image URL.
                if (item != null) {
                    // read item.member
                    itemMember = item.getMember();
                }
                if (itemMember != null) {
                    // read item.member.profile
                    modelGetProfile = itemMember.getProfile();
                }
                // observe the profile so its changes trigger a rebind
                updateRegistration(0, modelGetProfile);


                // read item.member.profile.profileImageURL
                modelProfileImageURL = modelGetProfile != null ? modelGetProfile.getProfileImageURL() : null;
            // 0x4 is excluded, so a field-110 change leaves initials and full name alone. Example:
            // setItem marks 0x2, which passes 0xa, 0xf and 0xb, so all five views update.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (modelGetProfile != null) {
                        // read item.member.profile.fullName
                        modelFullName = modelGetProfile.getFullName();
                    }
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playButton, itemCta2Label);
            app.binding.AppBindingKt.setListenIcon(this.moreButton, item);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            app.binding.ImageBinding.loadImageWithFallback(this.artworkImage, modelProfileImageURL);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            app.binding.AppBindingKt.setUserInitials(this.titleText, modelGetProfile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.artistText, modelFullName);
        }
    }
}
