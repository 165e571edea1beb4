package com.miretra.android.flow.home

import android.view.MotionEvent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import analytics.Screen
import app.groups.analytics.GroupData
import app.dispatch.EventMessage
import com.miretra.android.appdata.dto.response.clubs.joined.JalnoRaResponse
import com.miretra.android.appdata.dto.response.daily.CreateWithAnsweredBy
import com.miretra.android.appdata.dto.response.daily.DeleteDailyPromptResponse
import com.miretra.android.appdata.dto.response.emoji.EmojiClickResponse
import com.miretra.android.appdata.dto.response.emoji.EmojiListResponse
import com.miretra.android.base.LWBaseDialogFragment
import com.miretra.android.dialog.BottomListDialog
import com.miretra.android.flow.group.model.CommonGroupFeedPostResponse
import com.miretra.android.flow.home.vm.CommonVM
import com.miretra.android.flow.home.vm.SelectContactsViewModel
import com.miretra.android.longwalksnetwork.model.BaseResponse
import com.miretra.android.lwcore.model.HeaderData
import com.miretra.android.lwcore.model.PostJournalResponse
import com.miretra.android.lwcore.model.UserProfileModel
import com.miretra.android.lwcore.model.UserStreakBadgeResponse
import torvotor.viewmodel.TorvoTorViewModel
import post.share.PostImageExternalShareData
import timber.log.Timber
import java.util.Date

/**
 * Shared base for feed screens. It keeps the post picked from a card menu and the observers that
 * refresh or trim the list after deletes, hides, emoji clicks and shares.
 */
abstract class LWBaseFeedFragment<VM : SelectContactsViewModel, DB : ViewDataBinding> :
    LWBaseDialogFragment<VM, DB>() {

    private var cardPosition = 0
    protected lateinit var commonVM: CommonVM
    lateinit var torvoTorViewModel: TorvoTorViewModel

    var userProfileModel: UserProfileModel? = null

    var visibleThreshold = 10
    var isPaginationLoading = false
    var totalFeedsCount = 0

    private var momentDayId: String? = null
    private var isSharing = false
    private var lastTouchEvent: MotionEvent? = null

    private var selectedPostToScroll: Pair<String?, EventMessage?>? = null
    var currentDayTheme: String? = null
    var isAmbassadorCardShown = false
    var headerData: HeaderData? = null

    private var journalModel: CreateWithAnsweredBy<*>? = null
    private var journal_type: String? = null

    private val followViewManager by lazy { FollowViewManager() }
    private val promptActionManager by lazy { PromptActionManager() }
    private val mLocationBottomSheetManager by lazy { LocationBottomSheetManager() }

    var isTodayPromptShared = false
    /**
     * These lazies call requireContext(), so the first access must come after the fragment is
     * attached, or it throws IllegalStateException.
     */
    val dialogManager by lazy { LWDialogManager(requireContext()) }
    val checklistManager by lazy { LwJourneyList() }
    val containerAdapter by lazy { ContainerAdapter(requireContext()) }
    private var conversationId: String? = null
    private var clubId: String? = null
    private var groupId: String? = null
    private var clubTitle: String? = null
    private var groupData : GroupData? = null
    private var clubImgUrl = ""
    private var clubPartnership = ""

    var momentWelcomeAdapterPosition: Int = 0
    var journalSharingAdapterPosition: Int = 0
    var momentsAdapterPosition: Int = 0
    var journalPositionBeforeSharing: Int = 0

    //prompt card
    val indexOfCurrentDay by lazy { DateTimeUtils.getDayOfWeek(Date()) - 1 }
    private val weekStatus by lazy { ChunkFetchingUtils.initHashMap() }
    /**
     * The argument is only the initial capacity. The list starts empty, and its size stays 0 until
     * items are added.
     */
    val isPreviousWeek  by lazy { ArrayList<Boolean>(Constants.DAYS_IN_WEEK) }

    private var userIdListen: String? = null
    private var userIdUnlisten: String? = null
    private var id: String? = null
    private var prompt_id: String? = null
    private val mProfileDataHelper by lazy { ProfileDataHelper() }
    private val streakResponse = Observer<UserStreakBadgeResponse> {
        // The profile refresh is flagged only for a streak-day event that carries non-empty data.
        // Any other event id, or empty data, changes nothing.
        if (!it.data.isNullOrEmpty() && PushNotificationEventType.ID_STREAK_DAY.toString() == it.event_id) {
            mProfileDataHelper.appDataRepository.isRefreshNeeded = true
        }
    }


    private var navigatedFromScreen: Screen? = null
    private val commentActionListener = BottomListDialog.ItemSelectionListener {

        // An id that matches no branch does nothing.
        when (it.id) {
            LAunchBottomSheetHelper.SPARK_REPORT -> {
                reportPostBottomSheet(requireActivity())
            }
            LAunchBottomSheetHelper.SPARK_DELETE -> {
                // With no journalModel selected, delete does nothing.
                journalModel?.let { journalModel ->
                    when (journalModel) {
                        is DailyQuoteAnswer -> {
                            // track() runs once deletePost has returned, whatever that call did.
                            deletePost(
                                journalModel,
                                activity!!
                            ).let {
                                journalModel.track()
                            }
                        }
                        is MomentResponse -> {
                            deletePost(
                                helper = SparkQuoteActionHelper.getInstance(activity),
                                momentResponse = journalModel,
                                act = activity!!
                            ).let {
                                journalModel.track()
                            }
                        }
                        is MomentItemResponse -> {
                            deletePost(
                                helper = SparkQuoteActionHelper.getInstance(activity),
                                momentItemResponse = journalModel,
                                act = activity!!
                            ).let {
                                journalModel.track()
                            }
                        }
                        is CommonGroupFeedPostResponse,
                        is GroupJourneyFeedPostResponse -> {
                            // Both group post types are read through GroupFeedResponse. If the
                            // host is not an LWFlowActivity, the delete is skipped without error.
                            val feedItem =
                                (journalModel as GroupFeedResponse)

                            (activity as? LWFlowActivity)?.deletePost(
                                id = feedItem.postId,
                                journalId = feedItem.journalId,
                                groupId = feedItem.communityId
                            )

                        }
                        is CommonJalnoRaResponse,
                        is ClubJourneyFeedPostsResponse-> {
                            (activity as LWFlowActivity).deletePost(
                                (journalModel as ClubFeedResponse)
                            )
                        }
                        is DailyQuoteAnswerResponse -> {
                            deletePost(
                                journalModel,
                                activity!!
                            )
                        }
                    }
                }
            }
            LAunchBottomSheetHelper.SPARK_HIDE -> {
                SnackUtil.showOptionCustomDialog(
                    requireContext(),
                    "",
                    getString(R.string.hide_post),
                    getString(R.string.cancel_cta),
                    getString(R.string.yes_cta)
                ) {
                    // The hide request is sent from the dialog callback, not at the moment the
                    // menu item is picked.
                    if (journalModel is DailyQuoteAnswerResponse) {
                        commonVM.hideAnswer(
                            HideAnswersRequest(
                                currentPostJournal?.getJournalId(),
                                currentPostJournal?.getJournalId()
                            ),
                            requireActivity()
                        )
                    } else {
                        // hideMoment is used only when both momentDayId and the journal id are
                        // null or empty. Otherwise the journal/daily hide is used.
                        if(momentDayId.isNullOrEmpty() && currentPostJournal?.getJournalId().isNullOrEmpty()){
                            commonVM.hideMoment(
                                HideMomentRequest(
                                    currentPostJournal?.getPostId()
                                ),
                                requireActivity()
                            )
                        }else{
                            commonVM.hideJournalDaily(
                                HideJournalDailyRequest(
                                    if (!momentDayId.isNullOrEmpty()) momentDayId else currentPostJournal?.getJournalId(),
                                    currentPostJournal?.getPostId()
                                ), requireActivity()
                            )
                        }
                    }
                }
            }
            LAunchBottomSheetHelper.SPARK_COPY -> {
                (activity as LWFlowActivity).copyToClipboard(currentPostJournal?.getMessage())
            }
            LAunchBottomSheetHelper.SHARE_TO -> {
                currentPostJournal?.let {
                    getCommonVMBase().commonPostEventPublishSubjectObserver.send(it)
                }
            }
            LAunchBottomSheetHelper.COMMENT_BLOCK->{
                if(currentPostJournal != null){
                    currentPostJournal?.let {
                        getCommonVMBase().communityActionsObserver.send(Triple(it,CommunityPostActionType.COMMAND_BLOCK,
                            when(it){
                                is GroupFeedResponse-> GroupData(it.communityId)
                                else->null
                            }))
                    }
                }else{
                    blockListBottomSheet(requireActivity().applicationContext,
                        GroupData(currentPostJournal?.getGroupId()))
                }
            }
        }
    }
    private val emojiDetailObserver = Observer<EmojiListResponse> {
        showEmojiDetailsBottomSheet(
            activity = requireActivity(),
            emojiResponse = it
        )
    }
    private val emojiObserver = EmojiObserver {
        showEmojiMemberListBottomSheet(
            activity = requireActivity(),
            id = if (m_Journal != null) if (m_Journal is DailyQuoteAnswerResponse) (m_Journal as DailyQuoteAnswerResponse).questionId else (m_Journal as MomentResponse).id else if (m_Moment !=
                null
            ) m_Moment!!.id else "",
            emojiObserver = emojiDetailObserver,
            title = title
        )
    }
    private val answerDelete = Observer<BaseResponse> {
        // Comparing by identity means a delete result removes the card only while the deleted post
        // is still the current one. Clearing currentDelete stops a second emission from removing
        // another card at cardPosition.
        if (currentDelete === currentPostJournal) {
            notifyLocalItemRemoved(cardPosition)
            currentDelete = null
        }
    }
    private val postObserver = Observer<PostJournalResponse> {
        // The sharing flag is cleared before the status check, so it is also reset when sharing
        // fails.
        isSharing = false
        postSharingCompleted
        // Codes 7 and 5 show a toast and skip sharing. Any other code shares by journal_type, and
        // a type that matches none of the three does nothing.
        when (it.statusCode) {
            7 -> showToast("Something went wrong")
            5 -> showToast("More than $it moments posted from the same device")
            else -> {
                when (journal_type) {
                    Constants.SHARING_IDENTIFIER_JOURNAL -> shareJournal(it)
                    Constants.SHARING_IDENTIFIER_DAILY_PROMPT -> shareDailyPrompt(it)
                    Constants.SHARING_IDENTIFIER_HAPPY_THOUGHT -> shareHappyThought(it)
                }
            }
        }
    }

    private val actionOnInfoCard = Observer<Unit> {
        notifyDataSetChanged()
    }

    // Bottom sheet for Group
    private val pathDialogListener = BottomListDialog.ItemSelectionListener { item, position ->
        when (position) {
            LAunchBottomSheetHelper.GRPADMIN_TRANSFER_OWNER -> {
                transferOwnerShip()
            }
            LAunchBottomSheetHelper.GRPADMIN_ADDADMIN -> {
                addAdmin()
            }
            LAunchBottomSheetHelper.GRPADMIN_MAKE_MEMBER_ADMIN -> {
                // With no groupId, member selection is not opened.
                groupId?.let { selectMembers(it) }
            }

            LAunchBottomSheetHelper.GRPADMIN_EXIT_COMMUNITY -> {
                exitCommunity()
            }

            LAunchBottomSheetHelper.GRPADMIN_EDIT_INFO -> {
                editInfo()
            }

        }
    }

    private val hideConversationObserver = Observer<Unit> {
        // Same identity guard as answerDelete: it removes only the card still selected, then
        // clears the marker.
        if (currentHidePost === currentPostJournal) {
            notifyLocalItemRemoved(cardPosition)
            currentHidePost = null
        }
    }

    private val hideClubObserver = Observer<BaseResponse> {
        // The message must match these literals exactly. Calling equals on the literal keeps a
        // null message from throwing on this first check.
        if ("Answer Hidden".equals(it.getMessage())) {
            // A hidden answer at position 0 or below triggers no refresh.
            if (answerCurrentPosition > 0) {
                notifyDataSetChanged()
            }
        } else if ("Journal Hidden" == it!!.getMessage()) {
            notifyDataSetChanged()
        }
    }
    private val deleteAnswer = Observer<DeleteDailyPromptResponse> {
        notifyDataSetChanged()
    }

    private val jalnoRaDeleteObserver = Observer<JalnoRaResponse> {


    }
    private val hideActionOnSpark = Observer<Unit> {
        notifyDataSetChanged()

    }

    val emojiClickObserver = Observer<EmojiClickResponse> {
        notifyDataSetChanged()
    }

    val clubEmojiClickObserver = Observer<BaseResponse> {
        notifyDataSetChanged()
    }

    val grpEmojiClickObserver = Observer<CommonGroupFeedPostResponse> {
            notifyDataSetChanged()
    }


    /**
     * A finished external share redraws the whole list.
     */
    private val sharePostExternalObserver = Observer<PostImageExternalShareData> {
        Timber.tag("Sharing").e("finished")
        notifyDataSetChanged()
    }

}
