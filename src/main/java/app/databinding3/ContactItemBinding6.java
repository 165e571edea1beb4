/*
 * Binds a contact list row. A contact data object drives the avatar's visibility and, through its
 * user profile, the badge image, full name and initials. A separate status string is written into
 * the name text view. Setters store their value, set one dirty bit, notify the property id and
 * request a rebind; executeBindings later takes and clears the bits under the object lock and
 * updates only the views whose inputs changed. The contact's profile is registered as an observed
 * field, so its changes come back through onFieldChange and set their own bit.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.AppBindingKt;
import app.model3.MarkableItem;
import com.miretra.android.appdata.dto.response.ContactResponse;
import com.miretra.android.lwcore.model.UserProfileModel;

public class ContactItemBinding6 extends ContactItemBinding5 {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Maps view ids that carry no binding expression to their slots in the bindings array, here
     * slots 6 and 7.
     */
    private static final SparseIntArray VIEW_IDS;

    
    /**
     * Pending work as bits: 0x1 profile changed, 0x2 contact set, 0x4 status text set, 0x8 full
     * refresh. Every read and write happens inside synchronized(this).
     */
    private long dirtyFlags = -1;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(com.miretra.android.R.id.tvReject, 6);
        VIEW_IDS.put(com.miretra.android.R.id.pb_button, 7);
    }

    public ContactItemBinding6(DataBindingComponent bindingComponent, View root) {
        // Eight slots: slot 0 is the root, slots 1 to 5 are views found by their binding tags, and
        // slots 6 and 7 come from VIEW_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_IDS));
    }
    private ContactItemBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ImageView) bindings[5]
                , (ProgressBar) bindings[7]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[4]
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[6]
        );
        // Clears the tags that identified these views during mapping.
        this.avatarImage.setTag(null);
        this.rowLayout.setTag(null);
        this.nameText.setTag(null);
        this.badgeImage.setTag(null);
        this.statusText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first pass fills every bound view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x8 alone already passes the masks 0xb, 0xa and 0xc
            // that select every update block.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the contact's profile registered in executeBindings; any other id is
        // ignored.
        switch (localFieldId) {
            case 0: {
                return onChangeUserProfile((UserProfileModel) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeUserProfile(UserProfileModel UserProfile, int fieldId) {
        // Only field id 0 marks bit 0x1 and reports the change as handled.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The string is stored in mContactName and written into nameText when bit 0x4 is set; id 14
     * matches the case in setVariable.
     */
    public void setStatusText(String statusText) {
        this.mContactName = statusText;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    /**
     * Bit 0x2 makes the next pass recompute the avatar visibility and the three profile-driven
     * views.
     */
    public void setContact(ContactResponse.Result.MiretraUsers.Data contact) {
        this.mContactData = contact;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for unknown ids so the caller knows the variable was not consumed.
        switch(variableId) {
            case 108 :
                setContact((ContactResponse.Result.MiretraUsers.Data) variable);
                return true;
            case 14 :
                setStatusText((String) variable);
                return true;
        }
        return false;
    }

    
    @Override
    protected void executeBindings() {
        // Snapshots and resets the shared bits in one locked step, so a setter running during this
        // pass leaves its bit for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MarkableItem contactIsMarked = null;
        com.miretra.android.appdata.dto.response.ContactResponse.Result.MiretraUsers.Data contact = this.mContactData;
        int contactIsMarkedAvatarImageAndroidVISIBLEAvatarImageAndroidINVISIBLE = 0;
        com.miretra.android.lwcore.model.UserProfileModel contactProfile = null;
        java.lang.String statusText = this.mContactName;

        // Mask 0xb covers the full-refresh, contact and profile bits; any of them makes the
        // profile be read again and re-registered.
        if ((dirtyFlags & 0xbL) != 0) {



                // Mask 0xa means only a new contact or a full refresh recomputes visibility. For
                // example, bits 0x2 with a contact whose isMarked() is false give INVISIBLE, and a
                // null contact also gives INVISIBLE.
                if ((dirtyFlags & 0xaL) != 0) {

                    if (contact != null) {
                        // The contact is assigned to a MarkableItem variable, so the contact data
                        // type must be a MarkableItem.
                        contactIsMarked = contact;
                    }


                    boolean contactIsMarkedAvatarImageAndroidVISIBLE = false;
                    if (contactIsMarked != null) {
                        // read contact.isMarked()
                        contactIsMarkedAvatarImageAndroidVISIBLE = contactIsMarked.isMarked();
                    }
                    if ((dirtyFlags & 0xaL) != 0) {
                        if (contactIsMarkedAvatarImageAndroidVISIBLE) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                    // read contact.isMarked() ? View.VISIBLE : View.INVISIBLE
                    contactIsMarkedAvatarImageAndroidVISIBLEAvatarImageAndroidINVISIBLE = ((contactIsMarkedAvatarImageAndroidVISIBLE) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
            if (contact != null) {
                // read contact.getProfile()
                contactProfile = contact.getProfile();
            }
            // Points observed field 0 at the current profile, so later changes to it reach
            // onFieldChange with local id 0.
            updateRegistration(0, contactProfile);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.avatarImage.setVisibility(contactIsMarkedAvatarImageAndroidVISIBLEAvatarImageAndroidINVISIBLE);
        }
        // Mask 0xc: bit 0x4 alone updates only nameText and leaves the avatar and profile views
        // untouched.
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.nameText, statusText);
        }
        // With a null contact, contactProfile stays null and these three adapters receive null.
        if ((dirtyFlags & 0xbL) != 0) {

            AppBindingKt.loadProfileImageWithOptions(this.badgeImage, contactProfile);
            AppBindingKt.setUserFullName(this.statusText, contactProfile);
            AppBindingKt.setUserInitials(this.timeText, contactProfile);
        }
    }
}
