/*
 * Binds one listening list row from a ListenItem: the second call-to-action label, an icon button,
 * and the member's profile image, initials and full name. setListenItem marks bit 2 and requests a
 * rebind. The member profile is observed, and its changes arrive through onFieldChange as bit 1
 * for property id 0 or bit 4 for property id 110. executeBindings then picks by mask which views
 * to refresh.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;

import app.binding.AppBindingKt;
import app.binding.ImageBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.miretra.android.appdata.dto.response.listen.Cta;
import com.miretra.android.appdata.dto.response.listen.ListenItem;
import com.miretra.android.lwcore.model.UserProfileModel;

public class ListenItemBinding2 extends ListeningItemBinding {

    /**
     * No included layouts and no id-only views, so each of the six views is located by its binding
     * tag.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    private final RelativeLayout mRootLayout;

    public ListenItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ListenItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the member profile under id 0.
        super(bindingComponent, root, 1, (Button) bindings[5], (AppCompatImageButton) bindings[4], (ImageView) bindings[2], (TextView) bindings[1], (TextView) bindings[3]);
        this.mDirtyFlags = -1;
        this.playButton.setTag(null);
        this.moreButton.setTag(null);
        this.icon.setTag(null);
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Property id 0 marks bit 1, which refreshes image, initials and name. Id 110 marks bit 4,
     * which only mask 15 contains, so only the icon image reloads. Other ids report no change.
     */
    private boolean onChangeProfile(UserProfileModel userProfileModel, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (i != 110) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int i) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeProfile((UserProfileModel) object, i);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (98 != variableId) {
            return false;
        }
        setListenItem((ListenItem) variable);
        return true;
    }

    @Override
    public void setListenItem(ListenItem listenItem2) {
        this.listenItem = listenItem2;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ListenItem listenItem2 = this.listenItem;
        long profileFlags = dirtyFlags & 15;
        String itemCta2Label = null;
        String profileImageUrl = null;
        String profileName = null;
        UserProfileModel profile = null;
        // Example: a change with property id 110 gives flags 4. Mask 15 matches, so the profile
        // image URL is re-read and the icon reloaded, while 10 and 11 miss and the button,
        // initials and name stay.
        if (profileFlags != 0) {
            if ((dirtyFlags & 10) != 0) {
                Cta cta2;
                if (listenItem2 != null) {
                    cta2 = listenItem2.getCta2();
                } else {
                    cta2 = null;
                }
                if (cta2 != null) {
                    itemCta2Label = cta2.getLabel();
                }
            }
            ListenItem.Member member = null;
            if (listenItem2 != null) {
                member = listenItem2.getMember();
            }
            if (member != null) {
                profile = member.getProfile();
            }
            // The member profile is registered again on each profile pass; a null item or member
            // drops the observation.
            updateRegistration(0, profile);
            if (profile != null) {
                profileImageUrl = profile.getProfileImageURL();
            }
            if ((dirtyFlags & 11) != 0 && profile != null) {
                profileName = profile.getFullName();
            }
        }
        if ((dirtyFlags & 10) != 0) {
            TextViewBindingAdapter.setText(this.playButton, itemCta2Label);
            // setListenIcon gets the whole item rather than one field, and runs only for the item
            // or invalidate bit.
            AppBindingKt.setListenIcon(this.moreButton, listenItem2);
        }
        if (profileFlags != 0) {
            ImageBinding.loadImageWithFallback(this.icon, profileImageUrl);
        }
        if ((dirtyFlags & 11) != 0) {
            AppBindingKt.setUserInitials(this.titleText, profile);
            TextViewBindingAdapter.setText(this.subtitleText, profileName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is in every mask, so a full invalidation refreshes all six views.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }
}
