/*
 * Shows a club's header details and a paginated member list in a dialog fragment, and lets the
 * user share or copy the club invite link and leave the club. onCreate reads the club id and badge
 * count from the arguments, and init asks ClubDetailsViewModel for the header and the first page
 * of members. The observers write the results into the binding and into memberList, which the
 * adapter reads directly. A scroll listener asks for further pages using paginationCursor, guarded
 * by the loading and isPaginationEnded flags. Leaving the club posts an EventMessage on the
 * EventBus and closes the screen.
 */
package com.miretra.android.flow.clubs.ui

import analytics.Screen
import androidx.core.widget.NestedScrollView
import analytics.ShareSection
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.invite.FriendInvited
import app.analytics.invite.NavigationSource
import app.binding.AppUtils
import app.binding.getAnalyticsScreen
import app.binding.isDailyJalnoRaNewRenderEnabled
import app.binding.openContainer
import app.binding.replaceUserNameHash
import app.club.ui.ClubMemberListAdapter
import app.common.setSafeClickListener
import app.databinding3.ClubInfoBinding
import app.dispatch.EventMessage
import app.resources2.ResourceIds
import club.analytics.ClubInviteLinkEvent
import club.analytics.ClubInfoClickedEvent
import club.analytics.LeaveClubClickedEvent
import club.analytics.LeaveClubConfirmedEvent
import com.miretra.android.R
import com.miretra.android.appdata.dto.ProfileContactModel
import com.miretra.android.appdata.dto.response.clubs.joined.ClubInviteLinkResponse
import com.miretra.android.base.LWBaseDialogFragment
import com.miretra.android.flow.clubs.model.ClubInfoHeader
import com.miretra.android.flow.clubs.model.ClubMembers
import com.miretra.android.flow.clubs.ui.dialogs.club_actions.LeaveClubDialog
import com.miretra.android.flow.clubs.vm.ClubDetailsViewModel
import com.miretra.android.lwcommonui.RecyclerEventHandler
import org.greenrobot.eventbus.EventBus as GreenRobotBus

class ClubInfoFragment : LWBaseDialogFragment<ClubDetailsViewModel, ClubInfoBinding>(),
    RecyclerEventHandler {
    companion object {
        const val CLUB_ID = "club_id"
        const val BADGE_COUNT = "badge_count"

        /**
         * A null badgeCount is stored as 0, so getBundle("c1", null) and getBundle("c1", 0) read
         * back the same in onCreate.
         */
        @JvmStatic
        fun getBundle(clubId: String, badgeCount: Int?): Bundle {
            return Bundle().apply {
                putString(CLUB_ID, clubId)
                putInt(BADGE_COUNT, badgeCount ?: 0)
            }
        }
    }

    /**
     * Set only from the arguments in onCreate. init, getClubMembers, copyInviteLink and the
     * toolbar share action all use clubId!!, so the fragment must be created with a bundle holding
     * CLUB_ID or those calls throw.
     */
    private var clubId: String? = null
    private var clubInfo: ClubInfoHeader.ClubInfo? = null
    /**
     * Cursor for the next member page. Null asks for the first page, and it is reset to null once
     * the server returns no cursor.
     */
    private var paginationCursor: String? = null
    private var isPaginationEnded = false
    /**
     * Set to true after a scroll-triggered page request and cleared by clubMembersObserver, so a
     * fast scroll cannot queue a second request while one is pending.
     */
    private var loading = false
    private var badgeCount = 0

    /**
     * The adapter is built over this same list, so pages are appended here and then announced with
     * notifyDataSetChanged rather than handed to the adapter.
     */
    private val memberList: MutableList<ProfileContactModel> = mutableListOf()


    /**
     * Runs on every header emission. It stores the info, forces the binding to update at once, and
     * tracks ClubInfoClickedEvent with the badge count from the arguments, while friend and prompt
     * counts are always sent as 0.
     */
    private val clubInfoHeaderObserver = Observer<ClubInfoHeader> { result ->
        result?.let { response ->
            inviteLink = response.info.inviteLink.orEmpty()
            clubInfo = response.info
            binding.clubInfo = response.info
            binding.executePendingBindings()
            ClubInfoClickedEvent(
                clubName = response.info.title,
                clubId = response.info.clubId,
                memberCount = response.info.membersCount,
                friendMemberCount = 0,
                promptCount = 0,
                badge = badgeCount,
                screen = getAnalyticsScreen()
            ).track()
        }
    }
    private var inviteLink: String = ""

    private val clubInviteLinkObserver = Observer<ClubInviteLinkResponse> {
        // Only this branch rewrites the user-name hash. Both branches treat a null share text as
        // empty.
        val shareText = if (isDailyJalnoRaNewRenderEnabled()) {
            "${replaceUserNameHash(it.shareText ?: "")} ${it.inviteLink}"
        } else {
            "${it.shareText ?: ""} ${it.inviteLink}"
        }
        // The shared text is "<shareText> <inviteLink>". For example, a share text of "Join" and a
        // link L give "Join L", and a null share text gives " L" with a leading space.
        AppUtils.shareTextChooser(requireActivity(), shareText)
    }

    /**
     * The first event takes its club id from the loaded header, with an empty string before it
     * loads. The second takes it from the arguments.
     */
    private fun sendEventCopyLinkClicked() {
        ClubInviteLinkEvent(
            clubName = clubInfo?.title ?: "",
            clubId = clubInfo?.clubId ?: "",
            screen = getAnalyticsScreen().screenName,
            featureType = ShareSection.CLUB
        ).track()
        FriendInvited(
            fromScreen = NavigationSource.CLUBS,
            type = FriendInvited.InviteType.link,
            clubId = clubId
        ).track()
    }


    /**
     * loading is cleared before the null check, so even an empty emission lets scrolling request
     * again.
     */
    private val clubMembersObserver = Observer<ClubMembers> { result ->
        loading = false
        result?.let { response ->
            if (response.cursor.isNullOrEmpty()) {
                isPaginationEnded = true
                paginationCursor = null
            } else {
                paginationCursor = response.cursor
            }
            // Members are appended, never replaced, so the list grows by one page per emission.
            memberList.addAll(response.members)
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }
    }

    override fun applicableRecyclerView(): RecyclerView =
        requireView().findViewById(ResourceIds.recyclerView)

    override fun listOfEventToHandle() = listOf(0)

    override fun getScreenName(): Screen =
        Screen.CLUB_INFO


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NORMAL with the app dialog theme gives a full, non-floating dialog frame.
        setStyle(STYLE_NORMAL, R.style.dialog_theme)
        arguments?.let {
            clubId = it.getString(CLUB_ID)
            badgeCount = it.getInt(BADGE_COUNT)
        }
    }

    override fun onToolbarIconClicked() {
        super.onToolbarIconClicked()
        finish()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val viewBinding =
            ClubInfoBinding.inflate(inflater)
        binding = viewBinding
        setup(ClubDetailsViewModel::class.java, binding)
        return binding.root
    }

    override fun init() {
        // Requests the header and the first member page. loading is not set here; only the scroll
        // path sets it.
        viewModel.getClubInfo(clubId!!)
        getClubMembers()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar()
        binding.recyclerView.apply {
            this.setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // Row clicks map the position back into memberList, and a member with no userId opens
            // the profile with an empty id.
            adapter = ClubMemberListAdapter(FID, memberList) { position ->
                openOtherUserProfile(memberList[position].userId ?: "")
            }
        }
        // Loads the next page of members once the scroll reaches the bottom
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { scrollView, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollView.getChildAt(scrollView.childCount - 1) != null) {
                // Fires when the bottom of the last child reaches the viewport while scrolling
                // down. For a 2000 px child in an 800 px view, it triggers once scrollY is at
                // least 1200 and larger than the previous scrollY.
                if (scrollY >= scrollView.getChildAt(scrollView.childCount - 1).measuredHeight - scrollView.measuredHeight &&
                    scrollY > oldScrollY
                ) {
                    if (!loading && !isPaginationEnded) {
                        getClubMembers()
                        loading = true
                    }
                }
            }
        })
    }

    /**
     * Besides the three observers, this registers the click listeners: tagText opens the leave
     * confirmation and aboutText copies the invite link and tracks the copy events.
     */
    override fun setUpObservers() {
        addObserver(viewModel.liveClubInfoHeaderResponse, clubInfoHeaderObserver)
        addObserver(viewModel.liveClubMembersResponse, clubMembersObserver)
        addObserver(viewModel.clubInviteLink, clubInviteLinkObserver)
        binding.tagText.setOnClickListener {
            showLeaveClubConfirmationDialog()
        }
        binding.aboutText.setOnClickListener {
            copyInviteLink()
            sendEventCopyLinkClicked()
        }
    }

    private fun showLeaveClubConfirmationDialog() {
        LeaveClubClickedEvent(
            clubName = clubInfo?.title ?: "",
            clubId = clubId ?: "",
            memberCount = clubInfo?.membersCount ?: 0,
            friendMemberCount = 0,
            promptCount = 0,
            badge = 0,
            screen = getAnalyticsScreen().screenName,
            featureType = ShareSection.CLUB.title
        ).track()
        // The callback acts only when isClubLeft is true. Any other answer leaves the screen as
        // is, with only the click event tracked.
        LeaveClubDialog.newInstance { isClubLeft ->
            if (isClubLeft) {
                LeaveClubConfirmedEvent(
                    clubName = clubInfo?.title ?: "",
                    clubId = clubId ?: "",
                    memberCount = clubInfo?.membersCount ?: 0,
                    friendMemberCount = 0,
                    promptCount = 0,
                    badge = 0,
                    featureType = ShareSection.CLUB.title,
                    screen = getAnalyticsScreen()
                ).track()
                callLeaveClubAPI()
            }
        }.show(childFragmentManager, LeaveClubDialog.getTag())
    }

    private fun callLeaveClubAPI() {
        // Any emission from leftClub, whatever its content, posts an EventMessage with code 254
        // and this fragment's FID and then closes the screen. Tying the observer to
        // viewLifecycleOwner drops it if the view is destroyed first.
        viewModel.leftClub(clubId ?: "").observe(viewLifecycleOwner) {
            GreenRobotBus.getDefault().post(
                EventMessage(
                    null,
                    254, FID
                )
            )
            finish()
        }
    }

    fun refreshScreen() {}

    private fun setUpToolbar() {
        val toolbar = requireView().findViewById<View>(ResourceIds.toolbar)
        setToolBar(
            toolbar,
            "",
            "",
            showToolbarIcon = false,
            showActionIcon = true,
        )

        // setToolBar is called with showActionIcon = true just before this, and the code relies on
        // that to make the action icon non-null.
        getToolBarActionIcon()!!.apply {
            setImageResource(R.drawable.ic_share_icon_club)
            setSafeClickListener {
                FriendInvited(
                    fromScreen = NavigationSource.CLUB_LINK,
                    type = FriendInvited.InviteType.link,
                    clubId = clubId
                ).track()
                // Each tap fetches a fresh invite link LiveData and routes it to
                // clubInviteLinkObserver, which opens the share chooser.
                addObserver(viewModel.fetchInviteLink(clubId!!), clubInviteLinkObserver)
            }
        }
    }

    private fun getClubMembers() {
        viewModel.getClubMembers(
            clubId!!, paginationCursor
        )
    }

    private fun copyInviteLink() {
        // The loader is shown before the fetch. The copied text uses the same "<shareText>
        // <inviteLink>" format as the share branch that does not rewrite the user-name hash.
        setLoader()
        addObserver(viewModel.fetchInviteLink(clubId!!), Observer<ClubInviteLinkResponse> {
            AppUtils.copyToClipboard(
                requireContext(),
                "${it.shareText ?: ""} ${it.inviteLink}"
            )
        })
    }

    private fun openOtherUserProfile(userId: String) {
        val args = Bundle().apply {
            // The profile container reads the user id under "OTHERUSERID", and "navigatedFrom"
            // marks the Clubs origin.
            putString("OTHERUSERID", userId)
            putString("navigatedFrom", "Clubs")
        }
        activity.openContainer(
            "show_other_user_profile",
            args
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
