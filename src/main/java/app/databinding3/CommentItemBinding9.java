/*
 * Binds a PostCommentModel and a CommentActionListener to a comment row whose likeCount text shows
 * the number of entries in the comment's ubuntuBy map. Each setter stores its value, sets a dirty
 * bit (0x1 comment, 0x2 author, 0x4 full rebind) and requests a rebind. executeBindings derives
 * the label and its visibility from the comment and writes both to likeCount. A click on likeCount
 * goes through a PositionClickListener created with this binding as its callback, and onItemClick
 * reads the current author and comment at click time. Because of that, changing only the author
 * needs no view update.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.miretra.android.R;
import com.miretra.android.appdata.dto.comments.PostCommentModel;
import com.miretra.android.appdata.dto.comments.UbuntuBy;

import app.comments.CommentActionListener;

import java.util.HashMap;

public class CommentItemBinding9 extends PostCommentBinding11 implements app.listener.PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Views that have an id but no binding expression; they sit at indices 2 and 3 of the mapped
     * array.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.emoji_for_logged_user, 2);
        viewsWithIds.put(R.id.iv_ubantu, 3);
    }

    // listeners
    private final android.view.View.OnClickListener androidViewViewOnClickListener;

    // pending binding bits
    private long dirtyFlags = -1;

    public CommentItemBinding9(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private CommentItemBinding9(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (LinearLayout) bindings[2]
        , (LottieAnimationView) bindings[3]
        , (TextView) bindings[1]
        );
        this.root.setTag(null);
        this.likeCount.setTag(null);
        setRootTag(root);
        // Created once with this binding as its ItemClickCallback and id 1, then attached during
        // the first executeBindings.
        androidViewViewOnClickListener = new app.listener.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 98 is the comment and id 19 the author; any other id returns false.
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
    public void setAuthor(@Nullable CommentActionListener Author) {
        this.mAuthor = Author;
        synchronized(this) {
            // Bit 0x2 is never tested in executeBindings, so an author change only schedules a
            // pass that touches no view; the new author takes effect on the next click.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setComment(@Nullable PostCommentModel Comment) {
        this.mComment = Comment;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        PostCommentModel comment = this.mComment;
        String likeCountText = null;
        boolean hideLikeCount = true;
        int likeCountVisibility = 0;
        HashMap<String, UbuntuBy> commentUbuntuBy;
        boolean commentSelfNot;
        boolean commentUbuntuByIsNull;
        // Mask 0x5 matches a comment change or a full rebind. Of the bits ORed into the local copy
        // below, three decide which derived values are computed later in this same pass: 0x8 marks
        // a non-null map, 0x800 the user's own comment with a map, and 0x200 a map that is
        // non-null and non-empty.
        if ((dirtyFlagsLocal & 0x5L) != 0) {
            boolean commentSelf;
            if (comment != null) {
                // read comment.self
                commentSelf = comment.getSelf();
                // read comment.ubuntuBy
                commentUbuntuBy = comment.getUbuntuBy();
            } else {
                commentUbuntuBy = null;
                // A null comment is treated as not the user's own and as having no map.
                commentSelf = false;
            }
            commentSelfNot = !commentSelf;
            commentUbuntuByIsNull = commentUbuntuBy == null;
            if((dirtyFlagsLocal & 0x5L) != 0) {
                if(commentSelfNot) {
                        dirtyFlagsLocal |= 0x100L;
                }
                else {
                        dirtyFlagsLocal |= 0x80L;
                }
            }
            if((dirtyFlagsLocal & 0x5L) != 0) {
                if(commentUbuntuByIsNull) {
                        dirtyFlagsLocal |= 0x10L;
                }
                else {
                        dirtyFlagsLocal |= 0x8L;
                }
            }
        } else {
            commentUbuntuBy = null;
            commentSelfNot = false;
            commentUbuntuByIsNull = false;
        }

        int commentUbuntuBySize;
        boolean commentUbuntuByIsEmpty;
        // The size is read only when the map is non-null; for a null map the empty flag stays
        // false and the null check alone decides the outcome.
        if ((dirtyFlagsLocal & 0x8L) != 0) {
            if (commentUbuntuBy != null) {
                commentUbuntuBySize = commentUbuntuBy.size();
            } else {
                commentUbuntuBySize = 0;
            }
            commentUbuntuByIsEmpty = commentUbuntuBySize == 0;
        } else {
            commentUbuntuBySize = 0;
            commentUbuntuByIsEmpty = false;
        }

        // true when the comment is not the user's own or has no reactions map
        boolean notSelfOrUbuntuByNull;
        if ((dirtyFlagsLocal & 0x5L) != 0) {
            // Example: a comment that is not the user's own gives true here, whatever its map
            // holds.
            notSelfOrUbuntuByNull = commentSelfNot ? true : commentUbuntuByIsNull;
            if((dirtyFlagsLocal & 0x5L) != 0) {
                if(notSelfOrUbuntuByNull) {
                        dirtyFlagsLocal |= 0x1000L;
                }
                else {
                        dirtyFlagsLocal |= 0x800L;
                }
            }
        } else {
            notSelfOrUbuntuByNull = false;
        }

        boolean ubuntuByNullOrEmpty;
        if ((dirtyFlagsLocal & 0x5L) != 0) {
            // Example: a null map, or one with zero entries, gives true, which later yields an
            // empty label.
            ubuntuByNullOrEmpty = commentUbuntuByIsNull ? true : commentUbuntuByIsEmpty;
            if((dirtyFlagsLocal & 0x5L) != 0) {
                if(ubuntuByNullOrEmpty) {
                        dirtyFlagsLocal |= 0x400L;
                }
                else {
                        dirtyFlagsLocal |= 0x200L;
                }
            }
        } else {
            ubuntuByNullOrEmpty = false;
        }

        String commentUbuntuBySizeString;
        // Mask 0xa00 matches when the map is non-null and either non-empty (0x200) or on the
        // user's own comment (0x800); the size is read again from the map here.
        if ((dirtyFlagsLocal & 0xa00L) != 0) {
            if (commentUbuntuBy != null) {
                // read comment.ubuntuBy.size()
                commentUbuntuBySize = commentUbuntuBy.size();
            }
            if ((dirtyFlagsLocal & 0x800L) != 0) {
                commentUbuntuByIsEmpty = commentUbuntuBySize == 0;
            }
            if ((dirtyFlagsLocal & 0x200L) != 0) {
                // Example: a map with 3 entries becomes the label "3".
                commentUbuntuBySizeString = "" + commentUbuntuBySize;
            } else {
                commentUbuntuBySizeString = null;
            }
        } else {
            commentUbuntuBySizeString = null;
        }

        if ((dirtyFlagsLocal & 0x5L) != 0) {
            // Worked cases: the user's own comment with 3 entries gives "3" and stays visible,
            // since visibility 0 is View.VISIBLE. Another user's comment with 3 entries also gets
            // "3", but hideLikeCount stays true, so the view is GONE. A null map gives "" and
            // GONE, and so does the user's own comment with an empty map.
            likeCountText = ubuntuByNullOrEmpty ? "" : commentUbuntuBySizeString;
            if (!notSelfOrUbuntuByNull) {
                hideLikeCount = commentUbuntuByIsEmpty;
            }
            if((dirtyFlagsLocal & 0x5L) != 0) {
                if(hideLikeCount) {
                        dirtyFlagsLocal |= 0x40L;
                }
                else {
                        dirtyFlagsLocal |= 0x20L;
                }
            }
            if (hideLikeCount) {
                likeCountVisibility = View.GONE;
            }
        }
        // Only the full-rebind pass attaches the listener, because the listener object never
        // changes after construction.
        if ((dirtyFlagsLocal & 0x4L) != 0) {
            this.likeCount.setOnClickListener(this.androidViewViewOnClickListener);
        }
        if ((dirtyFlagsLocal & 0x5L) != 0) {
            // Text and visibility are written together on each comment change, so the label never
            // shows a stale count.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likeCount, likeCountText);
            this.likeCount.setVisibility(likeCountVisibility);
        }
    }

    // callbacks
    @Override
    public final void onItemClick(int position, View view) {
        // comment
        com.miretra.android.appdata.dto.comments.PostCommentModel comment = this.mComment;
        // author
        app.comments.CommentActionListener author = this.mAuthor;
        // author != null
        boolean authorJavaLangObjectNull = false;

        // A null comment is passed on unchanged; without an author the click does nothing.
        authorJavaLangObjectNull = (author) != (null);
        if (authorJavaLangObjectNull) {
            author.onUbuntuCountClick(comment);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full rebind sets only 0x4, which matches mask 0x5 and so recomputes the label;
                // it also reattaches the click listener.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int variableId, Object variable, int bindingId) {
            return false;
    }
}
