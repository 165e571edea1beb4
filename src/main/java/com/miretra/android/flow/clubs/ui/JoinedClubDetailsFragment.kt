/*
 * Shows the user's joined clubs as a horizontal header strip above a paged feed for the selected
 * club, and reacts to header taps, socket badge updates, menu choices and event-bus messages.
 * onCreate reads the arguments, subscribes to the "clubs_badge" socket event and creates the
 * report use case. init binds the feed adapter and loads headers, either from the argument JSON or
 * from the view model. Selecting a header stores clubId, resets paging in refreshScreen and
 * fetches the details. Each returned feed entry becomes a row in containerAdapter through
 * inflateSpecificDataNew, and scrollListener asks for later pages. clubsModel, clubId, mCursor and
 * containerAdapter are the state these paths share.
 */
package com.miretra.android.flow.clubs.ui

import analytics.AnalyticsEvent
import androidx.core.content.res.ResourcesCompat
import kotlinx.coroutines.launch
import io.socket.emitter.Emitter
import analytics.AnalyticsTracker
import analytics.ContentType
import analytics.Screen
import analytics.ScreenViewedEvent
import analytics.ShareSection
import analytics.WeekDay
import analytics.toShareSource
import app.adapters.GenericRowAdapter

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.R
import com.miretra.android.appdata.dto.JournalMenuDataModel
import com.miretra.android.appdata.dto.comments.CommentConfigurationModel
import com.miretra.android.appdata.dto.comments.PostCommentModel
import com.miretra.android.appdata.dto.daily.EmojiClickedEventData
import com.miretra.android.appdata.dto.request.SaveRelationShipRequest
import com.miretra.android.appdata.dto.response.PostDetailResponse
import com.miretra.android.appdata.dto.response.clubs.ClubWelcomeCoachMarkModel
import com.miretra.android.appdata.dto.response.clubs.GuestWriterAndMomentDto
import com.miretra.android.appdata.dto.response.clubs.notjoined.models.ClubFooter
import com.miretra.android.appdata.dto.response.clubs.report.ReportOptionsResponse
import com.miretra.android.appdata.dto.response.conversation.PlainTextModel
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.appdata.dto.response.daily.PromoCardModel
import com.miretra.android.appdata.socket.model.ClubBadgeResetSocketEventModel
import com.miretra.android.appdata.socket.model.ClubPromptReactionSocketEventModel
import com.miretra.android.appdata.socket.model.ClubPromptSharedSocketEventModel
import com.miretra.android.appdata.socket.model.response.ClubBadgeCountUpdateModel
import com.miretra.android.club.data.model.ClubFeed
import com.miretra.android.club.ui.ClubInfoFragmentNew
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
import com.miretra.android.flow.clubs.ui.dialogs.club_actions.LeaveClubDialog
import com.miretra.android.flow.clubs.ui.dialogs.share_more.ClubsMomentListBottomDialog
import com.miretra.android.flow.clubs.ui.dialogs.writer.WriterBottomDialog
import com.miretra.android.flow.clubs.vm.JoinedClubDetailsViewModel
import com.miretra.android.flow.common.OnBoardingManager
import com.miretra.android.flow.common.ContentActionManager as PromptActionManager
import com.miretra.android.flow.home.ui.HomeNewActivity
import com.miretra.android.flow.shareable.ui.ShareableContainer
import com.miretra.android.interfaces.ContactPermissionBottomSheetCallback
import com.miretra.android.longwalksnetwork.model.BaseSocketModel
import com.miretra.android.lwbase.CompositeAdapter
import com.miretra.android.lwbase.SparkSharingItem
import com.miretra.android.lwcommonui.LoadState
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment
import com.miretra.android.lwcommonui.webview.ui.WebViewFragment
import com.miretra.android.lwcore.model.BlankGeneralModel
import com.miretra.android.lwcore.model.PostJournalResponse
import com.miretra.android.utils.ActionFilledImageBottomSheet

import app.club.analytics.ClubCardClicked
import app.club.analytics.ClubHidePostClicked
import club.analytics.DiscoverClubsClickedEvent
import club.analytics.EmojiClickedEvent
import club.analytics.GuestBioClickedEvent
import club.analytics.LeaveClubClickedEvent
import club.analytics.LeaveClubConfirmedEvent
import club.analytics.ShareClubClickedEvent
import club.analytics.ThreeDotMenuEvent
import app.club.ui.ClubDetailItem
import app.club.ui.ClubFooterItem2
import app.club.ui.FilledContentItem as JalnoRaUsecaseItem
import app.club.ui.GuestWriterItem
import app.club.ui.JoinedClubsHeaderAdapter
import app.club.ui.LiveCardPagerItem
import app.club.ui.PostRemovedAdapter
import app.club.ui.WelcomeCoachMarkAdapter
import tracking.ClubJoinEvent
import app.databinding3.JoinedClubDetailsBinding
import app.screen2.ScreenName
import app.screen2.SectionName
import app.adapters.FilledJournalRow as PostGeneralItem
import app.adapters.PromoCardItem
import feed.rows.MomentsTextRow
import app.analytics.events3.FollowEventData as InAppUpdateHelper
import app.binding.AppUtils
import app.binding.ContactPermissionHandler
import app.binding.HomeRefreshNotifier
import app.binding.replaceUserNameHash as formatShareText
import app.binding.getAnalyticsScreen as fragmentScreen
import app.binding.isDailyJalnoRaNewRenderEnabled as isShareTextFormattingEnabled
import app.binding.openContainerWithDefaults as openFragment
import app.binding.runOnMainThread as postToMainLooper
import app.binding.runOnMainThread as runOnMain
import app.binding.sendFilledContentAnalytics as sendDetailOpenedEvent
import app.binding.showGlobalToast as showErrorMessage
import app.binding.toJsonString
import app.binding.refreshJournalContent as updatePostInAdapter
import app.journal2.JournalAnswers as PostInteractionHandler
import app.analytics.invite.FriendInvited
import app.analytics.invite.NavigationSource
import org.greenrobot.eventbus.EventBus as GreenRobotBus
import analytics3.ClubEvent
import analytics3.CoachmarkClickedEvent
import analytics3.CoachmarkShownEvent
import app.analytics5.PromoCardClickedEvent
import app.remoteconfig2.RemoteConfigManager
import app.jalnora.report.ReportJalnoRaUsecase
import app.welroto.ShareExternallyIconClickedEvent
import app.welroto.WelroToCardEventData as ShareableUserData
import app.socket.SocketManager.SocketConnection as SocketManager
import app.dispatch.DebugLog
import app.dispatch.EventBus
import app.dispatch.EventMessage
import app.usecase.factory.UsecaseFactory

import kotlinx.android.synthetic.main.fragment_joined_club_details.*
import org.koin.android.ext.android.inject

import java.lang.reflect.Type

/**
 * A club feed fragment that also receives report results, through onReportSubmitted, and
 * contact-permission sheet callbacks, both of which restart club onboarding.
 */
class JoinedClubDetailsFragment :
    ClubsBaseFragment<JoinedClubDetailsViewModel, JoinedClubDetailsBinding>(),
    ReportJalnoRaUsecase.ReportCallback, ContactPermissionBottomSheetCallback {
    /**
     * Its clubOnBoarding holds the name, id, partnership and sender read by the welcome popups and
     * join events, and it decides when the list coach mark may show.
     */
    private val onBoardingManager: OnBoardingManager by inject()
    /**
     * Header list for the strip. Null means the headers still have to be fetched. It is filled
     * from the argument JSON in onCreate or by the header observer, and set back to null by
     * handleClubLeft and by bus codes 263 and 333 to force a refetch.
     */
    var clubsModel: ClubsModel? = null
    /**
     * Set back to VISIBLE_THRESHOLD on every refreshScreen together with the other paging state.
     */
    private var numberOfItemsToLoad: Int = VISIBLE_THRESHOLD

    /**
     * Paging cursor. Null means the next page result is a first page, so addObservers clears the
     * feed before adding rows. It takes result.cursor after each page is applied.
     */
    private var mCursor: String? = null
    /**
     * Filled by the clubInviteLink observer and joined with shareText by shareClub, so it only
     * holds a value after getInviteLink's request has come back.
     */
    private var inviteLink = ""
    private var shareText = ""
    private var isFromProfile: Boolean? = false
    /**
     * Set to true by removeClubCoachmark. Once true, later "welcomeCard" entries no longer add the
     * coach mark row; they only stash its model in the onboarding manager.
     */
    private var isClubCaochDismissed = false
    /**
     * Unread count of the selected header, captured in selectClub before
     * updateSelectedClubInHeader zeroes it. The leave-club events and the Club Info arguments
     * therefore get the count the user saw, not zero.
     */
    private var currentClubBadgeCount: Int = 0

    private val usecaseFactory: UsecaseFactory by inject()
    private val mContactsPermissionHandler: ContactPermissionHandler by inject()
    /**
     * Created in onCreate. observeUsecase (from onViewCreated) and showReportDialog both need it,
     * so onCreate must run first.
     */
    private lateinit var reportJalnoRaUsecase: ReportJalnoRaUsecase
    /**
     * Zero until sendCLubScreenViewedEvent first runs. After that it holds the time the current
     * club began to be shown.
     */
    private var screenStartTime: Long = 0

    /**
     * Stops scrollListener from being added twice. refreshScreen removes the listener and clears
     * this flag, so the first page after each refresh attaches it again.
     */
    private var paginationListenerAdded = false

    /**
     * Latest badge payload from the socket. It is kept so that headers arriving later from the
     * view model can be given the same counts.
     */
    var clubBadgeCountUpdateModel: ClubBadgeCountUpdateModel? = null
    /**
     * Screen reported in the three-dot menu events and passed to the shareable screen as its
     * source.
     */
    override var navigatedFromScreen: Screen? = Screen.CLUBS

    override fun getScreenName(): Screen =
        Screen.CLUBS


    /**
     * Reports how long the outgoing club was shown, in whole seconds, then restarts the timer.
     * Example: start 10_000 ms and now 25_900 ms give a diff of 15_900 and a duration of 15 s. The
     * first call only starts the timer because screenStartTime is still 0.
     * setClubMetaAndGetDetails calls it before changing clubId, so the event carries the old
     * club's id and title.
     */
    private fun sendCLubScreenViewedEvent() {
        if (screenStartTime > 0 && !clubId.isNullOrEmpty()) {
            val screenEndTime = System.currentTimeMillis()
            val diff = screenEndTime - screenStartTime
            // Integer division truncates, so any stay under one second reports 0.
            val totalDuration: Long = diff / 1000
            val screen = fragmentScreen(this)
            // Screens that map to NA are not reported, but the timer is still restarted below.
            if (screen != Screen.NA) {
                ScreenViewedEvent(
                    screen,
                    totalDuration,
                    clubId,
                    clubTitle
                ).track()
            }
        }
        // Runs even when no event was sent, so the next club's time always starts here.
        screenStartTime = System.currentTimeMillis()
    }

    /**
     * Builds the club-card event from the header's title, id (empty when null), member count and
     * unread activity count. The remaining numeric fields are sent as 0.
     */
    private fun sendClubClickedEvent(position: Int?, model: JoinedClubsHeader) {
        ClubCardClicked(
            ScreenName.CLUBS,
            model.title,
            model.clubId ?: "",
            0,
            model.membersCount ?: 0,
            0,
            SectionName.CLUBS,
            model.activityCount,
            true
        ).track()
    }

    /**
     * The discover entry is reported with an empty name, a zero count and the current analytics
     * screen.
     */
    private fun sendDiscoverClickedEvent(position: Int?, model: JoinedClubsHeader) {

        DiscoverClubsClickedEvent(
            "",
            0,
            fragmentScreen(this)
        ).track()
    }

    /**
     * Post type and relationship come from the clicked model. Any failure leaves the relationship
     * empty. Only the first emoji in the request is reported.
     */
    private fun sendEmojiClickedEvent(data: EmojiClickedEventData) {
        var relationshipWithPerson = ""
        var postType = ""

        try {
            val answer = data.model
            // The post type comes from the template category mapped through toShareSource, so a
            // missing answer or template gives whatever that mapping returns for null.
            postType = answer?.template?.category.toShareSource().value
            val answeredBy = data.model?.answeredBy
            relationshipWithPerson = answeredBy?.relationship?.label ?: ""
        } catch (ex: java.lang.Exception) {
            DebugLog.logException(ex)
            relationshipWithPerson = ""
        }
        val visitorId =
            AppUtils.getUserId()
        // The id of the first emoji in the request is reported. The author's city and country from
        // the profile location fill nudgeId and levers, and either one is null when the profile
        // has no location.
        EmojiClickedEvent(
            visitorId,
            data.model.answeredBy.userId,
            data.emojiClickRequest.emojis[0].id,
            Screen.CLUBS,
            clubTitle ?: "",
            clubId ?: "",
            data.emojiClickRequest.answerId,
            type = postType,
            relation = relationshipWithPerson,
            nudgeId = data.model.answeredBy.profile.location?.cityName,
            levers = data.model.answeredBy.profile.location?.countryFullName,
        ).track()
    }

    /**
     * Two paths. With no header model, it registers the header observer and asks for headers,
     * passing 1 when the club overhaul flag is on and 0 otherwise. With a model already present,
     * from the arguments or an earlier load, it reuses that model and builds the strip right away.
     */
    private fun initScreenHeaderData() {
        if (clubsModel == null) {
            addObserver(viewModel.liveClubHeadersResponse) { result ->
                handleClubOnBoarding(result)
                // Sends a badge-count request on the socket before the new headers are applied.
                SocketManager.emit("clubs_badge_count", BaseSocketModel())
                // Applies the last socket payload to the fresh headers. A header missing from the
                // payload gets 0. Example: a payload holding only club A with count 3 gives header
                // A 3 and header B 0.
                clubBadgeCountUpdateModel?.let { updateModel ->
                    result.headers?.forEach { header ->
                        header.activityCount =
                            updateModel.clubs.find { it.clubId == header.clubId }?.count ?: 0
                    }
                }
                // Stored before setScreenHeadersAndSetClub, which reads clubsModel with !!.
                clubsModel = result
                setScreenHeadersAndSetClub()

            }
            viewModel.getClubHeaders(if (RemoteConfigManager.isClubOverhaul) 1 else 0)
        } else {
            // This branch is reached only when clubsModel is non-null, which the !! depends on.
            handleClubOnBoarding(clubsModel!!)
            setScreenHeadersAndSetClub()
        }
    }

    /**
     * With at least one joined club, the first joined club's title becomes the onboarding club
     * name and the onboarding start check runs. Its outcome arrives through clubStateLive in
     * addObservers.
     */
    private fun handleClubOnBoarding(result: ClubsModel) {
        // Index 0 is the discover entry, so a joined club exists only from index 1 on
        if ((result.headers?.size ?: 0) > 1) {
            onBoardingManager.clubOnBoarding.apply {
                clubName = result.headers[1].title
                checkClubOnBoardingStart()
            }
        }
    }

    /**
     * Builds the header strip and chooses which club to open. Example: headers [discover, A, B]
     * with clubId B select position 2. An unknown clubId makes find return null, indexOf gives -1,
     * and position 1 is used. With only the discover entry, no club is selected; a sticky event
     * with code 256, carrying the model and this fid, is posted instead.
     */
    private fun setScreenHeadersAndSetClub() {
        // Tap handler for the strip. A header with an empty clubId is the discover entry and opens
        // the discover sheet; any other header becomes the selected club.
        val onHeaderChanged: (JoinedClubsHeader) -> Unit = { model ->
            val position = clubsModel?.headers?.indexOf(model)
            if (model.clubId.isNullOrEmpty()) {
                sendDiscoverClickedEvent(position, model)
                openDiscoverClubsWhenJoined()
            } else {
                sendClubClickedEvent(position, model)
                selectClub(position)
            }
        }
        binding.firstList.adapter =
            JoinedClubsHeaderAdapter(clubsModel!!.headers, fid, onHeaderChanged)
        binding.firstList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        setHeaderAnim()


        // More than one header means at least one joined club exists after the discover entry.
        if (clubsModel!!.headers.size > 1) {
            if (clubId?.isNotEmpty() == true) {
                val header = clubsModel?.headers?.find { it.clubId == clubId }
                // indexOf gives -1 when find found nothing, which sends selection to the first
                // joined club.
                val position = clubsModel?.headers?.indexOf(header)
                if (position != null && position > -1) {
                    selectClub(position)
                } else {
                    selectClub(1)
                }
            } else {
                selectClub(1)
            }
        } else {
            EventBus.postStickyTagged(256, clubsModel, fid)
        }
    }

    /**
     * If a coach mark was actually removed, it counts as dismissed by tapping outside. The
     * discover screen then opens as a dialog in the child fragment manager.
     */
    private fun openDiscoverClubsWhenJoined() {
        if (removeClubCoachmark()) {
            CoachmarkClickedEvent(
                CoachmarkClickedEvent.CoachmarkType.CLUBS_COACHMARK,
                CoachmarkClickedEvent.CoachmarkTarget.OUTSIDE
            ).track()
        }
        val bottomSheet = JoinedDiscoveryFragment()
        LWMasterDialogFragment.showFragmentAsDialog(childFragmentManager, bottomSheet)
    }

    /**
     * Starts the two-step share. The link arrives through the clubInviteLink observer, which then
     * calls shareClub. clubId must be non-null here.
     */
    fun getInviteLink() {
        viewModel.fetchInviteLink(clubId!!)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is created before setup so the base class gets the inflated views. The view
        // model's clubId mirrors the argument and is empty when none was passed.
        binding = JoinedClubDetailsBinding.inflate(inflater)
        setup(JoinedClubDetailsViewModel::class.java, binding)
        viewModel.clubId = clubId ?: ""
        return binding.root
    }

    /**
     * Tracks the share and invite events, then opens the system share chooser with the share text
     * and link joined by a space. Example: shareText "Join us" and inviteLink "L" give "Join us
     * L".
     */
    private fun shareClub() {
        ShareClubClickedEvent(
            "",
            clubId ?: "",
            0,
            0,
            0,
            0
        ).track()
        val body = "$shareText $inviteLink"

        FriendInvited(
            NavigationSource.CLUB_LINK,
            type = FriendInvited.InviteType.link,
            clubId = clubId
        ).track()


        AppUtils.shareTextChooser(requireActivity(), body)

    }

    /**
     * Opens the header at position. A null position reads index 1, but the scroll below uses 0.
     * The default 0 is the discover entry, whose empty clubId opens the discover sheet. With no
     * joined clubs, or no header model, the discover sheet opens instead of any club.
     */
    private fun selectClub(position: Int? = 0) {
        if (clubsModel != null && (clubsModel?.headers?.size ?: 0) > 1) {
            val model = clubsModel?.headers?.get(position ?: 1)
            val clubId = model?.clubId
            // Only a header with a real id loads a feed. Its badge count is saved before
            // updateSelectedClubInHeader clears it.
            if (model != null && !clubId.isNullOrEmpty()) {
                viewModel.clubId = model.clubId
                currentClubBadgeCount = model.activityCount
                setClubMetaAndGetDetails(model)
                updateSelectedClubInHeader(model)
            } else {
                openDiscoverClubsWhenJoined()
            }
            // The strip scrolls to the tapped position in both branches, including when the
            // discover sheet opened.
            scrollRecyclerTo(
                binding.firstList,
                position ?: 0
            )
        } else {
            openDiscoverClubsWhenJoined()
        }
    }

    /**
     * Order matters here. The screen-viewed event must read the old clubId and title before they
     * are overwritten. The partnership is cleared because it belongs to the previous club.
     * refreshScreen then resets paging and fetches the new club.
     */
    private fun setClubMetaAndGetDetails(model: JoinedClubsHeader) {
        sendCLubScreenViewedEvent()
        clubPartnership = ""
        clubId = model.clubId ?: ""
        clubTitle = model.title
        refreshScreen()
    }

    /**
     * Emits a badge reset for the club on the socket, then, if headers exist, zeroes its local
     * count, marks it as the only selected header, pushes the new total to the home activity and
     * redraws the strip.
     */
    private fun updateSelectedClubInHeader(model: JoinedClubsHeader) {
        SocketManager.emit("clubs_badge_reset", ClubBadgeResetSocketEventModel(model.clubId ?: ""))
        clubsModel?.let { clubHeadersModel ->
            model.activityCount = 0
            model.isSelected = true
            clubHeadersModel.headers.forEach {
                if (it != model) {
                    it.isSelected = false
                }
            }
            updateClubBadgeTotalCount()
            binding.firstList.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Starts the feed over for the current clubId. The listener is removed and its flag cleared so
     * the first new page adds it once again. A null cursor makes that page replace the rows rather
     * than append. Nothing is fetched when clubId is empty.
     */
    override fun refreshScreen() {
        binding.secondList.removeOnScrollListener(scrollListener)
        paginationListenerAdded = false
        mCursor = null
        numberOfItemsToLoad = VISIBLE_THRESHOLD
        viewModel.resetPagination()
        if (clubId.isNullOrEmpty().not()) {
            viewModel.fetchJoinedClubDetails(clubId!!)
        }
    }

    /**
     * The moments list is handed to a bottom dialog as JSON together with this fid.
     * promptModificationObserver is added here and removed again in onDestroyView.
     */
    override fun setUpObservers() {
        addObserver(viewModel.momentListResponse) { model ->
            AnalyticsTracker.trackEvent("Daily Moments Clicked", HashMap())

            Bundle().apply {
                putString("arg_moments_list", toJsonString(model))
                putString("arg_base_view_event_tag", fid)
            }.run {
                ClubsMomentListBottomDialog().apply {
                    arguments = this@run
                }.show(childFragmentManager, "BottomEmojiDetailDialog")
            }
        }
        promptActionManager.actionEvent.addObserver(promptModificationObserver)
    }

    /**
     * Handles edits only for posts whose template category is "jalnoRa" or "clubMoments". A post
     * already in the feed is updated in place; one not yet shown triggers a full refresh so it
     * appears. Errors are logged, not rethrown.
     */
    private fun handlePostUpdate(p: Pair<PromptActionManager.ContentAction, FilledContentModel<BlankGeneralModel>>) {
        val category = p.second.template.category

        if (category == "jalnoRa" || category == "clubMoments") {
            try {
                if (containerAdapter.findPositionById(p.second.id) != -1) {
                    updatePostInAdapter(containerAdapter, p)
                } else {
                    refreshScreen()
                }
            } catch (e: Exception) {
                DebugLog.logException(e)
            }
        }
    }

    /**
     * Kept as a field so that the same instance can be removed in onDestroyView.
     */
    private val promptModificationObserver =
        object : Observer<Pair<PromptActionManager.ContentAction, FilledContentModel<BlankGeneralModel>>?> {
            override fun onChanged(value: Pair<PromptActionManager.ContentAction, FilledContentModel<BlankGeneralModel>>?) {
                // Updates are handed to the main looper so the adapter is only touched there,
                // whichever thread calls onChanged.
                postToMainLooper { value?.let { handlePostUpdate(it) } }
            }
        }

    /**
     * The feed adapter is bound before headers load, because loading headers selects a club and
     * its page rows go into containerAdapter. Bus codes 263 and 333 call this again after clearing
     * clubsModel.
     */
    override fun init() {
        setSwipeRefresh(true, swipe_layout_library)
        initScreenData()
        initScreenHeaderData()
    }


    private fun initScreenData() {
        // containerAdapter stays the single feed adapter. Pages, loading stubs, coach marks and
        // placeholders are all added to or removed from it.
        binding.secondList.adapter = containerAdapter
        binding
            .secondList.layoutManager = LinearLayoutManager(requireContext())
    }

    /**
     * Each entry is added with trackEventsAndSocket false. A null list adds nothing.
     */
    private fun inflateClubsFeed(result: ArrayList<ClubFeed>?) {
        result?.let {
            it.forEach {
                inflateSpecificDataNew(it, containerAdapter, false)
            }
        }
    }


    /**
     * Three placeholder rows shown by obsLoader while a load runs. The same instance is used so
     * that removeItem can find it again.
     */
    private val stubAdapter = GenericRowAdapter<Boolean>(
        listOf(
            R.layout.stub_sparks,
            R.layout.stub_sparks,
            R.layout.stub_sparks,
        )
    )

    /**
     * Does nothing without a first popup. The positive button closes the sheet, tracks the click,
     * then opens the fill sheet for the second popup or, when there is none, inserts the coach
     * mark. The shown event is tracked as soon as the sheet is shown, before any tap.
     */
    private val clubObWelcomeDataObserver = Observer<ClubObWelcomeData> { data ->
        val welcomePopup1 = data.welcomePopup1 ?: return@Observer
        ActionFilledImageBottomSheet.ActionFilledImageBuilder()
            .setTitle(welcomePopup1.title)
            .setSubtitle(welcomePopup1.subTitle)
            .setPositiveCta(welcomePopup1.cta1.label)
            .setPositiveCtaCallback { bottomsheet ->
                bottomsheet.dismiss()
                ClubEvent(
                    onBoardingManager.clubOnBoarding.clubName,
                    onBoardingManager.clubOnBoarding.clubId,
                    onBoardingManager.clubOnBoarding.clubPartnership,
                    AnalyticsEvent.CLUBS_WELCOME_DRAWER_SOUNDS_GOOD_CLICKED
                ).track()
                data.welcomePopup2?.let { welcomePopup2 ->
                    openJournalFillBottomSheet(welcomePopup2)
                } ?: addCoachMark()

            }
            .setImageUrl(welcomePopup1.imageURL)
            .setImage(ResourcesCompat.getDrawable(resources, R.drawable.placeholder, null))
            .build().show(childFragmentManager, ActionFilledImageBottomSheet::class.java.simpleName)
        ClubEvent(
            onBoardingManager.clubOnBoarding.clubName,
            onBoardingManager.clubOnBoarding.clubId,
            onBoardingManager.clubOnBoarding.clubPartnership,
            AnalyticsEvent.CLUBS_WELCOME_DRAWER_SHOWN
        ).track()
    }

    /**
     * Binds the view-model and onboarding streams to the view's lifecycle. It is called from
     * onViewCreated, so it runs once per view.
     */
    private fun addObservers() {
        viewModel.liveDataLoading.addViewObserver(obsLoader)
        // Applies one page of club details. Example: with 12 rows and a cursor set, a 5-row page
        // gives insertStart 12 and notifyItemRangeInserted(12, 5). A first page clears the rows
        // and redraws everything.
        addObserver(viewModel.clubDetailsLiveData) { result ->
            val starTime = System.currentTimeMillis()
            // mCursor still holds the cursor the request was made with, because it is only updated
            // below.
            if (mCursor == null) {
                containerAdapter.clearItems()
            }
            val insertStart = containerAdapter.itemCount
            inflateClubsFeed(result.feeds)
            if (mCursor == null) {
                containerAdapter.notifyDataSetChanged()
            } else {
                containerAdapter.notifyItemRangeInserted(
                    insertStart,
                    containerAdapter.itemCount - insertStart
                )
            }
            // Stored only after the rows are in place. A null cursor from the server makes the
            // next result behave like a first page.
            mCursor = result.cursor
            if (paginationListenerAdded.not()) {
                paginationListenerAdded = true
                setUpLoadMoreListener()
            }

            Log.d(
                "clubDetailsLiveData",
                "observer ended TotalTimeTaken : ${System.currentTimeMillis() - starTime}"
            )
        }
        addObserver(viewModel.errorState) {
            // Shows the first part of the error pair, or an empty message when there is none.
            showErrorMessage(it?.first ?: "")
        }
        addObserver(viewModel.postHideResponse) {
            // A hidden post is dropped by reloading the whole feed from the first page.
            refreshScreen()
        }

        addObserver(viewModel.clubInviteLink) {
            inviteLink = it.inviteLink
            // The server text goes through formatShareText only when the flag is on. A missing
            // text becomes an empty string in both cases.
            shareText =
                if (isShareTextFormattingEnabled()) formatShareText(it.shareText.orEmpty())
                else it.shareText.orEmpty()
            shareClub()
        }
        // Acts on onboarding steps. The first-sheet step needs at least one joined club: it copies
        // the partnership, tracks a join with the onboarding sender, and requests welcome data for
        // the first joined club. That data reaches clubObWelcomeDataObserver. The coach-mark step
        // inserts the stored coach mark, and the completed step does nothing.
        onBoardingManager.clubStateLive.observe(viewLifecycleOwner) {
            when (it) {
                OnBoardingManager.ClubOnBoardingState.SHOW_CONTACT_PERMISSION_DIALOG.state -> requestContactsPermission()
                OnBoardingManager.ClubOnBoardingState.SHOW_FIRST_BOTTOM_SHEET.state -> {
                    clubsModel?.let { result ->
                        if ((result.headers?.size ?: 0) <= 1) return@let
                        clubPartnership = onBoardingManager.clubOnBoarding.clubPartnership
                        ClubJoinEvent(
                            onBoardingManager.clubOnBoarding.clubName,
                            onBoardingManager.clubOnBoarding.clubId,
                            onBoardingManager.clubOnBoarding.senderId,
                            0,
                            ScreenName.ONBOARDING,
                            SectionName.INVITED,
                            0,
                            position = 0,
                            isRecommended = false,
                            isShteliStickerShown = true
                        ).track()
                        viewModel.getClubObWelcomeInfo(result.headers[1].clubId)
                    }
                }
                OnBoardingManager.ClubOnBoardingState.SHOW_LIST_COACH_MARK.state -> addCoachMark()
                OnBoardingManager.ClubOnBoardingState.COMPLETED_STATE_3_0.state -> {}
            }
        }
        addObserver(viewModel.clubObWelcomePopupData, clubObWelcomeDataObserver)
    }

    /**
     * True replaces every feed row with the placeholders, so a load hides the current rows. False
     * removes the placeholders and stops the swipe spinner.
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
     * Tracks the leave tap with the saved unread count, then asks for confirmation. Only a
     * confirmed answer is tracked a second time and calls the leave API.
     */
    private fun showLeaveClubConfirmationDialog() {
        LeaveClubClickedEvent(
            clubTitle.orEmpty(),
            clubId.orEmpty(),
            0,
            0,
            0,
            currentClubBadgeCount,
            fragmentScreen(this).screenName,
            ShareSection.CLUB.title
        ).track()
        LeaveClubDialog.newInstance { confirmed ->
            if (confirmed) {
                LeaveClubConfirmedEvent(
                    clubTitle.orEmpty(),
                    clubId.orEmpty(),
                    0,
                    0,
                    0,
                    currentClubBadgeCount,
                    ShareSection.CLUB.title,
                    fragmentScreen(this)
                ).track()
                callLeaveClubAPI()
            }
        }.show(childFragmentManager, LeaveClubDialog.getTag())
    }

    /**
     * Swaps the reported post for a removed-post placeholder at the same index.
     * journalSharingAdapterPosition was set from the menu event (code 5) that opened the report
     * flow. Removal and insertion are notified separately so the list animates both.
     */
    override fun onReportSubmitted() {
        containerAdapter.removeAt(journalSharingAdapterPosition)
        containerAdapter.notifyItemRemoved(journalSharingAdapterPosition)
        addRemovePostAdapter(journalSharingAdapterPosition)
        containerAdapter.notifyItemInserted(
            journalSharingAdapterPosition
        )
    }

    /**
     * The placeholder carries an empty JalnoRaRemoved and ignores clicks.
     */
    private fun addRemovePostAdapter(position: Int) {
        containerAdapter.insertAt(
            position,
            PostRemovedAdapter(JalnoRaRemoved(""), fid) { _, _, _ -> }
        )
    }

    /**
     * Shows or hides the loader as the report use case runs, then lets the use case observe on the
     * view lifecycle. It uses the use case made in onCreate and needs loader to be non-null.
     */
    fun observeUsecase() {
        reportJalnoRaUsecase.loading.observe(viewLifecycleOwner, Observer {
            if (it) {
                loader!!.showProgress()
            } else {
                loader!!.hideProgress()
            }
        })
        reportJalnoRaUsecase.observe(viewLifecycleOwner)
    }

    /**
     * Tracks the menu opening with no choice and false, then shows the club menu. Each of the
     * three actions tracks the same event again with the chosen label and true. "Cancel" and any
     * other label do nothing.
     */
    private fun showThreeDotMenuForSelectClub() {
        ThreeDotMenuEvent(
            clubTitle ?: "",
            clubId ?: "",
            ScreenName.CLUBS,
            clubsModel?.headers?.get(0)?.membersCount ?: 0,
            navigatedFromScreen?.screenName ?: "",
            "Club Detail",
            null,
            false
        ).track()
        val items = arrayOf("Share This Club", "Club Info", "Leave Club", "Cancel")
        showBottomListDialogForOtherUser(items, childFragmentManager, object : BottomListDialog.ItemSelectionListener {
            override fun onItemSelected(position: Int, selectedItem: String?) {
                when (selectedItem) {
                    "Share This Club" -> {
                        this@JoinedClubDetailsFragment.getInviteLink()
                        ThreeDotMenuEvent(
                            clubTitle ?: "",
                            clubId ?: "",
                            ScreenName.CLUBS,
                            clubsModel?.headers?.get(0)?.membersCount ?: 0,
                            navigatedFromScreen?.screenName ?: "",
                            "Club Detail",
                            selectedItem,
                            true
                        ).track()
                    }

                    "Club Info" -> {
                        this@JoinedClubDetailsFragment.openClubInfoFragment()
                        ThreeDotMenuEvent(
                            clubTitle ?: "",
                            clubId ?: "",
                            ScreenName.CLUBS,
                            clubsModel?.headers?.get(0)?.membersCount ?: 0,
                            navigatedFromScreen?.screenName ?: "",
                            "Club Detail",
                            selectedItem,
                            true
                        ).track()
                    }

                    "Leave Club" -> {
                        this@JoinedClubDetailsFragment.showLeaveClubConfirmationDialog()
                        ThreeDotMenuEvent(
                            clubTitle ?: "",
                            clubId ?: "",
                            ScreenName.CLUBS,
                            clubsModel?.headers?.get(0)?.membersCount ?: 0,
                            navigatedFromScreen?.screenName ?: "",
                            "Club Detail",
                            selectedItem,
                            true
                        ).track()
                    }
                }
            }
        })
    }

    private fun callLeaveClubAPI() {
        // The returned LiveData is observed on the view lifecycle, and every value it emits,
        // whatever it holds, runs handleClubLeft.
        viewModel.leftClub(clubId.orEmpty()).observe(viewLifecycleOwner, Observer {
            handleClubLeft()
        })
    }

    /**
     * Removes the left club's header from clubsModel. If any joined club remains, the first of
     * them becomes clubId and the headers are fetched again; otherwise the user is sent to
     * discovery. Example: [discover, A, B] leaving A becomes [discover, B] and reloads with B. Bus
     * events 341 and a profile refresh are then posted, plus 258 with the new clubId when not
     * hosted in HomeNewActivity.
     */
    private fun handleClubLeft() {
        val clubHeader = clubsModel?.headers?.find { it.clubId == clubId }
        (clubsModel?.headers as MutableCollection<JoinedClubsHeader?>?)?.remove(clubHeader)
        // Cleared first, so a list holding only the discover entry leaves clubId empty and leads
        // to discovery.
        clubId = ""
        val headers = clubsModel?.headers
        if (headers != null && headers.size > 1) {
            clubId = headers[1].clubId
        }
        if (!clubId.isNullOrEmpty()) {
            clubsModel = null
            initScreenHeaderData()
        } else {
            openDiscoverClubsWhenLeft()
        }
        GreenRobotBus.getDefault().post(EventMessage(null, 341))
        GreenRobotBus.getDefault().post(HomeRefreshNotifier.ProfileRefreshEvent())
        if (activity !is HomeNewActivity)
            GreenRobotBus.getDefault().post(EventMessage(clubId, 258))
    }

    /**
     * Inside a clubs container, the container refreshes itself. Otherwise the discovery screen
     * opens in the hosting activity, if there is one.
     */
    private fun openDiscoverClubsWhenLeft() {
        if (parentFragment is ClubsContainerFragment) {
            (parentFragment as ClubsContainerFragment).refreshScreen()
        } else {
            activity?.let {
                it.openFragment("DiscoveryFragment")
            }
        }
    }


    /**
     * Reports the post picked in the last three-dot menu, whose answerId is in
     * viewModel.dataObject. Passing this as callback routes a finished report to
     * onReportSubmitted.
     */
    private fun showReportDialog() {
        reportJalnoRaUsecase.execute(
            ReportJalnoRaUsecase.ReportJalnoRaUsecaseData(
                childFragmentManager,
                clubId.orEmpty(),
                clubTitle.orEmpty(),
                viewModel.dataObject.answerId,
                viewModel.viewModelScope,
                this
            )
        )
    }

    /**
     * Turns one feed entry into a row, chosen by its type string. Unknown types add nothing, and
     * the result is always true. Each branch casts data to the type that branch expects. Only the
     * "emptyState" and "liveCards" branches catch exceptions, and they log them.
     */
    override fun inflateSpecificDataNew(
        feedData: ClubFeed,
        containerAdapter: CompositeAdapter,
        trackEventsAndSocket: Boolean
    ): Boolean {
        when (feedData.type) {
            "emptyState" -> {
                // The footer is added only when the last row is not already a footer, so repeated
                // empty pages do not stack footers.
                try {
                    val lastItem = containerAdapter.getItemAt(containerAdapter.itemCount - 1)
                    if (lastItem !is ClubFooterItem2) {
                        containerAdapter.addItem(ClubFooterItem2(feedData.data as ClubFooter, fid))
                    }
                } catch (ex: Exception) {
                    Log.e(this.TAG, ex.localizedMessage ?: "")
                }


            }
            "welcomeCard" -> {
                val clubWelcomeCoachMarkModel = feedData.data as ClubWelcomeCoachMarkModel

                // The coach mark shows only while onboarding is at the list coach-mark step and
                // the user has not dismissed it. Marking onboarding complete stops later pages
                // from adding it again. Otherwise the model is kept for addCoachMark.
                if (onBoardingManager.clubOnBoarding.isListCoachMarkShowing() && !isClubCaochDismissed) {
                    containerAdapter.addItem(
                        WelcomeCoachMarkAdapter(
                            clubWelcomeCoachMarkModel,
                            fid,
                            true
                        )
                    )
                    onBoardingManager.clubOnBoarding.setCompletedState()
                    CoachmarkShownEvent(CoachmarkShownEvent.ShownCoachmarkType.CLUBS_COACHMARK).track()
                } else {
                    onBoardingManager.clubOnBoarding.welcomeCoachMarkModel = clubWelcomeCoachMarkModel
                }
            }
            "clubDetails" -> {
                containerAdapter.addItem(ClubDetailItem(feedData.data as ClubDetailModel, fid))
            }
            "blanks_general" -> {
                // Marks the post as shown in clubs and builds its comment settings from the post's
                // comment privacy. It applies the follow button for the author and looks up the
                // club image before the row is built. The draft key comes from the adapter's hash
                // code.
                val data = feedData.data as FilledContentModel<BlankGeneralModel>
                data.template.fromScreen = Screen.CLUBS.screenName
                val commentConfigurationModel =
                    CommentConfigurationModel(
                        true,
                        false,
                        false,
                        commentPrivacy = data.commentPrivacy
                    )
                followViewManager.applyCtaNew(
                    data.answeredBy.userId,
                    data.answeredBy.relationship
                )
                data.needToShowCommentTypeTag = false
                prepareClubImgUrl()
                containerAdapter.addItem(
                    JalnoRaUsecaseItem(
                        data,
                        fid,
                        clubId = clubId ?: "",
                        clubTitle = clubTitle ?: "",
                        clubImgUrl = clubImgUrl ?: "",
                        commentConfig = commentConfigurationModel,
                        actionHandler = InAppUpdateHelper(
                            Screen.CLUBS,
                        ),
                        journalAdapterHelperDto = PostInteractionHandler.createHelperDto(this),
                        draftText = containerAdapter.hashCode().toString()
                    )
                )
            }
            "moment" -> {
                // Moment entries become plain text rows.
                containerAdapter.addItem(MomentsTextRow(feedData.data as PlainTextModel, fid))
            }
            "promoCard" -> {
                val promoCardItem = PromoCardItem(feedData.data as PromoCardModel, fid)
                containerAdapter.addItem(promoCardItem)
            }
            "liveCards" -> {
                try {
                    // Only the first live card wrapper is shown. An empty list adds nothing, and a
                    // failed cast is logged.
                    val data = feedData.data as List<LiveCardWrapper>
                    if (data.isNotEmpty())
                    containerAdapter.addItem(
                        LiveCardPagerItem(
                            fid,
                            data.get(0),
                        )
                    )
                } catch (ex: Exception) {
                    Log.e(this.TAG, ex.localizedMessage)
                }

            }
            "guestWriterAndMoment" -> {
                // Guest writer entries become one row. That row's taps reach handleSpecificEvent
                // as code 334.
                val data = (feedData.data as GuestWriterAndMomentDto)
                containerAdapter.addItem(
                    GuestWriterItem(
                        data,
                        fid
                    )
                )

            }
        }
        return true
    }

    /**
     * Copies the image URL of the header whose id matches clubId. The last match wins, and with no
     * match the previous value stays.
     */
    private fun prepareClubImgUrl() {
        clubsModel?.let { clubHeadersModel ->
            clubHeadersModel.headers?.forEach { joinedClubHeaderModel ->
                if (joinedClubHeaderModel.clubId == clubId) {
                    clubImgUrl = joinedClubHeaderModel.imageUrl
                }
            }
        }
    }

    /**
     * Arguments for the home deep-link handler, carrying the current club. The deeplink's "screen"
     * query value, when present and not empty, is also saved in preferences. Example: a query with
     * screen=journal stores "journal".
     */
    private fun prepareDeeplinkBundle(model: PromoCardModel): Bundle {
        return Bundle().apply {
            putBoolean("arg_deep_link", true)
            putString("arg_club_id", clubId)
            putString("arg_club_name", clubTitle)
            putSerializable("ca_screen", NavigationSource.CLUBS)
            val uri = Uri.parse(model.deeplink)
            val screenName = uri.getQueryParameter("screen")
            Log.e("tag", "intent.data:screenName $screenName", null)
            if (!screenName.isNullOrEmpty()) {
                AppPrefs.put("pref_app_deep_link_screen", screenName)
            }
        }
    }

    /**
     * The codes in the when block are handled no matter which fragment tagged them. After that,
     * only events tagged with this fid go on to code 1071. Several sticky events are removed once
     * taken so they are not delivered again.
     */
    override fun onLWEvent(event: EventMessage) {
        super.onLWEvent(event)

        when (event.code) {
            // Another screen reported a club leave; the same path as the leave API result runs.
            254 -> {
                GreenRobotBus.getDefault().removeStickyEvent(event)
                handleClubLeft()
            }

            259 -> {
                GreenRobotBus.getDefault().removeStickyEvent(event)
                refreshScreen()
            }

            // Takes a new clubId when the event carries a string, then rebuilds everything from a
            // fresh header fetch.
            263 -> {
                if (event.data is String) {
                    clubId = event.data
                }
                clubsModel = null
                init()
            }

            // Selects the header with the given id. An id missing from the headers gives -1 and is
            // skipped. With clubsModel null the position is null, passes the check, and selectClub
            // opens the discover sheet.
            266 -> {
                val clubId = event.data as String?
                if (clubId != null) {
                    val clubHeader = clubsModel?.headers?.find { it.clubId == clubId }
                    val position = clubsModel?.headers?.indexOf(clubHeader)
                    if (position != -1) {
                        selectClub(position)
                    }
                }
            }

            // Same as code 263, except an existing clubId is kept and the sticky copy is removed
            // only when hosted in HomeNewActivity.
            333 -> {
                if (activity is HomeNewActivity) {
                    GreenRobotBus.getDefault().removeStickyEvent(event)
                }
                if (event.data is String) {
                    if (clubId.isNullOrEmpty()) {
                        clubId = event.data
                    }
                }
                clubsModel = null
                init()
            }

            // Updates the follow state on every post row by the user in the request, and redraws
            // each changed row.
            1024 -> {
                GreenRobotBus.getDefault().removeStickyEvent(event)
                val request = (event.data as SaveRelationShipRequest)
                val bool = request.action
                val user = request.to
                // 1 marks the author as listened to, 2 as not listened to
                val followingVal = if (bool == "listen") 1 else 2
                for (i in 0..containerAdapter.itemCount) {
                    val item = containerAdapter.getItemByIndex(i)
                    if (item is PostGeneralItem) {
                        val contentModel = item.contentData
                        if (contentModel?.answeredBy?.userId == user) {
                            contentModel?.answeredBy?.listeningToUser = followingVal
                            containerAdapter.notifyItemChanged(i)
                        }
                    }
                }
            }

            // Opens the entry detail for the post with the keyboard up, and tracks that the detail
            // opened.
            1073 -> {
                val result = event.data as FilledContentModel<BlankGeneralModel>
                val bundle = Bundle()
                bundle.putBoolean("ARG_IS_VIEW_MORE_WAS_VISIBLE_IN_PARENT", result.isViewMoreShown)
                bundle.putString("argClubAnswerId", result.id)
                bundle.putString("argClubId", clubId)
                bundle.putBoolean("arg_open_keyboard_on_load", true)
                bundle.putSerializable("from_screen", Screen.CLUBS)
                activity.openFragment("entry_detail", bundle)
                sendDetailOpenedEvent(Screen.CLUBS.screenName, result)
            }

            // Asks for the post's full detail. jalnoRaDetailObserver then opens the share screen.
            // A blank id does nothing.
            1096 -> {
                val postId = event.data as String?
                if (!postId.isNullOrBlank()) {
                    addObserver(viewModel.getJalnoRaDetailData(postId), jalnoRaDetailObserver)
                }
            }

            // Applies the post change, then posts the same event again as sticky so later
            // subscribers also receive it.
            1105 -> {
                val result = event.data as Pair<PromptActionManager.ContentAction, FilledContentModel<BlankGeneralModel>>
                DebugLog.logDebug(
                    "Emojis Updated",
                    result.second.emoji.toString()
                )
                handlePostUpdate(result)
                GreenRobotBus.getDefault().postSticky(event)
            }

            // Only the value 2 scrolls the feed to the top and expands the app bar. Other values
            // are ignored.
            1082 -> {
                if (event.data as Int == 2) {
                    binding.appBar.setExpanded(true)
                    binding.secondList.scrollToPosition(0)
                }
            }

            // Drops the sticky copy and reloads the current club from its first page.
            1083 -> {
                GreenRobotBus.getDefault().removeStickyEvent(event)
                refreshScreen()
            }
        }

        // The rest applies only to events tagged for this fragment instance.
        if (this.fid != event.tag) {
            return
        }
        if (event.code == 1071) {
            // Taken once: the sticky copy would open the post again on the next register() in onStart.
            GreenRobotBus.getDefault().removeStickyEvent(event)
            val result = event.data as FilledContentModel<BlankGeneralModel>
            val bundle = Bundle()
            bundle.putString("argClubAnswerId", result.id)
            bundle.putBoolean("ARG_IS_VIEW_MORE_WAS_VISIBLE_IN_PARENT", result.isViewMoreShown)
            bundle.putString("argClubId", clubId)
            bundle.putSerializable("from_screen", Screen.CLUB_FEED)
            activity.openFragment("entry_detail", bundle)
            sendDetailOpenedEvent(Screen.CLUBS.screenName, result)
        }
    }

    /**
     * A null clubId passes null arguments to the Club Info screen.
     */
    private fun openClubInfoFragment() {
        val bundle = clubId?.let { ClubInfoFragmentNew.createArguments(it, currentClubBadgeCount) }
        requireActivity().openFragment("clubInfo", bundle)
    }

    /**
     * Waits for the next layout pass so that the list width is known, then removes its own
     * listener so it runs once. Example: width 1080 px and dpToPx(80) = 240 give an offset of 300.
     */
    private fun scrollRecyclerTo(recyclerView: RecyclerView, position: Int) {
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Centers the selected club header in the horizontal list
                (binding.firstList.layoutManager as LinearLayoutManager)
                    .scrollToPositionWithOffset(position, binding.firstList.width / 2 - AppUtils.dpToPx(80))
                recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    private fun setHeaderAnim() {}

    /**
     * Called only from the page observer, and only while paginationListenerAdded was false.
     */
    private fun setUpLoadMoreListener() {
        binding.secondList.addOnScrollListener(scrollListener)
    }

    // Requests the next page once the last visible item is within VISIBLE_THRESHOLD of the end
    val scrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = binding.secondList.layoutManager as LinearLayoutManager
                val totalItemCount = layoutManager.itemCount
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                if (!viewModel.paginationLoading && totalItemCount <= lastVisibleItem + VISIBLE_THRESHOLD) {
                    viewModel.loadNextPage()
                }
            }
        }


    /**
     * Returns true for the codes handled here and false for any other code. Promo cards (code 250)
     * and invite links (code 347) return straight from their branches.
     */
    override fun handleSpecificEvent(event: EventMessage): Boolean {
        when (event.code) {
            5 -> {
                // Taken once: the sticky copy would show the menu again on the next register() in onStart.
                GreenRobotBus.getDefault().removeStickyEvent(event)
                // The menu data is kept in the view model for the later choice. Its adapter
                // position, when given, is what onReportSubmitted and postObserver act on.
                val journalMenuDataModel = event.data as JournalMenuDataModel
                viewModel.dataObject = journalMenuDataModel
                if (journalMenuDataModel.adapterPosition != null) {
                    journalSharingAdapterPosition = journalMenuDataModel.adapterPosition!!
                }
                // Own posts offer edit, share and delete. Other people's posts offer report and
                // hide, plus undo when the user has reacted.
                val items = if (journalMenuDataModel.answerByUserId == AppUtils.getUserId()) {
                    arrayOf("Edit", "Share", "Delete", "Cancel")
                } else if (journalMenuDataModel.showUndoReactionOption) {
                    arrayOf("Undo Reaction", "Report Post", "Hide", "Cancel")
                } else {
                    arrayOf("Report Post", "Hide", "Cancel")
                }
                showBottomListDialogForOtherUser(items, childFragmentManager, object : BottomListDialog.ItemSelectionListener {
                    override fun onItemSelected(position: Int, selectedItem: String?) {
                        when (selectedItem) {
                            "Undo Reaction" -> {
                                // Needs the content model from the menu data, and uses an empty
                                // tag when none was given.
                                this@JoinedClubDetailsFragment.resetEmojis(
                                    viewModel.dataObject.updatePreventionTag
                                        ?: "",
                                    viewModel.dataObject.contentModel!!,
                                    "menu"
                                )
                            }

                            "Edit" -> {
                                // Marks the template as an edit of this answer, then opens the
                                // fill path in edit mode with the existing answers.
                                val contentModel = viewModel.dataObject.contentModel?.template
                                contentModel?.editLastAnswerId = viewModel.dataObject.answerId
                                contentModel?.let { model ->
                                    val eventData = this@JoinedClubDetailsFragment.getJournalEventData(model.category)
                                    eventData.screen = Screen.CLUBS
                                    val answers = this@JoinedClubDetailsFragment.viewModel.dataObject.contentModel?.answers
                                    val clubsFillPathFragment = ClubsFillPathFragment().apply {
                                        arguments = ClubsFillPathFragment.createArguments(
                                            model,
                                            eventData,
                                            this@JoinedClubDetailsFragment.fid,
                                            this@JoinedClubDetailsFragment.clubId,
                                            this@JoinedClubDetailsFragment.clubTitle,
                                            answers = answers,
                                            cardType = "editJournal",
                                        )
                                    }
                                    LWMasterDialogFragment.showFragmentAsDialog(activity!!, clubsFillPathFragment)

                                }
                            }

                            "Hide" -> {
                                // The hide result reaches the postHideResponse observer, which
                                // reloads the feed.
                                setLoader()
                                val id = viewModel.dataObject.answerId
                                viewModel.hidePost(id)
                                ClubHidePostClicked(
                                    this@JoinedClubDetailsFragment.clubTitle ?: "",
                                    this@JoinedClubDetailsFragment.clubId ?: "",
                                    viewModel.dataObject.answerId,
                                    0,
                                    AppUtils.getUserId()
                                ).track()
                            }

                            "Share" -> {
                                // Sharing is left to a sticky event with code 269, tagged with
                                // this fid and carrying the post.
                                EventBus.postStickyTagged(
                                    269,
                                    viewModel.dataObject.contentModel,
                                    fid
                                )
                            }

                            "Report Post" -> {
                                this@JoinedClubDetailsFragment.showReportDialog()
                            }

                            "Delete" -> {
                                // Once the delete finishes, the feed reloads from its first page.
                                this@JoinedClubDetailsFragment.onJournalDeletedOptionClicked()
                                setLoader()
                                addObserver(viewModel.deleteJalnoRa(viewModel.dataObject.answerId)) {
                                    this@JoinedClubDetailsFragment.refreshScreen()
                                }
                            }
                        }
                    }
                })
            }

            // Opens the entry detail for the commented post and tracks it with the post's content
            // model.
            22 -> {
                val bundle = Bundle()
                val result = event.data as Pair<PostCommentModel, FilledContentModel<BlankGeneralModel>>
                bundle.putString("argClubAnswerId", result.first.answerId)
                bundle.putString("argClubId", clubId)
                bundle.putSerializable("from_screen", Screen.CLUBS)
                activity.openFragment("entry_detail", bundle)
                sendDetailOpenedEvent(Screen.CLUBS.screenName, result.second)
            }

            112 -> {
                refreshScreen()
            }

            // The moments list comes back through momentListResponse, set up in setUpObservers.
            199 -> {
                setLoader()
                viewModel.getClubMoments(clubId!!)
            }

            // Links starting with "http", which covers https, open in an in-app web view. Other
            // deeplinks are passed to the home activity's deep-link handler and are ignored under
            // any other activity.
            250 -> {
                val model = event.data as PromoCardModel
                PromoCardClickedEvent(fragmentScreen(this), model.deeplink, model.imageURL).track()
                if (model.deeplink.startsWith("http")) {
                    val fragment = WebViewFragment.newInstance(model.deeplink)
                    LWMasterDialogFragment.showFragmentAsDialog(requireActivity(), fragment)
                    return true
                }
                if (requireActivity() is HomeNewActivity) {
                    (requireActivity() as HomeNewActivity).deepLinkHandlingUsecase
                        .handleDeepLink(requireActivity() as HomeNewActivity, prepareDeeplinkBundle(model))
                }
                return true
            }

            // Opens the fill path for a live card, using the screen from the event pair for both
            // the analytics data and the template.
            255 -> {
                val result = event.data as Pair<Screen, LiveCardBlankGeneralModel>
                val journalFillPathFragment = ClubsFillPathFragment()
                val journalEventData = this@JoinedClubDetailsFragment.getJournalEventData(
                    result.second.category
                )
                journalEventData.screen = result.first
                result.second.fromScreen = result.first.screenName
                journalFillPathFragment.arguments = ClubsFillPathFragment.createArguments(
                    result.second,
                    journalEventData,
                    this@JoinedClubDetailsFragment.fid,
                    this@JoinedClubDetailsFragment.clubId,
                    this@JoinedClubDetailsFragment.clubTitle,
                    cardType = "card"
                )
                LWMasterDialogFragment.showFragmentAsDialog(
                    requireActivity(),
                    journalFillPathFragment
                )
                onJournalStartedEvent(
                    result.second,
                    "card",
                    ContentType.CLUBS
                )
            }

            270 -> {
                showThreeDotMenuForSelectClub()
            }

            // Removes the coach mark and tracks it as dismissed with the "got it" button.
            326 -> {
                removeClubCoachmark()
                CoachmarkClickedEvent(
                    CoachmarkClickedEvent.CoachmarkType.CLUBS_COACHMARK,
                    CoachmarkClickedEvent.CoachmarkTarget.GOT_IT
                ).track()
            }

            347 -> {
                getInviteLink()
                return true
            }

            // Broadcasts the reaction on the socket, sends the reaction request, then tracks it.
            1077 -> {
                val emojiUpdateData = event.data as EmojiClickedEventData
                val socketModel = ClubPromptReactionSocketEventModel(
                    clubId.orEmpty(),
                    emojiUpdateData.emojiClickRequest.answerId,
                    emojiUpdateData.model.answeredBy.userId
                )
                SocketManager.emit("clubs_prompt_reactions", socketModel)
                viewModel.makeEmojiClickRequest(emojiUpdateData.emojiClickRequest)
                sendEmojiClickedEvent(emojiUpdateData)
            }

            // Tracks the bio tap with the guest's club and week, then shows the writer sheet.
            334 -> {
                val guestWriter = event.data as GuestWriter
                GuestBioClickedEvent(
                    this@JoinedClubDetailsFragment.clubTitle ?: "",
                    guestWriter.clubId,
                    guestWriter.weekId
                ).track()
                WriterBottomDialog.newInstance(guestWriter).show(
                    childFragmentManager,
                    WriterBottomDialog.getTag()
                )
            }

            // Opens the fill path for a share-more card and tags it with the share-more screen.
            335 -> {
                val model = event.data as BlankGeneralModel
                model.fromScreen = Screen.SHARE_MORE.screenName
                onJournalStartedEvent(model, "card", ContentType.CLUBS)
                val eventData = this@JoinedClubDetailsFragment.getJournalEventData(model.category)
                eventData.screen = Screen.SHARE_MORE
                val clubsFillPathFragment = ClubsFillPathFragment().apply {
                    arguments = ClubsFillPathFragment.createArguments(
                        model,
                        eventData,
                        this@JoinedClubDetailsFragment.fid,
                        this@JoinedClubDetailsFragment.clubId,
                        this@JoinedClubDetailsFragment.clubTitle,
                        cardType = "card",
                    )
                }
                LWMasterDialogFragment.showFragmentAsDialog(requireActivity(), clubsFillPathFragment)
            }

            else -> return false
        }

        return true

    }

    /**
     * Adds up the unread counts of every header and hands the total to the home activity. Example:
     * counts 0, 2 and 5 give 7. Other host activities get nothing.
     */
    fun updateClubBadgeTotalCount() {
        DebugLog.logCaller("inside updateClubBadgeTotalCount")
        var clubTotalCount = 0
        clubsModel?.headers?.forEach {
            clubTotalCount += it.activityCount
        }
        if (requireActivity() is HomeNewActivity) {
            (requireActivity() as HomeNewActivity).updateClubBadgeCount(clubTotalCount)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reset on every fragment creation.
        isTodayPromptShared = false
        // Permission launchers are registered in onCreate and unregistered in onDestroy.
        mContactsPermissionHandler.registerLaunchers(this)

        // The listener stays for the whole fragment lifetime and is switched off in onDestroy.
        SocketManager.on("clubs_badge", onBadgeChangeReceived)
        arguments?.let {
            clubId = it.getString(CLUB_ID)
            isFromProfile = it.getBoolean(FROM_PROFILE)
            // Header JSON is optional. When it is missing or empty, clubsModel stays null and
            // initScreenHeaderData fetches the headers.
            if ((it.getString(CLUB_HEADER_DATA) ?: "").isNotEmpty())
                clubsModel = ClubsModel.fromJSON(it.getString(CLUB_HEADER_DATA))
        }
        reportJalnoRaUsecase =
            usecaseFactory.createUsecase(ReportJalnoRaUsecase::class) as ReportJalnoRaUsecase
    }

    /**
     * The socket calls this off the main thread, so the work is moved to the main thread inside
     * lifecycleScope. The payload is kept for later header loads and applied to the current
     * headers, missing clubs getting 0. Then the home total is updated and the strip redrawn.
     */
    private var onBadgeChangeReceived: Emitter.Listener = Emitter.Listener { args ->
        Log.i("listrefresh", "updated badge count received")
        lifecycleScope.launch {
            runOnMain {
                val model = Gson().fromJson(args[0].toString(), ClubBadgeCountUpdateModel::class.java)
                clubBadgeCountUpdateModel = model
                clubsModel?.headers?.forEach { header ->
                    header.activityCount =
                        model.clubs.find { it.clubId == header.clubId }?.count ?: 0
                }
                updateClubBadgeTotalCount()
                binding.firstList.adapter?.notifyDataSetChanged()
            }
        }
    }


    /**
     * Observers are registered here against the view lifecycle. The toolbar is hidden only when
     * show_toolbar is present and false.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addObservers()
        observeUsecase()
        arguments?.let {
            if (it.containsKey("show_toolbar") && it.getBoolean("show_toolbar") == false) {
                binding.toolbar.visibility = View.GONE
            }
        }
    }

    /**
     * Closing the contact sheet or tapping its second button both continue club onboarding.
     */
    override fun onContactPermissionBottomSheetDismiss() {
        onBoardingManager.clubOnBoarding.startClubOnBoarding()
    }

    override fun onContactPermissionBottomSheetSecondCtaClicked() {
        onBoardingManager.clubOnBoarding.startClubOnBoarding()
    }

    override fun onReportOptionsFetched(reportOptionsResponse: ReportOptionsResponse) {}

    /**
     * The sheet gets this fid so its results can be tagged for this fragment.
     */
    private fun openJournalFillBottomSheet(popup2Data: WelcomePopup2) {
        ClubOBFillBottomSheet.newInstance(popup2Data, fid)
            .show(
                childFragmentManager,
                ClubOBFillBottomSheet.getTag()
            )
    }

    /**
     * Needs a coach mark model stashed from a "welcomeCard" entry. It inserts the row at the top,
     * scrolls there and tracks that it was shown.
     */
    private fun addCoachMark() {
        onBoardingManager.clubOnBoarding.welcomeCoachMarkModel?.let {
            containerAdapter.addItemToFront(
                WelcomeCoachMarkAdapter(
                    it,
                    fid,
                    true
                )
            )
            containerAdapter.notifyItemInserted(0)
            binding.secondList.scrollToPosition(0)
            CoachmarkShownEvent(CoachmarkShownEvent.ShownCoachmarkType.CLUBS_COACHMARK).track()
        }
    }

    /**
     * Onboarding continues through the callback given in the sheet data and again on every
     * permission state change.
     */
    private fun requestContactsPermission() {
        val eventData = ContactPermissionHandler.ContactPermissionEventData(Screen.CLUBS)
        val bottomSheetData = ContactPermissionHandler.ContactsPermissionData(
            lifecycleScope,
            true,
            this@JoinedClubDetailsFragment,
            eventData,
            this@JoinedClubDetailsFragment
        ) { onBoardingManager.clubOnBoarding.startClubOnBoarding() }
        mContactsPermissionHandler.getPermissionState().observe(viewLifecycleOwner) {
            onBoardingManager.clubOnBoarding.startClubOnBoarding()
        }
        mContactsPermissionHandler.onPermissionRequest(bottomSheetData)
    }

    /**
     * Leaving the tab removes the coach mark and, if one was there, tracks it as dismissed
     * outside.
     */
    override fun onTabUnselected() {
        if (removeClubCoachmark()) {
            CoachmarkClickedEvent(
                CoachmarkClickedEvent.CoachmarkType.CLUBS_COACHMARK,
                CoachmarkClickedEvent.CoachmarkTarget.OUTSIDE
            ).track()
        }
    }

    /**
     * Always marks the coach mark as dismissed, even when nothing is removed. It returns what
     * removeLeadingFooter reports, and callers track a dismissal only when it is true.
     */
    private fun removeClubCoachmark(): Boolean {
        isClubCaochDismissed = true
        return containerAdapter.removeLeadingFooter()
    }

    /**
     * Pausing has the same effect as leaving the tab.
     */
    override fun onPause() {
        super.onPause()
        if (removeClubCoachmark()) {
            CoachmarkClickedEvent(
                CoachmarkClickedEvent.CoachmarkType.CLUBS_COACHMARK,
                CoachmarkClickedEvent.CoachmarkTarget.OUTSIDE
            ).track()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the addObserver call in setUpObservers.
        promptActionManager.actionEvent.removeObserver(promptModificationObserver)
    }

    override fun onDestroy() {
        // Unsubscribes the badge listener added in onCreate.
        SocketManager.off("clubs_badge")
        super.onDestroy()
        mContactsPermissionHandler.unregisterLaunchers()
    }

    /**
     * On success it clears the sharing position, drops the saved answer, leaves the sharing state,
     * enables swipe refresh and tells the socket the club received a new post. While loading, the
     * sharing row is swapped for one built from the response. Other states are ignored.
     */
    override val postObserver: Observer<PostJournalResponse> = Observer { response ->
        if (response.loaderStatus == LoadState.SUCCESS) {
            journalSharingAdapterPosition = RecyclerView.NO_POSITION
            response.torvoTorModel?.let {
                it.id?.let {
                    torvoTorViewModel.removeAnswerMap(it)
                }
            }
            isSharing = false
            swipeRefreshEnable(true)


            SocketManager.emit(
                "clubs_post_prompt",
                ClubPromptSharedSocketEventModel(
                    clubId ?: "",
                    response.torvoTorModel?.id ?: ""
                )
            )
        } else {
            if (response.loaderStatus == LoadState.LOADING) {
                if (journalSharingAdapterPosition != RecyclerView.NO_POSITION) {
                    // Moments use their own saved position. Other posts are replaced only when the
                    // row at the sharing position is already a sharing row.
                    if (response.torvoTorModel?.template?.category == "moments") {
                        containerAdapter.removeItem(containerAdapter.getItemByIndex(momentsAdapterPosition))
                        containerAdapter.insertAt(
                            momentsAdapterPosition,
                            SparkSharingItem(fid, response.torvoTorModel)
                        )
                        containerAdapter.notifyItemChanged(momentsAdapterPosition)
                    } else {
                        val item = containerAdapter.getItemAt(journalSharingAdapterPosition)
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
        }

    }

    /**
     * Uses the typed model when the response already has one and otherwise parses the raw data. A
     * parse failure is rethrown with the data type and answer id. It then opens the share screen
     * for the post and tracks the external share tap.
     */
    private val jalnoRaDetailObserver = Observer<PostDetailResponse> { response ->
        val result = response.result
        val model: FilledContentModel<BlankGeneralModel> = try {
            if (result.mdata != null) {
                result.mdata as FilledContentModel<BlankGeneralModel>
            } else {
                // The TypeToken keeps the generic argument that a plain class token would lose.
                val type: Type = object : TypeToken<FilledContentModel<BlankGeneralModel>>() {}.type
                Gson().fromJson(result.data, type)
            }
        } catch (e: Exception) {
            throw RuntimeException(
                "Parsing failed!! Type of data = ${result.type}, and answerIdOrNull = ${result.data["id"]}",
                e
            )
        }
        ShareableContainer.launch(
            requireContext(),
            model,
            ShareableProviderId.JOURNAL_SHAREABLE_ID.id,
            screen = navigatedFromScreen,
            clubName = clubTitle ?: "",
            welroToEventData = ShareableUserData(postUserId = model.answeredBy.userId)
        )
        ShareExternallyIconClickedEvent(
            model.template.category.toShareSource(),
            getScreenName(),
            WeekDay.NA,
            model.template.id,
            model.template.clubId,
            clubTitle,
            postUserId = model.answeredBy.userId
        ).track()
    }


    companion object {


        val TAG = JoinedClubDetailsFragment::class.java.simpleName

        /**
         * Rows left before the end that trigger the next page. It is also the value
         * numberOfItemsToLoad starts from and returns to.
         */
        private const val VISIBLE_THRESHOLD = 3
        private const val CLUB_ID = "club_id"
        private const val FROM_PROFILE = "from_profile"
        private const val CLUB_HEADER_DATA = "club_header_data"

        /**
         * Builds the arguments read in onCreate. A null fromProfile is stored as false. The header
         * model is stored as JSON only when one is given, so its absence makes the fragment fetch
         * headers itself.
         */
        @JvmStatic
        fun getBundle(
            clubId: String? = null,
            clubsModel: ClubsModel? = null,
            fromProfile: Boolean? = null
        ): Bundle {
            return Bundle().apply {
                putString(CLUB_ID, clubId)
                putBoolean(FROM_PROFILE, fromProfile ?: false)
                if (clubsModel != null)
                    putString(CLUB_HEADER_DATA, clubsModel.toJSON())
            }
        }
    }
}
