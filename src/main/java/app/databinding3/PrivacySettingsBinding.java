/*
 * Binds a privacy settings screen made of a toolbar include, three privacy item rows and a
 * messages switch. Each include is a child binding. This class passes the lifecycle owner, pending
 * checks, full invalidation and binding passes down to all four children, and sets their fixed
 * titles and label during a full refresh. The switch's checked state comes from the account-type
 * LiveData of the privacy settings object, which is registered as observed field 4. Its changes
 * set bit 0x10 and trigger a pass that compares the current value with Visibility.PRIVATE's type
 * string.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import app.binding.Visibility;
import com.miretra.android.flow.setting.vm.SwitchPrivacyViewModel;
import profile.data.ProfileDataHelper;
import app.dialog.binding.StateBaseBinding;

public class PrivacySettingsBinding extends SwitchPrivacyBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    private static final SparseIntArray VIEW_IDS;

    
    /**
     * Bits 0x1 to 0x8 stand for the four includes, 0x10 for the account-type LiveData, 0x20 for a
     * new settings object and 0x80 for a full refresh.
     */
    private long dirtyFlags = -1;

    static {
        // Fifteen slots, the same count passed to mapBindings.
        INCLUDES = new ViewDataBinding.IncludedLayouts(15);
        // Inside the root (index 0), the toolbar include fills slot 2 and the three privacy item
        // includes fill slots 3, 4 and 5.
        INCLUDES.setIncludes(0, new String[]{"app_toolbar", "view_privacy_items", "view_privacy_items", "view_privacy_items"}, new int[]{2, 3, 4, 5},
                new int[]{com.miretra.android.R.layout.app_toolbar, com.miretra.android.R.layout.view_privacy_items, com.miretra.android.R.layout.view_privacy_items, com.miretra.android.R.layout.view_privacy_items});
        VIEW_IDS = new SparseIntArray();
        // Slots 6 to 14 are plain views found by id.
        VIEW_IDS.put(com.miretra.android.R.id.tv_acct_privacy, 6);
        VIEW_IDS.put(com.miretra.android.R.id.tv_private_acct, 7);
        VIEW_IDS.put(com.miretra.android.R.id.line_1, 8);
        VIEW_IDS.put(com.miretra.android.R.id.tv_interactions, 9);
        VIEW_IDS.put(com.miretra.android.R.id.toggle_dm, 10);
        VIEW_IDS.put(com.miretra.android.R.id.dm_toggle_disabled, 11);
        VIEW_IDS.put(com.miretra.android.R.id.tv_dm_visibility, 12);
        VIEW_IDS.put(com.miretra.android.R.id.line_2, 13);
        VIEW_IDS.put(com.miretra.android.R.id.tv_connections, 14);
    }

    public PrivacySettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, INCLUDES, VIEW_IDS));
    }
    private PrivacySettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 declares five observed local fields, matching ids 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
                , (ConstraintLayout) bindings[0]
                , (View) bindings[11]
                , (TitledIconBinding) bindings[5]
                , (TitledIconBinding) bindings[3]
                , (TitledIconBinding) bindings[4]
                , (View) bindings[8]
                , (View) bindings[13]
                , (SwitchCompat) bindings[10]
                , (SwitchCompat) bindings[1]
                , (StateBaseBinding) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[14]
                , (TextView) bindings[12]
                , (TextView) bindings[9]
                , (TextView) bindings[7]
        );
        this.container.setTag(null);
        // Registers the includes as child bindings; the container and the switch only have their
        // mapping tags cleared.
        setContainedBinding(this.rowUnblockFriends);
        setContainedBinding(this.rowPhone);
        setContainedBinding(this.rowLocation);
        this.switchMessages.setTag(null);
        setContainedBinding(this.sectionHeader);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Each include also receives the owner, because data binding observes LiveData only while
        // a lifecycle owner is set.
        super.setLifecycleOwner(lifecycleOwner);
        this.sectionHeader.setLifecycleOwner(lifecycleOwner);
        this.rowPhone.setLifecycleOwner(lifecycleOwner);
        this.rowLocation.setLifecycleOwner(lifecycleOwner);
        this.rowUnblockFriends.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in any include counts, so callers that wait on this binding also wait for
        // the toolbar and rows.
        if (sectionHeader.hasPendingBindings()) {
            return true;
        }
        if (rowPhone.hasPendingBindings()) {
            return true;
        }
        if (rowLocation.hasPendingBindings()) {
            return true;
        }
        if (rowUnblockFriends.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x80; the includes keep their own flags, so they are invalidated one
            // by one below.
            dirtyFlags = 0x80L;
        }
        sectionHeader.invalidateAll();
        rowPhone.invalidateAll();
        rowLocation.invalidateAll();
        rowUnblockFriends.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 3 belong to the four includes and id 4 to the account-type LiveData; each
        // handler sets its own bit only for field id 0.
        switch (localFieldId) {
            case 0: {
                return onChangeToolbarModel((StateBaseBinding) object, fieldId);
            }
            case 1: {
                return onChangeBlockedItem((TitledIconBinding) object, fieldId);
            }
            case 2: {
                return onChangeMentionsItem((TitledIconBinding) object, fieldId);
            }
            case 3: {
                return onChangeCommentsItem((TitledIconBinding) object, fieldId);
            }
            case 4: {
                // Field 4 is registered only through updateLiveDataRegistration with the
                // account-type LiveData, so the cast matches.
                return onChangePrivacyStateData((LiveData<String>) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeToolbarModel(StateBaseBinding ToolbarModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBlockedItem(TitledIconBinding BlockedItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMentionsItem(TitledIconBinding MentionsItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCommentsItem(TitledIconBinding CommentsItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrivacyStateData(LiveData<String> PrivacyStateData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setPrivacySettings(ProfileDataHelper privacySettings) {
        this.mPrivacySettings = privacySettings;
        synchronized (this) {
            // Bit 0x20 lies inside mask 0xb0, so a new settings object makes the next pass read
            // and register its account type again.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }
    @Override
    public void setViewModel(SwitchPrivacyViewModel viewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested.
        this.mViewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 109 :
                setPrivacySettings((ProfileDataHelper) variable);
                return true;
            // 151 is the view model's id; 109 is the settings id, the same one setPrivacySettings
            // passes to notifyPropertyChanged.
            case 151 :
                setViewModel((SwitchPrivacyViewModel) variable);
                return true;
        }
        return false;
    }

    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProfileDataHelper privacySettings = this.mPrivacySettings;
        java.lang.String privacySettingsAccountTypeTypePrivate = null;
        boolean viewModelIsFollowRequestsEnabledAccountTypePrivateIsFollowRequestsEnabled = false;
        java.lang.String privacySettingsAccountTypePrivate = null;
        androidx.lifecycle.LiveData<java.lang.String> privacySettingsAccountType = null;

        // Mask 0xb0 combines the full-refresh, new-settings and LiveData-change bits.
        if ((dirtyFlags & 0xb0L) != 0) {

            // The comparison string is read even when no settings object is set.
            privacySettingsAccountTypePrivate = Visibility.PRIVATE.getType();
            if (privacySettings != null) {
                // read privacySettings.accountType
                privacySettingsAccountType = privacySettings.getAccountType();
            }
            // Runs on every such pass, so observed field 4 always follows the current settings
            // object's LiveData, including when it is null.
            updateLiveDataRegistration(4, privacySettingsAccountType);


            if (privacySettingsAccountType != null) {
                // read privacySettings.accountType.value
                privacySettingsAccountTypeTypePrivate = privacySettingsAccountType.getValue();
            }

            // Example: if the LiveData holds the same string that Visibility.PRIVATE.getType()
            // returns, the switch is checked. A null settings object, LiveData or value leaves the
            // flag false and the switch unchecked.
            if (privacySettingsAccountTypeTypePrivate != null) {
                // read privacySettings.accountType.value.equals(Visibility.PRIVATE.type)
                viewModelIsFollowRequestsEnabledAccountTypePrivateIsFollowRequestsEnabled = privacySettingsAccountTypeTypePrivate.equals(privacySettingsAccountTypePrivate);
            }
        }



        // Titles and label are fixed resource strings, so they are set only on a full refresh (bit
        // 0x80), which the constructor triggers.
        if ((dirtyFlags & 0x80L) != 0) {

            this.rowUnblockFriends.setTitle(getRoot().getResources().getString(com.miretra.android.R.string.blocked_accounts));
            this.rowPhone.setTitle(getRoot().getResources().getString(com.miretra.android.R.string.comments));
            this.rowLocation.setTitle(getRoot().getResources().getString(com.miretra.android.R.string.mentions));
            this.sectionHeader.setSelected(true);
            this.sectionHeader.setLabel(getRoot().getResources().getString(com.miretra.android.R.string.privacy));
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.switchMessages, viewModelIsFollowRequestsEnabledAccountTypePrivateIsFollowRequestsEnabled);
        }
        // The includes run their own bindings after this binding's updates in the same pass, so
        // the titles and label set above appear now instead of waiting for the children's own
        // scheduled pass.
        ViewDataBinding.executeBindingsOn(sectionHeader);
        ViewDataBinding.executeBindingsOn(rowPhone);
        ViewDataBinding.executeBindingsOn(rowLocation);
        ViewDataBinding.executeBindingsOn(rowUnblockFriends);
    }
}
