/*
 * Binds an emoji row to the user behind an EmojiListResponse.Data, showing that user's profile
 * image, initials and full name. setEmoji sets a dirty bit and asks for a rebind, and
 * executeBindings later walks emoji, then user, then profile to fill the views. The profile is
 * also registered as observed local field 0, so a change notification from it sets another bit and
 * refreshes the views without a new setEmoji call. All dirty bits live in mDirtyFlags and are read
 * and written while synchronized on this.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.AppBindingKt;
import com.miretra.android.appdata.dto.response.emoji.EmojiListResponse;
import com.miretra.android.lwcore.model.UserProfileModel;
import com.miretra.android.view.widgets.EmojisLayout;

public class EmojiItemBinding2 extends ProfileEmojiTopperBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have an id but no binding expression to their slot in the bindings array.
     * The emoji layout goes to slot 4, after the tagged views in slots 0 to 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.miretra.android.R.id.emoji_layout, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mRoot;
    @NonNull
    private final android.widget.TextView mDetailView;

    /**
     * Starts with every bit set so nothing counts as clean before the first bind; invalidateAll in
     * the constructor then replaces it with the full-rebind bit.
     */
    private long mDirtyFlags = -1L;

    public EmojiItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves the layout into a five-slot array, one slot per view that the private
        // constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private EmojiItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1, because only the profile is ever observed.
        super(bindingComponent, root, 1
            , (EmojisLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags the layout used to locate bound views once each view has been found.
        this.emojiImage.setTag(null);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mDetailView = (android.widget.TextView) bindings[3];
        this.mDetailView.setTag(null);
        this.nameText.setTag(null);
        // Tags the root with this binding so DataBindingUtil can find the binding from the view
        // later.
        setRootTag(root);
        // Forces a full first bind before any variable is set; at that point every view receives
        // values derived from null.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit. It falls inside the 0xd mask used in
                // executeBindings, so every view is rewritten.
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
        // 41 routes to setEmojiName and 31 to setEmoji. Any other id returns false, which tells
        // the caller this layout has no such variable.
        if (41 == variableId) {
            setEmojiName((java.lang.String) variable);
        }
        else if (31 == variableId) {
            setEmoji((EmojiListResponse.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEmojiName(@Nullable java.lang.String EmojiName) {
        this.mEmojiName = EmojiName;
    }
    @Override
    public void setEmoji(@Nullable EmojiListResponse.Data Emoji) {
        this.mEmoji = Emoji;
        synchronized(this) {
            // 0x4 marks the emoji as changed. It lies inside the 0xd mask, so the next bind
            // re-reads user and profile.
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that property 31 changed, then schedules the rebind.
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the profile registered in executeBindings; changes reported for
                // any other local field return false.
                return onChangeProfile((UserProfileModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProfile(UserProfileModel Profile, int fieldId) {
        // fieldId 0 stands for a change to all properties. Only that case sets 0x1, and any
        // specific property id returns false, so no rebind follows.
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
        // Copies and clears the bits under the lock. A setter that runs during this bind therefore
        // sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EmojiListResponse.Data emoji = this.mEmoji;
        java.lang.String userFullName = null;
        UserProfileModel profile = null;
        EmojiListResponse.Data.User user = null;

        // 0xd joins the profile-changed, emoji-changed and full-rebind bits. For example, after
        // setEmoji the flags are 0x4, and 0x4 & 0xd = 0x4, so the chain is read.
        if ((dirtyFlags & 0xdL) != 0) {

                // Each step of emoji to user to profile falls back to null, so a missing link
                // leads to null being bound rather than an exception.
                if (emoji != null) {
                    // read emoji.user
                    user = emoji.getUser();
                }

                if (user != null) {
                    // read user.profile
                    profile = user.getProfile();
                }
                // Moves the observer onto the current profile, and registering null clears the
                // previous registration. A replaced profile therefore stops causing rebinds.
                updateRegistration(0, profile);

                if (profile != null) {
                    // read profile.fullName
                    userFullName = profile.getFullName();
                }
        }
        // Uses the same mask as the read above, so views are written exactly when the values were
        // recomputed; the adapters receive null when the chain broke.
        if ((dirtyFlags & 0xdL) != 0) {
            AppBindingKt.loadProfileImageWithOptions(this.emojiImage, profile);
            TextViewBindingAdapter.setText(this.mDetailView, userFullName);
            AppBindingKt.setUserInitials(this.nameText, profile);
        }
    }
}
