/*
 * Binds a past conversation to a row from three variables: a PastConversationModel, a joined
 * Boolean and a string set through setSubtitle. Each setter marks a dirty bit and schedules a
 * rebind. executeBindings snapshots the bits, adds derived bits that pick which texts and
 * visibilities to build, then writes only the views whose inputs changed. No local field is
 * observed, so edits inside the model appear only after setModel or invalidateAll runs again.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class PastConversationBindingImpl extends ConversationHistoryBinding {

    private static final  ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final  android.util.SparseIntArray sViewsWithIds;
    static {
        // The date view has an id but no binding tag, so this table is what places it at index 8
        // of the array mapBindings returns.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.date, 8);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    // runtime
    private long mDirtyFlags = -1L;

    public PastConversationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 9 sizes the bindings array for indexes 0 through 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PastConversationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.badgeImage.setTag(null);
        this.timeText.setTag(null);
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.countText.setTag(null);
        this.messageList.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in each mask that guards a view write, so this one bit forces all views
                // to be rewritten.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Ids 98, 64 and 52 select the model, joined and subtitle setters. An unknown id
            // returns false, and a value of the wrong type fails its cast.
            if (98 == variableId) {
                setModel((com.miretra.android.flow.conversations.model.PastConversationModel) variable);
            }
            else if (64 == variableId) {
                setJoined((java.lang.Boolean) variable);
            }
            else if (52 == variableId) {
                setSubtitle((java.lang.String) variable);
            }
            else {
                variableSet = false;
            }
        
        return variableSet;
    }

    public void setSubtitle(java.lang.String Subtitle) {
        // The value is kept in conversationId and written to countText under bit 0x4.
        this.conversationId = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    public void setJoined(java.lang.Boolean Joined) {
        // Kept in isOwn. Bit 0x2 drives the messageList and emptyText visibility, and through 0xb
        // the title and subtitle visibility.
        this.isOwn = Joined;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    public void setModel(com.miretra.android.flow.conversations.model.PastConversationModel Model) {
        // Bit 0x1 makes executeBindings re-read every model property it uses.
        this.conversation = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The local copy also collects derived bits from 0x10 upward, and these steer which values
        // below get built.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.miretra.android.flow.conversations.model.PastConversationModel model = this.conversation;
        java.lang.Integer modelCommentsCount = null;
        java.lang.String stringValueCommentcomments = null;
        java.util.List<com.miretra.android.flow.conversations.model.Members> modelMembers = null;
        java.lang.String stringValueCommentcomment = null;
        int modelCommentsCountInt = 0;
        boolean modelCommentsCountInt0 = false;
        boolean modelCommentsCountInt1 = false;
        java.lang.String modelLetterStatus = null;
        java.lang.Integer modelGetCommentsCount = null;
        java.lang.Boolean modelJoined = null;
        boolean modelJoinedBool = false;
        int modelJoinedBoolViewVISIBLEViewGONE = 0;
        int modelCommentsCountInt0ViewVISIBLEViewGONE = 0;
        // isOwn and conversationId are read once, so this pass works from a single value of each.
        java.lang.Boolean joinedBool = this.isOwn;
        boolean joinedBool1 = false;
        int joinedBool1ViewGONEViewVISIBLE = 0;
        java.lang.String modelMemberText = null;
        int joinedBool1ViewGONEModelCommentsCountInt0ViewVISIBLEViewGONE = 0;
        java.lang.String modelCommentsCountInt1StringValueCommentcommentsStringValueCommentcomment = null;
        java.lang.String subtitle = this.conversationId;

        if ((dirtyFlags & 0x9L) != 0) {


                // With a null model these reads stay null; safeUnbox then yields 0 and false, so
                // the badge is hidden and the singular string is chosen.
                if (model != null) {
                    // read model.commentsCount
                    modelCommentsCount = model.getCommentsCount();
                    // read model.letterStatus
                    modelLetterStatus = model.getLetterStatus();
                    // read model.members
                    modelMembers = model.getMembers();
                    // read model.memberText
                    modelMemberText = model.getMemberText();
                    // read model.joined
                    modelJoined = model.getJoined();
                }


                // read safeUnbox(model.commentsCount)
                modelCommentsCountInt = androidx.databinding.ViewDataBinding.safeUnbox(modelCommentsCount);
                // read safeUnbox(model.joined)
                modelJoinedBool = androidx.databinding.ViewDataBinding.safeUnbox(modelJoined);

            if ((dirtyFlags & 0x9L) != 0) {
                if (modelJoinedBool) {
                        dirtyFlags |= 0x2000L;
                } else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read safeUnbox(model.commentsCount) > 1
                modelCommentsCountInt1 = modelCommentsCountInt > 1;
                // read safeUnbox(model.joined) ? View.VISIBLE : View.GONE
                modelJoinedBoolViewVISIBLEViewGONE = modelJoinedBool ? android.view.View.VISIBLE : android.view.View.GONE;
            // 0x800 marks a count above 1 and 0x400 any other count, so only the plural or the
            // singular string is built further down.
            if ((dirtyFlags & 0x9L) != 0) {
                if (modelCommentsCountInt1) {
                        dirtyFlags |= 0x800L;
                } else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

                // read safeUnbox(joined)
                joinedBool1 = androidx.databinding.ViewDataBinding.safeUnbox(joinedBool);

            // 0x20 marks joined true and 0x10 false. Only 0x10 leads to the count-based
            // visibility, since joined true hides those views whatever the count.
            if ((dirtyFlags & 0xbL) != 0) {
                if (joinedBool1) {
                        dirtyFlags |= 0x20L;
                } else {
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if (joinedBool1) {
                        dirtyFlags |= 0x80L;
                } else {
                        dirtyFlags |= 0x40L;
                }
            }

            // The joined variable hides messageList and emptyText when true; the model's own
            // joined flag separately drives the badge.
            if ((dirtyFlags & 0xaL) != 0) {

                    // read safeUnbox(joined) ? View.GONE : View.VISIBLE
                    joinedBool1ViewGONEViewVISIBLE = ((joinedBool1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // 0xc10 combines the singular, plural and not-joined bits, the cases that need the count.
        // The model is read again because when only joined changed, the 0x9 block did not run and
        // modelCommentsCount is still null.
        if ((dirtyFlags & 0xc10L) != 0) {

                // read model.commentsCount
                modelGetCommentsCount = model != null ? model.getCommentsCount() : modelCommentsCount;

            // Example: count 1 gives "1 comment", count 3 passes the above-1 test and gives "3
            // comments", count 0 gives "0 comment".
            if ((dirtyFlags & 0x400L) != 0) {
                    stringValueCommentcomment = modelGetCommentsCount + " comment";
            }
            if ((dirtyFlags & 0x800L) != 0) {
                    stringValueCommentcomments = modelGetCommentsCount + " comments";
            }
            // safeUnbox turns a null count into 0, so a missing count also hides the title and
            // subtitle.
            if ((dirtyFlags & 0x10L) != 0) {

                    // read safeUnbox(model.commentsCount) > 0
                    modelCommentsCountInt0 = androidx.databinding.ViewDataBinding.safeUnbox(modelGetCommentsCount) > 0;
                if ((dirtyFlags & 0x10L) != 0) {
                    if (modelCommentsCountInt0) {
                            dirtyFlags |= 0x200L;
                    } else {
                            dirtyFlags |= 0x100L;
                    }
                }

                    // read safeUnbox(model.commentsCount) > 0 ? View.VISIBLE : View.GONE
                    modelCommentsCountInt0ViewVISIBLEViewGONE = ((modelCommentsCountInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Example: joined false with 2 comments gives VISIBLE, joined false with 0 gives GONE,
        // joined true gives GONE whatever the count.
        if ((dirtyFlags & 0xbL) != 0) {

                // read safeUnbox(joined) ? View.GONE : (safeUnbox(model.commentsCount) > 0 ? View.VISIBLE : View.GONE)
                joinedBool1ViewGONEModelCommentsCountInt0ViewVISIBLEViewGONE = ((joinedBool1) ? (android.view.View.GONE) : (modelCommentsCountInt0ViewVISIBLEViewGONE));
        }
        if ((dirtyFlags & 0x9L) != 0) {

                // read model.commentsCount > 1 ? model.commentsCount + " comments" : model.commentsCount + " comment"
                modelCommentsCountInt1StringValueCommentcommentsStringValueCommentcomment = ((modelCommentsCountInt1) ? (stringValueCommentcomments) : (stringValueCommentcomment));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, subtitle);
        }
        // These writes depend only on model bits. The title text is the comment-count string,
        // while its visibility is set below from joined and the count.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, modelCommentsCountInt1StringValueCommentcommentsStringValueCommentcomment);
            this.badgeImage.setVisibility(modelJoinedBoolViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, modelLetterStatus);
            app.binding.AppBindingKt.setMembersPhotos(this.messageList, modelMembers);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyText, modelMemberText);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.titleText.setVisibility(joinedBool1ViewGONEModelCommentsCountInt0ViewVISIBLEViewGONE);
            this.subtitleText.setVisibility(joinedBool1ViewGONEModelCommentsCountInt0ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.messageList.setVisibility(joinedBool1ViewGONEViewVISIBLE);
            this.emptyText.setVisibility(joinedBool1ViewGONEViewVISIBLE);
        }
    }
}
