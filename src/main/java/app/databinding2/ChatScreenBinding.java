/*
 * Binds the chat screen's views to a UserChatHistoryViewModel, which supplies reply state, message
 * input, direct-message status and user LiveData, plus two included layouts. Each observed source
 * or setter sets one bit in mDirtyFlags, and requestRebind then leads to executeBindings. That
 * method snapshots and clears the bits, recomputes only the values whose source bits are set, and
 * writes them to the views. The search input is two-way: the view model's message text fills it,
 * and hintCallback writes typed text back. invalidateAll sets bit 0x100, which is part of every
 * section mask, so a full pass runs at construction and after each invalidate.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.cometchat.pro.models.User;
import com.miretra.android.longwalksdm.model.SendReplyUiData;
import com.miretra.android.lwcommonui.CommonViewUtils;
import com.miretra.android.lwcommonui.view.UserImageView;

import app.chat3.DirectMessageStatus;
import app.chat3.TextViewExtensionsKt;
import app.chat.viewmodel.UserChatHistoryViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import kotlin.Pair;
import resources.BR;
import resources.DrawableIds;
import resources.LayoutIds;
import resources.StringRes;
import resources.ViewIds;

public class ChatScreenBinding extends ProfileBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Holds 54 binding slots. This must equal the count passed to mapBindings in the public
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(54);
        // The two included layouts sit inside the root view (index 0) and take slots 13 and 14 of
        // the bindings array, which the constructor casts to ImageBaseBinding and CardBaseBinding.
        sIncludes.setIncludes(0, new String[] {"layout_info_message", "layout_no_data"},
                new int[] {13, 14},
                new int[] {LayoutIds.layout_info_message, LayoutIds.layout_no_data});
        // Maps view ids to bindings-array slots for views that have an id but no bound expression,
        // so mapBindings knows where to put them; each slot number here must match the index the
        // constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.imageView, 15);
        sViewsWithIds.put(ViewIds.group2, 16);
        sViewsWithIds.put(ViewIds.userImageView2, 17);
        sViewsWithIds.put(ViewIds.imageView5, 18);
        sViewsWithIds.put(ViewIds.view2, 19);
        sViewsWithIds.put(ViewIds.constraintLayout2, 20);
        sViewsWithIds.put(ViewIds.imageView2, 21);
        sViewsWithIds.put(ViewIds.textView4, 22);
        sViewsWithIds.put(ViewIds.constraintLayout, 23);
        sViewsWithIds.put(ViewIds.imageView3, 24);
        sViewsWithIds.put(ViewIds.textView6, 25);
        sViewsWithIds.put(ViewIds.textView5, 26);
        sViewsWithIds.put(ViewIds.view, 27);
        sViewsWithIds.put(ViewIds.recyclerView, 28);
        sViewsWithIds.put(ViewIds.textView3, 29);
        sViewsWithIds.put(ViewIds.barrier, 30);
        sViewsWithIds.put(ViewIds.constraintLayout3, 31);
        sViewsWithIds.put(ViewIds.group, 32);
        sViewsWithIds.put(ViewIds.imageView4, 33);
        sViewsWithIds.put(ViewIds.textView7, 34);
        sViewsWithIds.put(ViewIds.linearLayout2, 35);
        sViewsWithIds.put(ViewIds.textView, 36);
        sViewsWithIds.put(ViewIds.textView2, 37);
        sViewsWithIds.put(ViewIds.textView8, 38);
        sViewsWithIds.put(ViewIds.progressBar, 39);
        // The chat screen's own views (ProfileBaseBinding's screen-named fields) take slots 40 to 53.
        sViewsWithIds.put(com.miretra.android.R.id.tv_description, 40);
        sViewsWithIds.put(com.miretra.android.R.id.grp_not_eligible, 41);
        sViewsWithIds.put(com.miretra.android.R.id.iv_close_cg, 42);
        sViewsWithIds.put(com.miretra.android.R.id.iv_scroll_down, 43);
        sViewsWithIds.put(com.miretra.android.R.id.iv_three_dot, 44);
        sViewsWithIds.put(com.miretra.android.R.id.btn_close, 45);
        sViewsWithIds.put(com.miretra.android.R.id.btn_accept, 46);
        sViewsWithIds.put(com.miretra.android.R.id.btn_decline, 47);
        sViewsWithIds.put(com.miretra.android.R.id.tv_retry, 48);
        sViewsWithIds.put(com.miretra.android.R.id.cl_no_messages, 49);
        sViewsWithIds.put(com.miretra.android.R.id.cl_community_guideline, 50);
        sViewsWithIds.put(com.miretra.android.R.id.tv_description_link, 51);
        sViewsWithIds.put(com.miretra.android.R.id.snackbar_container, 52);
        sViewsWithIds.put(com.miretra.android.R.id.progress_loader, 53);
    }

    /**
     * Both click listeners are created on first use and then reused across passes, rebound each
     * time to whichever view model is current.
     */
    private DmClickHandler dmClickHandler;
    private BlockClickHandler blockClickHandler;
    // Writes the text typed into the search input back into the view model
    private InverseBindingListener hintCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String viewModelMessageInput = TextViewBindingAdapter.getTextString(searchInput);
            UserChatHistoryViewModel viewModel = ChatScreenBinding.this.viewModel;
            // With no view model, or no message-input LiveData, the typed text is not stored
            // anywhere.
            if (viewModel != null) {
                MutableLiveData<java.lang.String> viewModelMessageInput_ = viewModel.getMessageInput();
                if (viewModelMessageInput_ != null) {
                    viewModelMessageInput_.setValue(viewModelMessageInput);
                }
            }
        }
    };

    /**
     * mapBindings walks the view tree once and fills a 54-entry array from the tagged views, the
     * includes and sViewsWithIds; the private constructor then casts its entries.
     */
    public ChatScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }

@Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeReplyState((LiveData) object, fieldId);
            case 1 :
                return onChangeInfoMessageLayout((ImageBaseBinding) object, fieldId);
            case 2 :
                return onChangeNoDataLayout((CardBaseBinding) object, fieldId);
            case 3 :
                // Slot 3 holds the view model's message-input LiveData, so its updates set bit
                // 0x8, which drives the send icon, the send button's clickability and the input
                // text.
                return onChangeHintText((MutableLiveData) object, fieldId);
            case 4 :
                return onChangeEligibility((LiveData) object, fieldId);
            case 5 :
                return onChangeUser((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInfoMessageLayout(ImageBaseBinding InfoMessageLayout, int fieldId) {
        // Only a whole-object change (BR._all), which is what a LiveData update reports, marks the
        // bit; property-level ids are ignored and return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNoDataLayout(CardBaseBinding NoDataLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEligibility(LiveData<DirectMessageStatus> Eligibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x10 reruns the status read and the status visibility chain in
                    // executeBindings.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeUser(LiveData<User> User, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x20 rebuilds primaryText and linkText from the user's name.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeReplyState(LiveData<Pair<java.lang.Boolean, SendReplyUiData>> ReplyState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 reruns the reply block: reply mode, input hint, reply texts and the
                    // footer visibility.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHintText(MutableLiveData<java.lang.String> HintText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.cardInclude.setLifecycleOwner(lifecycleOwner);
        this.cardBinding.setLifecycleOwner(lifecycleOwner);
    }
        @Override
        public boolean setVariable(int variableId, Object variable) {
          boolean variableSet = true;
            if (BR.showEmpty == variableId) {
                    setShowEmpty((java.lang.Boolean) variable);
            }
            else if (BR.viewModel == variableId) {
                    setViewModel((UserChatHistoryViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(UserChatHistoryViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is in every section mask, so a new view model re-reads every LiveData and
            // moves each observer slot from the old instances to the new ones.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setShowEmpty(java.lang.Boolean ShowEmpty) {
        this.showEmpty = ShowEmpty;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are read and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        UserChatHistoryViewModel viewModel = this.viewModel;
        // The format id is only used under the same 0x1a0 mask, so the 0 fallback is never passed
        // to getString.
        int userNameFormat = (dirtyFlags & 0x1a0L) != 0L ? StringRes.user_name_format : 0;
        LiveData<DirectMessageStatus> viewModelDmStatus;
        boolean isBlocked;
        BlockClickHandler sendClickHandler;
        Drawable sendIcon;
        boolean hasInput;
        boolean isReply;
        boolean isEligible;
        DmClickHandler replyDismissHandler;
        java.lang.String inputHint;
        java.lang.String replyToMessage;
        java.lang.String messageInput;
        java.lang.String replyToMsgUser;
        DirectMessageStatus dmStatus;
        java.lang.String userName;
        java.lang.String userNameText;
        // The masks combine 0x100 (full pass) and 0x80 (new view model) with source bits: 0x1b9
        // any read source, 0x191 reply or status, 0x181 reply, 0x188 message input, 0x190 status,
        // 0x1a0 user, and 0x180 the view model alone.
        if ((dirtyFlags & 0x1b9L) != 0L) {
            if ((dirtyFlags & 0x191L) != 0L) {
                LiveData<Pair<java.lang.Boolean, SendReplyUiData>> viewModelCommentState;
                if (viewModel != null) {
                    viewModelCommentState = viewModel.getReplyData();
                } else {
                    viewModelCommentState = null;
                }
                // Points slot 0 at the current reply LiveData, or unregisters it when null, so
                // later updates reach onFieldChange with id 0.
                updateLiveDataRegistration(0, viewModelCommentState);
                Pair<java.lang.Boolean, SendReplyUiData> commentState;
                if (viewModelCommentState != null) {
                    commentState = viewModelCommentState.getValue();
                } else {
                    commentState = null;
                }
                // safeUnbox turns a missing pair, or a null first element, into false, so no reply
                // state means no reply mode.
                isReply = safeUnbox(commentState != null ? commentState.getFirst() : null);
                if ((dirtyFlags & 0x191L) != 0L) {
                    if (isReply) {
                        // Bits above 0x100 record branch outcomes for later steps in this pass;
                        // 0x1000000 marks reply mode, which the status block below uses to refresh
                        // isEligible.
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                if ((dirtyFlags & 0x181L) != 0L) {
                    dirtyFlags |= isReply ? 0x4000000L : 0x2000000L;
                }
                if ((dirtyFlags & 0x181L) != 0L) {
                    // The hint resource depends on reply mode and is read through searchInput's
                    // resources.
                    inputHint = searchInput.getResources().getString(
                            isReply ? StringRes.comment_input_hint_with_name : StringRes.comment_input_hint);
                    SendReplyUiData sendReplyData;
                    if (commentState != null) {
                        sendReplyData = commentState.getSecond();
                    } else {
                        sendReplyData = null;
                    }
                    // Without a reply payload both reply strings stay null, which clears countText
                    // and passes null to the dateText highlight.
                    if (sendReplyData != null) {
                        replyToMessage = sendReplyData.getReplyToMessage();
                        replyToMsgUser = sendReplyData.getReplyToMsgUser();
                    } else {
                        replyToMsgUser = null;
                        replyToMessage = null;
                    }
                } else {
                    inputHint = null;
                    replyToMsgUser = null;
                    replyToMessage = null;
                }
            } else {
                isReply = false;
                replyToMsgUser = null;
                replyToMessage = null;
                inputHint = null;
            }
            // Click handlers are rebound only when the view model itself changes or on a full
            // pass, not on LiveData updates.
            if ((dirtyFlags & 0x180L) != 0L && viewModel != null) {
                if (dmClickHandler == null) {
                    dmClickHandler = new DmClickHandler();
                }
                // bind returns null for a null view model, but this branch already requires one,
                // so badgeImage always gets the cached handler here.
                replyDismissHandler = dmClickHandler.bind(viewModel);
            } else {
                replyDismissHandler = null;
            }
            if ((dirtyFlags & 0x188L) != 0L) {
                MutableLiveData<java.lang.String> viewModelMessageInput;
                if (viewModel != null) {
                    viewModelMessageInput = viewModel.getMessageInput();
                    if (blockClickHandler == null) {
                        blockClickHandler = new BlockClickHandler();
                    }
                    sendClickHandler = blockClickHandler.bind(viewModel);
                } else {
                    viewModelMessageInput = null;
                    sendClickHandler = null;
                }
                // Slot 3 registration means each write from hintCallback sets bit 0x8 and reruns
                // this block.
                updateLiveDataRegistration(3, viewModelMessageInput);
                if (viewModelMessageInput != null) {
                    messageInput = viewModelMessageInput.getValue();
                } else {
                    messageInput = null;
                }
                boolean inputEmpty;
                if (messageInput != null) {
                    inputEmpty = messageInput.isEmpty();
                } else {
                    inputEmpty = false;
                }
                if ((dirtyFlags & 0x188L) != 0L) {
                    // The paired bits record empty versus non-empty input. For example, "" gives
                    // inputEmpty true, the send_inactive icon and hasInput false, so the send
                    // button is not clickable; "hi" gives send_active and a clickable button.
                    if (inputEmpty) {
                        dirtyFlags |= 0x100000L | 0x400000L;
                    } else {
                        dirtyFlags |= 0x80000L | 0x200000L;
                    }
                }
                hasInput = !inputEmpty;
                if (inputEmpty) {
                    sendIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(editIcon.getContext(), DrawableIds.send_inactive);
                } else {
                    sendIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(editIcon.getContext(), DrawableIds.send_active);
                }
            } else {
                sendIcon = null;
                messageInput = null;
                hasInput = false;
                sendClickHandler = null;
            }
            if ((dirtyFlags & 0x190L) != 0L) {
                if (viewModel != null) {
                    viewModelDmStatus = viewModel.getDmStatus();
                } else {
                    viewModelDmStatus = null;
                }
                // Slot 4 is registered on the status LiveData here, and again below when reply
                // mode forces a fresh read.
                updateLiveDataRegistration(4, viewModelDmStatus);
                if (viewModelDmStatus != null) {
                    dmStatus = viewModelDmStatus.getValue();
                } else {
                    dmStatus = null;
                }
                isBlocked = dmStatus == DirectMessageStatus.BLOCKED;
                isEligible = dmStatus == DirectMessageStatus.ELIGIBLE;
                if ((dirtyFlags & 0x190L) != 0L) {
                    // 0x400 marks BLOCKED and 0x200 marks anything else; 0x200 later enables the
                    // NON_ELIGIBLE test.
                    if (isBlocked) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
            } else {
                viewModelDmStatus = null;
                isBlocked = false;
                dmStatus = null;
                isEligible = false;
            }
            if ((dirtyFlags & 0x1a0L) != 0L) {
                LiveData<User> viewModelUser;
                if (viewModel != null) {
                    viewModelUser = viewModel.getUserData();
                } else {
                    viewModelUser = null;
                }
                updateLiveDataRegistration(5, viewModelUser);
                User user;
                if (viewModelUser != null) {
                    user = viewModelUser.getValue();
                } else {
                    user = null;
                }
                if (user != null) {
                    userName = user.getName();
                } else {
                    userName = null;
                }
                // Formats the name into the user_name_format resource for primaryText, while
                // linkText gets the plain name.
                userNameText = getRoot().getContext().getString(userNameFormat, userName);
            } else {
                userName = null;
                userNameText = null;
            }
        } else {
            // Nothing this method reads has changed, so every value keeps its default and each
            // view write below is skipped, because each one is guarded by a mask this pass did not
            // hit.
            isEligible = false;
            hasInput = false;
            isBlocked = false;
            isReply = false;
            sendClickHandler = null;
            userName = null;
            userNameText = null;
            dmStatus = null;
            sendIcon = null;
            replyToMsgUser = null;
            messageInput = null;
            replyToMessage = null;
            inputHint = null;
            replyDismissHandler = null;
            viewModelDmStatus = null;
        }
        boolean blockedOrNonEligible;
        // In reply mode the status is re-read even when only the reply LiveData changed, so
        // isEligible matches the current status when the footer is decided. For example, with only
        // bit 0x1 set, a reply pair whose first value is true and status ELIGIBLE, isEligible
        // becomes true here and the footer shows.
        if ((dirtyFlags & 0x1000200L) != 0L) {
            LiveData<DirectMessageStatus> dmStatusData = viewModel != null ? viewModel.getDmStatus() : viewModelDmStatus;
            updateLiveDataRegistration(4, dmStatusData);
            if (dmStatusData != null) {
                dmStatus = dmStatusData.getValue();
            }
            blockedOrNonEligible = (dirtyFlags & 0x200L) != 0L && dmStatus == DirectMessageStatus.NON_ELIGIBLE;
            if ((dirtyFlags & 0x1000000L) != 0L) {
                isEligible = dmStatus == DirectMessageStatus.ELIGIBLE;
            }
        } else {
            blockedOrNonEligible = false;
        }
        // The chain from here to showDmStatus folds six statuses into one flag. Each step is true
        // if the previous step was true; otherwise it tests one more status. Its result bit
        // (0x10000/0x8000, 0x40000/0x20000, 0x4000/0x2000, 0x1000/0x800) enables the next test
        // only on the false branch.
        if ((dirtyFlags & 0x190L) != 0L) {
            if (isBlocked) {
                blockedOrNonEligible = true;
            }
            if (blockedOrNonEligible) {
                dirtyFlags |= 0x10000L;
            } else {
                dirtyFlags |= 0x8000L;
            }
        } else {
            blockedOrNonEligible = false;
        }
        boolean showReplyLayout;
        if ((dirtyFlags & 0x191L) != 0L) {
            // The footer shows only in reply mode while the status is ELIGIBLE.
            showReplyLayout = isReply ? isEligible : false;
        } else {
            showReplyLayout = false;
        }
        // Each of the following steps widens the set of statuses that block direct messages
        boolean blockedNonEligibleOrBot = (dirtyFlags & 0x8000L) != 0L && dmStatus == DirectMessageStatus.BOT;
        if ((dirtyFlags & 0x190L) != 0L) {
            if (blockedOrNonEligible) {
                blockedNonEligibleOrBot = true;
            }
            if (blockedNonEligibleOrBot) {
                dirtyFlags |= 0x40000L;
            } else {
                dirtyFlags |= 0x20000L;
            }
        } else {
            blockedNonEligibleOrBot = false;
        }
        // Worked case for DM_DISABLED: not BLOCKED gives 0x200, not NON_ELIGIBLE gives 0x8000, not
        // BOT gives 0x20000, and this test then makes dmUnavailable true, so showDmStatus ends
        // true.
        boolean dmUnavailable = (dirtyFlags & 0x20000L) != 0L && dmStatus == DirectMessageStatus.DM_DISABLED;
        if ((dirtyFlags & 0x190L) != 0L) {
            if (blockedNonEligibleOrBot) {
                dmUnavailable = true;
            }
            if (dmUnavailable) {
                dirtyFlags |= 0x4000L;
            } else {
                dirtyFlags |= 0x2000L;
            }
        } else {
            dmUnavailable = false;
        }
        boolean dmUnavailableOrRequested = (dirtyFlags & 0x2000L) != 0L && dmStatus == DirectMessageStatus.DM_REQUESTED;
        if ((dirtyFlags & 0x190L) != 0L) {
            if (dmUnavailable) {
                dmUnavailableOrRequested = true;
            }
            if (dmUnavailableOrRequested) {
                dirtyFlags |= 0x1000L;
            } else {
                dirtyFlags |= 0x800L;
            }
        } else {
            dmUnavailableOrRequested = false;
        }
        // The last step adds DM_DENIED. When no status-related bit is set, the result is forced
        // false and the visibility writes are skipped.
        boolean showDmStatus = (dirtyFlags & 0x800L) != 0L && dmStatus == DirectMessageStatus.DM_DENIED;
        boolean dmStatusChanged = (dirtyFlags & 0x190L) != 0L;
        if (dmStatusChanged) {
            if (dmUnavailableOrRequested) {
                showDmStatus = true;
            }
        } else {
            showDmStatus = false;
        }
        if ((dirtyFlags & 0x188L) != 0L) {
            // TextViewBindingAdapter.setText skips the write when the text content is unchanged,
            // so echoing typed text back from the view model does not reset the input.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.editIcon, sendIcon);
            ViewBindingAdapter.setOnClick(this.editIcon, sendClickHandler, hasInput);
            TextViewBindingAdapter.setText(this.searchInput, messageInput);
        }
        if ((dirtyFlags & 0x191L) != 0L) {
            CommonViewUtils.setVisible(footerLayout, showReplyLayout);
        }
        if (dmStatusChanged) {
            // statusLayout and spacer show only for ELIGIBLE. toolbarLayout shows for BLOCKED,
            // NON_ELIGIBLE, BOT, DM_DISABLED, DM_REQUESTED or DM_DENIED. A null status hides all
            // three.
            CommonViewUtils.setVisible(this.statusLayout, isEligible);
            CommonViewUtils.setVisible(toolbarLayout, showDmStatus);
            CommonViewUtils.setVisible(this.spacer, isEligible);
        }
        if ((dirtyFlags & 0x181L) != 0L) {
            this.searchInput.setHint(inputHint);
            TextViewBindingAdapter.setText(this.countText, replyToMessage);
            TextViewExtensionsKt.highlightAfterColon(dateText, replyToMsgUser);
        }
        if ((dirtyFlags & 0x100L) != 0L) {
            // This runs only on a full pass (bit 0x100), so the two-way text watcher is installed
            // once and not on every change.
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, hintCallback);
            CommonViewUtils.setBackgroundColorHex(chipLayout, null);
        }
        if ((dirtyFlags & 0x180L) != 0L) {
            // A null handler clears the badge's click listener.
            this.badgeImage.setOnClickListener(replyDismissHandler);
        }
        if ((dirtyFlags & 0x1a0L) != 0L) {
            TextViewBindingAdapter.setText(this.primaryText, userNameText);
            TextViewBindingAdapter.setText(this.linkText, userName);
        }
        // The included layouts run their own pending bindings after this pass, so one pass covers
        // all three bindings.
        executeBindingsOn(cardInclude);
        executeBindingsOn(cardBinding);
    }
    // Listener Stub Implementations
    public static class DmClickHandler implements android.view.View.OnClickListener {
        private UserChatHistoryViewModel value;
        /**
         * Stores the view model and returns this handler, or returns null for a null view model so
         * the listener gets cleared; onClick forwards to onCloseReplyClicked and relies on a
         * non-null value.
         */
        public DmClickHandler bind(UserChatHistoryViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCloseReplyClicked(arg0);
        }
    }
    /**
     * Same pattern as DmClickHandler, but it is attached to editIcon and forwards clicks to
     * onSendClicked.
     */
    public static class BlockClickHandler implements android.view.View.OnClickListener {
        private UserChatHistoryViewModel value;
        public BlockClickHandler bind(UserChatHistoryViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSendClicked(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * True while any own dirty bit is set, or while either include has pending work; the own check
     * takes the same lock that the setters and observers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (cardInclude.hasPendingBindings()) {
            return true;
        }
        if (cardBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Replaces the bits instead of OR-ing them: 0x100 alone is enough because every section
        // mask contains it, and it also triggers the one-time text watcher setup.
        synchronized(this) {
            mDirtyFlags = 0x100L;
        }
        cardInclude.invalidateAll();
        cardBinding.invalidateAll();
        requestRebind();
    }
    // Instantiate and bind internal views.
    private  ChatScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local field ids handled by onFieldChange. Each bindings index
        // must match the slot assigned by the layout tags, the includes or the static map, or the
        // cast fails at construction.
        super(bindingComponent, root,6
            , (TextView) bindings[36]
            , (ImageView) bindings[15]
            , (TextView) bindings[37]
            , (AppCompatImageView) bindings[11]
            , (View) bindings[27]
            , (ConstraintLayout) bindings[23]
            , (ConstraintLayout) bindings[20]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[9]
            , (View) bindings[19]
            , (AppCompatEditText) bindings[10]
            , (TextView) bindings[29]
            , (Group) bindings[32]
            , (Group) bindings[16]
            , (ImageView) bindings[8]
            , (AppCompatImageView) bindings[21]
            , (ImageBaseBinding) bindings[13]
            , (ImageView) bindings[24]
            , (ImageView) bindings[33]
            , (AppCompatImageView) bindings[18]
            , (LinearLayoutCompat) bindings[35]
            , (ConstraintLayout) bindings[12]
            , (CardBaseBinding) bindings[14]
            , (View) bindings[4]
            , (ProgressBar) bindings[39]
            , (RecyclerView) bindings[28]
            , (ConstraintLayout) bindings[31]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[22]
            , (ConstraintLayout) bindings[1]
            , (Barrier) bindings[30]
            , (TextView) bindings[26]
            , (TextView) bindings[25]
            , (TextView) bindings[34]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[38]
            , (AppCompatTextView) bindings[2]
            , (UserImageView) bindings[17]
            );
        this.tvDescription = (TextView) bindings[40];
        this.grpNotEligible = (Group) bindings[41];
        this.ivCloseCg = (ImageView) bindings[42];
        this.ivScrollDown = (ImageView) bindings[43];
        this.ivThreeDot = (ImageView) bindings[44];
        this.btnClose = (ImageView) bindings[45];
        this.btnAccept = (TextView) bindings[46];
        this.btnDecline = (TextView) bindings[47];
        this.tvRetry = (TextView) bindings[48];
        this.clNoMessages = (ConstraintLayout) bindings[49];
        this.clCommunityGuideline = (ConstraintLayout) bindings[50];
        this.tvDescriptionLink = (TextView) bindings[51];
        this.snackbarContainer = (android.widget.FrameLayout) bindings[52];
        this.progressLoader = (android.widget.FrameLayout) bindings[53];
        // Clears the tags mapBindings used to find the bound views, leaving them with a null tag.
        this.editIcon.setTag(null);
        this.footerLayout.setTag(null);
        this.actionLayout.setTag(null);
        this.statusLayout.setTag(null);
        this.searchInput.setTag(null);
        this.badgeImage.setTag(null);
        // Links each include to this binding, so it is rebound and checked for pending work along
        // with it.
        setContainedBinding(this.cardInclude);
        this.toolbarLayout.setTag(null);
        setContainedBinding(this.cardBinding);
        this.spacer.setTag(null);
        this.primaryText.setTag(null);
        this.chipLayout.setTag(null);
        this.countText.setTag(null);
        this.dateText.setTag(null);
        this.linkText.setTag(null);
        setRootTag(root);
        // Queues the first full pass.
        invalidateAll();
    }
}
