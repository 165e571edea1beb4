/*
 * Shows one joined club's day feed as a paged list of mixed rows in a CompositeAdapter, loaded
 * through JoinedClubDayFeedViewModel. onCreate reads the club id and week status, onViewCreated
 * calls refreshScreen to reset paging and fetch the first page, and the clubDetailsLiveData
 * observer turns each ClubFeed entry into a row through inflateSpecificDataNew before attaching a
 * scroll listener that asks for further pages. Events from the two buses, handled in
 * handleSpecificEvent and onLWEvent, drive the post menus, navigation, reactions, sharing and
 * reloads, and many of them remove their sticky copy once handled. mCursor, filterSelected, the
 * coach-mark flags and journalSharingAdapterPosition are shared between the observers, the event
 * handlers and the menu callbacks.
 */
package com.miretra.android.flow.clubs.ui.clubWeeklyContainer

import app.clubs.ClubClickedEvent
import androidx.core.content.res.ResourcesCompat
import org.greenrobot.eventbus.EventBus as GreenRobotBus
import app.club.analytics.ClubHidePostClicked
import analytics.AnalyticsTracker
import analytics.AnalyticsEvent as ClubWelcomeAction
import analytics.ContentType
import analytics.toShareSource
import analytics.Screen
import analytics.ScreenViewedEvent
import analytics.ShareSection
import analytics.WeekDay as ShareSource
import app.usecase.factory.UsecaseFactory
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import club.analytics.EmojiClickedEvent
import club.analytics.GuestBioClickedEvent
import club.analytics.LeaveClubClickedEvent
import club.analytics.LeaveClubConfirmedEvent
import club.analytics.ShareClubClickedEvent
import club.analytics.ThreeDotMenuEvent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.R
import com.miretra.android.appdata.dto.JournalMenuDataModel
import com.miretra.android.appdata.dto.comments.CommentConfigurationModel
import com.miretra.android.appdata.dto.comments.PostCommentModel
import com.miretra.android.appdata.dto.daily.EmojiClickedEventData
import com.miretra.android.appdata.dto.daily.LockDayEmptyStateModel
import com.miretra.android.appdata.dto.request.SaveRelationShipRequest
import com.miretra.android.appdata.dto.response.PostDetailResponse
import com.miretra.android.appdata.dto.response.clubs.ClubWelcomeCoachMarkModel
import com.miretra.android.appdata.dto.response.clubs.GuestWriterAndMomentDto
import com.miretra.android.appdata.dto.response.clubs.notjoined.models.ClubFooter
import com.miretra.android.appdata.dto.response.clubs.notjoined.models.ClubHeader
import com.miretra.android.appdata.dto.response.clubs.report.ReportOptionsResponse
import com.miretra.android.appdata.dto.response.conversation.PlainTextModel
import com.miretra.android.appdata.dto.response.daily.EmojiData
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.appdata.dto.response.daily.PromoCardModel
import com.miretra.android.appdata.socket.model.ClubPromptReactionSocketEventModel
import com.miretra.android.appdata.socket.model.ClubPromptSharedSocketEventModel
import com.miretra.android.appdata.socket.model.response.ClubBadgeCountUpdateModel
import com.miretra.android.club.data.model.ClubFeed
import com.miretra.android.club.data.model.ClubFilterModel
import com.miretra.android.club.data.model.ClubFilterResponse
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.data.model.shareable.shareableProvider.ShareableProviderId
import com.miretra.android.dialog.BottomListDialog
import com.miretra.android.flow.clubs.model.ClubDetailModel
import com.miretra.android.flow.clubs.model.ClubObWelcomeData
import com.miretra.android.flow.clubs.model.JalnoRaRemoved
import com.miretra.android.flow.clubs.model.ClubsModel
import com.miretra.android.flow.clubs.model.GuestWriter
import com.miretra.android.flow.clubs.model.JoinedClubsHeader
import com.miretra.android.flow.clubs.model.LiveCardBlankGeneralModel
import com.miretra.android.flow.clubs.model.LiveCardWrapper
import com.miretra.android.flow.clubs.model.WelcomePopup2
import com.miretra.android.flow.clubs.ui.ClubInfoFragment
import com.miretra.android.flow.clubs.ui.ClubOBFillBottomSheet
import com.miretra.android.flow.clubs.ui.ClubsBaseFragment
import com.miretra.android.flow.clubs.ui.ClubsFillPathFragment
import com.miretra.android.flow.clubs.ui.dialogs.club_actions.LeaveClubDialog
import com.miretra.android.flow.clubs.ui.dialogs.share_more.ClubsMomentListBottomDialog
import com.miretra.android.flow.clubs.ui.dialogs.writer.WriterBottomDialog
import com.miretra.android.flow.common.OnBoardingManager
import com.miretra.android.flow.common.ContentActionManager as PromptActionManager
import com.miretra.android.flow.home.ui.HomeNewActivity
import com.miretra.android.flow.other_user_profile.OtherUserDetailsFragment
import com.miretra.android.flow.shareable.ui.ShareableContainer
import com.miretra.android.flow.user.ui.MeFragment
import com.miretra.android.lwbase.CompositeAdapter
import com.miretra.android.lwbase.SparkSharingItem
import com.miretra.android.lwcommonui.LoadState as LoaderStatus
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment
import com.miretra.android.lwcommonui.webview.ui.WebViewFragment
import com.miretra.android.lwcore.model.BlankGeneralModel
import com.miretra.android.lwcore.model.PostJournalResponse
import com.miretra.android.utils.ActionFilledImageBottomSheet
import app.club.ui.ClubDetailItem
import app.club.ui.ClubFooterItem
import app.club.ui.ClubFooterRevampItem
import app.club.ui.ClubHeaderItem
import app.club.ui.FilledContentItem as ClubJournalItem
import app.club.ui.GuestWriterItem
import app.club.ui.LiveCardPagerItem
import app.club.ui.PostRemovedAdapter
import app.club.ui.WelcomeCoachMarkAdapter
import com.miretra.android.lwanalytics.profile.UserProfileOpenedEventDto as UserProfileEventDto
import app.binding.AppUtils
import app.binding.ContactPermissionHandler
import app.binding.replaceUserNameHash as formatShareText
import app.binding.getAnalyticsScreen as getScreenNameOf
import app.binding.showGlobalToast as handleErrorMessage
import app.binding.openContainerWithDefaults
import app.binding.runOnMainThread
import app.binding.sendFilledContentAnalytics as sendFilledContentAnalyticsWithDefaults
import app.binding.isDailyJalnoRaNewRenderEnabled as shouldFormatShareText
import app.binding.showToast
import app.binding.toJsonString
import app.binding.refreshJournalContent as updatePostInAdapter
import app.analytics.invite.FriendInvited
import app.analytics.invite.NavigationSource
import app.analytics.club.ClubFeedOpened
import app.adapters.GenericRowAdapter
import feed.rows.MomentsTextRow
import app.journal2.JournalAnswers
import app.remoteconfig2.RemoteConfigManager
import app.ui.adapters.ClubFilterAdapter
import app.adapters.FilledJournalRow
import app.adapters.LockDayEmptyRow
import app.adapters.PromoCardItem
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import analytics3.ClubEvent as ClubWelcomeEvent
import analytics3.CoachmarkClickedEvent
import analytics3.CoachmarkShownEvent
import app.databinding3.JoinedClubFeedBinding
import app.analytics5.PromoCardClickedEvent
import app.analytics.events3.FollowEventData
import app.dispatch.DebugLog
import app.dispatch.EventBus as UiEventBus
import app.dispatch.EventMessage
import app.screen2.SectionName as ClubEntryPoint
import app.screen2.ScreenName as ClubSection
import app.welroto.WelroToCardEventData
import app.welroto.ShareExternallyIconClickedEvent
import app.jalnora.report.ReportJalnoRaUsecase
import app.socket.SocketManager.SocketConnection as SocketManager

/**
 * Also serves as the report callback, so a submitted report can swap the reported row for a
 * removed-post row at the same position.
 */
class ClubDayFeedFragment :
    ClubsBaseFragment<JoinedClubDayFeedViewModel, JoinedClubFeedBinding>(),
    ReportJalnoRaUsecase.ReportCallback {

    companion object {
        private const val CLUB_HEADER_DATA = "club_header_data"
        private const val CLUB_ID = "club_id"
        private const val FROM_PROFILE = "from_profile"
        /**
         * Number of rows that may remain below the last visible one before the next page is
         * requested.
         */
        private const val VISIBLE_THRESHOLD = 3
        val TAG: String = ClubDayFeedFragment::class.java.simpleName


        /**
         * Keeps only what the caller supplies: a null isFromProfile is stored as false, a null
         * header is left out entirely, and a non-null header is stored as its toJSON string.
         */
        @JvmStatic
        fun getBundle(
            clubId: String?,
            clubHeader: ClubsModel?,
            isFromProfile: Boolean?
        ): Bundle {
            return Bundle().apply {
                putString(CLUB_ID, clubId)
                putBoolean(FROM_PROFILE, isFromProfile ?: false)
                clubHeader?.let {
                    putString(CLUB_HEADER_DATA, it.toJSON())
                }
            }
        }
    }
    var clubBadgeCountUpdateModel: ClubBadgeCountUpdateModel? = null
    /**
     * Null means the club headers still have to be requested; initScreenHeaderData checks it, and
     * events 263 and 333 reset it before calling init again.
     */
    private var clubsModel: ClubsModel? = null
    private var currentClubBadgeCount = 0
    /**
     * Set from the first selected entry of a "filter" row or from event 1172; its _id goes with
     * every fetch in refreshScreen, and a null value fetches without a filter.
     */
    private var filterSelected: ClubFilterModel? = null
    /**
     * Set by removeClubCoachmark, after which a "welcomeCard" row no longer adds the coach mark to
     * the list.
     */
    private var isClubCaochDismissed = false
    /**
     * Limits ClubFeedOpened to one event per filter; event 1172 clears it so the next load reports
     * again.
     */
    private var isFeedOpenedEventFiredOnce = false
    /**
     * Null marks the next response as a first page, so the observer replaces the whole list;
     * otherwise the response is appended. It is set from response.cursor after every page.
     */
    private var mCursor: String? = null
    /**
     * Ensures the scroll listener is attached once per load cycle; refreshScreen detaches it and
     * clears this flag.
     */
    private var paginationListenerAdded = false
    private lateinit var reportJalnoRaUsecase: ReportJalnoRaUsecase
    /**
     * Zero means no start time has been recorded, and sendCLubScreenViewedEvent then skips the
     * duration event.
     */
    private var screenStartTime: Long = 0
    private val clubDayFeedViewModel: JoinedClubDayFeedViewModel by viewModel()
    /**
     * Three placeholder rows that obsLoader shows in place of the feed while loading.
     */
    private val stubAdapter: GenericRowAdapter<Boolean> = GenericRowAdapter(listOf(
        R.layout.stub_sparks,
        R.layout.stub_sparks,
        R.layout.stub_sparks))
    private var isFromProfile: Boolean? = false
    private var numberOfItemsToLoad = 3
    /**
     * Filled by the clubInviteLink observer just before shareClub joins them.
     */
    private var inviteLink = ""
    private var shareText = ""
    private val onBoardingManager: OnBoardingManager by inject()
    private val usecaseFactory: UsecaseFactory by inject()
    private val mContactsPermissionHandler: ContactPermissionHandler by inject()

    override var navigatedFromScreen: Screen? = Screen.CLUBS

    override fun getScreenName(): Screen {
        return Screen.CLUBS
    }

    /**
     * Relies on view!!, so it must run after onCreateView; events 263 and 333 call it again to
     * rebind the adapter and reload headers when clubsModel is null.
     */
    override fun init() {
        val firstCTALayout =
            view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_layout_library)
        setSwipeRefresh(true, firstCTALayout)
        initScreenData()
        initScreenHeaderData()
    }

    /**
     * Acts only when a welcomeCard row earlier stored a coach-mark model instead of showing it;
     * the row goes in at index 0, is announced with notifyItemInserted(0) and is scrolled to so
     * the user sees it.
     */
    private fun addCoachMark() {
        onBoardingManager.clubOnBoarding.welcomeCoachMarkModel?.let {
            val coachMarkAdapter =
                WelcomeCoachMarkAdapter(it, fid, true)
            containerAdapter.addItemToFront(coachMarkAdapter)

            containerAdapter.notifyItemInserted(0)
            binding.itemList.scrollToPosition(0)

            CoachmarkShownEvent(CoachmarkShownEvent.ShownCoachmarkType.CLUBS_COACHMARK).track()
        }
    }

    /**
     * Nothing is shown when the first popup is missing; the "shown" event is tracked as soon as
     * the sheet is displayed, while the "sounds good" event fires only when the positive button is
     * tapped.
     */
    private val clubObWelcomeDataObserver = Observer<ClubObWelcomeData> { data ->
        val welcomePopup1 = data.welcomePopup1 ?: return@Observer
        ActionFilledImageBottomSheet.ActionFilledImageBuilder()
            .setTitle(welcomePopup1.title)
            .setSubtitle(welcomePopup1.subTitle)
            .setPositiveCta(welcomePopup1.cta1.label)
            .setPositiveCtaCallback { bottomsheet ->
                bottomsheet.dismiss()
                ClubWelcomeEvent(
                    onBoardingManager.clubOnBoarding.clubId,
                    onBoardingManager.clubOnBoarding.clubName,
                    onBoardingManager.clubOnBoarding.clubPartnership,
                    ClubWelcomeAction.CLUBS_WELCOME_DRAWER_SOUNDS_GOOD_CLICKED
                ).track()
                // Without a second popup the welcome coach mark is shown instead
                data.welcomePopup2?.let { openJournalFillBottomSheet(it) } ?: addCoachMark()
            }
            .setImageUrl(welcomePopup1.imageURL)
            .setImage(ResourcesCompat.getDrawable(resources, R.drawable.placeholder, null))
            .build()
            .show(childFragmentManager, ActionFilledImageBottomSheet::class.java.simpleName)
        ClubWelcomeEvent(
            onBoardingManager.clubOnBoarding.clubId,
            onBoardingManager.clubOnBoarding.clubName,
            onBoardingManager.clubOnBoarding.clubPartnership,
            ClubWelcomeAction.CLUBS_WELCOME_DRAWER_SHOWN
        ).track()
    }

    /**
     * A missing "arg_club_id" argument or a null week status throws at once.
     * `reportJalnoRaUsecase` is only created here, so `observeUsecase` in `onViewCreated` depends
     * on this having run.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Hands the Koin-provided view model to the base class field, so every use of viewModel in
        // this class and its base reaches the same instance.
        viewModel = clubDayFeedViewModel
        // Registered here and released in onDestroy, tying the launchers to the fragment's own
        // lifetime.
        mContactsPermissionHandler.registerLaunchers(this)
        // Makes the base DialogFragment render inline in its container instead of in a separate
        // dialog window.
        showsDialog = false
        arguments?.getString("arg_club_id")?.let {
            clubId = it
            // The week status label and current flag are later passed to every fill screen and to
            // ClubFeedOpened.
            viewModel.weekStatus = weekStatus ?: throw IllegalArgumentException("weekStatus is null")
            reportJalnoRaUsecase =
                usecaseFactory.createUsecase(ReportJalnoRaUsecase::class) as ReportJalnoRaUsecase
            // Returning here skips the throw below, which is reached only when the argument is
            // missing.
            return
        }
        throw IllegalArgumentException("Club id is null")
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        val viewBinding = JoinedClubFeedBinding.inflate(inflater)
        binding = viewBinding
        setup(binding)
        // Copies the id to the view model before onViewCreated starts the first fetch.
        viewModel.clubId = clubId ?: ""
        return binding.root
    }

    /**
     * `observeUsecase` touches the lateinit `reportJalnoRaUsecase`, which `onCreate` sets.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // refreshScreen runs before the observers in addObservers are registered, so the first
        // result reaches them through whatever value the view model keeps for late observers.
        refreshScreen()
        addObservers()
        observeUsecase()
        arguments
    }

    override fun onDestroy() {
        super.onDestroy()
        mContactsPermissionHandler.unregisterLaunchers()
    }

    /**
     * Returns true for every code handled here, including the early returns for 250 and 347, and
     * false for any other code.
     */
    override fun handleSpecificEvent(event: EventMessage): Boolean {
        val data = event.data
        when (event.code) {
            // Code 5 carries a JournalMenuDataModel; it is stored as viewModel.dataObject because
            // the menu callbacks, the report dialog and the emoji analytics all read it later.
            5 -> {
                // Taken once: the sticky copy would show the menu again on the next register() in onStart.
                GreenRobotBus.getDefault().removeStickyEvent(event)
                (data as JournalMenuDataModel).let { model ->
                    viewModel.dataObject = model
                    model.adapterPosition?.let {
                        // Remembered so onReportSubmitted and postObserver know which row to
                        // replace.
                        journalSharingAdapterPosition = it
                    }
                    // The viewer's own post offers edit, share and delete; anyone else's offers
                    // report and hide, with undo reaction placed first only when
                    // showUndoReactionOption is set.
                    val options = if (model.answerByUserId == AppUtils.getUserId())
                        arrayOf("Edit", "Share", "Delete", "Cancel")
                    else {
                        if (model.showUndoReactionOption) {
                            arrayOf("Undo Reaction", "Report Post", "Hide", "Cancel")
                        } else {
                            arrayOf("Report Post", "Hide", "Cancel")
                        }
                    }
                    showBottomListDialogForOtherUser(
                        options,
                        childFragmentManager,
                        object : BottomListDialog.ItemSelectionListener {
                            override fun onItemSelected(position: Int, item: String?) {
                                when (item) {
                                    "Undo Reaction" -> {
                                        // Uses contentModel!!, so this option throws when the menu
                                        // model has no content.
                                        resetEmojis(
                                            viewModel.dataObject.updatePreventionTag
                                                ?: "",
                                            viewModel.dataObject.contentModel!!,
                                            "menu"
                                        )
                                    }

                                    "Edit" -> {
                                        val template = viewModel.dataObject.contentModel?.template
                                        // The safe call leaves editLastAnswerId unset when there
                                        // is no template, and in that case the fill screen is not
                                        // opened.
                                        template?.editLastAnswerId = viewModel.dataObject.answerId
                                        if (template != null) {
                                            val fragment = ClubsFillPathFragment()
                                            val journalEvent = getJournalEventData(template.category)
                                            journalEvent.screen = Screen.CLUBS
                                            // "editJournal" mode reopens the fill flow with the
                                            // current answers, labelled with the current week day.
                                            fragment.arguments = ClubsFillPathFragment.createArguments(
                                                template,
                                                journalEvent,
                                                fid,
                                                clubId,
                                                clubTitle,
                                                viewModel.dataObject.contentModel?.answers,
                                                "editJournal",
                                                viewModel.weekStatus.label,
                                                viewModel.weekStatus.current
                                            )
                                            LWMasterDialogFragment.showFragmentAsDialog(activity!!, fragment)
                                        }
                                    }

                                    "Hide" -> {
                                        // The postHideResponse observer in addObservers reloads
                                        // the feed once hiding completes.
                                        setLoader()
                                        viewModel.hidePost(viewModel.dataObject.answerId)
                                        ClubHidePostClicked(
                                            clubTitle ?: "",
                                            clubId ?: "",
                                            viewModel.dataObject.answerId,
                                            0,
                                            AppUtils.getUserId()
                                        ).track()
                                    }

                                    "Share" -> {
                                        // Posted with this fragment's fid so only listeners scoped
                                        // to this feed act on the share.
                                        UiEventBus.postTagged(
                                            269,
                                            viewModel.dataObject.contentModel, fid
                                        )
                                    }

                                    "Report Post" -> {
                                        showReportDialog()
                                    }

                                    "Delete" -> {
                                        // The feed reloads only after deleteJalnoRa emits; 1171 is
                                        // then posted with false and the journal id, the opposite
                                        // flag to the true that event 259 sends after a post.
                                        onJournalDeletedOptionClicked()
                                        setLoader()
                                        addObserver(viewModel.deleteJalnoRa(viewModel.dataObject.answerId)) {
                                            refreshScreen()
                                            UiEventBus.postTagged(
                                                1171,
                                                Pair(false, viewModel.dataObject.journalId),
                                                fid
                                            )
                                        }
                                    }

                                    else -> {

                                    }
                                }
                            }
                        })
                }
            }
            // Code 22 carries a comment and its post; the detail screen opens for the comment's
            // answer id in this club.
            22 -> {
                val bundle = Bundle()
                val model = data as Pair<PostCommentModel, FilledContentModel<BlankGeneralModel>>
                bundle.putString("argClubAnswerId", model.first.answerId)
                bundle.putString("argClubId", clubId)
                val screen = Screen.CLUBS
                bundle.putSerializable("from_screen", screen)
                activity.openContainerWithDefaults(
                    "entry_detail",
                    bundle
                )
                sendFilledContentAnalyticsWithDefaults(
                    screen.screenName,
                    model.second
                )
            }
            112 -> {
                refreshScreen()
            }
            // The momentListResponse observer in setUpObservers opens the moments dialog once this
            // request returns.
            199 -> {
                setLoader()
                viewModel.getClubMoments(clubId!!)
            }
            250 -> {
                val model = data as PromoCardModel
                PromoCardClickedEvent(
                    getScreenNameOf(this),
                    model.deeplink,
                    model.imageURL
                ).track()
                // Any deeplink starting with "http" (which includes https) opens in an in-app web
                // view; every other link goes through the home activity's deep-link handler and is
                // ignored when hosted in another activity.
                if (model.deeplink.startsWith("http")) {
                    val fragment = WebViewFragment.newInstance(model.deeplink)
                    LWMasterDialogFragment.showFragmentAsDialog(requireActivity(), fragment)
                    return true
                }
                if (requireActivity() is HomeNewActivity) {
                    (requireActivity() as HomeNewActivity).deepLinkHandlingUsecase.handleDeepLink(
                        requireActivity() as HomeNewActivity,
                        prepareDeeplinkBundle(model)
                    )
                }
                return true
            }
            270 -> {
                showThreeDotMenuForSelectClub()
            }
            326 -> {
                removeClubCoachmark()
                CoachmarkClickedEvent(CoachmarkClickedEvent.CoachmarkType.CLUBS_COACHMARK, CoachmarkClickedEvent.CoachmarkTarget.GOT_IT).track()
            }
            // The clubInviteLink observer finishes the share once the link arrives.
            347 -> {
                getInviteLink()
                return true
            }
            // The reaction is emitted on the socket with the club, answer and author ids before
            // the request is sent and the analytics event is tracked.
            1077 -> {
                data as EmojiClickedEventData
                SocketManager.emit("clubs_prompt_reactions", ClubPromptReactionSocketEventModel(clubId ?: "", data.emojiClickRequest.answerId,
                    data.model.answeredBy.userId))
                viewModel.makeEmojiClickRequest(data.emojiClickRequest)
                sendEmojiClickedEvent(data)
            }
            334 -> {
                val writer = event.data as GuestWriter
                GuestBioClickedEvent(clubTitle ?: "", writer.clubId, writer.weekId).track()
                WriterBottomDialog.newInstance(writer).show(childFragmentManager, WriterBottomDialog.getTag())
            }
            // The screen is set to SHARE_MORE on both the template and the journal event so the
            // fill flow and its analytics agree.
            335 -> {
                val model = event.data as BlankGeneralModel
                val screen = Screen.SHARE_MORE
                model.fromScreen = screen.screenName
                onJournalStartedEvent(model, "card", ContentType.CLUBS)

                val journalEvent = getJournalEventData(model.category)
                journalEvent.screen = screen
                val fragment = ClubsFillPathFragment()
                fragment.arguments = ClubsFillPathFragment.createArguments(
                    model,
                    journalEvent,
                    fid,
                    clubId,
                    clubTitle,
                    cardType = "card",
                    day = viewModel.weekStatus.label,
                    sameDay = viewModel.weekStatus.current
                )
                LWMasterDialogFragment.showFragmentAsDialog(requireActivity(), fragment)
            }
            else -> return false
        }
        return true
    }

    /**
     * Picks a row type from the feed entry's type string and appends it; unknown types add
     * nothing, and the method returns true for every type.
     */
    override fun inflateSpecificDataNew(
        feedData: ClubFeed,
        containerAdapter: CompositeAdapter,
        isFirstPage: Boolean
    ): Boolean {
        when (feedData.type) {
            "guestWriterAndMoment" -> {
                val model = feedData.data as GuestWriterAndMomentDto
                containerAdapter.addItem(GuestWriterItem(model, fid))
            }
            "emptyCard" -> {
                val model = feedData.data as LockDayEmptyStateModel
                containerAdapter.addItem(LockDayEmptyRow(model, fid))
            }
            "filter" -> {
                // A missing filter response leaves filterSelected null, which clears any earlier
                // selection for the following fetches.
                val filters = feedData.data as ClubFilterResponse?
                filterSelected = filters?.filters?.firstOrNull { it.selected }

                filters?.let {
                    containerAdapter.addItem(ClubFilterAdapter(fid, it))
                }
            }
            "emptyState" -> {
                // Adds the revamped footer unless the last row already is a ClubFooterItem; any
                // exception from the lookup or the cast is logged and no footer is added.
                try {
                    if (containerAdapter.getItemByIndex(containerAdapter.itemCount - 1) !is ClubFooterItem) {
                        containerAdapter.addItem(ClubFooterRevampItem(feedData.data as ClubFooter, fid))
                    }
                } catch (ex: Exception) {
                    Log.e(TAG, ex.localizedMessage ?: "")
                }
            }
            "moment" -> {
                containerAdapter.addItem(MomentsTextRow(feedData.data as PlainTextModel, fid))
            }
            "promoCard" -> {
                containerAdapter.addItem(PromoCardItem(feedData.data as PromoCardModel, fid))
            }
            "clubDetails" -> {
                containerAdapter.addItem(ClubDetailItem(feedData.data as ClubDetailModel, fid))
            }
            "welcomeCard" -> {
                val model = feedData.data as ClubWelcomeCoachMarkModel
                // The card is shown once; otherwise it is kept for a later coach mark
                if (onBoardingManager.clubOnBoarding.isListCoachMarkShowing() && !isClubCaochDismissed) {
                    val coachMarkAdapter =
                        WelcomeCoachMarkAdapter(model, fid, true)
                    containerAdapter.addItem(coachMarkAdapter)

                    // Recorded as completed right after the card is added, together with the shown
                    // event.
                    onBoardingManager.clubOnBoarding.setCompletedState()
                    CoachmarkShownEvent(CoachmarkShownEvent.ShownCoachmarkType.CLUBS_COACHMARK).track()
                } else {
                    // Stored so addCoachMark can place it at the front after the welcome popup.
                    onBoardingManager.clubOnBoarding.welcomeCoachMarkModel = model
                }
            }
            "blanks_general" -> {
                val model = feedData.data as FilledContentModel<BlankGeneralModel>
                val screen = Screen.CLUBS
                model.template.fromScreen = screen.screenName
                // Posts in this feed show comments but no replies and no full comment list, using
                // the post's own comment privacy.
                val commentConfigModel = CommentConfigurationModel(
                    showComments = true,
                    showReplies = false,
                    showAllComment = false,
                    commentPrivacy = model.commentPrivacy
                )

                // Sets the follow button state for the post's author before the row is built.
                followViewManager.applyCtaNew(
                    model.answeredBy.userId,
                    model.answeredBy.relationship
                )
                model.needToShowCommentTypeTag = false
                // Refreshes clubImgUrl from the loaded headers on every post, so rows built before
                // the headers arrive get the earlier value.
                prepareClubImgUrl()

                val journalItem = ClubJournalItem(
                    model,
                    fid,
                    clubId = clubId ?: "",
                    clubTitle = clubTitle ?: "",
                    clubImgUrl = clubImgUrl ?: "",
                    commentConfig = commentConfigModel,
                    actionHandler = FollowEventData(screen),
                    journalAdapterHelperDto = JournalAnswers.createHelperDto(this),
                    draftText = containerAdapter.hashCode().toString()
                )
                containerAdapter.addItem(journalItem)
            }
            "liveCards" -> {
                try {
                    val cards = feedData.data as List<LiveCardWrapper>
                    if (cards.isNotEmpty()) {
                        // Only the first card wrapper becomes a pager row; an empty list adds
                        // nothing, and a failed cast is logged.
                        containerAdapter.addItem(LiveCardPagerItem(fid, cards[0]))
                    }
                } catch (e: Exception) {
                    Log.e(TAG, e.localizedMessage)
                }
            }
            "clubHeader" -> {
                val data = feedData.data as ClubHeader
                // Updates clubTitle, which analytics, navigation arguments and report data read
                // later.
                clubTitle = data.title
                containerAdapter.addItem(ClubHeaderItem(data, fid))
            }
        }
        return true
    }

    /**
     * A null list adds nothing; every entry is passed with isFirstPage false.
     */
    private fun inflateClubsFeed(list: ArrayList<ClubFeed>?) {
        list?.forEach {
            inflateSpecificDataNew(it, containerAdapter, false)
        }
    }

    private fun initScreenData() {
        binding.itemList.adapter = containerAdapter
        binding.itemList.layoutManager = LinearLayoutManager(requireContext())
    }

    private fun initScreenHeaderData() {
        if (clubsModel == null) {
            // Requests the header list in overhaul mode (1) when the remote flag is on and classic
            // mode (0) otherwise.
            viewModel.getClubHeaders(if (RemoteConfigManager.isClubOverhaul) 1 else 0)
        }
    }

    private fun setUpLoadMoreListener() {
        binding.itemList.addOnScrollListener(scrollListener)
    }

    /**
     * Requests the next page when few rows remain below the viewport and no page load is already
     * in progress: with 10 rows, a last visible index of 7 gives 10 <= 10 and loads, while index 6
     * gives 10 <= 9 and does not.
     */
    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            (binding.itemList.layoutManager as LinearLayoutManager).let {
                val totalItemCount = it.itemCount
                val lastVisibleItem = it.findLastVisibleItemPosition()
                if (!viewModel.paginationLoading && totalItemCount <= lastVisibleItem + VISIBLE_THRESHOLD) {
                    viewModel.loadNextPage()
                }
            }
        }
    }

    override fun setUpObservers() {
        // Each moments result opens a new bottom dialog with the list serialised to JSON and this
        // feed's fid.
        addObserver(viewModel.momentListResponse) { model ->
            AnalyticsTracker.trackEvent("Daily Moments Clicked", HashMap())
            val dialog = ClubsMomentListBottomDialog()
            val bundle = Bundle()
            bundle.putString("arg_moments_list", toJsonString(model))
            bundle.putString("arg_base_view_event_tag", fid)
            dialog.arguments = bundle
            dialog.show(childFragmentManager, "BottomEmojiDetailDialog")
        }

        // Registered here and removed in onDestroyView, so post edits made elsewhere update this
        // list only while the view exists.
        promptActionManager.actionEvent.addObserver(promptModificationObserver)
    }

    private val promptModificationObserver =
        object : Observer<Pair<PromptActionManager.ContentAction, FilledContentModel<BlankGeneralModel>>?> {
            override fun onChanged(value: Pair<PromptActionManager.ContentAction, FilledContentModel<BlankGeneralModel>>?) {
                // The change may come from any thread, so the adapter is touched only on the main
                // thread; a null value is ignored.
                runOnMainThread {
                    value?.let { handlePostUpdate(it) }
                }
            }
        }

    /**
     * Only journal and club-moment posts are handled: a post already in the list is updated in
     * place, any other post triggers a full reload, and failures are logged rather than thrown.
     */
    private fun handlePostUpdate(pair: Pair<PromptActionManager.ContentAction, FilledContentModel<BlankGeneralModel>>) {
        if (pair.second.template.category == "jalnoRa" || pair.second.template.category == "clubMoments") {
            try {
                if (containerAdapter.findPositionById(pair.second.id) != -1) {
                    updatePostInAdapter(containerAdapter, pair)
                } else {
                    refreshScreen()
                }
            } catch (e: Exception) {
                DebugLog.logException(e)
            }
        }
    }

    private fun addObservers() {
        addObserver(viewModel.errorMessage, errorObserver)
        viewModel.liveDataLoading.addViewObserver(obsLoader)
        // For a first page (null cursor), 12 new rows replace the list and everything is
        // re-notified; for a later page with 12 rows already present and 8 added,
        // notifyItemRangeInserted(12, 8) is called.
        addObserver(viewModel.clubDetailsLiveData) { response ->
            if (mCursor == null) {
                containerAdapter.clearItems()
            }
            val startCount = containerAdapter.itemCount
            inflateClubsFeed(response.feeds)
            if (mCursor == null) {
                containerAdapter.notifyDataSetChanged()
            } else {
                val itemCount = containerAdapter.itemCount
                containerAdapter.notifyItemRangeInserted(startCount, itemCount - startCount)
            }
            // Saved after inflation so the next response is treated as an appended page.
            mCursor = response.cursor
            if (!paginationListenerAdded) {
                paginationListenerAdded = true
                setUpLoadMoreListener()
            }
            if (!isFeedOpenedEventFiredOnce) {
                sendClubFeedOpenedEvent(response.totalFeedsCount)
            }
        }
        addObserver(viewModel.errorState) { errorPair ->
            handleErrorMessage(errorPair?.first ?: "")
        }
        addObserver(viewModel.postHideResponse) {
            refreshScreen()
        }

        addObserver(viewModel.clubInviteLink) { response ->
            inviteLink = response.inviteLink
            // The share text goes through formatShareText only when the remote flag is on; a null
            // text becomes empty in both cases.
            shareText = if (shouldFormatShareText()) {
                formatShareText(response.shareText ?: "")
            } else {
                response.shareText ?: ""
            }
            shareClub()
        }
    }

    /**
     * Returns to the first page: the scroll listener is detached so the old list cannot trigger
     * loadNextPage until the new first page re-attaches it, and the null cursor makes the observer
     * replace every row; clubId!! throws when the id is null.
     */
    override fun refreshScreen() {
        binding.itemList.removeOnScrollListener(scrollListener)
        paginationListenerAdded = false
        mCursor = null
        numberOfItemsToLoad = 3
        viewModel.resetPagination()
        viewModel.fetchJoinedClubDetails(clubId!!, filterSelected?._id)
    }

    /**
     * true clears every row and shows the three stub rows; false removes the stubs and stops the
     * swipe-refresh spinner.
     */
    private val obsLoader = Observer<Boolean> {
        DebugLog.logCaller("Inside obs loader with state = $it")
        if (it) {
            containerAdapter.clearItems()
            containerAdapter.addItem(stubAdapter)
            containerAdapter.notifyDataSetChanged()
        } else {
            containerAdapter.removeItem(stubAdapter)
            setSwipeRefreshStatus(false)
        }
    }
    /**
     * Null or blank messages are ignored, and nothing is shown once the fragment has no context.
     */
    private val errorObserver = Observer<String?> {
        if (!it.isNullOrBlank()) {
            context?.showToast(it)
        }
    }

    /**
     * On success it clears the sharing position and the pending answer entry, re-enables swipe
     * refresh and emits "clubs_post_prompt". While loading with a recorded position, it swaps in a
     * SparkSharingItem at momentsAdapterPosition for moments, otherwise at the sharing position
     * but only when a SparkSharingItem is already there.
     */
    override val postObserver = Observer<PostJournalResponse> { response ->
        if (response.loaderStatus == LoaderStatus.SUCCESS) {
            journalSharingAdapterPosition = RecyclerView.NO_POSITION
            response.torvoTorModel?.id?.let {
                torvoTorViewModel.removeAnswerMap(it)
            }
            isSharing = false
            swipeRefreshEnable(true)
            SocketManager.emit(
                "clubs_post_prompt",
                ClubPromptSharedSocketEventModel(clubId ?: "", response.torvoTorModel?.id ?: "")
            )
        } else if (response.loaderStatus == LoaderStatus.LOADING && journalSharingAdapterPosition != RecyclerView.NO_POSITION) {
            if (response.torvoTorModel?.template?.category == "moments") {
                containerAdapter.removeItem(containerAdapter.getItemByIndex(momentsAdapterPosition))
                containerAdapter.insertAt(
                    momentsAdapterPosition,
                    SparkSharingItem(fid, response.torvoTorModel)
                )
                containerAdapter.notifyItemChanged(momentsAdapterPosition)
            } else {
                val item = containerAdapter.getItemByIndex(journalSharingAdapterPosition)
                if (item is SparkSharingItem) {
                    containerAdapter.removeItem(item)
                    containerAdapter.insertAt(
                        journalSharingAdapterPosition,
                        SparkSharingItem(fid, response.torvoTorModel)
                    )
                    containerAdapter.notifyItemChanged(journalSharingAdapterPosition)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The OUTSIDE dismissal is tracked only when removeClubCoachmark reports that it removed a
        // row.
        if (removeClubCoachmark()) {
            CoachmarkClickedEvent(
                CoachmarkClickedEvent.CoachmarkType.CLUBS_COACHMARK,
                CoachmarkClickedEvent.CoachmarkTarget.OUTSIDE
            ).track()
        }
    }

    /**
     * Inserts a placeholder with an empty JalnoRaRemoved and a no-op click handler; the caller
     * must notify the adapter.
     */
    private fun addRemovePostAdapter(adapterPosition: Int) {
        containerAdapter.insertAt(
            adapterPosition, PostRemovedAdapter(JalnoRaRemoved(""), fid) { _, _, _ -> }
        )
    }

    /**
     * Prefers the already-parsed mdata; otherwise the raw JSON is parsed with Gson through a
     * TypeToken so the generic content type is kept. A parse failure is rethrown with the type and
     * answer id in the message.
     */
    private val jalnoRaDetailObserver = Observer<PostDetailResponse> { response ->
        val result = response.result
        val model: FilledContentModel<BlankGeneralModel> = try {
            if (result.mdata != null) {
                result.mdata as FilledContentModel<BlankGeneralModel>
            } else {
                val type = object : TypeToken<FilledContentModel<BlankGeneralModel>>() {}.type
                Gson().fromJson(result.data, type)
            }
        } catch (e: Exception) {
            repeat(5) { }
            throw RuntimeException(
                "Parsing failed!! Type of data = " + result.type + ", and answerIdOrNull = " + result.data.get("id"),
                e
            )
        }
        ShareableContainer.launch(
            requireContext(),
            model,
            ShareableProviderId.JOURNAL_SHAREABLE_ID.id,
            screen = navigatedFromScreen,
            clubName = clubTitle ?: "",
            welroToEventData = WelroToCardEventData(postUserId = model.answeredBy.userId)
        )
        // The share source is derived from the post's category, and the event is tracked after the
        // share container has been launched.
        val contentType = toShareSource(model.template.category)
        val screen = getScreenName()
        ShareExternallyIconClickedEvent(
            contentType,
            screen,
            ShareSource.NA,
            model.template.id,
            model.template.clubId,
            clubTitle,
            postUserId = model.answeredBy.userId
        ).track()
    }

    /**
     * Sums activityCount over every loaded header, so counts of 2, 0 and 5 give 7, and passes the
     * total to the home activity only when hosted there.
     */
    private fun updateClubBadgeTotalCount() {
        DebugLog.logCaller("inside updateClubBadgeTotalCount")
        var totalCount = 0
        clubsModel?.headers?.forEach { totalCount += it.activityCount }
        if (requireActivity() is HomeNewActivity) {
            (requireActivity() as HomeNewActivity).updateClubBadgeCount(totalCount)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in setUpObservers.
        promptActionManager.actionEvent.removeObserver(promptModificationObserver)
    }

    /**
     * The first block reacts to its codes whatever their fid; the second block runs only for
     * events tagged with this fragment's fid.
     */
    override fun onLWEvent(event: EventMessage) {
        super.onLWEvent(event)
        when (event.code) {
            255 -> {
                val data = event.data as Pair<Screen, LiveCardBlankGeneralModel>
                val model: BlankGeneralModel = data.second
                val weekId = getWeekId()
                // Only a live card for the current week opens the fill flow; cards for other weeks
                // are ignored.
                if (model.id == weekId) {
                    val fragment = ClubsFillPathFragment()
                    val journalEvent = getJournalEventData(data.second.category)
                    journalEvent.screen = data.first
                    data.second.fromScreen = data.first.screenName
                    fragment.arguments = ClubsFillPathFragment.createArguments(
                        data.second,
                        journalEvent,
                        fid,
                        clubId,
                        clubTitle,
                        cardType = "card",
                        day = viewModel.weekStatus.label,
                        sameDay = viewModel.weekStatus.current
                    )
                    LWMasterDialogFragment.showFragmentAsDialog(requireActivity(), fragment)
                    onJournalStartedEvent(data.second, "card", ContentType.CLUBS)
                }
            }
            // 1171 is posted with true and the new post's id only when the payload is non-null,
            // while the feed reloads in every case.
            259 -> {
                GreenRobotBus.getDefault().removeStickyEvent(event)
                val blank = event.data as PostJournalResponse?
                blank?.let {
                    UiEventBus.post(1171, Pair(true, blank.torvoTorModel?.id))
                }

                refreshScreen()
            }
            // A String payload switches the club; headers are then dropped and init reloads them.
            263 -> {
                if (event.data != null && event.data is String) {
                    clubId = event.data
                }
                clubsModel = null
                init()
            }
            333 -> {
                // The sticky copy is removed only when hosted in HomeNewActivity, and a String
                // payload replaces clubId only when no id is set yet.
                if (activity is HomeNewActivity) {
                    GreenRobotBus.getDefault().removeStickyEvent(event)
                }
                if (event.data != null && event.data is String) {
                    if (clubId.isNullOrEmpty()) {
                        clubId = event.data
                    }
                }
                clubsModel = null
                init()
            }
            // "listen" maps to 1 and any other action to 2, and the value is written into every
            // FilledJournalRow whose author matches the request's target, with each changed row
            // re-notified.
            1024 -> {
                GreenRobotBus.getDefault().removeStickyEvent(event)
                val state = event.data as SaveRelationShipRequest
                val postCount = containerAdapter.itemCount
                val mState = if (state.action == "listen") 1 else 2
                for (i in 0..postCount) {
                    val adapter = containerAdapter.getItemByIndex(i)
                    if (adapter is FilledJournalRow) {
                        if (adapter.contentData?.answeredBy?.userId == state.to) {
                            adapter.contentData?.answeredBy?.listeningToUser = mState
                            containerAdapter.notifyItemChanged(i)
                        }
                    }
                }
            }
            // A blank or null answer id is ignored; otherwise the detail request's result is
            // handled by jalnoRaDetailObserver, which opens the share container.
            1096 -> {
                val answerId = event.data as String?
                if (!answerId.isNullOrBlank()) {
                    addObserver(viewModel.getJalnoRaDetailData(answerId), jalnoRaDetailObserver)
                }
            }
            1105 -> {
                val data = event.data as Pair<PromptActionManager.ContentAction, FilledContentModel<BlankGeneralModel>>
                DebugLog.logDebug("Emojis Updated", data.second.emoji.toString())
                handlePostUpdate(data)
                GreenRobotBus.getDefault().removeStickyEvent(event)
            }
            1082 -> {
                // Only payload 2 scrolls the list back to the top.
                if (event.data as Int == 2) {
                    binding.itemList.scrollToPosition(0)
                }
            }
            1083 -> {
                GreenRobotBus.getDefault().removeStickyEvent(event)
                refreshScreen()
            }
        }

        if (fid != event.fid) {
            return
        }

        when (event.code) {
            1071 -> {
                // Taken once: the sticky copy would open the post again on the next register() in onStart.
                GreenRobotBus.getDefault().removeStickyEvent(event)
                val item = event.data as FilledContentModel<BlankGeneralModel>
                val bundle = Bundle()
                bundle.putString("argClubAnswerId", item.id)
                bundle.putBoolean("ARG_IS_VIEW_MORE_WAS_VISIBLE_IN_PARENT", item.isViewMoreShown)
                bundle.putString("argClubId", clubId)
                bundle.putSerializable("from_screen", Screen.CLUB_FEED)
                activity.openContainerWithDefaults(
                    "entry_detail",
                    bundle,
                    true
                )
                sendFilledContentAnalyticsWithDefaults(
                    Screen.CLUBS.screenName,
                    item
                )
            }
            // Unlike 1071, the sticky copy is kept and the detail screen opens with the keyboard
            // shown.
            1073 -> {
                val item = event.data as FilledContentModel<BlankGeneralModel>
                val bundle = Bundle()
                bundle.putBoolean("ARG_IS_VIEW_MORE_WAS_VISIBLE_IN_PARENT", item.isViewMoreShown)
                bundle.putString("argClubAnswerId", item.id)
                bundle.putString("argClubId", clubId)
                bundle.putBoolean("arg_open_keyboard_on_load", true)
                val screen = Screen.CLUBS
                bundle.putSerializable("from_screen", screen)
                activity.openContainerWithDefaults(
                    "entry_detail",
                    bundle,
                    true
                )
                sendFilledContentAnalyticsWithDefaults(
                    screen.screenName,
                    item
                )
            }
            1172 -> {
                // The safe cast means any payload other than a ClubFilterModel clears the filter;
                // the opened event is allowed to fire again and the feed reloads.
                this.filterSelected = event.data as? ClubFilterModel
                viewModel.filterId = this.filterSelected?._id
                isFeedOpenedEventFiredOnce = false
                refreshScreen()
            }
        }
    }

    override fun redirectToProfileScreen(eventDto: UserProfileEventDto, source: NavigationSource?) {
        // An explicit source wins; otherwise the fragment's default navigation source is recorded.
        eventDto.navigatedFrom = source?.value ?: getNavigatedFrom().value
        // The viewer's own id opens the personal profile screen, and any other id opens the
        // other-user profile.
        if (eventDto.userId == AppUtils.getUserId()) {
            activity.openContainerWithDefaults(
                "MeFragment",
                null, // MeFragment reads no arguments (the signed-in user's own profile)
                true
            )
        } else {
            activity.openContainerWithDefaults(
                "show_other_user_profile",
                OtherUserDetailsFragment.createArguments(eventDto),
                true
            )
        }
    }

    /**
     * The menu-shown event is tracked with no item and false, then the chosen item is tracked
     * again with true; members come from the first header or 0 before headers load, and "Cancel"
     * matches no branch.
     */
    private fun showThreeDotMenuForSelectClub() {
        val options = arrayOf("Share This Club", "Club Info", "Leave Club", "Cancel")
        ThreeDotMenuEvent(
            clubTitle ?: "",
            clubId ?: "",
            ClubSection.CLUBS,
            clubsModel?.headers?.get(0)?.membersCount ?: 0,
            navigatedFromScreen?.screenName ?: "",
            "Club Detail",
            null,
            false
        ).track()
        showBottomListDialogForOtherUser(
            options,
            childFragmentManager,
            object : BottomListDialog.ItemSelectionListener {
                override fun onItemSelected(position: Int, item: String?) {
                    when (item) {
                        "Share This Club" -> {
                            getInviteLink()
                            ThreeDotMenuEvent(clubTitle ?: "", clubId ?: "", ClubSection.CLUBS, clubsModel?.headers?.get(0)?.membersCount ?: 0, navigatedFromScreen?.screenName ?: "", "Club Detail", item, true).track()
                        }

                        "Club Info" -> {
                            openClubInfoFragment()
                            ThreeDotMenuEvent(clubTitle ?: "", clubId ?: "", ClubSection.CLUBS, clubsModel?.headers?.get(0)?.membersCount ?: 0, navigatedFromScreen?.screenName ?: "", "Club Detail", item, true).track()
                        }

                        "Leave Club" -> {
                            showLeaveClubConfirmationDialog()
                            ThreeDotMenuEvent(clubTitle ?: "", clubId ?: "", ClubSection.CLUBS, clubsModel?.headers?.get(0)?.membersCount ?: 0, navigatedFromScreen?.screenName ?: "", "Club Detail", item, true).track()
                        }
                    }
                }
            })
    }

    private fun openClubInfoFragment() {
        // The bundle is null when clubId is null, and the info screen is still opened with it.
        val bundle = clubId?.let { ClubInfoFragment.getBundle(it, currentClubBadgeCount) }
        requireActivity().openContainerWithDefaults("clubInfo", bundle)
    }

    private fun openJournalFillBottomSheet(popup: WelcomePopup2) {
        ClubOBFillBottomSheet.newInstance(popup, fid)
            .show(childFragmentManager, ClubOBFillBottomSheet.getTag())
    }

    /**
     * The last header whose club id matches wins; without a match the previous URL is kept.
     */
    private fun prepareClubImgUrl() {
        clubsModel?.headers?.forEach { header ->
            if (header.clubId == clubId) {
                clubImgUrl = header.imageUrl
            }
        }
    }

    /**
     * Builds the arguments for the home activity's deep-link handler; the link's "screen" query
     * value is also saved in AppPrefs, and a missing or empty value leaves the stored preference
     * as it was.
     */
    private fun prepareDeeplinkBundle(model: PromoCardModel): Bundle {
        val bundle = Bundle()
        bundle.putBoolean("arg_deep_link", true)
        bundle.putString("arg_club_id", clubId)
        bundle.putString("arg_club_name", clubTitle)
        bundle.putSerializable("ca_screen", NavigationSource.CLUBS)
        val queryParameter = Uri.parse(model.deeplink).getQueryParameter("screen")
        Log.e("tag", "intent.data:screenName $queryParameter", null)
        if (!queryParameter.isNullOrEmpty()) {
            AppPrefs.put("pref_app_deep_link_screen", queryParameter)
        }
        return bundle
    }

    /**
     * Marks the coach mark dismissed even when no row is removed; the adapter's return value tells
     * onPause and onTabUnselected whether to track a dismissal.
     */
    private fun removeClubCoachmark(): Boolean {
        isClubCaochDismissed = true
        return containerAdapter.removeLeadingFooter()
    }

    /**
     * Reports whole seconds since the last start via integer division, so 90,000 ms gives 90 and
     * 1,999 ms gives 1; the timer restarts on every call, even when nothing is reported.
     */
    private fun sendCLubScreenViewedEvent() {
        if (screenStartTime > 0L) {
            if (!clubId.isNullOrEmpty()) {
                val seconds = (System.currentTimeMillis() - screenStartTime) / 1000
                val screen = getScreenNameOf(this)
                if (screen != Screen.NA) {
                    ScreenViewedEvent(screen, seconds, clubId, clubTitle).track()
                }
            }
        }
        screenStartTime = System.currentTimeMillis()
    }

    /**
     * A null index is reported as 0 and a missing club id as an empty string.
     */
    private fun sendClubClickedEvent(index: Int?, header: JoinedClubsHeader) {
        ClubClickedEvent(
            ClubSection.CLUBS,
            header.title,
            header.clubId ?: "",
            index ?: 0,
            header.membersCount ?: 0,
            0,
            ClubEntryPoint.CLUBS,
            header.activityCount,
            true
        ).track()
    }

    /**
     * Sets the once-flag before tracking so a following page cannot send the event again.
     */
    private fun sendClubFeedOpenedEvent(totalFeedsCount: Int?) {
        isFeedOpenedEventFiredOnce = true
        ClubFeedOpened(
            viewModel.weekStatus.label,
            totalFeedsCount ?: 0,
            viewModel.weekStatus.current,
            filterSelected?.label ?: "",
            clubId ?: "",
            clubTitle ?: "",
            0,
            true,
            0,
            navigatedFromScreen?.screenName ?: ""
        ).track()
    }

    /**
     * Type and relationship come from viewModel.dataObject rather than the event's model; if
     * reading them throws, the relationship label is empty and the type keeps any value set before
     * the throw. Only the first emoji of the request is reported.
     */
    private fun sendEmojiClickedEvent(data: EmojiClickedEventData) {
        var contentType = ""
        val relationshipLabel: String = try {
            val category = viewModel.dataObject.contentModel?.template?.category
            contentType = toShareSource(category).value
            viewModel.dataObject.contentModel?.answeredBy?.relationship?.label ?: ""
        } catch (e: Exception) {
            DebugLog.logException(e)
            ""
        }
        EmojiClickedEvent(
            AppUtils.getUserId(),
            data.model.answeredBy.userId,
            data.emojiClickRequest.emojis[0].id,
            Screen.CLUBS,
            clubTitle ?: "",
            clubId ?: "",
            data.emojiClickRequest.answerId,
            type = contentType,
            relation = relationshipLabel,
            nudgeId = data.model.answeredBy.profile.location?.cityName,
            levers = data.model.answeredBy.profile.location?.countryFullName
        ).track()
    }

    private fun shareClub() {
        ShareClubClickedEvent("", clubId ?: "", 0, 0, 0, 0).track()
        // Joins the text and link with one space, so "Join us" and a link give "Join us <link>",
        // and the result goes to the system share chooser.
        val shareText = shareText + " " + inviteLink
        FriendInvited(NavigationSource.CLUB_LINK, type = FriendInvited.InviteType.link, clubId = clubId).track()
        AppUtils.shareTextChooser(requireActivity(), shareText)
    }

    private fun showLeaveClubConfirmationDialog() {
        LeaveClubClickedEvent(clubTitle ?: "", clubId ?: "", 0, 0, 0, currentClubBadgeCount, getScreenNameOf(this).screenName, ShareSection.CLUB.title).track()
        // The leave request is sent only when the dialog reports confirmation.
        LeaveClubDialog.newInstance { confirmed ->
            if (confirmed) {
                LeaveClubConfirmedEvent(clubTitle ?: "", clubId ?: "", 0, 0, 0, currentClubBadgeCount, ShareSection.CLUB.title, getScreenNameOf(this)).track()
                callLeaveClubAPI()
            }
        }.show(childFragmentManager, LeaveClubDialog.getTag())
    }


    private fun callLeaveClubAPI() {
        // Observed with an empty body; nothing in this fragment reacts to the result.
        viewModel.leftClub(clubId ?: "").observe(viewLifecycleOwner) { }
    }

    override fun onTabUnselected() {
        // Same dismissal tracking as onPause, applied when the user moves to another tab.
        if (removeClubCoachmark()) {
            CoachmarkClickedEvent(
                CoachmarkClickedEvent.CoachmarkType.CLUBS_COACHMARK,
                CoachmarkClickedEvent.CoachmarkTarget.OUTSIDE
            ).track()
        }
    }

    override fun onReportOptionsFetched(reportOptionsResponse: ReportOptionsResponse) {

    }

    /**
     * Replaces the row at the position recorded by the code-5 menu with a removed-post
     * placeholder, so the rows after it keep their indexes.
     */
    override fun onReportSubmitted() {
        containerAdapter.removeAt(journalSharingAdapterPosition)
        containerAdapter.notifyItemRemoved(journalSharingAdapterPosition)
        addRemovePostAdapter(journalSharingAdapterPosition)
        containerAdapter.notifyItemInserted(journalSharingAdapterPosition)
    }

    /**
     * Drives the shared progress loader from the usecase's loading state and binds the usecase to
     * the view lifecycle; loader!! throws when no loader is set.
     */
    fun observeUsecase() {
        reportJalnoRaUsecase
            .loading
            .observe(viewLifecycleOwner) { showLoader ->
                if (showLoader as Boolean)
                    loader!!.showProgress()
                else
                    loader!!.hideProgress()
            }
        reportJalnoRaUsecase
            .observe(viewLifecycleOwner)
    }

    /**
     * Reports the answer held in viewModel.dataObject, running in the view model's scope with this
     * fragment as the callback.
     */
    private fun showReportDialog() {
        val data = ReportJalnoRaUsecase.ReportJalnoRaUsecaseData(
            childFragmentManager,
            clubId ?: "",
            clubTitle ?: "",
            viewModel.dataObject.answerId,
            viewModel.viewModelScope,
            this@ClubDayFeedFragment
        )
        reportJalnoRaUsecase.execute(data)
    }

    fun getInviteLink() {
        // clubId!! throws when no club is set; the result arrives through the clubInviteLink
        // observer.
        viewModel.fetchInviteLink(clubId!!)
    }

    private fun setHeaderAnim() {}


}
