/*
 * Concrete binding for a comment row made of a root layout, an image and a text. setCommentAuthor,
 * setCommentState and setComment each store their value, mark a bit and request a rebind.
 * executeBindings attaches two click listeners on a full bind and loads the author's image and
 * initials when the author changes. The listeners lead to onItemClick, which hands the current
 * comment to the stored CommentActionListener. The presenter and comment are therefore read at
 * click time and need no bind step of their own.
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

import app.comments.CommentActionListener;
import app.listener.PositionClickListener;

import com.miretra.android.appdata.dto.comments.PostCommentModel;
import com.miretra.android.lwcore.model.UserProfileModel;

public class PostCommentBinding4 extends PostCommentBinding3 implements
        PositionClickListener.ItemClickCallback {

    /**
     * With no includes and no id-only views, mapBindings fills three slots: 0 for the root, 1 for
     * the image and 2 for the text.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit 1 is the author, set by the setter or by a change inside the observed profile. Bit 2 is
     * the comment state, 4 the comment and 8 a full rebind from invalidateAll. The field starts
     * with all bits set.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final View.OnClickListener replyClickListener;

    @NonNull
    private final View.OnClickListener likeClickListener;

    @NonNull
    private final ConstraintLayout rootLayout;

    public PostCommentBinding4(
            @NonNull final DataBindingComponent bindingComponent,
            @NonNull final View root
    ) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds)
        );
    }

    private PostCommentBinding4(@NonNull final DataBindingComponent bindingComponent,
                                       @NonNull final View root,
                                       final Object[] bindings
    ) {
        super(bindingComponent, root, 1
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        // The superclass takes only the image and the text, so the root layout is kept here.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.authorImage.setTag(null);
        this.commentText.setTag(null);
        setRootTag(root);
        // Each listener is built once per binding and reused, and the numbers 1 and 2 match the
        // cases that onItemClick switches on.
        this.replyClickListener = new PositionClickListener(this, 1);
        this.likeClickListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Ids 98, 19 and 22 map to the author, presenter and comment setters, and other ids return
        // false. A value of the wrong type throws ClassCastException.
        if (98 == variableId) {
            setCommentAuthor((UserProfileModel) variable);
        } else if (19 == variableId) {
            setCommentState((CommentActionListener) variable);
        } else if (22 == variableId) {
            setComment((PostCommentModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onItemClick(final int position, final View view) {
        // Both cases do the same thing. With a non-null presenter, onAction receives the current
        // comment, which may be null; with no presenter the click is dropped. Any other position
        // does nothing.
        switch (position) {
            case 1: {
                final CommentActionListener presenter = this.presenter;
                final PostCommentModel comment = this.mComment;
                boolean presenterNotNull = false;
                if (presenter != null) {
                    presenterNotNull = true;
                }
                if (presenterNotNull) {
                    presenter.onAction(comment);
                }
                break;
            }
            case 2: {
                final CommentActionListener presenter1 = this.presenter;
                final PostCommentModel comment1 = this.mComment;
                boolean presenterNotNull1 = false;
                if (presenter1 != null) {
                    presenterNotNull1 = true;
                }
                if (presenterNotNull1) {
                    presenter1.onAction(comment1);
                }
                break;
            }
        }
    }

    @Override
    public void setCommentState(@Nullable final CommentActionListener presenter) {
        this.presenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setComment(@Nullable final PostCommentModel comment) {
        this.mComment = comment;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setCommentAuthor(@Nullable final UserProfileModel commentAuthor) {
        // The new author is registered as local field 0 before the field is written. Its property
        // changes then come back through onFieldChange and set bit 1.
        updateRegistration(0, commentAuthor);
        this.mCommentAuthor = commentAuthor;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        final UserProfileModel commentAuthor = this.mCommentAuthor;

        // Bits 2 and 4 appear in no mask, because the listeners read presenter and comment only
        // when clicked. Only bit 8 attaches the listeners, so this happens on each invalidateAll.
        if ((dirtyFlags & 8L) != 0) {
            this.authorImage.setOnClickListener(this.replyClickListener);
            this.commentText.setOnClickListener(this.likeClickListener);
        }

        // 9 is an author change or a full rebind. Both helpers receive the author even when it is
        // null.
        if ((dirtyFlags & 9L) != 0) {
            app.binding.AppBindingKt.loadProfileImageWithOptions(this.authorImage, commentAuthor);
            app.binding.AppBindingKt.setUserInitials(this.commentText, commentAuthor);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 8 replaces any earlier bits, and nothing is lost because 8 is in both
            // masks that executeBindings tests.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId,
                                    @NonNull final Object object,
                                    final int fieldId
    ) {
        // Only local field 0, the registered author, is observed. fieldId 0 sets bit 1, and any
        // other id is ignored.
        switch (localFieldId) {
            case 0:
                return this.onChangeUserProfile((UserProfileModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeUserProfile(@Nullable final UserProfileModel userProfileModel,
                                        final int fieldId
    ) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }
}
