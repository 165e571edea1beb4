/*
 * Shows a club's details and a paged list of its members in a dialog fragment, with actions to
 * share or copy the invite link and to leave the club. Each request goes through
 * ClubInfoViewModel, and the results come back through four LiveData observers registered in
 * setUpObservers, which update the binding, the member list and the paging state. The cursor,
 * reachedEnd and loadingMembers fields link onMembersScroll to onMembersReceived, so the next page
 * is requested only after the previous one has been handled. The shareInviteLink flag must be set
 * before each invite-link request, because it decides what happens to the link when it arrives.
 */
package com.miretra.android.club.ui

import app.wellavel.WellaVelContactAdapter
import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import analytics.Screen
import analytics.ShareSection
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import club.ClubIcons
import app.club.revamp.ClubRevampState
import club.ClubStyles
import app.analytics.club.ClubInfoClicked
import app.analytics.club.LeaveClubClicked
import app.analytics.club.LeaveClubConfirmed
import com.miretra.android.club.data.model.ClubInfoHeaderModel
import com.miretra.android.club.data.model.ClubInviteLinkResponseModel
import com.miretra.android.club.data.model.ClubMembersModel
import com.miretra.android.club.domain.model.WellaVelContactModel
import com.miretra.android.club.ui.dialog.LeaveClubDialogNew
import com.miretra.android.longwalksnetwork.model.BaseResponse
import com.miretra.android.lwcommonui.RecyclerEventHandler
import com.miretra.android.base.LWBaseDialogFragment
import app.common.ShareUtils
import app.common.dpToPx
import app.common.isDailyClubEligible
import app.common.replaceUsername
import app.common.setSafeClickListener
import app.ui.clubfilter.ClubInfoHeaderBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject
import com.miretra.android.lwanalytics.profile.UserProfileOpenedEventDto as EventDto
import app.binding.getAnalyticsScreen
import club.analytics.ClubInviteLinkEvent
import app.dispatch.EventMessage
import app.dispatch.EventBus as EventRouter
import club.ui.ClubInfoViewModel

class ClubInfoFragmentNew :
    LWBaseDialogFragment<ClubInfoViewModel, ClubInfoHeaderBinding>(),
    RecyclerEventHandler {
    /**
     * Passed to initBinding and used for every request the screen makes; all results come back
     * through its LiveData.
     */
    private val boundViewModel: ClubInfoViewModel by viewModel()
    /**
     * Its isVisible flag picks the toolbar icon and styling, and it also decides how the screen
     * closes after leaving the club.
     */
    private val clubAbHandler: ClubRevampState by inject()

    private var clubId: String? = null
    private var clubInfo: ClubInfoHeaderModel.ClubInfo? = null

    /**
     * Starts as null for the first page and goes back to null once the last page is reached; it is
     * passed as-is to getClubMembers.
     */
    private var cursor: String? = null
    /**
     * Set once a response comes with a null or empty cursor, after which scrolling no longer loads
     * pages.
     */
    private var reachedEnd: Boolean = false
    /**
     * True while a scroll-triggered page request is pending; any member response clears it,
     * including a null one.
     */
    private var loadingMembers: Boolean = false
    /**
     * Read from the arguments and reported only in the ClubInfoClicked event.
     */
    private var badgeCount: Int = 0

    /**
     * The toolbar share button sets this to true and the copy-link action sets it to false;
     * onInviteLinkReceived reads it when the link arrives.
     */
    private var shareInviteLink = false

    /**
     * This same list instance is given to the adapter, so appending to it and calling
     * notifyDataSetChanged updates the list on screen.
     */
    private val members: MutableList<WellaVelContactModel> = mutableListOf()

    private var inviteLink = ""

    /**
     * Kept as fields so that the same observer instances are passed to addObserver.
     */
    private val infoObserver: Observer<ClubInfoHeaderModel?> =
        Observer(::onClubInfoChanged)

    private val inviteLinkObserver: Observer<ClubInviteLinkResponseModel> =
        Observer(::onInviteLinkReceived)

    private val membersObserver: Observer<ClubMembersModel?> =
        Observer(::onMembersReceived)

    private val leaveObserver: Observer<BaseResponse?> =
        Observer(::onLeaveResponse)

    // region Callbacks
    private fun onClubInfoChanged(model: ClubInfoHeaderModel?) {
        // A null model is ignored; each non-null model updates the header and sends
        // ClubInfoClicked again, with the friend and prompt counts fixed at 0.
        if (model != null) {
            inviteLink = model.info.inviteLink.orEmpty()
            clubInfo = model.info
            binding.clubInfo = model.info
            // Applies the new clubInfo to the views at once instead of on the next frame.
            binding.executePendingBindings()
            val event = ClubInfoClicked(
                clubName = model.info.title,
                clubId = model.info.clubId,
                memberCount = model.info.membersCount,
                friendMemberCount = 0,
                promptCount = 0,
                badge = badgeCount,
                screen = getAnalyticsScreen(this)
            )
            event.send()
        }
    }

    private fun onInviteLinkReceived(model: ClubInviteLinkResponseModel) {
        // The message is the share text, a space, then the link; for example, "Join" with link L
        // gives "Join L", and a null share text gives " L".
        if (shareInviteLink) {
            // Only this branch substitutes the username. Both treat a null shareText as empty.
            val message = if (isDailyClubEligible()) {
                replaceUsername(model.shareText ?: "") + " " + model.inviteLink
            } else {
                (model.shareText ?: "") + " " + model.inviteLink
            }
            ShareUtils.shareText(requireActivity(), message)
        } else {
            val message = (model.shareText ?: "") + " " + model.inviteLink
            ShareUtils.copyToClipboard(requireContext(), message)
        }
    }

    private fun onMembersReceived(model: ClubMembersModel?) {
        // Cleared before the null check so that a failed page request does not block later scroll
        // loads.
        loadingMembers = false
        if (model != null) {
            val newCursor = model.cursor
            // A null or empty cursor marks the last page.
            if (newCursor == null || newCursor.isEmpty()) {
                reachedEnd = true
                cursor = null
            } else {
                cursor = newCursor
            }
            members.addAll(model.members)
            // Rebinds the whole list, because the adapter holds the same members list that was
            // just appended to.
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }
    }

    private fun onLeaveResponse(response: BaseResponse?) {
        if (response != null) {
            // Any non-null response counts as success: a message with code 258, tagged with
            // getFID(), goes on the default greenrobot EventBus before the screen closes.
            org.greenrobot.eventbus.EventBus.getDefault()
                .post(EventMessage(null, 258, getFID()))
            if (clubAbHandler.isVisible) {
                val manager = requireActivity().supportFragmentManager
                // With exactly two back stack entries the whole activity finishes; otherwise the
                // pop goes inclusive to the entry second from the top, so with 4 entries (0..3)
                // entry 2 and everything above it are removed, leaving entries 0 and 1.
                if (manager.backStackEntryCount == 2) {
                    requireActivity().finish()
                } else {
                    val entry = manager.getBackStackEntryAt(manager.backStackEntryCount - 2)
                    manager.popBackStack(entry.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                }
            } else {
                finish()
            }
        }
    }

    private fun callLeaveClubAPI() {
        showLoader()
        // Unlike the other requests here, this one falls back to an empty club id rather than
        // requiring a non-null one.
        boundViewModel.leaveClub(clubId.orEmpty())
    }

    private fun copyInviteLink() {
        showLoader()
        // Cleared before the fetch so the resulting link is copied to the clipboard, not shared.
        shareInviteLink = false
        boundViewModel.fetchInviteLink(clubId!!)
    }

    private fun getClubMembers() {
        // Passes the current cursor, which is null on the first call.
        boundViewModel.getClubMembers(clubId!!, cursor)
    }

    private fun setUpToolbar() {
        var visibility = ClubIcons.leftIcon
        // The revamp state swaps the back icon and clears the description; otherwise the
        // description gets a white colour string and the status bar gets 12dp of top and bottom
        // padding.
        if (clubAbHandler.isVisible) {
            visibility = ClubIcons.revampLeftIcon
            binding.description = null
        } else {
            binding.description = "#FFFFFF"
            binding.statusBar.setPadding(0, requireContext().dpToPx(12), 0, requireContext().dpToPx(12))
        }
        setToolBar(
            view = binding.toolbar.root,
            title = "",
            buttonText = "",
            iconRes = visibility,
            showToolbarIcon = true,
            showActionIcon = true,
            actionIconRes = ClubIcons.shareIcon
        )
        // Logs the invite event, then sets shareInviteLink before fetching, so the link that
        // arrives in onInviteLinkReceived opens the share sheet; no loader is shown on this path.
        binding.toolbar.toolbarActionIcon.setSafeClickListener {
            sendInviteEvent(clubInfo?.clubId.orEmpty())
            shareInviteLink = true
            boundViewModel.fetchInviteLink(clubId!!)
        }
    }

    // Loads the next page of members once the list is scrolled down to its end
    private fun onMembersScroll(
        scrollView: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // Triggers once the scroll offset reaches the last child's height minus the viewport
        // height; for example, content 3000px tall in a 1200px view triggers at scrollY ≥ 1800,
        // and only while scrolling down, with no load pending and the end not yet reached.
        val lastChild = scrollView.getChildAt(scrollView.childCount - 1)
        if (lastChild != null && scrollY >= lastChild.measuredHeight - scrollView.measuredHeight &&
            scrollY > oldScrollY && !loadingMembers && !reachedEnd
        ) {
            getClubMembers()
            // Set right after the request so that further scroll events do nothing until
            // onMembersReceived clears the flag.
            loadingMembers = true
        }
    }

    override fun listOfEventToHandle(): List<Int> {
        return listOf(0)
    }
    // endregion

    // region Overrides
    override fun init() {
        // Needs clubId to have been read from the arguments in onCreate; this asks for the header
        // and the first member page.
        boundViewModel.getClubInfo(clubId!!)
        getClubMembers()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, ClubStyles.dialogTheme)
        // When the arguments lack a badge count, getInt returns 0.
        this.arguments?.let {
            clubId = it.getString(ARG_CLUB_ID)
            badgeCount = it.getInt(ARG_BADGE_COUNT)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent container; initBinding links the view model to this binding.
        binding = ClubInfoHeaderBinding.inflate(inflater)
        initBinding(this.boundViewModel, binding)
        return binding.root
    }

    override fun onToolbarIconClicked() {
        super.onToolbarIconClicked()
        finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar()
        binding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // A tapped row opens the profile of members[position].userId, or of an empty id when
            // that user id is null.
            adapter = WellaVelContactAdapter(getFID(), members) { position ->
                openOtherUserProfile(members[position].userId ?: "")
            }
        }
        binding.scrollView.setOnScrollChangeListener { s: NestedScrollView, x: Int, y: Int, ox: Int, oy: Int ->
            onMembersScroll(s, x, y, ox, oy)
        }
    }

    override fun setUpObservers() {
        // Each LiveData result reaches its callback through these registrations.
        addObserver(boundViewModel.clubInfoLiveData, infoObserver)
        addObserver(boundViewModel.membersLiveData, membersObserver)
        addObserver(boundViewModel.inviteLinkLiveData, inviteLinkObserver)
        addObserver(boundViewModel.leaveClubLiveData, leaveObserver)

        // The footer starts the leave flow and the subtitle copies the invite link.
        binding.footerView.setOnClickListener { onLeaveClicked(it) }
        binding.subtitleView.setOnClickListener { onCopyLinkClicked(it) }
    }

    override fun getScreenName(): Screen {
        return Screen.CLUB_INFO
    }

    override fun applicableRecyclerView(): RecyclerView {
        return binding.recyclerView
    }
    // endregion

    // region Analytics
    private fun sendEventCopyLinkClicked() {
        // Copying the link sends two analytics events: this feature event, then the generic
        // FRIEND_INVITED event.
        val event = ClubInviteLinkEvent(
            clubName = clubInfo?.title.orEmpty(),
            clubId = clubInfo?.clubId.orEmpty(),
            screen = getAnalyticsScreen(this).screenName,
            featureType = ShareSection.CLUB
        )
        event.send()
        sendInviteEvent(clubInfo?.clubId.orEmpty())
    }

    private fun sendInviteEvent(clubId: String) {
        val screenName = "Clubs"
        // Always reports navigated_from "Clubs" and type "Link", along with the given club id.
        AnalyticsTracker.trackEvent(
            AnalyticsEvent.FRIEND_INVITED.title,
            hashMapOf("navigated_from" to screenName, "type" to "Link", "club_id" to clubId)
        )
    }

    private fun showLeaveClubConfirmationDialog() {
        // Sent when the confirmation dialog opens, before the user answers; this event reports
        // badge as 0 rather than badgeCount.
        val leaveClubClickedEvent = LeaveClubClicked(
            clubName = clubInfo?.title.orEmpty(),
            clubId = clubId.orEmpty(),
            memberCount = clubInfo?.membersCount ?: 0,
            friendMemberCount = 0,
            promptCount = 0,
            badge = 0,
            screen = getAnalyticsScreen(this).screenName,
            featureType = ShareSection.CLUB.title
        )
        leaveClubClickedEvent.send()

        val dialog = LeaveClubDialogNew.newInstance {
            // Only a true answer sends LeaveClubConfirmed and calls the leave API; a false answer
            // leaves everything unchanged.
            if (it) {
                val leaveClubDialogConfirmedEvent = LeaveClubConfirmed(
                    clubName = clubInfo?.title.orEmpty(),
                    clubId = clubId.orEmpty(),
                    memberCount = clubInfo?.membersCount ?: 0,
                    friendMemberCount = 0,
                    promptCount = 0,
                    badge = 0,
                    featureType = ShareSection.CLUB.title,
                    screen = getAnalyticsScreen(this)
                )
                leaveClubDialogConfirmedEvent.send()

                callLeaveClubAPI()
            }
        }

        // Shown with the child fragment manager, so the dialog belongs to this fragment.
        dialog.show(childFragmentManager, LeaveClubDialogNew.TAG)
    }
    // endregion

    // region Click Handler
    private fun onLeaveClicked(view: View) {
        showLeaveClubConfirmationDialog()
    }

    private fun onCopyLinkClicked(view: View) {
        // The request starts before the analytics events are sent.
        copyInviteLink()
        sendEventCopyLinkClicked()
    }

    private fun openOtherUserProfile(userId: String) {
        // Posts a sticky event tagged with code 11 and this fragment's FID, carrying the user id
        // and the source "Clubs".
        EventRouter.postStickyTagged(
            11,
            EventDto(userId = userId, source = "Clubs"),
            getFID()
        )
    }
    // endregion

    companion object {
        private const val ARG_CLUB_ID = "club_id"
        private const val ARG_BADGE_COUNT = "badge_count"

        /**
         * Uses the same keys that onCreate reads, and stores a null badge count as 0.
         */
        fun createArguments(clubId: String, badgeCount: Int?): Bundle {
            return Bundle().apply {
                putString(ARG_CLUB_ID, clubId)
                putInt(ARG_BADGE_COUNT, badgeCount ?: 0)
            }
        }
    }
}
