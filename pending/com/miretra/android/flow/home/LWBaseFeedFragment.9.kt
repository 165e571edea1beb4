package com.miretra.android.flow.home

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import analytics.ContentType
import analytics.Screen
import analytics.ShareChannel
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import bus.MessageBus
import com.miretra.android.R
import com.miretra.android.appdata.dto.comments.PostCommentModel
import com.miretra.android.appdata.dto.request.EmojiResetRequest
import com.miretra.android.appdata.dto.response.daily.DeleteDailyPromptResponse
import com.miretra.android.appdata.dto.response.daily.EmojiData
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.appdata.dto.response.clubs.joined.JalnoRaResponse
import com.miretra.android.base.LWBaseDialogFragment
import com.miretra.android.dialog.BottomListDialog
import com.miretra.android.dialog.model.BottomListDialogModel
import com.miretra.android.flow.explore.ExploreFeedFragment
import com.miretra.android.flow.home.ui.HomeFeedFragment
import com.miretra.android.flow.home.vm.CommonVM
import com.miretra.android.flow.home.vm.SelectContactsViewModel
import com.miretra.android.flow.other_user_profile.OtherUserDetailsFragment
import com.miretra.android.flow.recommendation.DailyRecommendationsFragmentNew as DailyRecommendationFragment
import com.miretra.android.flow.recommendation.RecommendationContainerFragment
import com.miretra.android.flow.recommendation.RecommendationQuestionsFragment
import com.miretra.android.flow.user.ui.MeFragment
import com.miretra.android.flow.user.ui.weekly_summary.WeeklySummaryDetailFragment
import com.miretra.android.longwalksnetwork.model.BaseResponse
import com.miretra.android.longwalksnetwork.model.OldErrorResponseModel
import com.miretra.android.lwcommonui.RecyclerEventHandler
import com.miretra.android.lwcommonui.model.CommonDialogModel
import com.miretra.android.lwcommonui.model.ListDialogModel
import com.miretra.android.lwcommonui.view.CommonDialog
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment
import com.miretra.android.lwcommonui.view.ListDialog
import com.miretra.android.lwcore.model.Answers
import com.miretra.android.lwcore.model.BlankGeneralModel
import com.miretra.android.lwcore.model.HeaderData
import com.miretra.android.lwcore.model.PostJournalResponse
import com.miretra.android.lwcore.model.UserStreakBadgeResponse
import com.miretra.android.lwcore.ui.fillpath.FillPathFragmentNew
import app.groups.analytics.GroupData
import app.analytics.invite.NavigationSource
import torvotor.viewmodel.TorvoTorViewModel
import com.miretra.android.lwanalytics.profile.UserProfileOpenedEventDto as EventDto
import club.obvara.EmojiUnclickedEvent
import app.analytics2.UserCommentReportedEvent
import post.share.PostImageExternalShareData
import analytics.event.ConversationPromptStarted
import analytics.event.UserCommentReported
import tuples.Pair2
import app.dispatch.FeedUpdates
import utils.AppSession
import app.binding.clearJournalEmojis
import app.binding.getAnalyticsScreen
import app.binding.getStringFromResource
import app.binding.getTopFragment
import app.binding.openContainerWithDefaults
import app.binding.sendLongPressEvent

/**
 * Base for feed screens. It stays on the MessageBus only between onStart and onStop, wires the
 * shared view-model observers in onViewCreated, and holds the emoji, delete, report and
 * profile-navigation handling that its subclasses share.
 */
abstract class LWBaseFeedFragment<VM : SelectContactsViewModel, DB : ViewDataBinding> :
    LWBaseDialogFragment<VM, DB>() {

    protected lateinit var commonVM: CommonVM
    protected var groupData: GroupData? = null
        private set
    private var headerData: HeaderData? = null
    var groupId: String = ""
    open lateinit var torvoTorViewModel: TorvoTorViewModel
    private var currentDayTheme: String? = null
    protected open val clubId: String? = null
    protected open val clubTitle: String? = null
    protected var clubPartnership: String = ""
    private var id: String? = null
    private val emojiObserver = EmojiObserver()

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop. Moving either call to another lifecycle step would
        // leave the fragment receiving bus events while stopped, or registered twice.
        MessageBus.getDefault().register(this)
    }

    open fun onStartButtonClicked(
        model: BlankGeneralModel,
        feedData: Answers?,
        friendId: MutableList<String>?,
        isBulkEnabled: Boolean?,
        isGroupFeedContest: Boolean?,
        onboardingJourneyNames: MutableList<String>?,
        shouldResubscribe: Boolean,
        subSectionId: String?,
        fromScreen: Screen?,
    ) {
        // Home, explore and weekly-summary screens make the prompt publicly shareable.
        // Recommendation screens only share the DAILY content type.
        val isExplore = this is HomeFeedFragment || this is ExploreFeedFragment || this is WeeklySummaryDetailFragment

        val fillPathFragmentNew = FillPathFragmentNew()
        var contentType: ContentType = ContentType.NA
        if (isExplore) {
            contentType = ContentType.DAILY
            model.isPublicShareable = true
        }else if(this is RecommendationQuestionsFragment || this is DailyRecommendationFragment || this is RecommendationContainerFragment){
            contentType = ContentType.DAILY
        }

        // Reuses the model's own event data when present and otherwise builds it from the
        // category. It is written back to the model so FillPathFragmentNew receives the same
        // instance in both the model and its arguments.
        val eventData = model.eventData?:getJournalEventData(model.category)

        // An explicit source screen overwrites the screen on the event data, including event data
        // the model already carried.
        fromScreen?. let{
            eventData.screen = fromScreen
        }
        model.eventData = eventData
        val arguments =
            FillPathFragmentNew.createArguments(
                model,
                eventData,
                getFID(),
                feedData,
                groupId,
                headerData,
                friendId,
                isBulkEnabled = isBulkEnabled,
                isGroupFeedContest = isGroupFeedContest,
                onboardingJourneyNames = onboardingJourneyNames,
                shouldResubscibe = shouldResubscribe,
                subSectionId = subSectionId
            )
        fillPathFragmentNew.arguments = arguments

        val fragment: AppCompatActivity = requireActivity() as AppCompatActivity
        // Avoids stacking a second fill screen when one is already on top. The analytics below
        // still fire even when nothing new is shown.
        if (getTopFragment(fragment) !is FillPathFragmentNew) {
            LWMasterDialogFragment.showFragmentAsDialog3(
                requireActivity(),
                fillPathFragmentNew
            )
        }
        // With header data the conversation-prompt event is tracked, and the hook below is not
        // called. The people count is joined plus invited, for example 3 joined + 2 invited = 5.
        headerData?.let {
            ConversationPromptStarted(
                categoryName = it.sectionTitle,
                subcategoryName = it.subSectionTitle,
                number_of_people_filling = it.joined + it.invited,
                promptUid = model.id,
                reminder_set = model.reminded,
                invite_name = model.friendsFilled,
                groupUid = groupId,
                sub_category_uid = it.subSectionId
            ).track()
        } ?: onJournalStartedEvent(model, subSectionId, contentType)
    }

    /**
     * No-op by default. Subclasses that need a start event without header data override it.
     */
    protected open fun onJournalStartedEvent(
        response: BlankGeneralModel?,
        subSectionId: String?,
        source: ContentType
    ) {
    }

    override fun onStop() {
        super.onStop()
        MessageBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Auto-scroll is enabled only for screens that also implement RecyclerEventHandler.
        if (this is RecyclerEventHandler) enableAutoScroll()
        addObserver(viewModel.deleteAnswer, deleteAnswer)
        addObserver(viewModel.jalnoRaDeletedResponse, jalnoRaDeleteObserver)
        addObserver(viewModel.answerDeleteStatus, answerDelete)
        addObserver(viewModel.hidePublicSpark, hideActionOnSpark)
        addObserver(viewModel.emojiClickResponse, emojiClickObserver)
        addObserver(viewModel.clubEmojiClickResponse, clubEmojiClickObserver)
        addObserver(viewModel.grpEmojiClickResponse, grpEmojiClickObserver)
        addObserver(viewModel.sharePostExternalData, sharePostExternalObserver)
        // commonVM is lateinit, so subclasses must assign it before calling super.onViewCreated,
        // or this line throws.
        addObserver(commonVM.userStreakBadgeResponse, streakResponse)
        promptActionManager.emojiEvent.addListener(emojiObserver)
    }

    open val sharePostExternalObserver: Observer<PostImageExternalShareData> =
        Observer {
            // Shares only when the request succeeded, the image does not already exist, and the
            // screen was not opened from the moment profile. The global loader is hidden before
            // the share starts.
            if (it.success == true && it.data?.imageExists != true && navigatedFrom != NavigationSource.MOMENT_PROFILE) {
                it.data?.url?.let { it1 ->
                    messenger.toggleGlobalLoading(false)
                    shareOtherAppStoryImage(it1)
                }
            }
        }

    open val clubEmojiClickObserver: Observer<BaseResponse> = Observer {
        promptActionManager.emojiEvent.notifyListeners(me.accu.eventbus.Event(posted = true))
    }
    open val grpEmojiClickObserver: Observer<CommonGroupFeedPostResponse> =
        Observer {

            // If the response has no data, the return inside associate leaves the whole observer.
            // Then no analytics are built and the list is not updated.
            val selectedEmoji = it.data?.emoji.orEmpty()
            val emojiAnalyticsMap = selectedEmoji.associate { emoji ->
                val analytics = getEmojiAnalytics(emoji, it.data ?: return@Observer).apply {
                    toast = false
                    showSnackBar = false
                }

                // Per-emoji events are sent for a single selected emoji or for non-conversation
                // feeds. A multi-emoji conversation reaction is applied to the list without
                // per-emoji notifications.
                if (
                    selectedEmoji.size == 1 ||
                    (it.data.feed?.type != "conversation" && !it.data.isConversationFeed)
                ) {
                    notifyEmojiEvent(emoji, analytics, it.data)
                }

                // The map is keyed by emojiId. A repeated id keeps only the last analytics entry.
                emoji.emojiId to analytics
            }

            // The conversation flag is cleared after this response is handled, so it applies to
            // this response only.
            if (it.data?.feed?.type == "conversation") {
                it.data.isConversationFeed = false
            }

            // Responses that arrive before containerAdapter is set are dropped rather than applied
            // to the list.
            if (this::containerAdapter.isInitialized) {
                addOrUpdateEmojis(
                    it.data.getDataForUi(isPrivate = !it.success),
                    containerAdapter,
                    emojiAnalyticsMap
                )
            }
        }

    fun showBottomListDialogForOtherUser(
        items: Array<String>,
        fragmentManger: FragmentManager,
        listener: BottomListDialog.ItemSelectionListener
    ) {
        // Only 1 to 4 items are supported. Any other count, including zero, yields null and no
        // sheet is shown.
        val itemsList = when (items.size) {
            1 -> arrayListOf(BottomListDialogModel(items[0]))
            2 -> arrayListOf(BottomListDialogModel(items[0]), BottomListDialogModel(items[1]))
            3 -> arrayListOf(
                BottomListDialogModel(items[0]),
                BottomListDialogModel(items[1]),
                BottomListDialogModel(items[2])
            )

            4 -> arrayListOf(
                BottomListDialogModel(items[0]),
                BottomListDialogModel(items[1]),
                BottomListDialogModel(items[2]),
                BottomListDialogModel(items[3])
            )

            else -> null
        }
        itemsList?.let { it ->
            val bottomSheetDialogFragment = BottomListDialog.newInstance(it)
            bottomSheetDialogFragment.setItemSelectionListener(listener)
            bottomSheetDialogFragment.show(fragmentManger, "dialog")
        }
    }

    /**
     * The private-answer delete is treated as successful on any response. The public delete below
     * acts only when deleted is true. Both stay on the screen when shown inside
     * MeDashboardFragment and go back everywhere else.
     */
    private val answerDelete = Observer<BaseResponse> {
        Event.DELETE_POST_TOGGLE.event.post()
        CSToast.show("Private daily prompt has been deleted successfully")
        if (this !is MeDashboardFragment) {
            activity?.onBackPressed()
        }
    }
    private val deleteAnswer = Observer<DeleteDailyPromptResponse> {
        if (it.data?.deleted == true) {
            Event.DELETE_POST_TOGGLE.event.post()
            CSToast.show("Public daily prompt has been deleted successfully")
            if (this !is MeDashboardFragment) {
                activity?.onBackPressed()
            }
        }
    }
    /**
     * Pops the screen only on an explicit success. A null or false success leaves it open.
     */
    private val jalnoRaDeleteObserver = Observer<JalnoRaResponse> {
        if (it.success == true) {
            activity?.onBackPressed()
        }

    }
    open val hideActionOnSpark = Observer<HideSparkResponse> {
        if (it.success == true) {
            // The unbraced if guards only the next line. Recommendation screens skip the
            // no-argument callback, but every screen gets onCommentReported(false).
            if (this !is RecommendationQuestionsFragment && this !is DailyRecommendationFragment && this !is RecommendationContainerFragment)
                onCommentReported()
            onCommentReported(false)

        }
    }

    open val emojiClickObserver: Observer<EmojiClickResponse> = Observer {

        it.within(10.seconds) {
            val selectedEmoji = it.emoji.orEmpty()
            // Computed from the feed type, so the condition below reduces to non-conversation
            // feeds or a single selected emoji.
            val isConversationFeed = it.feed?.type == "conversation"


            val emojiAnalyticsMap = selectedEmoji.associate { emoji ->
                val analytics = getEmojiAnalytics(emoji, it).apply {
                    showToast = false
                    showSnackBar = false
                }
                if ((it.feed?.type != "conversation" && !isConversationFeed) || selectedEmoji.size == 1) {
                    notifyEmojiEvent(emoji, analytics, null)
                }
                emoji.emojiId to analytics
            }

            if (isConversationFeed) {
                it.isConversationFeed = false
            }


            if (this::containerAdapter.isInitialized) {
                addOrUpdateEmojis(
                    it.getDataForUi(navigatedFrom, it.answeredBy.isPrivate == true),
                    containerAdapter,
                    emojiAnalyticsMap
                )
            }
        }
    }


    private val streakResponse = Observer<UserStreakBadgeResponse> {
        it.within(5.seconds) {
            if (it.success == true) {
                MessageBus.getDefault().post(
                    StreakUpdatedEvent(it)
                )
            }
        }
    }

    protected open fun redirectToProfileScreen(
        eventDto: EventDto,
        screenFrom: NavigationSource?
    ) {
        // An explicit source wins. Otherwise the screen this fragment was opened from is recorded.
        val navigateFrom = screenFrom?.value ?: navigatedFrom.value
         eventDto.navigateFrom = navigateFrom
        // The current user's own id opens MeFragment. Any other id opens the other-user profile.
        if (eventDto.userId == AppSession.getCurrentUserId()) {
            activity.openContainerWithDefaults(
                opener = "MeFragment",
                args = MeFragment.createArguments(eventDto, true)
            )
        } else {
            activity.openContainerWithDefaults(
                opener = "show_other_user_profile",
                args = OtherUserDetailsFragment.createArguments(eventDto)
            )
        }
    }

    protected fun refreshScreenFromOwnFeedUpdate() {
        // The local refresh runs before other screens are notified of the update.
        refreshScreen()
        FeedUpdates
            .notifyUpdate(15, weekStatus?.id, getFID())
    }

    abstract fun refreshScreen()

    protected fun resetEmojis(
        updatePreventionTag: String,
        model: FilledContentModel<BlankGeneralModel>,
        method: String
    ) {
        // Undo analytics run first, while the model still holds the emoji counts they report.
        sendUndoReactionEvent(model, method)
        // When nothing is cleared, no reset request is sent, but the emoji event below is still
        // posted.
        clearJournalEmojis(updatePreventionTag, model.id, containerAdapter)?.let {

            // Club categories use the club reset call with the content id. All other categories
            // need a non-null category, or the !! throws.
            if (it.contentData!!.template.category !in listOf("clubMoments", "jalnoRa")) {
               viewModel.resetEmojiRequest(
                    EmojiResetRequest(
                        id = it.contentData!!.id,
                        category = it.contentData!!.template.category!!
                    )
                )

            } else {
                viewModel.resetClubEmojiRequest(
                    clubId = it.contentData!!.id
                )
            }
        }
        promptActionManager.emojiEvent.post(Pair2("", model))
    }

    protected open fun sendEmojiUnclickIntentShownAE(
        model: FilledContentModel<BlankGeneralModel>,
        emojis: MutableList<EmojiData>
    ) {

        // An unset day theme is reported as "na".
        sendLongPressEvent(model, emojis, currentDayTheme ?: "na", getAnalyticsScreen())

    }

    protected open fun sendUndoReactionEvent(
        model: FilledContentModel<BlankGeneralModel>,
        method: String
    ) {
        val emojiList = mutableListOf<String>()

        model.emoji?.forEach {
            // Only emojis with a positive count produce an unclick event, one event per emoji.
            if (it.count > 0) {
                emojiList.add(it.id)
            }
        }

        emojiList.forEach {
            val eventData = EmojiUnclickedEvent(
                userUid = AppSession.getCurrentUserId(),
                contentCreatorUid = model.answeredBy.userId,
                emojiName = it,
                screenName = getAnalyticsScreen().screenName,
                clubName = clubTitle.orEmpty(),
                clubUid = clubId.orEmpty(),
                source = method
            )
            eventData.track()
        }
    }



     fun showJournalDetailPopUp( message: Pair2<String, String?>) {
        message.let {
            val model = CommonDialogModel(
                null,
                it.first,
                it.second,
                getStringFromResource(R.string.got_it),
                "",
                source = "journal_detail"
            )
            val dialog: CommonDialog = CommonDialog.newInstance(model)
            dialog.show(
                childFragmentManager,
                "dialog"
            )

            dialog.setHandlerListener {
                dialog.dismiss()

            }
        }
    }

     fun showWelroToErrorAlert(message: Pair2<PostJournalResponse, OldErrorResponseModel?>) {
        // The dialog appears only when the error body carries an error. The server label is used
        // for the button, with "got it" as the fallback.
        message.second?.error?.let { it1 ->
            var buttonText = it1.info.data.label


            val model = CommonDialogModel(
                null,
                it1.title,
                it1.message,
                buttonText ?: getStringFromResource(R.string.got_it),
                "",
                source = "journal_detail"
            )
            val dialog: CommonDialog = CommonDialog.newInstance(model)
            dialog.show(
                childFragmentManager,
                "dialog"
            )

            dialog.setHandlerListener {
                dialog.dismiss()

            }

            // Any dismissal reloads the screen so it reflects the failed share.
            dialog.setDialogCallback(object : ListDialog.DismissListener{
                override fun onDialogDismissed(b: Boolean) {
                  refreshScreen()
                }
            })


        }
    }

    fun showNotificationPermissionDialog() {

        val builder = AlertDialog.Builder(
            requireContext(),
            R.style.NotificationDialogTheme
        )

        builder.setTitle(getString(R.string.title_notification_permission))

        builder.setMessage(getString(R.string.msg_noti_permission))

        builder.setPositiveButton(getString(R.string.positive_btn_allow)) { dialog, _ ->
            postInstructions(Dashboard.NOTIFICATION_PERMISSION.screenName)
        }

        builder.setNegativeButton(getString(R.string.negative_btn_dont_allow)) { dialog, _ ->

        }

        val dialog: AlertDialog = builder.create()

        // The width is fixed at 200 pixels and the height wraps the content. The negative button
        // only closes the dialog.
        dialog.window?.setLayout(200, WindowManager.LayoutParams.WRAP_CONTENT)

        dialog.show()
    }

    fun showSpamAnswerChoiceDialog(model: FilledContentModel<BlankGeneralModel>?) {
        val dialogModel = CommonDialogModel(
            R.drawable.ic_tick_mark,
            "Thanks for reporting",
            "Spam reports help us make the app better for you.",
            "HIDE IT TO DISAPPEAR",
            "LET IT BE"
        )
        val dialog: CommonDialog = CommonDialog.newInstance(dialogModel)
        dialog.show(
            childFragmentManager,
            ""
        )

        dialog.setCancelListener {
            dialog.dismiss()
        }
        dialog.setHandlerListener {
            dialog.dismiss()
        }
    }

    fun showSpamChoiceDialog(b: PostCommentModel?) {
        val model = CommonDialogModel(
            R.drawable.ic_tick_mark,
            "Thanks for reporting",
            "Spam reports help us make the app better for you.",
            "HIDE IT TO DISAPPEAR",
            "LET IT BE"
        )
        val dialog: CommonDialog = CommonDialog.newInstance(model)
        dialog.show(
            childFragmentManager,
            ""
        )

        dialog.setCancelListener {
            dialog.dismiss()
        }
        dialog.setHandlerListener {
            // With no comment, the confirm button does nothing and the dialog stays open.
            b ?: return@setHandlerListener
            // The current user is added to reportedBy before the comment is handed to the view
            // model and reported.
            b.reportedBy?.add(AppSession.getCurrentUserId())
            viewModel.setCommentData(b)
            viewModel.reportComment()

            // Group screens track a group report keyed by widgetType and send no conversation
            // event.
            if (groupData != null) {
                val eventName = groupData?.widgetType

                if (eventName != null) {
                    val screenName = dialog.parentFragment.getAnalyticsScreen()
                    val event = eventName?.let {
                        UserCommentReportedEvent(
                            widgetType = it,
                            screenName = screenName
                        )
                    }
                    event?.track()

                }
            } else {
                if (b.feed?.type == "conversation") {
                    var resolvedSource = ShareChannel.CONVERSATION
                    // A secret message wins over the reply type. An image reply maps to PHOTO, a
                    // text reply to TEXT, and anything else stays CONVERSATION.
                    if (b.privacy == "secretMessage")
                        resolvedSource = ShareChannel.SECRET
                    else if (b.replyTo?.answer?.type == "image") {
                        resolvedSource = ShareChannel.PHOTO
                    } else if (b.replyTo?.answer?.type == "text") {
                        resolvedSource = ShareChannel.TEXT
                    }
                    UserCommentReported(
                        groupName = groupName,
                        categoryName = categoryName,
                        promptId = b.answerId!!,
                        promptType = resolvedSource,
                        screenName = dialog.parentFragment.getAnalyticsScreen(),
                        voice = b.replyTo?.answer?.type == "image",
                    ).track()
                    dialog.dismiss()
                } else {

                    onCommentReported(dialog)
                }
            }
        }
    }
    fun showSpamDialog(b: PostCommentModel?) {
        val options = arrayOf("It's a spam", "I don't want to see it")

        val model = ListDialogModel("title", options)
        val dialog = ListDialog.newInstance(model)

        dialog.setItemClickListener(object : ListDialog.ItemClickListener {
            override fun onItemClick(
                position: Int,
                item: String
            ) {
                // Options are matched by their label text, so these strings must stay identical to
                // the ones in options.
                if (item == "It's a spam") {
                    showSpamChoiceDialog(b)
                } else if (item == "I don't want to see it") {
                    b?.apply {
                        reportedBy?.add(AppSession.getCurrentUserId())
                        viewModel.setCommentData(this)
                        viewModel.reportComment()
                        if(groupData != null){
                            val eventName = groupData?.widgetType
                            if (eventName != null) {
                                val screenName = dialog.parentFragment.getAnalyticsScreen()
                                val event = eventName?.let { UserCommentReportedEvent(widgetType = it,screenName = screenName) }
                                event?.track()

                            }
                        }else
                            if (b.feed?.type == "conversation") {

                                var resolvedSource = ShareChannel.CONVERSATION
                                if (b.privacy == "secretMessage")
                                    resolvedSource = ShareChannel.SECRET
                                else if (b.replyTo?.answer?.type == "image") {
                                    resolvedSource = ShareChannel.PHOTO
                                } else if (b.replyTo?.answer?.type == "text") {
                                    resolvedSource = ShareChannel.TEXT
                                }
                                UserCommentReported(
                                    groupName = groupName,
                                    categoryName = categoryName,
                                    promptId = b.answerId!!,
                                    promptType = resolvedSource,
                                    screenName = dialog.parentFragment.getAnalyticsScreen(),
                                    voice = b.replyTo?.answer?.type == "image",
                                ).track()
                            } else {

                                onCommentReported(dialog)
                            }
                    } ?: hideSpark()
                }


            }
        })


        dialog.show(
            childFragmentManager,
            ""
        )
    }






}
