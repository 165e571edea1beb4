/*
 * Binds a comment row layout: it takes a comment model and loads the commenter's profile image
 * into the avatar view. Each setter records what changed as a bit in dirtyFlags and asks for a
 * rebind. executeBindings later reads and clears those bits and pushes only the affected values to
 * the views. The title can be stored through setTitle, but executeBindings never reads it. All
 * access to dirtyFlags holds the instance lock, so setters and binding on different threads see a
 * consistent set of bits.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.lwcore.model.Comment;

import app.binding.ImageBinding;

public class CommentItemBinding11 extends CommentItemBinding10 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids listed here resolve to slots 2 and 3 of the bindings array. Slots 0 and 1 come from
        // views found by their binding tags, and the constructor clears those tags.
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(com.miretra.android.R.id.tv_title, 2);
        sViewsWithIds.put(com.miretra.android.R.id.tv_comment, 3);
    }

    /**
     * Bit 0x1 marks a new comment and 0x4 a full invalidation. The constructor's call to
     * invalidateAll replaces the initial all-ones value with 0x4.
     */
    private long dirtyFlags = -1;

    public CommentItemBinding11(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CommentItemBinding11(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        // The slot order must match the superclass parameters: root container from slot 0, avatar
        // image from slot 1, then the text views from slots 3 and 2.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        this.container.setTag(null);

        this.avatarImage.setTag(null);

        setRootTag(root);
        // Forces a first bind, so the avatar image is applied even if no comment is ever set.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @NonNull Object variable) {
        boolean variableSet = true;
        // Any other id returns false, so the caller can tell this layout has no such variable. A
        // value of the wrong type throws ClassCastException at the cast.
        if (98 == variableId) {
            setComment((Comment) variable);
        } else if (41 == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setComment(@Nullable Comment Comment) {
        this.comment = Comment;
        // Only the flag update is locked. notifyPropertyChanged(98) and requestRebind then
        // schedule executeBindings instead of running it here.
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    public void setTitle(@Nullable String Title) {
        this.title = Title;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        Comment.From commentgetFrom = null;
        String commentfrompprofilegetProfileImageURL = null;
        Comment.From.Profile commentfrompprofile = null;
        // The flags are copied and cleared together under the lock. A setter that runs during this
        // pass sets fresh bits and gets its own later pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Comment comment = this.comment;
        // Mask 0x5 covers both the comment bit 0x1 and the invalidate bit 0x4. For example,
        // setComment leaves 0x1, and 0x1 & 0x5 is nonzero, so the image is reapplied.
        if ((dirtyFlags & 0x5L) != 0) {

            // Each step of comment.from.profile.profileImageURL is null-checked. A missing
            // comment, sender or profile leaves the URL null instead of throwing.
            if (comment != null) {
                // read comment.from
                commentgetFrom = comment.getFrom();
            }


            if (commentgetFrom != null) {
                // read comment.from.profile
                commentfrompprofile = commentgetFrom.getProfile();
            }

            if (commentfrompprofile != null) {
                // read comment.from.profile.profileImageURL
                commentfrompprofilegetProfileImageURL = commentfrompprofile.getProfileImageURL();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The URL is passed to loadImageWithFallback even when it is null.
            ImageBinding.loadImageWithFallback(this.avatarImage, commentfrompprofilegetProfileImageURL);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any bit is set, including from construction until the first
            // executeBindings.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x4 alone already selects every binding in
            // executeBindings.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // The constructor declared zero local fields, so no observed object can report a change
        // here.
        return false;
    }
}
