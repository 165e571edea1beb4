/*
 * Shows one club's detail feed in a list and lets the user join or share the club. refreshScreen
 * puts a placeholder in containerAdapter and asks the view model for the club's sections, passing
 * the club id, the chosen filter id and the revamp visibility code. The observer set up in init
 * then clears the list and hands each section to inflateSpecificDataNew, which picks an adapter by
 * section type and records header and filter state. That state (clubHeader, isJoined, isLocked,
 * filterSelected) is later read by the join button, the share toolbar action and the analytics
 * events. clubId must be set from the arguments in onCreate before any fetch, join or share, since
 * those force it non-null.
 */
package com.miretra.android.flow.clubs.ui

import analytics.Screen
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.GenericRowAdapter
import app.analytics.club.ClubFeedOpened
import app.analytics.invite.FriendInvited
import app.analytics.invite.NavigationSource
import app.binding.HomeRefreshNotifier as AppEvents
import app.binding.AppUtils
import app.binding.JourneyTaskType
import app.binding.isDailyJalnoRaNewRenderEnabled
import app.binding.replaceUserNameHash
import app.binding.openContainer
import app.binding.showLockedClubDialog
import app.binding.setVisible
import app.club.revamp.ClubRevampState
import app.club.ui.ClubFooterItem
import app.club.ui.ClubFooterItem2
import app.club.ui.ClubHeaderItem2
import app.club.ui.FilledContentAdapter
import app.common.hide
import app.common.setSafeClickListener
import app.databinding3.ClubDetailsBinding
import app.dispatch.EventMessage
import app.journal2.JournalAnswers
import app.screen2.ScreenName
import app.screen2.SectionName
import app.ui.adapters.ClubFilterAdapter
import club.analytics.ShareClubClickedEvent
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.clubs.joined.ClubInviteLinkResponse
import com.miretra.android.appdata.dto.response.clubs.notjoined.models.ClubFooter
import com.miretra.android.appdata.dto.response.clubs.notjoined.models.ClubHeader
import com.miretra.android.club.data.model.ClubFeed
import com.miretra.android.club.data.model.ClubFilterModel
import com.miretra.android.club.data.model.ClubFilterResponse
import com.miretra.android.flow.clubs.model.JalnoRaFilledContentWrapper
import com.miretra.android.flow.clubs.model.JoinLeftClubRequest
import com.miretra.android.flow.clubs.ui.clubWeeklyContainer.ClubWeeklyContainerFragment
import com.miretra.android.flow.clubs.vm.ClubDetailsViewModel
import com.miretra.android.flow.home.LWBaseFeedFragment
import com.miretra.android.flow.home.ui.HomeNewActivity
import com.miretra.android.lwbase.CompositeAdapter
import com.miretra.android.lwcommonui.RecyclerEventHandler
import com.miretra.android.lwcore.model.BlankGeneralModel
import org.greenrobot.eventbus.EventBus
import org.koin.core.component.inject
import tracking.ClubJoinEvent
import unnamed.CheckListManager

class ClubDetailsFragment : LWBaseFeedFragment<ClubDetailsViewModel,ClubDetailsBinding>(),RecyclerEventHandler{

    /**
     * Filled only by a "clubHeader" section. Until that section arrives, analytics and the
     * checklist popup fall back to empty strings, zero and false.
     */
    private var clubHeader:ClubHeader? = null
    private var isJoined:Boolean = false
    /**
     * Three stub_sparks rows that stand in as a loading placeholder until the observer in init
     * clears the list.
     */
    private val stubAdapter = GenericRowAdapter<Boolean>(listOf(R.layout.stub_sparks,R.layout.stub_sparks,R.layout.stub_sparks))
    private val clubAbHandler by inject<ClubRevampState>()
    private val checkListManager by inject<CheckListManager>()
    /**
     * Written in two places: a user pick (event 1172) and the server's "filter" section, whose
     * entry marked selected overwrites it. Its _id is sent on the next fetch.
     */
    private var filterSelected:ClubFilterModel? = null

    override var navigatedFromScreen: Screen? = Screen.CLUBS

    /**
     * Only ever assigned non-null values. The join event reads it with == true.
     */
    private var isLocked: Boolean? = false

    companion object {
        const val CLUB_ID: String = "club_id"

        @JvmStatic
        fun createArguments(clubId: String?, fromScreen: String = "NA"): Bundle {
            val args = Bundle()
            args.putString(CLUB_ID,clubId)
            args.putString("arg_from_screen", fromScreen)
            return args
        }
    }

    override fun init() {
        addObserver(viewModel.clubDetailsLiveData){
            // Clearing first removes the stub placeholder and any sections from a previous load
            // before this response is added.
            containerAdapter.clearItems()
            var totalFeedsCount = 0
            it.details.forEach {
                // A null count adds 0, so sections reporting 5, null and 3 give a total of 8.
                totalFeedsCount += it.totalFeedsCount ?: 0
                inflateSpecificDataNew(it,containerAdapter,false)
            }
            // Sent after every section is inflated, so the event sees the clubHeader and
            // filterSelected from this same response.
            sendClubFeedOpenedEvent(totalFeedsCount)
        }
        refreshScreen()
    }

    private val clubInviteLinkObserver = Observer<ClubInviteLinkResponse> {
        // A missing shareText is treated as empty; only with the flag on is the user-name hash
        // replaced. The invite link follows after a space.
        AppUtils.shareTextChooser(requireActivity(), if(isDailyJalnoRaNewRenderEnabled()) ((it.shareText ?: "").replaceUserNameHash()  + " " + it.inviteLink) else ((it.shareText ?: "") + " " + it.inviteLink))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If there are no arguments or no CLUB_ID entry, clubId stays unset and the later
            // clubId!! calls throw.
            clubId = it.getString(CLUB_ID)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ClubDetailsBinding.inflate(inflater)
        setup(ClubDetailsViewModel::class.java,binding)
        return binding.root
    }

    override fun onLWEvent(event: EventMessage) {
        // code 4 carries a user id: open that user's profile unless it is the current user
        if (event.code == 4) {
            val userId = event.data as String
            if (userId != AppUtils.getUserId()) {
                openOtherUserProfile(userId)
            }
        }
        // The code 4 check above runs for any tag; everything below handles only events tagged
        // with this fragment's FID.
        if(FID != event.tag) return
        when(event.code){
            // a club filter was picked
            1172 ->{
                // The safe cast gives null for data of another type. That clears the filter, so
                // the reload sends a null filter id.
                filterSelected = event.data as? ClubFilterModel
                refreshScreen()
            }
        }
    }

    override fun onToolbarIconClicked() {
        super.onToolbarIconClicked()
        activity?.onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar()
        (binding.memberList).let {
            // One RecyclerView shows every section, because each section is added to
            // containerAdapter as its own child adapter.
            it.setHasFixedSize(true)
            it.adapter = containerAdapter
            val layoutManager = LinearLayoutManager(
                it.context, LinearLayoutManager.VERTICAL, false
            )
            it.layoutManager = layoutManager
        }
    }

    override fun refreshScreen() {
        containerAdapter.clearItems()
        containerAdapter.addItem(stubAdapter)
        // The full notify shows the placeholder at once while the request is in flight.
        containerAdapter.notifyDataSetChanged()
        // clubAbHandler.visibilityCode is passed so the server can answer for the current revamp
        // variant.
        viewModel.fetchNotJoinedClubDetails(clubId!!,filterSelected?._id,clubAbHandler.visibilityCode)
    }

    override fun setUpObservers() {
        binding.joinButton.setOnClickListener {
            // The item type is taken only when the first element of the current navigation state
            // is JOIN_CLUB. Otherwise the request carries a null itemType.
            val checkListItem = checkListManager.navigationState.value?.first?.checkListElement?.run {
                if (this == JourneyTaskType.JOIN_CLUB) this else null
            }?.itemType
            // Observing with viewLifecycleOwner stops the result callback once the view is
            // destroyed.
            viewModel.joinClub(JoinLeftClubRequest(
                    clubId = clubId!!,
                itemType = checkListItem
            )).observe(viewLifecycleOwner){
                // A locked club only shows the dialog. No refresh events or join analytics are
                // sent.
                if (it?.lockedClubInfo != null) {
                    showLockedClubDialog(it.lockedClubInfo,activity,childFragmentManager)
                } else {
                    EventBus.getDefault().post(AppEvents.ProfileRefreshEvent())
                    EventBus.getDefault().post(AppEvents.LabelHolder(clubId))
                    // With the revamp visible, a club-joined message is posted. Without it, a tab
                    // refresh is posted.
                    if(clubAbHandler.isVisible){
                        // 258: club joined
                        EventBus.getDefault().post(EventMessage(clubId,258))
                    }else{
                        EventBus.getDefault().post(AppEvents.TabRefreshEvent())
                    }
                    sendJoinClubClickedEvent()
                    // Navigation happens only when the server returns a non-empty message. Outside
                    // HomeNewActivity the screen either opens the weekly container or posts
                    // DayHolder, and then finishes. Inside HomeNewActivity it shows the snackbar
                    // with that message instead.
                    if(it?.result?.message.isNullOrEmpty().not()){
                        requireView().findViewById<Button>(R.id.btn_join).hide()
                        if(requireActivity() !is HomeNewActivity){
                            if(clubAbHandler.isVisible){
                                openClubDetails()
                            }else{
                                EventBus.getDefault().post(AppEvents.DayHolder(clubId!!))
                            }
                            finish()
                        }else{
                            showClubJoinedSnackbar(clubId!!,it?.result?.message!!)
                        }
                    }
                }
                // The checklist popup is checked for both the locked and the joined outcome. It
                // fires only when the server's popup type matches JOIN_CLUB's item type.
                if(it?.result?.popupData?.popUpType == JourneyTaskType.JOIN_CLUB.itemType){
                    checkListManager.postPopUp(Pair(JourneyTaskType.JOIN_CLUB,clubHeader?.title.orEmpty()))
                    checkListManager.postEmptyNavigation()
                }
            }
        }
    }

    private fun openClubDetails() {
        // An empty id is used if clubId is null, so this call itself never throws.
        val arg: Bundle = ClubWeeklyContainerFragment.getBundle(clubId ?: "")
        openContainer(activity, "ClubWeeklyContainer", arg, true)
    }

    private fun openOtherUserProfile(userId1: String) {
        val bundle = Bundle()
        bundle.putString("OTHERUSERID", userId1)
        // The profile screen is always told the user came from Clubs.
        bundle.putString("navigatedFrom", "Clubs")
        openContainer(
            activity,
            "show_other_user_profile",
            bundle,
            true
        )
    }

    private fun sendClubFeedOpenedEvent(totalFeedsCount: Int?) {
        ClubFeedOpened(
            null,
            postCount = totalFeedsCount ?: 0,
            null,
            filterBy = filterSelected?.label.orEmpty(),
            clubId = clubHeader?.clubId.orEmpty(),
            clubName = clubHeader?.title.orEmpty(),
            0,
            joined = clubHeader?.isJoined ?: false,
            memberCount = clubHeader?.membersCount ?: 0,
            navigatedFrom = navigatedFromScreen?.screenName.orEmpty()
        ).track()
    }

    private fun sendJoinClubClickedEvent() {
        // isOnboardingClub is true only when the caller passed Screen.CLUBS_OB's screen name to
        // createArguments.
        val fromScreen = arguments?.getString("arg_from_screen")
        ClubJoinEvent(
            clubId = clubHeader?.clubId.orEmpty(),
            clubName = clubHeader?.title.orEmpty(),
            "",
            memberCount = clubHeader?.membersCount ?: 0,
            screenName = ScreenName.CLUBS_DETAIL,
            sectionName = SectionName.CLUBS,
            0,
            friendsCount = clubHeader?.friendMembers?.size ?: 0,
            isLocked = isLocked == true,
            isOnboardingClub = fromScreen == Screen.CLUBS_OB.screenName
        ).track()
    }

    private fun showClubJoinedSnackbar(clubId:String,message:String) {
        // The join result is shown in place rather than by leaving the screen. Tapping the action
        // posts code 258 tagged with FID and then closes.
        binding.snackbarContainer.visibility = View.VISIBLE
        binding.snackbar.tvSnackbarMessage.text = message
        binding.snackbar.snackbarAction.setOnClickListener {
            EventBus.getDefault().post(EventMessage(null, 258, FID))
            finish()
        }
    }

    private fun setUpToolbar() {
        val shareResId:Int?
        val iconRes: Int
        // With the revamp visible the toolbar gets a back arrow and a share icon. Otherwise it
        // gets a close icon and no action icon, so the share handler below has nothing to tap.
        if(clubAbHandler.isVisible){
            shareResId = R.drawable.ic_share_icon_club
            iconRes = R.drawable.ic_back_arrow
        }else{
            shareResId = null
            iconRes = R.drawable.ic_close_black
        }
        setToolBar(binding.toolbar.root,
            "", "", iconRes,false,false,true,actionIconRes = shareResId)
        (binding.toolbar.toolbarActionIcon).setSafeClickListener{
            ShareClubClickedEvent(clubHeader?.title.orEmpty(),clubHeader?.clubId.orEmpty(),clubHeader?.membersCount ?: 0,0,0,0,screen = ScreenName.CLUBS.title).track()
            FriendInvited(fromScreen = NavigationSource.CLUB_LINK,type = FriendInvited.InviteType.link,clubId = clubId).track()
            addObserver(viewModel.fetchInviteLink(clubId!!),clubInviteLinkObserver)
        }
    }

    override fun inflateSpecificDataNew(feedData: ClubFeed, containerAdapter: CompositeAdapter, isLoadMore: Boolean): Boolean {
        // Sections are chosen by their type string. An unknown type adds nothing but still
        // triggers the notify and returns true.
        when (feedData.type) {
            "posts" -> {
                // Unchecked cast; a null list adds no posts.
                val data = feedData.data as List<JalnoRaFilledContentWrapper>?
                data?.forEach { jalnoRaFilledContentWrapper ->
                    (jalnoRaFilledContentWrapper.data.template as BlankGeneralModel).apply {
                        containerAdapter.addItem(
                            FilledContentAdapter(
                                contentData = jalnoRaFilledContentWrapper.data,
                                eventTag = FID,
                                helperDto = JournalAnswers.createHelperDto(this@ClubDetailsFragment),
                                draftText = containerAdapter.hashCode().toString()
                            )
                        )
                    }
                }
            }

            "clubHeader" -> {
                clubHeader = feedData.data as ClubHeader?
                isJoined = clubHeader?.isJoined ?: false
                isLocked = clubHeader?.isLocked ?: false
                // The join button's visibility follows each header load, so a joined club hides it
                // after a refresh.
                if(isJoined){
                    binding.joinButton.hide()
                }else{
                    binding.joinButton.setVisible()
                }
                containerAdapter.addItem(ClubHeaderItem2(contentData = clubHeader, eventTag = FID))
            }
            "morePosts" -> {
                containerAdapter.addItem(ClubFooterItem2(contentData = feedData.data as ClubFooter?, eventTag = FID))
            }
            "filter" -> {
                val filterResponse = (feedData.data as ClubFilterResponse?)
                // Null when the response has no filters or none is marked selected.
                filterSelected = filterResponse?.filters?.find { it.selected }
                filterResponse?.let {
                    containerAdapter.addItem(ClubFilterAdapter(FID,it))
                }
            }

            "emptyState" -> {
                containerAdapter.addItem(ClubFooterItem(feedData.data as ClubFooter?, eventTag = FID))
            }
        }
        // Notified once per section, so a five-section response redraws the list five times.
        containerAdapter.notifyDataSetChanged()
        return true

    }

    override fun applicableRecyclerView(): RecyclerView {
        return binding.memberList
    }

    override fun listOfEventToHandle(): List<Int> {
        // Only event code 0 is registered with the recycler event handling.
        return listOf(0)
    }

    override fun handleSpecificEvent(event: EventMessage): Boolean {
        // Returns false for every event, so none is marked as handled here.
        return false
    }

    /**
     * Only delegates to the base class and releases nothing of its own.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
