/*
 * Shows one supporter row from an EmojiListResponse.Data. setEmojiData and setSupporterName store
 * their value, set the single dirty bit and request a pass, and executeBindings draws the user's
 * profile into the name and photo views. setVariable accepts no id, so values arrive only through
 * those setters. The dirty flag, read and cleared under this object's lock, is the state the
 * setters and the pass share.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.miretra.android.R;
import com.miretra.android.appdata.dto.response.emoji.EmojiListResponse;
import com.miretra.android.view.widgets.EmojisLayout;

/**
 * Binding of the item_emoji_supporter_layout layout, over the fields and setters of
 * EmojiSupporterBinding. Its views are found by id.
 */
public class EmojiItemBinding3 extends EmojiSupporterBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root; these three ids take slots 1 to 3, matching the order of the
        // superclass constructor's view arguments.
        sViewsWithIds.put(com.miretra.android.R.id.emoji_container, 1);
        sViewsWithIds.put(com.miretra.android.R.id.avatar_view, 2);
        sViewsWithIds.put(com.miretra.android.R.id.title_text, 3);
    }

    private long mDirtyFlags = -1L;

    public EmojiItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array length: the root plus three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private EmojiItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (EmojisLayout) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setSupporterName(@Nullable String supporterName) {
        this.supporterName = supporterName;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setEmojiData(@Nullable EmojiListResponse.Data emojiData) {
        this.emojiData = emojiData;
        // The bit is set under the lock before requestRebind, so the scheduled pass sees it.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing right after copying keeps a bit set by a later setter for the next pass.
            mDirtyFlags = 0;
        }
        // The supporter's name and photo.
        if (dirtyFlags != 0) {
            // The profile is null when emojiData or its user is null, so both helpers receive null
            // and the pass does not throw. With a user present, both helpers get the same profile
            // object.
            com.miretra.android.lwcore.model.UserProfileModel profile =
                    emojiData != null && emojiData.getUser() != null ? emojiData.getUser().getProfile() : null;
            app.binding.AppBindingKt.setUserFullName(titleText, profile);
            app.binding.AppBindingKt.loadProfileImageWithOptions(avatarView, profile);
        }
    }
}
