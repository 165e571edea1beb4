/*
 * Shows a reaction count on a comment row and forwards taps on it to a CommentActionListener.
 * setComment sets bit 0x1, setAuthor sets 0x2 and invalidateAll sets 0x4. From the comment's self
 * flag and its ubuntuBy map, executeBindings works out the count text and whether the count view
 * is shown, and it attaches the click listener on a full rebind. onItemClick reads the current
 * comment and author when the tap happens, so changing the author needs no rebind.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.comments.CommentActionListener;
import app.listener.PositionClickListener;

import com.airbnb.lottie.LottieAnimationView;
import com.miretra.android.R;
import com.miretra.android.appdata.dto.comments.PostCommentModel;
import com.miretra.android.appdata.dto.comments.UbuntuBy;
import com.miretra.android.view.widgets.HapticTextView;

import java.util.HashMap;

public class PostCommentBinding13 extends PostCommentBinding12 implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Both views are found by id at slots 2 and 3 and receive no bound values.
        sViewsWithIds.put(R.id.emoji_for_logged_user, 2);
        sViewsWithIds.put(R.id.iv_ubantu, 3);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    private long mDirtyFlags = -1L;

    public PostCommentBinding13(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PostCommentBinding13(
        DataBindingComponent bindingComponent,
        View root,
        Object[] bindings
    ) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (LinearLayout) bindings[2]
            , (LottieAnimationView) bindings[3]
            , (HapticTextView) bindings[1]
        );
        this.rootLayout.setTag(null);
        this.commentText.setTag(null);

        setRootTag(root);
        // listeners
        mCallback = new PositionClickListener(this, 1);
        // The listener with id 1 is created just before this call, so it exists by the time the
        // first pass attaches it; onItemClick ignores that id.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 98 routes to setComment and 19 routes to setAuthor; any other id returns false.
        if (98 == variableId) {
            setComment((PostCommentModel) variable);
        }
        else if (19 == variableId) {
            setAuthor((CommentActionListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void onItemClick(int positionClickListener, android.view.View view)  {
        PostCommentModel comment = this.comment;
        CommentActionListener author = this.author;
        // With no author the tap is ignored; the comment is passed on as it is and may be null.
        boolean activeField = (author != null);
        if (activeField)  {
            // listener callback
            author.onUbuntuByClick(comment);
        }
    }

    @Override
    public void setAuthor(@Nullable CommentActionListener Author) {
        this.author = Author;
        synchronized(this) {
            // No mask in executeBindings includes the author bit, so a new author schedules a pass
            // that updates no view; the listener picks up the author when tapped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setComment(@Nullable PostCommentModel Comment) {
        this.comment = Comment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // comment
        PostCommentModel comment = this.comment;
        // comment.self
        boolean commentSelf = false;
        // comment.ubuntuBy == null
        boolean commentUbuntuByIsNull = false;
        // comment.ubuntuBy
        HashMap<String, UbuntuBy> commentUbuntuBy = null;
        // !comment.self
        boolean commentSelfNot = false;
        // "" + comment.ubuntuBy.size()
        String commentUbuntuByCount = null;
        // comment.ubuntuBy is null or empty ? "" : "" + comment.ubuntuBy.size()
        String commentUbuntuByIs = null;
        // comment.ubuntuBy != null ? comment.ubuntuBy.size() : 0
        int commentUbuntuByInt0 = 0;
        boolean commentUbuntuByInt0IsZero = false;
        // !comment.self || comment.ubuntuBy == null
        boolean commentSelfNotOrUbuntuByIsNull = false;
        // comment.ubuntuBy is null or empty
        boolean commentUbuntuByIsNullOrEmpty = false;
        // the count is hidden unless it is the user's own comment with reactions
        boolean commentTextHidden = true;
        int commentUbuntuByIsNullOrEmptyVismDirtyFlags2VISIBLE3 = 0;

        // 0x5 is the comment bit plus the full-rebind bit. A null comment leaves self false and
        // ubuntuBy null, which ends in empty, hidden text.
        if ((dirtyFlags & 0x5L) != 0) {

            if (comment != null) {
                // read comment.self
                commentSelf = comment.getSelf();
                // read comment.ubuntuBy
                commentUbuntuBy = comment.getUbuntuBy();
            }

                // read !comment.self
                commentSelfNot = !commentSelf;
                commentUbuntuByIsNull = commentUbuntuBy == null;
            // Bits 0x8 and above are set only in this local copy and select later steps; 0x8 means
            // the map is non-null.
            if((dirtyFlags & 0x5L) != 0) {
                if(commentSelfNot) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(commentUbuntuByIsNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // Runs only when the 0x8 branch bit was set, so size() is called only on a non-null map.
        if ((dirtyFlags & 0x8L) != 0) {

                // read comment.ubuntuBy != null ? comment.ubuntuBy.size() : 0
                commentUbuntuByInt0 = (((commentUbuntuBy) != null) ? (commentUbuntuBy.size()) : (0));

                // read comment.ubuntuBy != null ? comment.ubuntuBy.size() : 0 == 0
                commentUbuntuByInt0IsZero = (commentUbuntuByInt0) == (0);
        }
        if ((dirtyFlags & 0x5L) != 0) {

                commentSelfNotOrUbuntuByIsNull = (commentSelfNot) ? (true) : (commentUbuntuByIsNull);
            if((dirtyFlags & 0x5L) != 0) {
                if(commentSelfNotOrUbuntuByIsNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

                commentUbuntuByIsNullOrEmpty = (commentUbuntuByIsNull) ? (true) : (commentUbuntuByInt0IsZero);
            if((dirtyFlags & 0x5L) != 0) {
                if(commentUbuntuByIsNullOrEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        // 0xa00 matches 0x800 (own comment with a non-null map) or 0x200 (non-empty map); both
        // cases reread the size, but only 0x200 builds the count string.
        if ((dirtyFlags & 0xa00L) != 0) {

            if (commentUbuntuBy != null) {
                commentUbuntuByInt0 = commentUbuntuBy.size();
            }
            if ((dirtyFlags & 0x800L) != 0) {
                commentUbuntuByInt0IsZero = (commentUbuntuByInt0) == (0);
            }
            if ((dirtyFlags & 0x200L) != 0) {
                commentUbuntuByCount = "" + commentUbuntuByInt0;
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

                // read comment.ubuntuBy is null or empty ? "" : "" + comment.ubuntuBy.size()
                commentUbuntuByIs = (commentUbuntuByIsNullOrEmpty) ? ("") : (commentUbuntuByCount);
                // The count is hidden when the comment is not the user's own, when the map is
                // null, or when it is empty. For example, self true with 3 entries gives text "3"
                // and VISIBLE, while self false with 2 entries gives text "2" but GONE.
                commentTextHidden = (commentSelfNotOrUbuntuByIsNull) ? (true) : (commentUbuntuByInt0IsZero);
            if((dirtyFlags & 0x5L) != 0) {
                if(commentTextHidden) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                commentUbuntuByIsNullOrEmptyVismDirtyFlags2VISIBLE3 = (commentTextHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is attached only on a full rebind, which the constructor triggers, not
            // on every comment change.
            this.commentText.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.commentText, commentUbuntuByIs);
            this.commentText.setVisibility(commentUbuntuByIsNullOrEmptyVismDirtyFlags2VISIBLE3);
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 selects the listener block and, through mask 0x5, the text and visibility
                // update as well.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
