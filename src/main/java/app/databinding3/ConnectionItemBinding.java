/*
 * Binds a conversation user and a nullable Boolean flag to a row. The user's profile drives the
 * avatar and two text views, and the flag drives one view's visibility. Setters set a dirty bit
 * and request a rebind. executeBindings then reads only the inputs selected by those bits. The
 * user's profile is observed, so a change to it refreshes the three profile-driven views.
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

import app.binding.AppBindingKt;

import com.miretra.android.appdata.dto.response.conversation.ConUser;
import com.miretra.android.lwcore.model.UserProfileModel;

public class ConnectionItemBinding extends ConversationUserBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // This layout includes no other layouts.
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(com.miretra.android.R.id.barrierEndItems, 5);
        VIEWS_WITH_IDS.put(com.miretra.android.R.id.barrierStartItems, 6);
    }

    public ConnectionItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are used: 0 to 4 for bound views and 5 to 6 for the two barriers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
    }
    private ConnectionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed field: the user's profile at slot 0.
        super(bindingComponent, root, 1
            , (Barrier) bindings[5]
            , (Barrier) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        this.rootLayout.setTag(null);
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        this.lastSeenText.setTag(null);
        this.unreadText.setTag(null);
        setRootTag(root);
        // invalidate all pending bindings
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit and is part of both masks 0xa and 0xd.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 126 stores into the online field through setEnabled, and id 108 sets the user. Any
        // other id returns false.
        if (126 == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (108 == variableId) {
            setUser((ConUser) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProfile((UserProfileModel) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of all properties
    private boolean onChangeProfile(UserProfileModel Profile, int fieldId) {
        // Only a whole-object change (fieldId 0) sets bit 0x1, which falls in mask 0xd.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock so that concurrent setters mark the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean enabled = this.online;
        // safeUnbox(enabled)
        boolean safeUnboxEnabled = false;
        ConUser user = this.conUser;
        // safeUnbox(enabled) ? VISIBLE : GONE
        int enabledViewVISIBLEViewGONE = 0;
        // user.profile
        UserProfileModel userProfile = null;

        // 0xa means the flag changed (0x2) or a full refresh is due (0x8).
        if ((dirtyFlags & 0xaL) != 0) {

                // read safeUnbox(enabled)
                safeUnboxEnabled = safeUnbox(enabled);
                if ((dirtyFlags & 0xaL) != 0) {

                        if (safeUnboxEnabled) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                }

                // read safeUnbox(enabled) ? VISIBLE : GONE
                enabledViewVISIBLEViewGONE = ((safeUnboxEnabled) ? (View.VISIBLE) : (View.GONE));
        }

        // 0xd means profile (0x1), user (0x4) or full refresh (0x8). A null user leaves the
        // profile null.
        if ((dirtyFlags & 0xdL) != 0) {

                if (user != null) {
                    // read user.profile
                    userProfile = user.getProfile();
                }
                // Observes the new profile, replacing any previous one at slot 0, so its changes
                // call onChangeProfile.
                updateRegistration(0, userProfile);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // All three adapters receive the same possibly-null profile.
            AppBindingKt.loadProfileImageWithOptions2(this.avatarImage, userProfile);
            AppBindingKt.setUserFullName(this.nameText, userProfile);
            AppBindingKt.setUserInitials2(this.lastSeenText, userProfile);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // unreadText is VISIBLE when the flag is true and GONE when it is false or null.
            this.unreadText.setVisibility(enabledViewVISIBLEViewGONE);
        }
    }
    /**
     * Stores into online, marks bit 0x2 and notifies id 126.
     */
    public void setEnabled(@Nullable Boolean Enabled) {
        this.online = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }
    /**
     * Marks bit 0x4. The profile is re-read and re-registered on the next pass.
     */
    public void setUser(@Nullable ConUser User) {
        this.conUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
