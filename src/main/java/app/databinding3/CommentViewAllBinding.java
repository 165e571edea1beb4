/*
 * Shows a view-all label for a post comment and forwards taps on it to a comment action listener.
 * setComment() and setViewModel() store their values, mark bits and request a rebind. The binding
 * pass builds the label from the comment's count and, on an invalidate-all pass, attaches one
 * click listener to the text view. A tap reaches onItemClick(), which reads the current comment
 * and view model at that moment, so a later view model change needs no view update.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.comments.CommentActionListener;
import app.listener.PositionClickListener;
import com.miretra.android.appdata.dto.comments.PostCommentModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

@SuppressWarnings("unchecked")
public class CommentViewAllBinding extends PostCommentBinding6 implements PositionClickListener.ItemClickCallback {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    
    private static final SparseIntArray sViewsWithIds;
    
    
    // 0x1: comment changed, 0x2: viewModel changed, 0x4: invalidate all
    private long dirtyFlags = -1L;
    
    /**
     * A single listener serves the life of the binding; it is built with this binding as its item
     * click callback and source id 1.
     */
    private final View.OnClickListener mCallback;
    
    
    static {
        // There are no includes and no id-only views; the single slot holds the root text view.
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    
    public CommentViewAllBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
    }
    
    
    private CommentViewAllBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange always returns
        // false.
        super(bindingComponent, view, 0
                , (TextView) bindings[0]
        );
        this.bodyText.setTag(null);
        this.setRootTag(view);
        // The listener is created before invalidateAll(), so it already exists when the invalidate-all pass
        // attaches it.
        this.mCallback = new PositionClickListener(this, 1);
        this.invalidateAll();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (98 == variableId) {
            this.setComment((PostCommentModel) variable);
        } else if (19 == variableId) {
            this.setViewModel((CommentActionListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    
    /**
     * sourceId and view are ignored; the comment passed on may be null, and with no view model set
     * the tap does nothing.
     */
    @Override
    public final void onItemClick(int sourceId, View view) {
        PostCommentModel comment = this.mComment;
        CommentActionListener viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.onViewAllComments(comment);
        }
    }
    
    /**
     * Bit 0x2 changes no view during the pass; the view model is read only when the text is
     * tapped.
     */
    @Override
    public void setViewModel(CommentActionListener ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setComment(PostCommentModel Comment) {
        this.mComment = Comment;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String ViewAllCommentsStringViewAllCommentStringComments = null;
        java.lang.String bodyText = null;
        int CommentNoInt1 = 0;
        boolean CommentNoInt1_boolean0 = false;
        
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PostCommentModel comment = this.mComment;
        
        // 0x5 covers comment changed (0x1) and invalidate all (0x4), so a view model change alone
        // leaves the label as it is.
        if ((dirtyFlags & 0x5L) != 0) {
            
            
            // A null comment leaves the count at 0, which selects the plain label below.
            if (comment != null) {
                // read Comment.commentNo
                CommentNoInt1 = comment.getCommentNo();
            }
            // read Comment.commentNo > 1
            CommentNoInt1_boolean0 = (CommentNoInt1) > (1);
            // 0x10 records locally that the count is above 1 and gates building the numbered
            // label; 0x8 marks the other case.
            if ((dirtyFlags & 0x5L) != 0) {
                if (CommentNoInt1_boolean0) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            
        }
        if ((dirtyFlags & 0x10L) != 0) {
            
            // Example: a count of 5 gives "View All 5 Comments".
            bodyText = "View All " + CommentNoInt1 + " Comments";
        }
        // Counts of 1 or less, including the 0 from a null comment, fall back to the fixed label
        // without a number.
        if ((dirtyFlags & 0x5L) != 0) {
            
            if(CommentNoInt1_boolean0) {
                ViewAllCommentsStringViewAllCommentStringComments = bodyText;
            } else {
                ViewAllCommentsStringViewAllCommentStringComments = "View All Comments";
            }
        }
        // Only an invalidate-all pass, the first one included, attaches the listener; comment
        // updates leave it in place.
        if ((dirtyFlags & 0x4L) != 0) {
            
            this.bodyText.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            
            TextViewBindingAdapter.setText(this.bodyText, ViewAllCommentsStringViewAllCommentStringComments);
        }
    }
    
}
