/*
 * Binds a guest-writer dialog from two variables, a GuestWriter and a Cta, and also observes the
 * writer's UserProfileModel for changes. Setters and profile callbacks each set their own dirty
 * bit. executeBindings then walks from guestWriter to writer to profile and registers the profile
 * as observed field 0. It refreshes only the views whose masks match the set bits. The bits are: 1
 * for profile field 0, 2 for a new guest writer, 4 for a new cta, 8 for profile field 110, and 16
 * for a full invalidation.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.R;
import com.miretra.android.flow.clubs.model.Cta;
import com.miretra.android.flow.clubs.model.GuestWriter;
import com.miretra.android.flow.clubs.model.Writer;
import com.miretra.android.lwcore.model.UserProfileModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.AppBindingKt;
import app.binding.ImageBinding;

public class GuestWriterBinding2 extends DialogWriterBottomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    private long mDirtyFlags;
    @NonNull
    private final ScrollView mRootLayout;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        // The dialog content container is found by id at index 6; indices 1 to 5 come from the
        // layout's binding tags.
        VIEW_IDS.put(R.id.lin_dialog_content, 6);
    }

    public GuestWriterBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
    }

    private GuestWriterBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable local field, which executeBindings fills with the profile.
        super(bindingComponent, root, 1, (Button) bindings[5], (ImageView) bindings[1], (RelativeLayout) bindings[6], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.actionButton.setTag(null);
        this.avatarImage.setTag(null);
        this.mRootLayout = (ScrollView) bindings[0];
        this.mRootLayout.setTag(null);
        this.nameText.setTag(null);
        this.roleText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeProfile((UserProfileModel) object, fieldId);
    }

    private boolean onChangeProfile(UserProfileModel UserProfileModel, int fieldId) {
        // Field 110 sets bit 8, which only reloads the avatar; field 0 sets bit 1, which refreshes
        // every profile-bound view; any other field is ignored.
        if (fieldId != 0) {
            if (fieldId != 110) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 153 selects setGuestWriter and 26 selects setCta; other ids return false.
        if (153 == variableId) {
            setGuestWriter((GuestWriter) variable);
            return true;
        } else if (26 == variableId) {
            setCta((Cta) variable);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setCta(@Nullable Cta Cta) {
        this.mCta = Cta;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setGuestWriter(@Nullable GuestWriter GuestWriter) {
        this.mGuestWriter = GuestWriter;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        Writer writer;
        UserProfileModel profile;
        String clubOwnerActionTxt = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        GuestWriter guestWriter = this.mGuestWriter;
        Cta cta = this.mCta;
        String avatar = null;
        String description = null;
        String fullName = null;
        String title = null;
        // Mask 27 is bits 1, 2, 8 and 16; bit 4 (cta) is left out, so a new cta alone skips the
        // profile lookup.
        if ((dirtyFlags & 27) != 0) {
            if (guestWriter != null) {
                writer = guestWriter.getWriter();
            } else {
                writer = null;
            }
            // A null guest writer or writer leaves profile null; registering null then stops
            // observing any earlier profile, and every profile value stays null.
            if (writer != null) {
                profile = writer.getProfile();
            } else {
                profile = null;
            }
            // observe the profile for changes
            updateRegistration(0, profile);
            if (profile != null) {
                avatar = profile.getProfileImageURL();
            }
            // Mask 19 is bits 1, 2 and 16, so a field-110 change alone reloads the avatar but
            // leaves the texts untouched: 8 & 27 is 8, but 8 & 19 is 0.
            if ((dirtyFlags & 19) != 0 && profile != null) {
                fullName = profile.getFullName();
                title = profile.getTitle();
                description = profile.getDescription();
            }
        }
        // Mask 20 is bits 4 and 16: a new cta or a full invalidation relabels the action button.
        if ((dirtyFlags & 20) != 0) {
            if (cta != null) {
                clubOwnerActionTxt = cta.getLabel();
            }
        }
        if ((dirtyFlags & 20) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, clubOwnerActionTxt);
        }
        if ((dirtyFlags & 27) != 0) {
            ImageBinding.loadImageWithFallback(this.avatarImage, avatar);
        }
        if ((dirtyFlags & 19) != 0) {
            AppBindingKt.setLinkText(this.nameText, description);
            TextViewBindingAdapter.setText(this.roleText, title);
            TextViewBindingAdapter.setText(this.descriptionText, fullName);
        }
    }
}
