package com.miretra.android.flow.home

import analytics.ContentSource
import analytics.Screen
import analytics.ShareChannel
import analytics.contentCategoryOf
import android.os.Bundle
import android.util.Log
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import app.club.analytics.ClubHidePostClicked
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.R
import com.miretra.android.appdata.dto.request.conversation.HideConversationRequest
import com.miretra.android.appdata.dto.response.clubs.joined.JalnoRaResponse
import com.miretra.android.appdata.dto.response.daily.DeleteDailyPromptResponse
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.appdata.dto.response.emoji.EmojiClickResponse
import com.miretra.android.appdata.dto.response.emoji.EmojiListResponse
import com.miretra.android.appdata.dto.response.weeklyHeader.WeekStatus
import com.miretra.android.base.LWBaseDialogFragment
import com.miretra.android.dialog.BottomListDialog
import com.miretra.android.flow.clubs.ui.ClubsFillPathFragment
import com.miretra.android.flow.conversations.ui.ConversationFeedFragment
import com.miretra.android.flow.group.model.CommonGroupFeedPostResponse
import com.miretra.android.flow.group.ui.GroupCommentDataModel
import com.miretra.android.flow.home.ui.HomeFeedFragment
import com.miretra.android.flow.home.vm.SelectContactsViewModel
import com.miretra.android.longwalksnetwork.model.BaseResponse
import com.miretra.android.lwbase.CompositeAdapter
import com.miretra.android.lwcommonui.model.CommonDialogModel
import com.miretra.android.lwcommonui.view.CommonDialog
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment
import com.miretra.android.lwcore.model.BlankGeneralModel
import com.miretra.android.lwcore.model.HeaderData
import com.miretra.android.lwcore.model.PostJournalResponse
import com.miretra.android.lwcore.model.UserStreakBadgeResponse
import app.dispatch.EventBus
import feedanalytics.ConversationHideClicked
import analytics.event.UserCommentDeleted
import app.groups.analytics.GroupData
import groupevents.ShareMoreType
import app.analytics2.UserCommentDeletedEvent
import org.koin.android.ext.android.inject
import analytics2.JournalReportedEvent
import post.share.PostImageExternalShareData
import unnamed.FilledCallback
import app.binding.AppUtils
import utils.analyticsScreenOf
import utils.contentTypeOf
import utils.getAppString
import utils.lazyFast
import app.binding.toJsonString
import app.binding.updateJournalEmojis

/**
 * Base for feed screens built on a SelectContactsViewModel. It holds the menu listeners and
 * LiveData observers that act on the view model's current data object: comment edit and delete,
 * post delete, edit, hide, share and report, and emoji updates.
 */
abstract class LWBaseFeedFragment<VM : SelectContactsViewModel, DB : ViewDataBinding> : LWBaseDialogFragment<VM, DB>() {

    protected var groupData: GroupData? = null
    protected var headerData: HeaderData? = null

    protected val followViewManager: FollowViewManager by inject()
    private val promptActionManager: PromptActionManager by inject()
    private val mLocationBottomSheetManager: LocationBottomSheetManager by inject()
    private var isTodayPromptShared = true
    var visibleThreshold = 5
    private val dialogManager: AlertDialogManager by inject()
    private val checklistManager: CheckListFragmentManager by inject()
    /**
     * Built on first access. Its bottom-of-scroll listener only writes a debug log line.
     */
    private val containerAdapter: CompositeAdapter by
        lazyFast {
            CompositeAdapter().apply {
                setListener {
                    Log.d(this@LWBaseFeedFragment.javaClass.simpleName, "on scroll bottom")
                }
            }
        }
    private var momentWelcomeAdapterPosition: Int = -1

    protected var groupId: String = ""
    protected var clubId: String = ""
    protected var clubTitle: String = ""
    protected var clubImgUrl: String = ""
    private var clubPartnership: String = "NA"

    private var journalSharingAdapterPosition = -1
    private var momentsAdapterPosition = 1
    private var journalPositionBeforeSharing = -1

    /**
     * Read on first access. requireArguments() throws IllegalStateException if the fragment has no
     * arguments bundle. A missing key yields 0.
     */
    private val indexOfCurrentDay: Int by lazyFast {
        requireArguments().getInt(
            "arg_current_day_index"
        )
    }
    /**
     * Parsed once from the JSON string argument. A missing, blank or malformed string yields null,
     * and a parse failure is logged.
     */
    private val weekStatus: WeekStatus? by lazyFast {
        val weekObjectString = arguments?.getString("arg_week_obj")
        if (weekObjectString.isNullOrBlank()) null
        else {
            try {
                Gson().fromJson<WeekStatus>(
                    weekObjectString,
                    object : TypeToken<WeekStatus>() {}.type
                )
            } catch (e: Exception) {
                Log.e(TAG, ": ", e)
                null
            }
        }
    }
    /**
     * Yields false when there are no arguments or the key is absent.
     */
    private val isPreviousWeek: Boolean by lazyFast {
        arguments?.getBoolean("arg_is_prev_week") ?: false
    }

    private var userIdListen = ""
    private var userIdUnlisten: String = ""
    private var id: String = ""
    private var prompt_id: String = ""

    private val mProfileDataHelper: ProfileDataHelper by inject()

    /**
     * The share sheet needs at least two streak days and a role other than "admin". For example, 1
     * day shows nothing, while 2 days shows the sheet for a non-admin.
     */
    private val streakResponse = Observer<UserStreakBadgeResponse> { data ->
        if (data.streakDays >= 2 && data.role != "admin") {
            showShareStreakBottomSheet(data)
        }
    }

    var navigatedFromScreen: Screen = Screen.NA

    // Handles the options picked in a comment's menu
    private val commentActionListener: BottomListDialog.ItemSelectionListener =
        object : BottomListDialog.ItemSelectionListener {

            override fun onItemSelected(position: Int, item: String) {

                when (item) {
                    "Edit Comment" -> {
                        val bundle = Bundle()
                        // With no current comment the option does nothing and the bundle is
                        // discarded.
                        val commentData = viewModel.getCommentValue().value ?: return
                        if (commentData.privacy.equals("secretMessage")) {
                            bundle.putBoolean("secret", true)
                        }
                        bundle.putString(
                            "argCommentModel",
                            commentData?.toJsonString()
                        )
                        // Club keys are added only for comments carrying a clubId. The club name
                        // comes from this fragment's clubTitle, not from the comment.
                        if (commentData?.clubId != null) {
                            bundle.putString("clubId", commentData?.clubId);
                            bundle.putString("argClubName", clubTitle);
                            bundle.putBoolean("IS_CLUB_COMMENT", true)
                        }
                        bundle.putString(
                            "argKeyboardMode",
                            commentData?.keyboardMode
                        )

                        bundle.putString(
                            "argCommentPrivacy",
                            commentData?.commentPrivacy
                        )
                        bundle.putString("reaction_by", commentData?.from?.userId)
                        bundle.putParcelable("feed", commentData?.feed)
                        bundle.putString("answer_id", commentData?.answerId)
                        bundle.putString("answer_by", commentData?.answeredBy)
                        bundle.putString("spark_id", commentData?.id)
                        bundle.putString("weekly_card_id", commentData?.weeklyCardId)

                        bundle.putString("compliment_Id", commentData?.complimentId)
                        bundle.putString("reaction_id", commentData?.reactionId)
                        // Group comments also get a serialized GroupCommentDataModel for the
                        // current user. A missing answer id or group id becomes an empty string.
                        if (commentData?.groupId != null) {
                            bundle.putString("comtype", "groupWidgetComment")
                            val groupItem = GroupCommentDataModel(
                                commentData?.answerId ?: "",
                                commentData?.groupId ?: "",
                                AppUtils.getUserId(),
                                commentData?.feed,
                                ShareMoreType.SHARE_MORE
                            )
                            bundle.putString("argGroupItem", groupItem.toJsonString())
                        }
                        addComment(bundle, commentData.yPoint)
                    }

                    "Delete" -> {
                        val commentData = viewModel.getCommentValue().value ?: return
                        // The delete request is sent before any analytics. A group with an id gets
                        // the group event. Otherwise a conversation comment gets
                        // UserCommentDeleted. Only when neither applies is onCommentDeleted
                        // called.
                        viewModel.deleteComment()
                        if (groupData != null && groupData!!.groupId != null) {
                            UserCommentDeletedEvent(
                                groupData!!.groupId!!,
                                commentData?.commentImage != null,
                                commentData?.replyId != null,
                                analyticsScreenOf(this@LWBaseFeedFragment)
                            ).track()
                        } else if (commentData != null && commentData?.feed?.type == "conversation") {
                            // Channel precedence is secret, then image reply, then text reply. Any
                            // other or absent reply type keeps CONVERSATION.
                            var shareSection: ShareChannel = ShareChannel.CONVERSATION

                            if (commentData?.privacy == "secretMessage") {
                                shareSection = ShareChannel.SECRET
                            } else if (commentData != null && commentData?.replyTo?.answer?.type == "image") {
                                shareSection = ShareChannel.PHOTO
                            } else if (commentData != null && commentData?.replyTo?.answer?.type == "text") {
                                shareSection = ShareChannel.TEXT
                            }

                            UserCommentDeleted(
                                getGroupName(),
                                getCategoryName(),
                                commentData?.answerId,
                                shareSection,
                                analyticsScreenOf(this@LWBaseFeedFragment),
                                commentData?.replyTo?.answer?.type == "image"
                            ).track()
                        } else {
                            onCommentDeleted(dialog)
                        }

                    }

                    "Cancel" -> {

                    }
                }
            }


        }

    private val emojiDetailObserver = Observer<EmojiListResponse> { data ->
        if (!data.emojis.isNullOrEmpty()) {
            // Shown only when the list has emojis. The !! throws NullPointerException if no
            // journal id is set.
            EmojiPlayerBottomSheetDialog(data, AppUtils.getJournalId()!!)
                .show(childFragmentManager, "EmojiPlayer")
        }
    }

    private val emojiObserver =
        object : FilledCallback<Pair<String, FilledContentModel<BlankGeneralModel>>>() {
            override fun onChanged(pair: Pair<String, FilledContentModel<BlankGeneralModel>>?) {
                pair?.run {
                    updateJournalEmojis(this, containerAdapter)
                }
            }
        }

    /**
     * Only App.SUCCESS is handled, and other statuses are ignored.
     */
    private val answerDelete = Observer<BaseResponse> {
        when (it.status) {
            App.SUCCESS -> {
                when (this@LWBaseFeedFragment) {
                    is ConversationFeedFragment -> {
                        // A top-level conversation (blank parentId) stays in the list marked as
                        // deleted. A reply instead closes the screen and notifies the fragment.
                        if (viewModel.getDataObject().parentId.isNullOrBlank()) {
                            viewModel.getDataObject()?.isDeleted = true
                            updateItemAt(viewModel.getDataObject())
                        } else {
                            activity?.onBackPressed()
                            (this@LWBaseFeedFragment as ConversationFeedFragment).conversationDeleted()
                        }
                    }

                    else -> {
                        hideSpark()
                    }
                }
            }
        }
    }

    /**
     * Requires the host activity to be a BaseActivity. The streak alert appears only when the
     * response carries a streak, but the item is redrawn either way.
     */
    private val postObserver = Observer<PostJournalResponse> {
        when (it.status) {
            App.SUCCESS -> {
                if (it?.streak != null) {
                    (activity as BaseActivity)?.showStreakAlert(it?.streak!!)
                }
                updateItemAt(viewModel.getDataObject())
            }
        }
    }

    private val actionOnInfoCard = Observer<Unit> {
        hideSpark()
    }

    // Handles the options picked in a post's menu
    private val pathDialogListener: BottomListDialog.ItemSelectionListener =
        object : BottomListDialog.ItemSelectionListener {

            override fun onItemSelected(position: Int, item: String) {
                when (item) {
                    "Delete Spark", "Delete" -> {
                        val isLetter =
                            viewModel.getDataObject().contentModel?.template?.isLetter == true
                        val message = if (isLetter) {
                            getAppString(R.string.letter_edit_msg)
                        } else if (this@LWBaseFeedFragment is ConversationFeedFragment) {
                            getAppString(R.string.conversation_edit_msg)
                        } else {
                            getAppString(R.string.journal_edit_msg)
                        }
                        onJournalDeletedOptionClicked()
                        onJournalDeletedOptionClicked()
                        val dialogModel = CommonDialogModel(
                            null,
                            getAppString(R.string.card_unsave_dialog_title),
                            message,
                            getAppString(R.string.yes_delete),
                            getString(R.string.cancel),
                            type = "journal_delete"
                        )
                        val dialog = CommonDialog.newInstance(dialogModel)
                        dialog.show(childFragmentManager, "dialog")
                        // Nothing is deleted until the user confirms. A non-empty clubId routes to
                        // the club endpoint, and every other answer is deleted as the current
                        // user.
                        dialog.setHandlerListener {
                            if (!clubId.isNullOrEmpty()) {
                                viewModel.deleteClubAnswer(viewModel.getDataObject().answerId)
                            } else {
                                viewModel.deleteAnswer(
                                    AppUtils.getUserId(),
                                    viewModel.getDataObject().answerId
                                )
                            }
                            dialog.dismiss()
                        }
                        dialog.setCancelListener {
                            dialog.dismiss()
                        }
                    }

                    "Undo Reaction" -> {
                        // A null prevention tag is sent as an empty string. The content model must
                        // be non-null, or the !! throws.
                        resetEmojis(
                            viewModel.getDataObject().updatePreventionTag ?: "",
                            viewModel.getDataObject().contentModel!!,
                            "menu"
                        )
                    }

                    "Edit" -> {
                        // Moments also record the answer id in deleteAnswerId. Every template gets
                        // editLastAnswerId so the fill screen edits that answer.
                        val template = viewModel.getDataObject().contentModel?.template
                        if (template?.category == "moments") {
                            template.deleteAnswerId = viewModel.getDataObject().answerId
                        }
                        template?.editLastAnswerId = viewModel.getDataObject().answerId
                        template?.isPublic = viewModel.getDataObject().contentModel?.isPublic
                        if (template != null) {
                            // Only the home feed marks the template as publicly shareable.
                            if (this@LWBaseFeedFragment is HomeFeedFragment) {
                                template.isPublicShareable = true
                            }
                            // Falls back to false when there is no content model.
                            val isPublic = if (viewModel.getDataObject().contentModel != null) {
                                viewModel.getDataObject().contentModel!!.isPublic
                            } else {
                                false
                            }
                            // Anything other than club posts and club moments opens the regular
                            // journal form and stops here.
                            if (template.category != ContentSource.CLUB_POST.value &&
                                template.category != ContentSource.CLUB_MOMENTS.value
                            ) {
                                AppUtils.openFillJournal(
                                    template,
                                    getFID(),
                                    viewModel.getDataObject().contentModel?.answers,
                                    viewModel.getDataObject().contentModel?.hideFrom,
                                    viewModel.getDataObject().contentModel?.customGroups,
                                    isPublic = isPublic,
                                    source = "editJournal"
                                )
                                return
                            }
                            // Club categories open ClubsFillPathFragment with the screen forced to
                            // CLUBS.
                            val clubTemplate = viewModel.getDataObject().contentModel?.template
                            clubTemplate?.editLastAnswerId = viewModel.getDataObject().answerId
                            if (clubTemplate != null) {
                                val fillPathFragment = ClubsFillPathFragment()
                                val eventData = getJournalEventData(clubTemplate.category)
                                eventData.screen = Screen.CLUBS
                                fillPathFragment.arguments = ClubsFillPathFragment.createArguments(
                                    clubTemplate,
                                    eventData,
                                    getFID(),
                                    clubId,
                                    clubTitle,
                                    viewModel.getDataObject().contentModel?.answers,
                                    "editJournal"
                                )
                                // activity!! throws if the fragment is detached.
                                LWMasterDialogFragment.openFragment(activity!!, fillPathFragment)
                            }
                        }
                    }

                    "Hide" -> {
                        // Conversation screens track the hide with header titles, show the loader,
                        // and let hideConversationObserver finish the flow.
                        if (this@LWBaseFeedFragment is ConversationFeedFragment) {
                            headerData?.let { header ->
                                ConversationHideClicked(
                                    header.getSectionTitle(),
                                    header.getSubSectionTitle(),
                                    (this@LWBaseFeedFragment as ConversationFeedFragment).viewModel
                                        .getDataObject().journalId,
                                    (this@LWBaseFeedFragment as ConversationFeedFragment).viewModel
                                        .getDataObject().journalId
                                ).track()
                            }
                            setLoader()
                            val dataObject =
                                (this@LWBaseFeedFragment as ConversationFeedFragment).viewModel.getDataObject()
                            addObserver(
                                (this@LWBaseFeedFragment as ConversationFeedFragment).viewModel.hideConversation(
                                    HideConversationRequest(dataObject.answerId, true)
                                ),
                                hideConversationObserver
                            )
                            return
                        }
                        // Club posts are hidden on the server and finished by hideClubObserver.
                        // All other content is only hidden locally by hideSpark().
                        if (viewModel.getDataObject().contentModel?.club != null) {
                            val answerId = viewModel.getDataObject().answerId
                            val club = viewModel.getDataObject().contentModel?.club
                            addObserver(viewModel.hideJalnoRa(answerId), hideClubObserver)
                            if (club != null) {
                                ClubHidePostClicked(
                                    club.title ?: "",
                                    club.clubId ?: "",
                                    viewModel.getDataObject().answerId,
                                    0,
                                    AppUtils.getUserId()
                                ).track()
                            }
                            return
                        }
                        hideSpark()
                    }

                    "Share" -> {
                        // Club content and other content are posted under different event ids.
                        // Both carry the content model and getFID().
                        if (viewModel.getDataObject().contentModel?.club != null) {
                            EventBus.post(269, viewModel.getDataObject().contentModel, getFID())
                            return
                        }
                        EventBus.post(117, viewModel.getDataObject().contentModel, getFID())
                    }

                    "Report Post" -> {
                        // The report is tracked before the spam dialog opens. A missing content id
                        // is sent as an empty string.
                        JournalReportedEvent(
                            getCurrentEventDay(),
                            isCurrentDay(),
                            analyticsScreenOf(this@LWBaseFeedFragment),
                            contentTypeOf(viewModel.getDataObject().journalType),
                            clubId,
                            clubTitle,
                            viewModel.getDataObject().contentModel?.id ?: "",
                            contentCategoryOf(viewModel.getDataObject().contentModel?.template?.category)
                        ).track()
                        showSpamDialog(null)
                    }

                    "Cancel" -> {

                    }
                }
            }
        }

    /**
     * On conversation screens the success dialog uses headerData and then the screen closes. The
     * screen closes even when headerData is null.
     */
    val hideConversationObserver = Observer<Unit> {
        when (this@LWBaseFeedFragment) {
            is ConversationFeedFragment -> {
                headerData?.apply {
                    showHidedSucessDialog(
                        headerDescription,
                        headerTitle,
                        viewModel.getDataObject().answerId,
                        "journal"
                    )
                }
                activity?.onBackPressed()

            }

            else -> {
                // Other screens cast the data object to BlankGeneralModel, which throws
                // ClassCastException for any other type.
                showHidedSucessDialog(
                    sectionTitle, subSectionTitle,
                    (viewModel.getDataObject() as BlankGeneralModel).answerId,
                    "journal"
                )
            }
        }
    }

    /**
     * Only a response with non-empty data counts as a hide. That data text fills the second dialog
     * field.
     */
    val hideClubObserver = Observer<BaseResponse> {
        if (!it.data.isNullOrEmpty()) {
            hideClubSpark()
            showHidedSucessDialog(
                sectionTitle, it.data ?: "",
                viewModel.getDataObject().answerId,
                "clubSpark"
            )
        }
    }

    private val deleteAnswer = Observer<DeleteDailyPromptResponse> {

        // A null data object, or one that is not a BlankGeneralModel, falls through to the else
        // branch.
        when ((viewModel.getDataObject() as BlankGeneralModel?)?.journalType) {
            JournalType.clubMoments -> {
                hideSpark()

            }

            JournalType.clubsSpark -> {
                hideClubSpark()
            }

            else -> {
                when (this@LWBaseFeedFragment) {
                    is ConversationFeedFragment -> {
                        // Both branches close the screen and notify the fragment. A top-level
                        // conversation is marked deleted first.
                        if (viewModel.getDataObject().parentId.isNullOrBlank()) {

                            viewModel.getDataObject().isDeleted = true
                            activity?.onBackPressed()
                            (this@LWBaseFeedFragment as ConversationFeedFragment).conversationDeleted()

                        } else {
                            activity?.onBackPressed()
                            (this@LWBaseFeedFragment as ConversationFeedFragment).conversationDeleted()
                        }
                    }

                    else -> {
                        hideSpark()
                    }
                }
            }
        }
    }

    /**
     * Only a BlankGeneralModel is flagged. Posts opened from a club path get
     * isPostDeletedInClubPath, and all others get isPostDeleted.
     */
    private val jalnoRaDeleteObserver = Observer<JalnoRaResponse> { dataObject ->

        viewModel.getDataObject().apply {
            if (this is BlankGeneralModel) {
                if (isFromClubPath) {
                    isPostDeletedInClubPath = true
                } else isPostDeleted = true
            }
        }
    }

    private val hideActionOnSpark = Observer<Unit> {
        hideSpark()
    }

    /**
     * Only SparkFeedFragment reacts. Emojis are copied from emojiObserver's current value, which
     * is null until it has one.
     */
    private val emojiClickObserver = Observer<EmojiClickResponse> { dataObject ->
        when (this@LWBaseFeedFragment) {
            is SparkFeedFragment -> {
                viewModel.getDataObject()?.emojis = emojiObserver.value?.emojis
                this@LWBaseFeedFragment.updateEmojis(viewModel.getDataObject())
            }
        }
    }
    private val clubEmojiClickObserver = Observer<BaseResponse> { dataObject ->
        when (this@LWBaseFeedFragment) {
            is SparkFeedFragment -> {
                viewModel.getDataObject()?.emojis = emojiObserver.value?.emojis
                this@LWBaseFeedFragment.updateEmojis(viewModel.getDataObject())
            }
        }
    }
    private val grpEmojiClickObserver = Observer<CommonGroupFeedPostResponse> { dataObject ->
        when (this@LWBaseFeedFragment) {
            is SparkFeedFragment -> {
                viewModel.getDataObject()?.emojis =
                    emojiObserver.value?.emojis
                this@LWBaseFeedFragment.viewModel.getDataObject().run {
                    if (this != null) updateItemAt(this)
                    else updateEmojis(this)
                }

            }
        }
    }

    /**
     * Sharing runs only while the fragment is attached. A result arriving after detach is dropped.
     */
    private val sharePostExternalObserver = Observer<PostImageExternalShareData> { model ->
        activity?.let {
            AppUtils.postExternalShareData(model, it)
        }
    }
}
