/*
 * Binds one past-conversation row. A PastConversationModel supplies the title text and the icon's
 * visibility; a description string supplies the subtitle text and the visibility of both the
 * subtitle and the count text. Dirty bit 0x1 is the conversation, 0x2 the description and 0x8 a
 * full refresh. executeBindings reads the conversation only under mask 0x9 and the description
 * only under mask 0xa, so each setter touches just its own views. The joined flag is unboxed with
 * ViewDataBinding.safeUnbox, so a null model or a null flag counts as not joined.
 */
package app.databinding3;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.flow.conversations.model.PastConversationModel;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class PastConversationBinding extends PastConversationItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the date view, in slot 5, is found by id; the other views are found by their
        // binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.date, 5);
    }

    // views
    private final ConstraintLayout mboundView0;

    // values
    private long mDirtyFlags = -1L;

    public PastConversationBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots are needed because the highest slot used is 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PastConversationBinding(DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
        // The argument order (slots 5, 4, 3, 2, 1) must match the superclass constructor's
        // parameters; slot 5 is the date view and slot 4 the icon.
        super(bindingComponent, root, 0
                , (TextView) bindings[5],
                (ImageView) bindings[4],
                (TextView) bindings[3],
                (TextView) bindings[2],
                (TextView) bindings[1]);
        this.iconImage.setTag(null);
        this.titleText.setTag(null);
        // The root is kept in its own field because the superclass constructor does not take it.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitleText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is contained in both masks 0x9 and 0xa, so a full refresh rebinds every view.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 98 is the conversation, id 39 the description and id 64 the joined flag. Any other id
        // returns false.
        if (98 == variableId) {
            setPastConversation((PastConversationModel) variable);
        } else if (39 == variableId) {
            setDescription((String) variable);
        } else if (64 == variableId) {
            setJoined((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDescription(String Description) {
        // The description is stored in mSubtitle under bit 0x2.
        this.mSubtitle = Description;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    public void setPastConversation(PastConversationModel PastConversation) {
        // The conversation is stored in mConversation under bit 0x1.
        this.mConversation = PastConversation;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    public void setJoined(Boolean Joined) {
        this.mFavorite = Joined;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read after the snapshot and outside the lock.
        PastConversationModel pastConversation = mConversation;
        String description = mSubtitle;

        Boolean pastConversationJoined = null;
        String pastConversationLetterStatus = null;
        int descriptionVisibility = 0;
        int pastConversationJoinedVisibility = 0;

        // Mask 0x9 is the conversation (0x1) or a full refresh (0x8).
        if ((dirtyFlags & 0x9L) != 0) {

            if (pastConversation != null) {
                // read pastConversation.letterStatus
                pastConversationLetterStatus = pastConversation.getLetterStatus();
                // read pastConversation.Joined
                pastConversationJoined = pastConversation.getJoined();
            }
            // safeUnbox turns null into false, so a missing model or a missing joined value hides
            // the icon.
            boolean joined = ViewDataBinding.safeUnbox(pastConversationJoined);

            if ((dirtyFlags & 0x9L) != 0) {
                if (joined) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }

            // For example, if getJoined returns TRUE the icon is VISIBLE, while null or FALSE
            // gives GONE.
            pastConversationJoinedVisibility = joined ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // TextUtils.isEmpty is true for both null and an empty string.
            boolean descriptionEmpty = TextUtils.isEmpty(description);

            if ((dirtyFlags & 0xaL) != 0) {
                if (descriptionEmpty) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            // For example, setDescription("") gives flags 0x2. 0x2 & 0xa is nonzero and the text
            // is empty, so the subtitle and count become GONE; 0x2 & 0x9 is 0, so the icon and
            // title stay untouched.
            descriptionVisibility = !descriptionEmpty ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.iconImage.setVisibility(pastConversationJoinedVisibility);
            TextViewBindingAdapter.setText(this.titleText, pastConversationLetterStatus);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The subtitle and the count text share one visibility value, so they always appear or
            // hide together.
            TextViewBindingAdapter.setText(this.subtitleText, description);
            this.subtitleText.setVisibility(descriptionVisibility);
            this.countText.setVisibility(descriptionVisibility);
        }
    }
}
