/*
 * Shows three emoji images and a count for a list of reactions, and hides the whole row unless the
 * given author id matches the session's user id. Each setter stores its value, raises its own
 * dirty bit under the lock, notifies listeners and schedules a rebind. executeBindings then takes
 * and clears the flags in one step and updates only the views whose inputs changed. Bit 1 tracks
 * the emoji list, bit 2 the author id and bit 4 a full invalidation.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.daily.EmojiData;

import java.util.List;

public class EmojiReactionsBindingImpl extends EmojiReactionsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(com.miretra.android.R.id.emoji_for_logged_user, 5);
    }

    public EmojiReactionsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 98 carries the emoji list and id 5 the author id; any other id is rejected with
        // false.
        if (98 == variableId) {
            setEmojiList((List) variable);
        } else {
            if (5 != variableId) {
                return false;
            }
            setAuthorId((String) variable);
        }
        return true;
    }

    @Override
    public void setAuthorId(String authorId) {
        mAuthorId = authorId;
        synchronized (this) {
            // Bit 2 selects the visibility branch in executeBindings; it is changed under the same
            // lock that executeBindings uses to read and clear the flags.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setEmojiList(List<EmojiData> emojiList) {
        mEmojiList = emojiList;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing the flags in one locked step means a setter that runs during
            // this pass raises a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        List<EmojiData> emojiList = mEmojiList;
        String authorId = mAuthorId;
        // Mask 6 is the author-id bit plus the invalidation bit, so visibility is recomputed when
        // the author changes or when everything is invalidated.
        long authorIdChanged = dirtyFlags & 6L;
        int visibility = 0;
        if (authorIdChanged != 0L) {
            boolean isCurrentUser;
            if (authorId != null) {
                // A null author id never matches: setAuthorId(null) leaves isCurrentUser false and
                // the row ends up hidden.
                isCurrentUser = authorId.equals(utils.UserSession.getUserId());
            } else {
                isCurrentUser = false;
            }
            if (authorIdChanged != 0L) {
                // Bits 16 and 8 record the branch in the local copy only; they are never written
                // back to mDirtyFlags.
                dirtyFlags |= isCurrentUser ? 16L : 8L;
            }
            // Hidden (View.GONE) unless the author is the current user.
            if (!isCurrentUser) {
                visibility = 8;
            }
        }
        if ((dirtyFlags & 6L) != 0L) {
            // Example: an authorId equal to the session user id keeps visibility at 0, which is
            // View.VISIBLE.
            reactionsRoot.setVisibility(visibility);
        }
        // Mask 5 covers the list bit and the invalidation bit, so the images and count refresh
        // when the list changes or on the first bind, but not when only the author changes.
        if ((dirtyFlags & 5L) != 0L) {
            // All three images receive the same list and differ only in the key string passed with
            // it.
            app.binding.AppBindingKt.setEmojiDetailData(secondEmojiImage, emojiList, "EJ-2");
            app.binding.AppBindingKt.setEmojiDetailData(thirdEmojiImage, emojiList, "EJ-3");
            app.binding.AppBindingKt.setEmojiDetailData(firstEmojiImage, emojiList, "EJ-1");
            app.binding.AppBindingKt.setEmojiCount(emojiCountText, emojiList);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    private EmojiReactionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 4 are the views with binding expressions and slot 5 is the only one located
        // by id; the constructor clears the tags of slot 0 and slots 1 to 4.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (LinearLayout) bindings[5],
                (ImageView) bindings[2], (ImageView) bindings[3], (ImageView) bindings[1], (TextView) bindings[4]);
        reactionsRoot.setTag(null);
        secondEmojiImage.setTag(null);
        thirdEmojiImage.setTag(null);
        firstEmojiImage.setTag(null);
        emojiCountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
