package com.miretra.android.flow.home

import analytics.AnalyticsTracker
import analytics.CommentReplyType
import analytics.ContentType
import analytics.FeedOpenType
import analytics.Screen
import analytics.toShareSource
import analytics.event.CommentUbuntuClickedEvent
import analytics.event.CommentUbuntuUnclicked
import analytics.event.ConversationPromptMenuClicked
import analytics.event.UserCommentDeleted
import analytics.event.ViewAllComments
import analytics2.ResourcesClickedEvent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import analytics.events3.CommentInfoClickedEvent
import analytics.events3.FeedLoadedEvent
import analytics.events3.ViewAllCommentsEvent
import app.analytics.invite.NavigationSource
import app.analytics2.ShareOrigin
import app.analytics2.UserCommentDeletedEvent
import app.binding.AppUtils
import app.binding.HomeRefreshNotifier
import app.binding.JourneyTaskType
import app.binding.PopupLayoutType
import app.binding.getAnalyticsScreen
import app.binding.getTopFragmentTag
import app.binding.getWeekDay
import app.binding.openContainer
import app.binding.sendEmojiUnclickedEvent
import app.binding.sendFilledContentAnalytics
import app.binding.toContentType
import app.binding.toJsonString
import app.comments2.isPublicComment
import app.dispatch.EventBus as EventDispatcher
import app.dispatch.EventMessage
import app.groups.analytics.GroupData
import app.welroto.WelroToCardEventData
import app.welroto.SyncMethod
import app.socket.SocketManager
import club.obvara.EmojiClickedEvent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.R
import com.miretra.android.appdata.dto.CommentEventData
import com.miretra.android.appdata.dto.FillJournalEventModel
import com.miretra.android.appdata.dto.FillPathEditDataModel
import com.miretra.android.appdata.dto.FillPathSelectiveSharingModel
import com.miretra.android.appdata.dto.JournalAddResponseModel
import com.miretra.android.appdata.dto.JournalMenuDataModel
import com.miretra.android.appdata.dto.comments.PostCommentModel
import com.miretra.android.appdata.dto.comments.ReplyTo
import com.miretra.android.appdata.dto.comments.ReplyToData
import com.miretra.android.appdata.dto.comments.UbuntuBy
import com.miretra.android.appdata.dto.request.EmojiClickRequest
import com.miretra.android.appdata.dto.request.group.GroupEmojiClickRequest
import com.miretra.android.appdata.dto.requestDto.UserListDto
import com.miretra.android.appdata.dto.response.daily.CreateWithAnsweredBy
import com.miretra.android.appdata.dto.response.daily.Data
import com.miretra.android.appdata.dto.response.daily.DeleteDailyPromptResponse
import com.miretra.android.appdata.dto.response.daily.EmojiData
import com.miretra.android.appdata.dto.response.daily.Feed
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.appdata.dto.response.daily.ResourcesModel
import com.miretra.android.appdata.dto.response.emoji.EmojiListResponse
import com.miretra.android.appdata.dto.response.weeklyHeader.WeekStatus
import com.miretra.android.appdata.socket.model.ClubPromptReactionSocketEventModel
import com.miretra.android.base.LWBaseActivity
import com.miretra.android.base.LWBaseDialogFragment
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.data.model.shareable.shareableProvider.QuestionShareableProvider
import com.miretra.android.data.model.shareable.shareableProvider.ShareableProviderId
import com.miretra.android.dialog.BottomListDialog
import com.miretra.android.dialog.CommonBottomDialog
import com.miretra.android.flow.common.LocationBottomSheetManager
import com.miretra.android.flow.conversations.adapters.MomentsWelcomeAdapter
import com.miretra.android.flow.conversations.ui.ConversationFeedFragment
import com.miretra.android.flow.daily.resources.ResourcesDetailFragment
import com.miretra.android.flow.explore.ExploreFeedFragment
import com.miretra.android.flow.gatherCard.ui.ContainerActivity
import com.miretra.android.flow.group.ui.GroupCommentDataModel
import com.miretra.android.flow.home.ui.CommentPhotoDetailFragment
import com.miretra.android.flow.home.ui.HomeFeedFragment
import com.miretra.android.flow.home.ui.HomeNewActivity
import com.miretra.android.flow.home.ui.HomePostDetailFragment
import com.miretra.android.flow.home.ui.PhotoDetailFragment
import com.miretra.android.flow.home.ui.UserListFragment
import com.miretra.android.flow.home.vm.SelectContactsViewModel
import com.miretra.android.flow.other_user_profile.OtherUserDetailsFragment
import com.miretra.android.flow.shareable.ui.ShareableContainer
import com.miretra.android.flow.user.me.tabposts.network.models.Cta
import com.miretra.android.flow.user.ui.UserFragment
import com.miretra.android.flow.user.ui.weekly_summary.WeeklySummaryDetailFragment
import com.miretra.android.lwbase.AnswerClickModelGeneral
import com.miretra.android.lwbase.FillPathEventData
import com.miretra.android.lwbase.ImageTransitionModelNew
import com.miretra.android.lwbase.SparkSharingItem
import com.miretra.android.lwbase.remindFriend.RemindUserListFragment
import com.miretra.android.lwcommonui.RecyclerEventHandler
import com.miretra.android.lwcommonui.model.CommonDialogModel
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment
import com.miretra.android.lwcore.model.Answers
import com.miretra.android.lwcore.model.BlankGeneralModel
import com.miretra.android.lwcore.model.HeaderData
import com.miretra.android.lwcore.model.TorvoTorModel
import com.miretra.android.lwcore.ui.fillpath.FillPathFragmentNew
import header.MomentsAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.miretra.android.lwanalytics.profile.UserProfileOpenedEventDto
import app.analytics.events3.JournalReminderSentEvent
import unnamed.UndoEmojiDialog

/**
 * Base for feed screens. One sticky EventBus subscriber handles broadcast codes for every feed,
 * then codes addressed to this fragment's fid.
 */
abstract class LWBaseFeedFragment<VM : SelectContactsViewModel, DB : ViewDataBinding> :
    LWBaseDialogFragment<VM, DB>() {

    var currentDayTheme: String? = null
    private var groupData: GroupData? = null
    private var headerData: HeaderData? = null
    private var isAmbassadorCardShown: Boolean = false
    /**
     * True from code 126 until code 261.
     */
    private var isSharing: Boolean = false
    private var journalModel: CreateWithAnsweredBy<*>? = null
    private var journal_type: String? = null
    private var momentDayId: String? = null
    /**
     * Post id and its still-sticky event, held when code 1065 arrives while the fragment is not
     * resumed.
     */
    private var selectedPostToScroll: Pair<String, EventMessage>? = null
    /**
     * Feed size reported in FeedLoadedEvent.
     */
    private var totalFeedsCount: Int = 0
    private var isTodayPromptShared: Boolean = false
    private var momentWelcomeAdapterPosition: Int = 0
    /**
     * Empty means no group context. Code 207 sets it.
     */
    private var groupId: String = ""
    var clubId: String? = null
    var clubTitle: String? = null
    private var id: String? = null
    private var prompt_id: String? = null
    var navigatedFromScreen: Screen? = null
    private lateinit var commentActionListener: BottomListDialog.ItemSelectionListener
    private lateinit var emojiDetailObserver: Observer<EmojiListResponse>
    private lateinit var pathDialogListener: BottomListDialog.ItemSelectionListener
    private lateinit var deleteAnswer: Observer<DeleteDailyPromptResponse>

    /**
     * Registered as sticky, so the latest EventMessage is delivered even if it was posted before
     * this fragment registered. Branches that must act only once remove the sticky copy
     * themselves. Runs on the main thread, so branches touch views and adapters directly.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onLWEvent(event: EventMessage) {
        // Events handled whichever feed they were addressed to
        when {
            event.code == 1080 -> {
                event.data?.let {
                    // The sticky event is removed only when the fill path actually opened.
                    // Otherwise it stays queued for a fragment that registers later.
                    if (openFillPathFromDeeplinkOrNotification(it)) {
                        EventBus.getDefault().removeStickyEvent(event)
                    }
                }
            }

            event.code == 212 && this is HomeFeedFragment -> {
                val weekJson = arguments?.getString("arg_week_obj")
                val status: WeekStatus? = if (weekJson == null) null
                else Gson().fromJson(weekJson, object : TypeToken<WeekStatus>() {}.type)
                val weekId = event.data as String
                // Refreshes only when the posted week id matches this fragment's week argument.
                // Without that argument nothing happens.
                if (status != null && status.id == weekId) {
                    refreshScreen()
                }
            }

            event.code == 343 -> {
                // The sticky event is removed before loading, so the deep link loads moments once.
                EventBus.getDefault().removeStickyEvent(event)
                setLoader()
                addObserver(viewModel.getMoments(), Observer { onDeepLinkMomentsLoaded(it) })
            }

            event.code == 289 || event.code == 290 -> {
                (event.data as PostCommentModel?)?.let { model ->
                    val hasImage = model.commentImage != null
                    val isReply = model.replyId != null
                    UserCommentDeletedEvent("", hasImage, isReply, getAnalyticsScreen(this)).track()
                    viewModel.deleteGroupComment(model)
                }
            }

            event.code == 1044 -> onTabUnselected()

            event.code == 15 -> {
                // A feed ignores the refresh it posted itself (tag equals fid). Only other feeds
                // showing the same week refresh.
                if (event.tag == fid) {
                    return
                }
                event.data?.let {
                    if (it == weekStatus?.id) {
                        refreshScreenFromOtherFeedRefresh()
                    }
                }
            }

            event.code == 1065 && this is ExploreFeedFragment -> {
                val pair = event.data as Pair<String?, String?>
                val weekId = pair.second
                val postId = pair.first
                if (weekStatus?.id == weekId && postId != null) {
                    // Scrolls now only while resumed. Otherwise the event stays sticky and the
                    // post id is kept in selectedPostToScroll together with the event instead.
                    if (isResumed) {
                        EventBus.getDefault().removeStickyEvent(event)
                        scrollToPostId(postId)
                    } else {
                        selectedPostToScroll = Pair(postId, event)
                    }
                }
            }

            event.code == 173 -> {
                val pair = event.data as Pair<Boolean, String>
                if (weekStatus?.id == pair.second) {
                    isTodayPromptShared = pair.first
                    // Only the explore feed ties pull to refresh to whether today's prompt is
                    // shared. Other feeds just record the flag.
                    if (this is ExploreFeedFragment) {
                        if (isTodayPromptShared) {
                            swipeRefreshEnable(true)
                        } else {
                            swipeRefreshEnable(false)
                        }
                    }
                }
            }

            event.code == 1081 -> {
                val pair = event.data as Pair<Screen, String?>
                val locationData = locationEventData
                // Only the feed matching both the screen and the week label logs. The daily event
                // omits the ambassador flag that explore passes.
                if (this is HomeFeedFragment && pair.first == Screen.DAILY_FEED &&
                    weekStatus?.label == pair.second
                ) {
                    FeedLoadedEvent(
                        totalFeedsCount,
                        FeedOpenType.DAILY_FEED_OPENED,
                        weekStatus?.label ?: "",
                        currentDayTheme ?: "",
                        weekStatus?.current ?: false,
                        locationData = locationData
                    ).track()
                } else if (this is ExploreFeedFragment && pair.first == Screen.EXPLORE_FEED &&
                    weekStatus?.label == pair.second
                ) {
                    FeedLoadedEvent(
                        totalFeedsCount,
                        FeedOpenType.EXPLORE_FEED_OPENED,
                        weekStatus?.label ?: "",
                        currentDayTheme ?: "",
                        weekStatus?.current ?: false,
                        isAmbassadorCardShown,
                        locationData
                    ).track()
                }
            }
        }

        // Everything below only handles events addressed to this feed
        if (fid != event.tag) return
        // Before any handling, recycler handlers re-adjust their position, but only for the codes
        // they list in listOfEventToHandle.
        val isRecyclerHandler = this is RecyclerEventHandler
        if (isRecyclerHandler && (this as RecyclerEventHandler).listOfEventToHandle().contains(event.code)) {
            adjustRecyclerPos()
        }

        // Subclasses get the event first. Returning true skips every shared branch below,
        // including the recycler adjustment's follow-up handling.
        if (handleSpecificEvent(event)) {
            return
        }
        val data = event.data

        when (event.code) {
            2 -> {
                if (isSharing) return
                when (data) {
                    is FillJournalEventModel<*> -> {
                        // FillJournalEventModel is located with indexOfItem and FillPathEventData
                        // with indexOfAdapter. Code 126 later swaps the sharing item in at the
                        // position stored here.
                        journalSharingAdapterPosition = containerAdapter.indexOfItem(data.adapter)
                        onStartButtonClicked(data.template as BlankGeneralModel, action = data.action)
                    }

                    is FillPathEventData -> {
                        journalSharingAdapterPosition = containerAdapter.indexOfAdapter(data.adapter)
                        journalPositionBeforeSharing = journalSharingAdapterPosition
                        onStartButtonClicked(data.template, action = data.action)
                    }

                    is FillPathEditDataModel -> {
                        onStartButtonClicked(
                            data.template, data.answers, hideFrom = data.hideFrom,
                            customGroups = data.customGroups, isPublic = data.isPublicPost, action = data.action
                        )
                    }

                    is FillPathSelectiveSharingModel -> {
                        onStartButtonClicked(
                            data.template, data.answers, data.hideFromUserList,
                            sharedWithGroups = data.sharedWithGroups, isPublic = data.isPublicPost, action = data.action
                        )
                    }

                    else -> onStartButtonClicked(data as BlankGeneralModel, action = "card")
                }
            }

            4 -> {
                val topTag = getTopFragmentTag(requireActivity() as AppCompatActivity)
                // No profile opens without a top fragment tag or when another user's profile is
                // already on top, so profiles don't stack.
                if (topTag != null && topTag != OtherUserDetailsFragment::class.java.simpleName) {
                    val userId = data as String
                    redirectToProfileScreen(UserProfileOpenedEventDto(userId))
                }
            }

            5 -> {
                val model = data as JournalMenuDataModel
                viewModel.dataObject = model
                // clubId is overwritten from the menu model and becomes null for non-club posts.
                // The option checks below and later emoji events read it.
                clubId = viewModel.dataObject.contentModel?.club?.clubId
                val headerData = this.headerData
                if (headerData != null) {
                    ConversationPromptMenuClicked(
                        headerData.sectionTitle,
                        headerData.subSectionTitle,
                        model.journalId,
                        model.answerByUserId == AppUtils.getUserId()
                    ).track()
                }
                val adapterPosition = model.adapterPosition
                // The adapter position is recorded only on the profile and weekly summary screens.
                if (adapterPosition != null && (this is UserFragment || this is WeeklySummaryDetailFragment)) {
                    journalSharingAdapterPosition = adapterPosition
                }
                // The poster's own menu is always Edit, Share, Delete and Cancel. Every other case
                // picks its options below.
                if (model.answerByUserId == AppUtils.getUserId()) {
                    onClubMenuClicked(model)
                    showBottomListDialogForOtherUser(
                        arrayOf("Edit", "Share", "Delete", "Cancel"),
                        childFragmentManager,
                        pathDialogListener
                    )
                } else {
                    onClubMenuClicked(model)
                    val options: Array<String> =
                        if (this is ConversationFeedFragment && this.headerData?.isOrganiser == true) {
                            if (!model.showUndoReactionOption) arrayOf("Report Post")
                            else arrayOf("Undo Reaction", "Report Post")
                        } else if (viewModel.dataObject.contentModel?.club == null && clubId.isNullOrEmpty()) {
                            val isLetter = viewModel.dataObject.contentModel?.template?.isLetter == true
                            if (isLetter) {
                                if (!model.showUndoReactionOption) arrayOf("Delete")
                                else arrayOf("Delete", "Undo Reaction")
                            } else {
                                if (!model.showUndoReactionOption) arrayOf("Report Post")
                                else arrayOf("Report Post", "Undo Reaction")
                            }
                        } else if (model.answerByUserId == AppUtils.getUserId()) {
                            arrayOf("Edit", "Share", "Delete", "Cancel")
                        } else if (model.showUndoReactionOption) {
                            arrayOf("Undo Reaction", "Report Post", "Cancel")
                        } else {
                            arrayOf("Report Post", "Cancel")
                        }
                    showBottomListDialogForOtherUser(options, childFragmentManager, pathDialogListener)
                }
            }

            // The list follows HashMap iteration order, not the order users reacted in.
            18 -> {
                val ubuntuByMap = data as HashMap<String, UbuntuBy>
                val bundle = Bundle()
                val list = ubuntuByMap.values.toList()
                bundle.putParcelableArrayList("UBUNTU_BY", ArrayList(list))
                // Inside HomeNewActivity the list opens in a container. Elsewhere it replaces the
                // content of homeViewPager.
                if (activity is HomeNewActivity) {
                    (activity as HomeNewActivity).openContainer("ubuntu_list", bundle)
                } else {
                    val newFragment: Fragment = UserListFragment()
                    newFragment.arguments = bundle
                    LWMasterDialogFragment.replaceFragment(
                        requireActivity(),
                        R.id.homeViewPager,
                        newFragment,
                        "ubuntu_list"
                    )
                }
            }

            19 -> {
                val bundle = Bundle()
                val pair = data as Pair<PostCommentModel, CommentEventData>
                val model = pair.first
                val commentEventData = pair.second
                // This is a case-sensitive match, so only the exact "secretMessage" value marks
                // the comment as secret.
                if (model.privacy.equals("secretMessage", ignoreCase = false)) {
                    bundle.putBoolean("secret", true)
                }
                if (model.clubId != null) {
                    bundle.putString("clubId", model.clubId)
                    bundle.putString("argClubName", clubTitle)
                    bundle.putBoolean("IS_CLUB_COMMENT", true)
                }
                bundle.putString("argKeyboardMode", model.keyboardMode)
                bundle.putString("argCommentPrivacy", model.commentPrivacy)
                bundle.putParcelable("commentEventData", commentEventData)
                bundle.putString("reaction_by", model.from?.userId)
                bundle.putParcelable("feed", model.feed)
                bundle.putString("answer_id", model.answerId)
                bundle.putString("answer_by", model.answeredBy)
                bundle.putString("spark_id", model.id)
                bundle.putString("weekly_card_id", model.weeklyCardId)
                bundle.putString("compliment_Id", model.complimentId)
                bundle.putString("reaction_id", model.reactionId)
                // Group comments carry a JSON group item. Missing answer or group ids are sent as
                // empty strings.
                if (model.groupId != null) {
                    bundle.putString("comtype", "groupWidgetComment")
                    bundle.putString(
                        "argGroupItem",
                        GroupCommentDataModel(
                            model.answerId ?: "",
                            model.groupId ?: "",
                            AppUtils.getUserId(),
                            model.feed,
                            ShareOrigin.SHARE_MORE
                        ).toJsonString()
                    )
                }
                addComment(bundle, model.yPoint)
            }

            20, 29 -> showSpamDialog(data as PostCommentModel)

            21, 30 -> {
                val model = data as PostCommentModel
                viewModel.commentData = model
                // The deletion request goes out before analytics. Group comments, conversation
                // comments and all others are each reported differently.
                viewModel.deleteComment()
                val commentGroupId = groupData?.groupId
                if (commentGroupId != null) {
                    UserCommentDeletedEvent(
                        commentGroupId,
                        model.commentImage != null,
                        model.replyId != null,
                        getAnalyticsScreen(this)
                    ).track()
                } else if (model.feed?.type == "conversation") {
                    // Comment type precedence: secret first, then image reply, then text reply. A
                    // conversation comment matching none of these stays CONVERSATION.
                    var commentType = CommentReplyType.CONVERSATION
                    if (model.privacy == "secretMessage") {
                        commentType = CommentReplyType.SECRET
                    } else if (model.replyTo?.answer?.type == "image") {
                        commentType = CommentReplyType.PHOTO
                    } else if (model.replyTo?.answer?.type == "text") {
                        commentType = CommentReplyType.TEXT
                    }
                    UserCommentDeleted(
                        getGroupName(),
                        getCategoryName(),
                        model.answerId,
                        commentType,
                        getAnalyticsScreen(this),
                        model.replyTo?.answer?.type == "image"
                    ).track()
                } else {
                    onCommentDeleted(dialog)
                }
                // A days refresh is broadcast only from the post detail screen hosted in
                // ContainerActivity.
                if (this is HomePostDetailFragment && activity is ContainerActivity) {
                    HomeRefreshNotifier.sendDaysRefresh()
                }
            }

            22 -> {
                val bundle = Bundle()
                val pair = data as Pair<PostCommentModel, FilledContentModel<*>>
                bundle.putParcelable("HeaderDataPostDetailView", headerData)
                bundle.putString("answer_id", pair.first.answerId)
                bundle.putString("ARG_JOURNAL_DAY", getCurrentEventDay().value)
                bundle.putBoolean("ARG_IS_SAME_DAY_FEED", isCurrentDay)
                bundle.putSerializable("from_screen", getAnalyticsScreen(this))
                activity.openContainer("entry_detail", bundle, true)
                sendFilledContentAnalytics(getAnalyticsScreen(this).screenName, pair.second)
                if (pair.first.feed?.type == "conversation") {
                    ViewAllComments(getGroupName(), getCategoryName(), getAnalyticsScreen(this)).track()
                } else {
                    ViewAllCommentsEvent(
                        getCurrentEventDay(),
                        toContentType(viewModel.journalType),
                        getAnalyticsScreen(this)
                    ).track()
                }
            }

            23 -> {
                val answerClick = data as AnswerClickModelGeneral<*>
                navigatedFromScreen = getAnalyticsScreen(this)
                val model = answerClick.model
                if (model is JournalAddResponseModel) {
                    val bundle = Bundle()
                    bundle.putParcelable("commentEventData", model.commentEventData)
                    bundle.putString("answer_by", model.answeredByUserId)
                    bundle.putString("spark_id", model.journalId)
                    bundle.putString("argKeyboardMode", model.keyboardMode?.value)
                    bundle.putString("argCommentPrivacy", model.commentPrivacy?.value)
                    bundle.putString("type", model.type)
                    // With no feed on the model, a club post gets a club Feed built from its
                    // answer id. A non-club post puts the null feed as is.
                    if (model.feed == null) {
                        if (!model.clubId.isNullOrEmpty()) {
                            bundle.putParcelable("feed", Feed("club", Data(model.answerId)))
                        } else {
                            bundle.putParcelable("feed", model.feed)
                        }
                    } else {
                        bundle.putParcelable("feed", model.feed)
                    }
                    if (model.groupId != null) {
                        bundle.putString("comtype", "groupWidgetComment")
                        bundle.putString(
                            "argGroupItem",
                            GroupCommentDataModel(
                                model.answerId,
                                model.groupId,
                                model.answeredByUserId,
                                model.feed,
                                ShareOrigin.SHARE_MORE
                            ).toJsonString()
                        )
                    }
                    if (!model.clubId.isNullOrEmpty()) {
                        bundle.putBoolean("IS_CLUB_COMMENT", true)
                        bundle.putString("clubId", model.clubId)
                        bundle.putString("argClubName", clubTitle)
                    }
                    // Text reply wins over image. For example, text "hi" with an image gives a
                    // text reply. Empty text with a blank image url gives no reply_to at all.
                    val replyToData: ReplyToData? = if (answerClick.text.length > 0) {
                        ReplyToData(null, "text", answerClick.text)
                    } else if (model.imageUrl.isBlank()) {
                        null
                    } else {
                        ReplyToData(model.caption, "image", model.imageUrl)
                    }
                    if (replyToData != null) {
                        bundle.putParcelable("reply_to", ReplyTo(replyToData, answerClick.answerKey))
                    }
                    bundle.putString("answer_id", model.answerId)
                    addComment(bundle)
                }
            }

            34 -> {
                val bundle = Bundle()
                bundle.putBoolean("ARG_ONLY_BIO_UPDATE", true)
                activity.openContainer(" update_bio", bundle)
            }

            105 -> {
                val values = (data as Pair<*, *>).toList()
                val question = values[0] as TorvoTorModel
                val mediaUrl = values[1] as String?
                if (mediaUrl != null) {
                    question.answers?.media?.answer_0?.url = mediaUrl
                } else if (question.answers?.media?.answer_0?.url.isNullOrEmpty()) {
                    question.answers?.media = null
                }
                setLoader()
                viewModel.postAnswer(question, fid)
            }

            106 -> {
                val pair = data as Pair<*, *>
                swipeRefreshEnable(false)
                val values = pair.toList()
                val blankGeneralModel = values[0] as BlankGeneralModel
                val answers = values[1] as Answers
            }

            114 -> {
                val model = data as FilledContentModel<*>
                val bundle = Bundle()
                bundle.putString("answer_id", model.id)
                bundle.putString("answer_by", AppUtils.getUserId())
                bundle.putString("spark_id", (model.template as BlankGeneralModel).id)
                addComment(bundle)
            }

            115 -> {
                val imageModel = data as ImageTransitionModelNew
                val bundle = Bundle()
                // Club images build a club Feed only when the image has none. Non-club images
                // always pass their own feed.
                if (imageModel.isClub) {
                    bundle.putBoolean("IS_CLUB_COMMENT", true)
                    bundle.putString("clubId", imageModel.clubId)
                    if (imageModel.feed == null) {
                        bundle.putParcelable("feed", Feed("club", Data(imageModel.answerId)))
                    }
                } else {
                    bundle.putParcelable("feed", imageModel.feed)
                }
                bundle.putString("argKeyboardMode", imageModel.keyboardMode?.value)
                bundle.putString("argCommentPrivacy", imageModel.commentPrivacy?.value)
                if (imageModel.groupId != null) {
                    bundle.putString("comtype", "groupWidgetComment")
                    bundle.putString(
                        "argGroupItem",
                        GroupCommentDataModel(
                            imageModel.answerId,
                            imageModel.groupId,
                            imageModel.answeredBy,
                            imageModel.feed,
                            ShareOrigin.SHARE_MORE
                        ).toJsonString()
                    )
                }
                bundle.putString("answer_by", imageModel.answeredBy)
                bundle.putString("spark_id", imageModel.sparkId)
                // Photo replies always target "answer_0" as an image reply.
                bundle.putParcelable(
                    "reply_to",
                    ReplyTo(ReplyToData(imageModel.caption, "image", imageModel.imageUrl), "answer_0")
                )
                bundle.putString("answer_id", imageModel.answerId)
                bundle.putParcelable("commentEventData", imageModel.commentEventData)
                val photoBundle = Bundle()
                // The comment bundle is nested under "itemObject". The photo screen starts at
                // position 0 and is photo-only when the image has no text.
                photoBundle.putBoolean("is_photo_only", !imageModel.hasText)
                photoBundle.putString("ImageUrl", imageModel.imageUrl)
                photoBundle.putString("fID", fid)
                photoBundle.putInt("pos", 0)
                photoBundle.putBundle("itemObject", bundle)
                val fragment = PhotoDetailFragment()
                fragment.arguments = photoBundle
                LWMasterDialogFragment.showFragmentAsDialog2(requireFragmentManager(), fragment)
                // The target fragment is set right after the dialog is shown, with request code
                // 121.
                fragment.setTargetFragment(this, 121)
            }

            116 -> addComment(data as Bundle)

            117 -> shareDailyPost(data)

            121 -> {
                val dto = data as UserListDto
                val bundle = Bundle()
                bundle.putString("answer_id", dto.feedId)
                bundle.putString("date", dto.date)
                bundle.putBoolean("old", dto.old)
                bundle.putString("type", dto.type)
                if (activity is HomeNewActivity) {
                    (activity as HomeNewActivity).openContainer("ubuntu_list", bundle)
                } else {
                    val newFragment: Fragment = UserListFragment()
                    newFragment.arguments = bundle
                    LWMasterDialogFragment.replaceFragment(
                        requireActivity(),
                        R.id.homeViewPager,
                        newFragment,
                        "ubuntu_list"
                    )
                }
            }

            122 -> showSpamAnswerDialog(data as FilledContentModel<*>)

            126 -> {
                swipeRefreshEnable(false)
                // isSharing blocks codes 2 and 207 from starting another post. Only code 261
                // clears it, and it stays set if postId has no posting status.
                isSharing = true
                val postId = data as String
                // Nothing is swapped in unless the view model is tracking a posting status for
                // this post id.
                if (torvoTorViewModel.postingStatus[postId] != null) {
                    if (checklistManager.navigationState.value?.first?.checkListElement == JourneyTaskType.FILL_JOURNAL) {
                        EventDispatcher.send(1114, "")
                    }
                    observePost(postId)
                    val sharingItem = SparkSharingItem(fid, torvoTorViewModel.postingModels[postId])
                    // The detail screen hands the sharing item to its own handler and skips the
                    // adapter swap below.
                    if (this is HomePostDetailFragment) {
                        onPostSharingStarted(sharingItem)
                        return
                    }
                    val post = torvoTorViewModel.postingModels[postId] as TorvoTorModel?
                    if (post?.template?.category == "moments") {
                        containerAdapter.removeAdapter(containerAdapter.getAdapterAt(momentsAdapterPosition))
                        containerAdapter.addAdapter(momentsAdapterPosition, sharingItem)
                        containerAdapter.notifyItemChanged(momentsAdapterPosition)
                    } else if (this is HomeFeedFragment) {
                        containerAdapter.removeAdapter(containerAdapter.getAdapterAt(momentsAdapterPosition))
                        containerAdapter.addAdapter(momentsAdapterPosition, sharingItem)
                        containerAdapter.notifyItemChanged(momentsAdapterPosition)
                    } else if (this is ExploreFeedFragment) {
                        addPostSharingAdapterOnExploreFeed(sharingItem)
                    } else {
                        // Removing and re-adding at the same index keeps the list size unchanged,
                        // so only that one item is notified. The sharing item then gets scrolled
                        // into view.
                        val adapter = containerAdapter.getAdapterAt(journalSharingAdapterPosition)
                        containerAdapter.removeAdapter(adapter)
                        containerAdapter.addAdapter(journalSharingAdapterPosition, sharingItem)
                        containerAdapter.notifyItemChanged(journalSharingAdapterPosition)
                        if (isRecyclerHandler) {
                            (this as RecyclerEventHandler).applicableRecyclerView()?.s1(journalSharingAdapterPosition)
                        }
                    }
                }
            }

            127 -> {
                val answerId = data as String
                setLoader()
                viewModel.deleteAnswer(answerId)
            }

            128 -> {
                val currentEventDay = getCurrentEventDay()
                val currentDay = isCurrentDay
                val screen = AppUtils.getScreenFromClassName(javaClass.name)
                val userId = AppUtils.getUserId()
                JournalReminderSentEvent(currentEventDay, currentDay, screen, userId, data as String, "").track()
            }

            130 -> {
                val model = data as ResourcesModel
                ResourcesClickedEvent(getCurrentEventDay(), isCurrentDay, model.title).track()
                val fragment = ResourcesDetailFragment.newInstance(model, journalModel == null, fid)
                activity?.let {
                    LWMasterDialogFragment.showFragmentAsDialog(it, fragment)
                }
            }

            139 -> {
                // The cast only checks the type: non-String data throws, and null counts as no
                // image update.
                data as String?
                val isImageUpdate = data != null && data == "ARG_IMAGE_UPDATE"
                val bundle = Bundle()
                bundle.putBoolean("ARG_IMAGE_UPDATE", isImageUpdate)
                activity.openContainer("user_profile", bundle)
            }

            141 -> {
                journalModel?.let {
                    // A blank event is sent only when the stored journal template is a
                    // BlankGeneralModel.
                    if (it.template is BlankGeneralModel) {
                        AppUtils.sendBlankEvent(it.template as BlankGeneralModel, fid, cta = "card")
                    }
                }
            }

            143 -> {
                val model = data as FilledContentModel<*>
                ShareableContainer.start(
                    requireContext(),
                    model,
                    QuestionShareableProvider.id,
                    screen = getAnalyticsScreen(this)
                )
            }

            145 -> {
                val model = data as PostCommentModel
                val bundle = Bundle()
                bundle.putParcelable("data", model.commentImage)
                bundle.putString("answer_id", model.answerId)
                bundle.putString("reaction_id", model.reactionId)
                bundle.putString("reply_id", model.replyId)
                val fragment = CommentPhotoDetailFragment()
                fragment.arguments = bundle
                LWMasterDialogFragment.showFragmentAsDialog2(requireFragmentManager(), fragment)
            }

            181 -> {
                // Navigates only when both day and day type are present.
                val pair = data as Pair<String?, String?>?
                if (pair?.first != null && pair.second != null) {
                    val bundle = Bundle()
                    bundle.putString("arg_day", pair.first)
                    bundle.putString("arg_day_type", pair.second)
                    activity.openContainer(" bucketFeedFragment", bundle)
                }
            }

            197 -> {
                val pair = data as Pair<EmojiClickRequest, JournalMenuDataModel>
                val request = pair.first
                val model = pair.second
                // Emoji analytics are sent only outside a group context, meaning groupId is still
                // empty; code 207 is what sets it. The request itself is sent in both cases.
                if (groupId.length == 0) {
                    // The detail screen reports the screen it was opened from (set by code 23) and
                    // falls back to its own.
                    val screen = if (this is HomePostDetailFragment) {
                        navigatedFromScreen ?: getAnalyticsScreen(this)
                    } else {
                        getAnalyticsScreen(this)
                    }
                    // The request must carry at least one emoji, and the first one must be an
                    // EmojiData.
                    EmojiClickedEvent(
                        AppUtils.getUserId(),
                        model.contentModel?.answeredBy?.userId ?: "",
                        (request.emojis[0] as EmojiData).id,
                        screen,
                        clubTitle ?: "",
                        clubId ?: "",
                        model.contentModel?.id,
                        groupId,
                        toShareSource(model.contentModel?.template?.category).value,
                        weekStatus?.label ?: "",
                        currentDayTheme ?: "",
                        weekStatus?.current ?: false,
                        model.contentModel?.answeredBy?.relationship?.label ?: "",
                        model.contentModel?.answeredBy?.profile?.location?.cityName,
                        model.contentModel?.answeredBy?.profile?.location?.countryFullName
                    ).track()
                }
                // Club posts and club moments emit the socket reaction before the REST request.
                // All other types use only the REST request.
                if (request.type != "jalnoRa" && request.type != "clubMoments") {
                    viewModel.makeEmojiClickRequest(request)
                } else {
                    SocketManager.emit(
                        "clubs_prompt_reactions",
                        ClubPromptReactionSocketEventModel(
                            clubId ?: "",
                            request.answerId,
                            model.contentModel?.answeredBy?.userId ?: ""
                        )
                    )
                    viewModel.makeClubEmojiClickRequest(request)
                }
            }

            198 -> {
                val pair = data as Pair<String, FilledContentModel<*>>
                // prompt_id and journal_type are taken from the template, which must be a
                // BlankGeneralModel.
                prompt_id = (pair.second.template as BlankGeneralModel).id
                journal_type = (pair.second.template as BlankGeneralModel).category
                // "jalnoRa" loads club reactions and "groupFeed" or "groupPrompt" load group
                // reactions. Any other value is passed on as the daily content type.
                if (pair.first == "jalnoRa") {
                    viewModel.getClubEmojiDetail(pair.second.id).observe(this, emojiDetailObserver)
                    viewModel.emojiReactionRequestFromScreen = NavigationSource.EMOJI_CLUBS
                } else if (pair.first != "groupFeed" && pair.first != "groupPrompt") {
                    viewModel.getEmojiDetail(pair.first, pair.second.id).observe(this, emojiDetailObserver)
                    viewModel.emojiReactionRequestFromScreen = NavigationSource.EMOJI_DAILY
                } else {
                    viewModel.emojiReactionRequestFromScreen = NavigationSource.EMOJI_GROUPS
                    addObserver(
                        viewModel.getGroupEmojiByListForFeedItem(pair.second.id, "feed"),
                        emojiDetailObserver
                    )
                }
            }

            199 -> {
                setLoader()
                AnalyticsTracker.trackEvent("Daily Moments Clicked", HashMap())
                data as MomentsAdapter
                addObserver(viewModel.getMoments(), Observer { onMomentsLoaded(it) })
            }

            201 -> {
                val pair = event.data as Pair<BlankGeneralModel, Boolean>
                val model = pair.first
                // The date comes from the "arg_week_obj" argument. Without that argument the
                // model's date is left unchanged.
                try {
                    val weekJson = arguments?.getString("arg_week_obj")
                    val status: WeekStatus? = if (weekJson != null) {
                        Gson().fromJson(weekJson, object : TypeToken<WeekStatus>() {}.type)
                    } else {
                        null
                    }
                    if (status != null) {
                        model.date = status.id
                    }
                } catch (e: Exception) {
                    Log.e(TAG, ": ", e)
                    if (momentDayId.isNullOrEmpty()) {
                        return
                    }
                    model.date = momentDayId
                }
                val params = HashMap<String, Any?>()
                params["title"] = model.title
                params["id"] = model.id
                AnalyticsTracker.trackEvent("Daily Moments Prompt Selected", params)
                model.eventData = getJournalEventData(model.category)
                // getJournalEventData must return non-null, or the !! throws. Its screen is then
                // forced to SHARE_MORE for this flow.
                model.eventData!!.screen = Screen.SHARE_MORE
                onJournalStartedEvent(model, contentType = ContentType.DAILY)
                val fillPathFragment = FillPathFragmentNew()
                fillPathFragment.arguments = FillPathFragmentNew.createArguments(
                    model,
                    model.eventData!!,
                    fid,
                    null,
                    null,
                    action = "card"
                )
                fillPathFragment.setOpenedFromMoments(pair.second)
                LWMasterDialogFragment.showFragmentAsDialog(requireActivity(), fillPathFragment)
            }

            202 -> {
                // The welcome card is marked as shown before it is removed.
                AppPrefs.put("pref_key_moments_card_shown", true)
                val adapter = data as MomentsWelcomeAdapter
                containerAdapter.indexOfAdapter(adapter)
                // The card is removed only if the stored position still holds the welcome adapter.
                // Otherwise the whole screen refreshes. The list is fully redrawn either way.
                if (containerAdapter.getAdapterAt(momentWelcomeAdapterPosition) is MomentsWelcomeAdapter) {
                    containerAdapter.removeAdapter(containerAdapter.getAdapterAt(momentWelcomeAdapterPosition))
                } else {
                    refreshScreen()
                }
                containerAdapter.notifyDataSetChanged()
            }

            207 -> {
                if (isSharing) return
                val pair = data as Pair<BlankGeneralModel, String>
                // The group id set here persists. It suppresses daily emoji analytics (code 197)
                // and is reported with group emoji events (code 305).
                groupId = pair.second
                onStartButtonClicked(pair.first, action = "card")
            }

            224 -> {
                val baseActivity = activity as LWBaseActivity
                baseActivity.openInviteScreen(childFragmentManager, NavigationSource.INVITE_FRIENDS)
            }

            238 -> {
                val model = data as BlankGeneralModel
                // With no answers for the current day, no event is sent.
                val answers = viewModel.currentDayContentModel?.answers ?: return
                AppUtils.sendSelectiveSharingEvent(model, fid, answers, cta = "hidden")
            }

            242 -> {
                val model = data as FilledContentModel<*>
                // The model must have myAnswerId, or the !! throws.
                val myAnswerId = model.myAnswerId!!
                addObserver(
                    viewModel.getJournalAnswer(myAnswerId, null),
                    Observer { onJournalAnswerLoaded(model, it) }
                )
            }

            260 -> {
                val answerClick = data as AnswerClickModelGeneral<JournalAddResponseModel>
                val bundle = Bundle()
                val model = answerClick.model
                bundle.putString("answer_by", model.answeredByUserId)
                bundle.putString("spark_id", model.journalId)
                bundle.putBoolean("IS_CLUB_COMMENT", true)
                bundle.putString("clubId", model.clubId)
                bundle.putString("argClubName", clubTitle)
                bundle.putString("argKeyboardMode", model.keyboardMode?.value)
                bundle.putString("argCommentPrivacy", model.commentPrivacy?.value)
                if (model.feed == null) {
                    bundle.putParcelable("feed", Feed("club", Data(model.answerId)))
                } else {
                    bundle.putParcelable("feed", model.feed)
                }
                val replyToData: ReplyToData? = if (answerClick.text.length > 0) {
                    ReplyToData(null, "text", answerClick.text)
                } else if (model.imageUrl.isBlank()) {
                    null
                } else {
                    ReplyToData(model.caption, "image", model.imageUrl)
                }
                if (replyToData != null) {
                    bundle.putParcelable("reply_to", ReplyTo(replyToData, answerClick.answerKey))
                }
                bundle.putString("answer_id", model.answerId)
                addComment(bundle)
            }

            261 -> {
                val pair = event.data as Pair<*, *>
                isSharing = false
                swipeRefreshEnable(true)
                if (pair.second != null) {
                    showWelroToErrorAlert(pair)
                } else {
                    HomeRefreshNotifier.sendDaysRefresh()
                }
            }

            267 -> {
                val pair = data as Pair<String, FilledContentModel<*>>
                prompt_id = (pair.second.template as BlankGeneralModel).id
                journal_type = (pair.second.template as BlankGeneralModel).category
                viewModel.getClubEmojiDetail(pair.second.id).observe(this, emojiDetailObserver)
                viewModel.emojiReactionRequestFromScreen = NavigationSource.EMOJI_CLUBS
            }

            269 -> shareJalnoRa(data)

            // Group emoji events report weekStatus day, while code 197 reports the label.
            305 -> {
                val pair = data as Pair<GroupEmojiClickRequest, String>
                EmojiClickedEvent(
                    AppUtils.getUserId(),
                    pair.second,
                    (pair.first.emojis[0] as EmojiData).id,
                    Screen.GROUP_FEED_SCREEN,
                    clubTitle ?: "",
                    clubId ?: "",
                    viewModel.dataObject.contentModel?.id ?: "",
                    groupId,
                    toShareSource(viewModel.dataObject.contentModel?.template?.category).value,
                    weekStatus?.day ?: "",
                    currentDayTheme ?: "",
                    weekStatus?.current ?: false,
                    viewModel.dataObject.contentModel?.answeredBy?.relationship?.label ?: ""
                ).track()
                viewModel.makeGroupEmojiClickRequest(pair.first)
            }

            327 -> {
                val model = data as PostCommentModel
                // The dialog text depends on the comment's public or private status. Listeners are
                // attached after show is called.
                val dialogModel = if (!isPublicComment(model)) {
                    CommonDialogModel(
                        R.drawable.ic_lock_filled,
                        "Private Comments",
                        "You can choose who is allowed to type comments on your posts in settings.",
                        "Okay",
                        "",
                        "",
                        "public_private_comment"
                    )
                } else {
                    CommonDialogModel(
                        R.drawable.ic_globe_with_bg,
                        "Public Comments",
                        "Anyone can comment with a supportive sticker, which will be visible to all Longwalkers.",
                        "Okay",
                        "",
                        "",
                        "public_private_comment"
                    )
                }
                val infoDialog = CommonBottomDialog.newInstance(dialogModel)
                infoDialog.show(childFragmentManager, "dialog")
                infoDialog.setHandlerListener { view -> onCommentInfoDialogConfirmed(infoDialog, view) }
                infoDialog.setCancelListener { view -> onCommentInfoDialogCancelled(infoDialog, view) }
                val commentType = if (!isPublicComment(model)) {
                    CommentInfoClickedEvent.Type.PRIVATE
                } else {
                    CommentInfoClickedEvent.Type.PUBLIC
                }
                CommentInfoClickedEvent(commentType).track()
            }

            337 -> {
                val bundle = Bundle()
                val pair = data as Pair<PostCommentModel, FilledContentModel<*>>
                bundle.putString("argClubAnswerId", pair.first.answerId)
                bundle.putSerializable("from_screen", Screen.CLUBS)
                activity.openContainer("entry_detail", bundle, true)
                sendFilledContentAnalytics(getAnalyticsScreen(this).screenName, pair.second)
            }

            1037 -> {
                val model = data as PostCommentModel
                viewModel.commentData = model
                showBottomListDialogForOtherUser(
                    arrayOf("Edit Comment", "Delete", "Cancel"),
                    childFragmentManager,
                    commentActionListener
                )
            }

            1045 -> {
                val pair = data as Pair<String, NavigationSource>
                val userId = pair.first
                val source = pair.second
                val topTag = getTopFragmentTag(requireActivity() as AppCompatActivity)
                // Same stacking guard as code 4, with the navigation source forwarded.
                if (topTag != null && topTag != OtherUserDetailsFragment::class.java.simpleName) {
                    redirectToProfileScreen(UserProfileOpenedEventDto(userId), source)
                }
            }

            1050 -> {
                val bundle = Bundle()
                bundle.putString("day", weekStatus?.id)
                bundle.putString("arg_day", weekStatus?.label)
                bundle.putBoolean("arg_same_day_feed", weekStatus?.current ?: false)
                bundle.putSerializable("arg_from_screen", Screen.DAILY_FEED)
                bundle.putBoolean("arg_is_suggested_friend_list", false)
                bundle.putBoolean("arg_is_compliment_friend_list", false)
                bundle.putString("arg_event_tag", fid)
                val fragment = RemindUserListFragment()
                fragment.arguments = bundle
                LWMasterDialogFragment.showFragmentAsDialog(requireActivity(), fragment)
            }

            1051 -> {
                if (activity is HomeNewActivity) {
                    // Only in HomeNewActivity; elsewhere the event is ignored.
                    loader?.showProgress()
                    commonVM.getUserStreakData(true)
                    fireStreakClickedAnalyticsEvent(data)
                }
            }

            1063 -> {
                // The detail screen doesn't open entry detail from within itself.
                if (this !is HomePostDetailFragment) {
                    val model = data as FilledContentModel<*>
                    val bundle = Bundle()
                    bundle.putString("answer_id", model.id)
                    bundle.putString("ARG_JOURNAL_DAY", getCurrentEventDay().value)
                    bundle.putBoolean("ARG_IS_SAME_DAY_FEED", isCurrentDay)
                    bundle.putBoolean("ARG_IS_VIEW_MORE_WAS_VISIBLE_IN_PARENT", model.isViewMoreShown)
                    bundle.putSerializable("from_screen", getAnalyticsScreen(this))
                    activity.openContainer("entry_detail", bundle, true)
                    sendFilledContentAnalytics(getAnalyticsScreen(this).screenName, model)
                }
            }

            1072 -> {
                if (this !is HomePostDetailFragment) {
                    val model = data as FilledContentModel<*>
                    val bundle = Bundle()
                    bundle.putString("answer_id", model.id)
                    // Same as code 1063 but opens with the keyboard up.
                    bundle.putBoolean("arg_open_keyboard_on_load", true)
                    bundle.putString("ARG_JOURNAL_DAY", getCurrentEventDay().value)
                    bundle.putBoolean("ARG_IS_SAME_DAY_FEED", isCurrentDay)
                    bundle.putBoolean("ARG_IS_VIEW_MORE_WAS_VISIBLE_IN_PARENT", model.isViewMoreShown)
                    bundle.putSerializable("from_screen", getAnalyticsScreen(this))
                    activity.openContainer("entry_detail", bundle, true)
                    sendFilledContentAnalytics(getAnalyticsScreen(this).screenName, model)
                }
            }

            1079 -> {
                val pair = data as Pair<PostCommentModel, String>
                val model = pair.first
                val source = pair.second
                if (model.feed?.type == "conversation") {
                    var commentType = CommentReplyType.CONVERSATION
                    if (model.privacy == "secretMessage") {
                        commentType = CommentReplyType.SECRET
                    } else if (model.replyTo?.answer?.type == "image") {
                        commentType = CommentReplyType.PHOTO
                    } else if (model.replyTo?.answer?.type == "text") {
                        commentType = CommentReplyType.TEXT
                    }
                    // Requires a non-null ubuntuBy map. The map is read as the state after the
                    // tap: containing the current user means a reaction was added.
                    val hasReacted = model.ubuntuBy?.containsKey(AppUtils.getUserId())!!
                    if (hasReacted) {
                        CommentUbuntuClickedEvent(
                            getGroupName(),
                            getCategoryName(),
                            model.answerId,
                            commentType,
                            getAnalyticsScreen(this),
                            model.replyTo?.answer?.type == "image"
                        ).track()
                    } else {
                        CommentUbuntuUnclicked(
                            getGroupName(),
                            getCategoryName(),
                            model.answerId,
                            commentType,
                            getAnalyticsScreen(this),
                            model.replyTo?.answer?.type == "image"
                        ).track()
                    }
                } else {
                    // Same reading as above for non-conversation comments. Absence of the current
                    // user routes to the unclick handler.
                    val hasReacted = model.ubuntuBy?.containsKey(AppUtils.getUserId())!!
                    if (!hasReacted) {
                        onUbuntuUnClicked(model, source)
                    } else {
                        onUbuntuClicked(model, source)
                    }
                }
            }

            1098 -> {
                val pair = data as Pair<String, FilledContentModel<*>>
                // The model must carry a non-null emoji list.
                val emojis: List<EmojiData> = pair.second.emoji!!
                sendEmojiUnclickIntentShownAE(pair.second, emojis)
                // Resetting the emojis and logging the unclick with source "long press" both
                // happen inside the dialog callback. A missing day theme is logged as "na".
                UndoEmojiDialog.show(childFragmentManager, emojis) {
                    resetEmojis(pair.first, pair.second, PopupLayoutType.BOTTOM_DRAWER.type)
                    sendEmojiUnclickedEvent(
                        pair.second,
                        emojis,
                        "long press",
                        getWeekDay((pair.second.template as BlankGeneralModel).id),
                        currentDayTheme ?: "na",
                        clubId,
                        clubTitle,
                        getAnalyticsScreen(this@LWBaseFeedFragment).screenName
                    )
                }
            }

            1103 -> {
                val model = data as FilledContentModel<*>
                val providerId = ShareableProviderId.AUTO_JOURNAL_SHAREABLE_ID.id
                val syncMethod = SyncMethod.AUTO
                val userId = AppUtils.getUserId()
                val url = model.answers.media?.answer_0?.url
                // hasMedia is true only when the first media answer has a non-empty url.
                val noMedia = url.isNullOrEmpty()
                startShareableFlow(
                    providerId,
                    model,
                    1000L,
                    WelroToCardEventData(syncMethod, true, userId, isCurrentDay, isTodayPromptShared, !noMedia)
                )
            }

            1104 -> {
                val model = data as FilledContentModel<*>
                val providerId = ShareableProviderId.OTHER_USER_JOURNAL_SHAREABLE_ID.id
                val userId = model.answeredBy.userId
                val url = model.answers.media?.answer_0?.url
                val noMedia = url.isNullOrEmpty()
                startShareableFlow(
                    providerId,
                    model,
                    eventData = WelroToCardEventData(
                        isAuto = false,
                        userId = userId,
                        isToday = isCurrentDay,
                        isTodayPromptShared = isTodayPromptShared,
                        hasMedia = !noMedia
                    )
                )
            }

            // Non-Cta data reaches handleDeepLink as null.
            1150 -> handleDeepLink(data as? Cta)

            1153 -> {
                val topTag = getTopFragmentTag(requireActivity() as AppCompatActivity)
                // Same stacking guard; the payload must already be a UserProfileOpenedEventDto.
                if (topTag != null && topTag != OtherUserDetailsFragment::class.java.simpleName) {
                    redirectToProfileScreen(data as UserProfileOpenedEventDto)
                }
            }

            1161 -> {
                val bundle = Bundle()
                bundle.putString("navigated_from", getAnalyticsScreen(this).screenName)
                val lockStatus = AppPrefs.dailyRecommendationsLockStatus
                // Recommendations open directly when the checklist action is pending and not yet
                // completed once, or when a location is already known.
                val isChecklistAction = lockStatus?.action?.contains("meetNewPeopleChecklist") ?: false
                val completedOnce = lockStatus?.isChecklistCompletedOnce ?: false
                if (isChecklistAction && !completedOnce) {
                    activity.openContainer("RecommendationFragment", bundle, true)
                } else if (AppUtils.isLocationAvailable()) {
                    activity.openContainer("RecommendationFragment", bundle, true)
                } else {
                    // Otherwise the locate-me sheet is shown first, and recommendations open from
                    // the selection callback.
                    mLocationBottomSheetManager.showBottomSheet(
                        LocationBottomSheetManager.BottomSheetType.SHOW_LOCATE_ME_BOTTOMSHEET,
                        childFragmentManager
                    )
                    // Opens recommendations once the user has picked a location
                    mLocationBottomSheetManager.setOnLocationSelected {
                        activity.openContainer("RecommendationFragment", bundle, true)
                    }
                }
            }

            else -> {}
        }
    }
}
