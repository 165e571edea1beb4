/*
 * Binds a settings screen built from an included app_toolbar binding, held as dividerView, and
 * nine included view_settings_item bindings. On full invalidation it gives each item a title and
 * icon, and gives the toolbar a label and an unselected state. It then runs every child binding,
 * so they render those values in the same pass. There are no variables: the only state is
 * mDirtyFlags, where bits 0x1 to 0x200 record changes reported by the ten children and 0x400 marks
 * full invalidation. Invalidation, pending checks and the lifecycle owner are forwarded to each
 * child.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.dialog.binding.StateBaseBinding;
import com.miretra.android.R;

public class SettingsBinding extends ProfileScrollBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 19 slots. The app_toolbar is included under the root at slot 2. Nine view_settings_item
        // layouts are included under slot 1 at slots 3 to 11; in layout order they are edit
        // profile, account, permission, privacy, ambassador, invite friend, help center, send
        // feedback and about. Slots 12 to 18 are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"app_toolbar"},
            new int[] {2},
            new int[] {R.layout.app_toolbar});
        sIncludes.setIncludes(1, 
            new String[] {"view_settings_item", "view_settings_item", "view_settings_item", "view_settings_item", "view_settings_item", "view_settings_item", "view_settings_item", "view_settings_item", "view_settings_item"},
            new int[] {3, 4, 5, 6, 7, 8, 9, 10, 11},
            new int[] {R.layout.view_settings_item, R.layout.view_settings_item, R.layout.view_settings_item, R.layout.view_settings_item, R.layout.view_settings_item, R.layout.view_settings_item, R.layout.view_settings_item, R.layout.view_settings_item, R.layout.view_settings_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 12);
        sViewsWithIds.put(R.id.tv_preferences, 13);
        sViewsWithIds.put(R.id.tv_support, 14);
        sViewsWithIds.put(R.id.cl_logout, 15);
        sViewsWithIds.put(R.id.ic_logout, 16);
        sViewsWithIds.put(R.id.tv_logout, 17);
        sViewsWithIds.put(R.id.tv_version, 18);
    }
    // views
    @NonNull
    private final ConstraintLayout mRoot;
    private long mDirtyFlags = -1L;

    public SettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 observed local fields, one per child binding, matching onFieldChange cases 0 to 9.
        // The nine PhotoHeaderBinding slots follow the parent's parameter order, not slot order:
        // for example slot 11 becomes itemAboutLw and slot 3 becomes itemEditProfile.
        super(bindingComponent, root, 10
            , (ConstraintLayout) bindings[15]
            , (ImageView) bindings[16]
            , (PhotoHeaderBinding) bindings[11]
            , (PhotoHeaderBinding) bindings[5]
            , (PhotoHeaderBinding) bindings[8]
            , (PhotoHeaderBinding) bindings[3]
            , (PhotoHeaderBinding) bindings[9]
            , (PhotoHeaderBinding) bindings[4]
            , (PhotoHeaderBinding) bindings[6]
            , (PhotoHeaderBinding) bindings[7]
            , (PhotoHeaderBinding) bindings[10]
            , (ConstraintLayout) bindings[1]
            , (ScrollView) bindings[12]
            , (StateBaseBinding) bindings[2]
            , (TextView) bindings[17]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[18]
            );
        // Each child is registered with this binding as its container, so rebind requests from it
        // are routed here.
        setContainedBinding(this.itemAboutLw);
        setContainedBinding(this.itemPermission);
        setContainedBinding(this.itemInviteFriend);
        setContainedBinding(this.itemEditProfile);
        setContainedBinding(this.itemHelpCenter);
        setContainedBinding(this.itemAccount);
        setContainedBinding(this.itemPrivacy);
        setContainedBinding(this.itemAmbassadorAction);
        setContainedBinding(this.itemSendFeedback);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        // Clears the binding tags that mapBindings used to find the root and the footer layout.
        this.footerLayout.setTag(null);
        setContainedBinding(this.dividerView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 alone selects the title, icon and toolbar writes in executeBindings.
                mDirtyFlags = 0x400L;
        }
        // Each child keeps its own dirty state, so each is invalidated here; the pass this
        // schedules then runs them all.
        dividerView.invalidateAll();
        itemEditProfile.invalidateAll();
        itemAccount.invalidateAll();
        itemPermission.invalidateAll();
        itemPrivacy.invalidateAll();
        itemAmbassadorAction.invalidateAll();
        itemInviteFriend.invalidateAll();
        itemHelpCenter.invalidateAll();
        itemSendFeedback.invalidateAll();
        itemAboutLw.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any child with pending work makes the whole screen pending, because executeBindings runs
        // every child.
        if (dividerView.hasPendingBindings()) {
            return true;
        }
        if (itemEditProfile.hasPendingBindings()) {
            return true;
        }
        if (itemAccount.hasPendingBindings()) {
            return true;
        }
        if (itemPermission.hasPendingBindings()) {
            return true;
        }
        if (itemPrivacy.hasPendingBindings()) {
            return true;
        }
        if (itemAmbassadorAction.hasPendingBindings()) {
            return true;
        }
        if (itemInviteFriend.hasPendingBindings()) {
            return true;
        }
        if (itemHelpCenter.hasPendingBindings()) {
            return true;
        }
        if (itemSendFeedback.hasPendingBindings()) {
            return true;
        }
        if (itemAboutLw.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables, every id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each of the ten children gets the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        dividerView.setLifecycleOwner(lifecycleOwner);
        itemEditProfile.setLifecycleOwner(lifecycleOwner);
        itemAccount.setLifecycleOwner(lifecycleOwner);
        itemPermission.setLifecycleOwner(lifecycleOwner);
        itemPrivacy.setLifecycleOwner(lifecycleOwner);
        itemAmbassadorAction.setLifecycleOwner(lifecycleOwner);
        itemInviteFriend.setLifecycleOwner(lifecycleOwner);
        itemHelpCenter.setLifecycleOwner(lifecycleOwner);
        itemSendFeedback.setLifecycleOwner(lifecycleOwner);
        itemAboutLw.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case sets one bit from 0x1 to 0x200 through its handler. Those bits only mark this
        // binding pending and schedule a pass: executeBindings tests just 0x400, and the
        // children's own bindings do the rest.
        switch (localFieldId) {
            case 0 :
                return onChangeItemFlag1((PhotoHeaderBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((StateBaseBinding) object, fieldId);
            case 2 :
                return onChangeItemFlag4((PhotoHeaderBinding) object, fieldId);
            case 3 :
                return onChangeItemFlag8((PhotoHeaderBinding) object, fieldId);
            case 4 :
                return onChangeItemFlag10((PhotoHeaderBinding) object, fieldId);
            case 5 :
                return onChangeItemFlag20((PhotoHeaderBinding) object, fieldId);
            case 6 :
                return onChangeItemFlag40((PhotoHeaderBinding) object, fieldId);
            case 7 :
                return onChangeItemFlag80((PhotoHeaderBinding) object, fieldId);
            case 8 :
                return onChangeItemFlag100((PhotoHeaderBinding) object, fieldId);
            case 9 :
                return onChangeItemFlag200((PhotoHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemFlag80(PhotoHeaderBinding ItemFlag80, int fieldId) {
        // Like every handler below, this reacts only to a whole-object change (field id 0); other
        // ids return false, so no pass is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(StateBaseBinding Toolbar, int fieldId) {
        // dividerView is the only StateBaseBinding child, so its changes land here and set bit
        // 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemFlag1(PhotoHeaderBinding ItemFlag1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemFlag100(PhotoHeaderBinding ItemFlag100, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemFlag8(PhotoHeaderBinding ItemFlag8, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemFlag40(PhotoHeaderBinding ItemFlag40, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemFlag10(PhotoHeaderBinding ItemFlag10, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemFlag200(PhotoHeaderBinding ItemFlag200, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemFlag4(PhotoHeaderBinding ItemFlag4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemFlag20(PhotoHeaderBinding ItemFlag20, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change reported during the pass schedules a
            // new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Titles and icons are set only on full invalidation; a pass caused only by a child change
        // skips straight to running the children.
        if ((dirtyFlags & 0x400L) != 0) {
            // Strings and drawables are looked up through the root view's resources and context,
            // so they follow that view's configuration, such as locale and theme.
            this.itemAboutLw.setTitle(getRoot().getResources().getString(R.string.about_miretra));
            this.itemAboutLw.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_info_new));
            this.itemAccount.setTitle(getRoot().getResources().getString(R.string.account));
            this.itemAccount.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_accounts_new));
            this.itemAmbassadorAction.setTitle(getRoot().getResources().getString(R.string.ambassador));
            this.itemAmbassadorAction.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_black_round_leaf));
            this.itemEditProfile.setTitle(getRoot().getResources().getString(R.string.edit_profile_settings));
            this.itemEditProfile.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_edit_new));
            this.itemHelpCenter.setTitle(getRoot().getResources().getString(R.string.help_center));
            this.itemHelpCenter.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_help_new));
            // This title is a fixed string, unlike the others, which are looked up in resources.
            this.itemInviteFriend.setTitle("Add Friends");
            this.itemInviteFriend.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_invite_friends_new));
            this.itemPermission.setTitle(getRoot().getResources().getString(R.string.permissions));
            this.itemPermission.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_open_lock));
            this.itemPrivacy.setTitle(getRoot().getResources().getString(R.string.privacy));
            this.itemPrivacy.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_eye_new));
            this.itemSendFeedback.setTitle(getRoot().getResources().getString(R.string.send_feedback));
            this.itemSendFeedback.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_feedback_new));
            // The toolbar header is shown unselected and labelled with the settings string.
            this.dividerView.setSelected(Boolean.FALSE);
            this.dividerView.setLabel(getRoot().getResources().getString(R.string.setting));
        }
        // Children run after their values are set above, so the new titles and icons appear in
        // this same pass; they run in slot order from 2 to 11.
        executeBindingsOn(dividerView);
        executeBindingsOn(itemEditProfile);
        executeBindingsOn(itemAccount);
        executeBindingsOn(itemPermission);
        executeBindingsOn(itemPrivacy);
        executeBindingsOn(itemAmbassadorAction);
        executeBindingsOn(itemInviteFriend);
        executeBindingsOn(itemHelpCenter);
        executeBindingsOn(itemSendFeedback);
        executeBindingsOn(itemAboutLw);
    }
    /* flag mapping
        flag 0 (0x1L): itemFlag1
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): itemFlag4
        flag 3 (0x8L): itemFlag8
        flag 4 (0x10L): itemFlag10
        flag 5 (0x20L): itemFlag20
        flag 6 (0x40L): itemFlag40
        flag 7 (0x80L): itemFlag80
        flag 8 (0x100L): itemFlag100
        flag 9 (0x200L): itemFlag200
        flag 10 (0x400L): null
    flag mapping end
    */
}
