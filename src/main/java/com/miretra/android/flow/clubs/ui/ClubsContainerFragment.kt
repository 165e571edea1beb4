/*
 * Hosts the clubs tab: it requests club headers from ClubsViewModel and, when the result arrives
 * through discoveryClubObserver, swaps one child fragment into binding.fragmentContainer, choosing
 * the revamped discovery screen, the discovery list or the joined-club details. Navigation
 * requests reach it as sticky EventBus messages, handled in onLWEvent only between onStart and
 * onStop. The last model received is cached in clubsModel so the tab-opened analytics event can be
 * sent again later. That event is sent once per reset of isClubOpenedEventFired. A notification
 * bundle can also lead to a join dialog, whose outcome decides between the post detail screen and
 * a locked-club dialog.
 */
package com.miretra.android.flow.clubs.ui

import analytics.Screen
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.analytics3.ClubsTabOpenedParams
import app.binding.AppUtils
import app.binding.FeatureToggleUtils
import app.binding.openContainer
import app.binding.showLockedClubDialog
import app.club.revamp.ClubRevampState
import app.databinding3.FragmentContainerBinding
import app.dispatch.DebugLog
import app.dispatch.EventMessage
import app.remoteconfig2.RemoteConfigManager
import app.screen2.ScreenName
import app.screen2.SectionName
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.daily.ClubInfoModel
import com.miretra.android.base.LWBaseFragment
import com.miretra.android.flow.clubs.model.ClubsModel
import com.miretra.android.flow.clubs.model.DiscoveryItemDetail
import com.miretra.android.flow.clubs.model.JoinLeftClubRequest
import com.miretra.android.flow.clubs.ui.clubWeeklyContainer.ClubWeeklyContainerFragment
import com.miretra.android.flow.clubs.ui.dialogs.club_actions.ClubJoinBottomDialog
import com.miretra.android.flow.clubs.vm.ClubsViewModel
import com.miretra.android.flow.common.OnBoardingManager
import com.miretra.android.flow.home.ui.HomeNewActivity
import com.miretra.android.lwcommonui.view.LWMasterFragment
import club.repository.ClubRepository
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject
import tracking.ClubJoinDismissedEvent as ClubDismissEvent
import tracking.ClubJoinEvent

class ClubsContainerFragment : LWBaseFragment<ClubsViewModel, FragmentContainerBinding>() {
    private val onBoardingManager by inject<OnBoardingManager>()
    private val clubRepository by inject<ClubRepository>()

    private val clubsViewModel by viewModel<ClubsViewModel>()

    private val clubAbHandler by inject<ClubRevampState>()

    /**
     * Last non-null model delivered by discoveryClubObserver; the code 1147 branch reuses it to
     * track the tab again without a reload.
     */
    private var clubsModel: ClubsModel? = null
    /**
     * One-shot guard: while true, the next header-only update is skipped and the flag is cleared.
     */
    private var isShowAlreadyJoinedClub = false
    /**
     * Set when the tab-opened event is tracked and cleared by code 1147, so tracking happens once
     * per cleared flag, not once per refresh.
     */
    private var isClubOpenedEventFired = false


    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Hands the Koin-provided instance to the base class, so calls on viewModel in this class
        // go to clubsViewModel.
        viewModel = clubsViewModel
        DebugLog.logDebug(this@ClubsContainerFragment::class.java.simpleName, "onCreate")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        DebugLog.logDebug(this@ClubsContainerFragment::class.java.simpleName, "onCreateView")
        // Inflated with attachToRoot false because the fragment manager attaches the returned root
        // view itself.
        val componentBinding = DataBindingUtil.inflate<FragmentContainerBinding>(
            inflater,
            R.layout.clubs_container_fragment,
            viewGroup,
            false
        )
        binding = componentBinding
        setup(binding)
        return binding.getRoot()
    }

    override fun getScreenName(): Screen =
        Screen.CLUBS

    /**
     * Sticky delivery means an event posted before register() in onStart still arrives on
     * registration. Branches that call removeStickyEvent handle their event once. Codes 256 and
     * 1147 are not removed, so they are delivered again on every later onStart.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onLWEvent(event: EventMessage) {
        when (event.code) {
            /**
             * Show club discover fragment.
             */


            256 -> {
                // Opens discovery only when RemoteConfigManager.isClubOverhaul is true; otherwise
                // the event is ignored.
                val clubsModel = event.data as ClubsModel
                if (RemoteConfigManager.isClubOverhaul) {
                    openDiscoverFragment(clubsModel)
                }
            }

            /**
             * Show club joined discover detail fragment.
             */

            257 -> {
                EventBus.getDefault().removeStickyEvent(event)
                openJoinedClubFragment(event.data as ClubsModel)
            }

            /**
             * Reload the clubs.
             */

            258 -> {
                EventBus.getDefault().removeStickyEvent(event)
                refreshScreen()
            }

            /**
             * Track the opened tab again, or reload while discovery is shown.
             */

            1147 -> {
                // Clearing the flag lets the next tracking call go through. With a non-discovery
                // child shown, the cached model is tracked directly. With a discovery child, or no
                // child at all, refreshScreen reloads, and discoveryClubObserver tracks on
                // arrival.
                isClubOpenedEventFired = false
                val fragments: List<Fragment> = childFragmentManager.fragments
                // Only index 0 is checked because every screen change here replaces the single
                // child in fragmentContainer.
                if (fragments.isNotEmpty() && fragments[0] !is JoinedDiscoveryFragment && fragments[0] !is NewClubDiscoveryFragment)
                    clubsModel?.let { fireClubTabOpenedEvent(it) }
                else
                    refreshScreen()
            }

            // Join dialog or post detail for the club info in the bundle
            1076 -> {
                EventBus.getDefault().removeStickyEvent(event)
                showJoinDialogOrOpenDetailScreen(event.data as Bundle)
            }

            // Open the joined club for the given club id
            325 -> {
                EventBus.getDefault().removeStickyEvent(event)
                val clubId = event.data as String
                // With the revamp visible, the list behind is reloaded before the weekly container
                // opens on top; otherwise the club id decides the screen via
                // openJoinedClubFragmentWithClubId.
                if (clubAbHandler.isVisible) {
                    refreshScreen()
                    activity.openContainer("ClubWeeklyContainer", ClubWeeklyContainerFragment.createArguments(clubId))
                } else {
                    openJoinedClubFragmentWithClubId(clubId)
                }
            }

        }


        // This second check runs after the code-based branches above, for events whose tag equals
        // fid.
        if (event.tag == fid)
            when (event.code) {
                252 -> {
                    val p = event.data as String
                    val bundle = ClubDetailsFragment.createArguments(p)
                    activity.openContainer("clubDetails", bundle)
                }

                254 -> {
                    val clubsModel2 = event.data as String
                }
            }

    }

    override fun onStart() {
        super.onStart()
        // Registering here and unregistering in onStop limits event handling to the started state.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Starts the first header load; the screen stays under the loader until the observer
        // renders a model.
        refreshScreen()
        binding.title = fid
        binding.profile = AppUtils.getUserProfileModel()
    }

    private val discoveryClubObserver =
        Observer<ClubsModel?> { clubsModel ->
            if (clubsModel == null) return@Observer
            // clubAbHandler.isVisible picks the revamped screen over the discover/headers logic in
            // showOldClubUi.
            if (clubAbHandler.isVisible) showNewClubRevampUi(clubsModel)
            else showOldClubUi(clubsModel)
            this.clubsModel = clubsModel
            if (!isClubOpenedEventFired) fireClubTabOpenedEvent(clubsModel)
        }

    /**
     * Builds the analytics payload from the model: my club ids from headers, recommendation ids
     * from the "featured" item and up to two explore categories from "discoverList" items. Each
     * item's data is a JSON string parsed into DiscoveryItemDetail. Null lists are reported with a
     * count of 0.
     */
    private fun fireClubTabOpenedEvent(clubsModel: ClubsModel?) {
        isClubOpenedEventFired = true

        val myClubIds = clubsModel?.headers?.mapNotNull { it.clubId }
        var recommendationClubIDs: List<String>? = emptyList()
        var exploreCategory1TitleSeen = ""
        var exploreCategory1IDsSeen: List<String>? = emptyList()
        var exploreCategory2TitleSeen = ""
        var exploreCategory2IDsSeen: List<String>? = emptyList()

        clubsModel?.discover?.takeIf { clubsModel != null }?.forEach { categories ->
            when {
                categories.type == "featured" -> {
                    val discoveryDetail: DiscoveryItemDetail =
                        Gson().fromJson(
                            categories.data,
                            object : TypeToken<DiscoveryItemDetail>() {}.getType()
                        )
                    recommendationClubIDs = discoveryDetail.data?.mapNotNull { it.clubId }
                }

                categories.type == "discoverList" -> {
                    val discoveryDetail: DiscoveryItemDetail =
                        Gson().fromJson(
                            categories.data,
                            object : TypeToken<DiscoveryItemDetail>() {}.getType()
                        )

                    // The first discoverList with ids fills category 1, and later ones fill
                    // category 2, each overwriting the previous. Example: featured [x],
                    // discoverList "A" [a, b], discoverList "B" [c] gives recommendations [x],
                    // category 1 "A" with 2 ids and category 2 "B" with 1 id. A first list with no
                    // ids leaves slot 1 open for the next.
                    if (exploreCategory1IDsSeen.isNullOrEmpty()) {
                        exploreCategory1TitleSeen = discoveryDetail.title
                        exploreCategory1IDsSeen = discoveryDetail.data?.mapNotNull { it.clubId }
                    } else {
                        exploreCategory2TitleSeen = discoveryDetail.title
                        exploreCategory2IDsSeen = discoveryDetail.data?.mapNotNull { it.clubId }
                    }
                }
            }
        }

        ClubsTabOpenedParams(
            myClubIds?.size ?: 0,
            myClubIds?.toTypedArray(),
            recommendationClubIDs?.size ?: 0,
            recommendationClubIDs?.toTypedArray(),
            exploreCategory1TitleSeen,
            exploreCategory1IDsSeen?.size ?: 0,
            exploreCategory1IDsSeen?.toTypedArray(),
            exploreCategory2TitleSeen,
            exploreCategory2IDsSeen?.size ?: 0,
            exploreCategory2IDsSeen?.toTypedArray(),
            ScreenName.EXPLORE.title
        ).track()
    }

    /**
     * Passes true to getBundle alongside the model; it is used both from code 256 and from
     * showOldClubUi.
     */
    private fun openDiscoverFragment(clubsModel: ClubsModel) {
        val newInstance = JoinedDiscoveryFragment().also {
            it.arguments = JoinedDiscoveryFragment.getBundle(clubsModel, true)
        }
        LWMasterFragment.replaceChildFragment(childFragmentManager, binding.fragmentContainer.id, newInstance)
    }

    private fun openJoinedClubFragment(clubsModel: ClubsModel) {
        val newInstance = JoinedClubDetailsFragment().also {
            it.arguments = JoinedClubDetailsFragment.getBundle(clubsModel = clubsModel)
        }
        LWMasterFragment.replaceChildFragment(childFragmentManager, binding.fragmentContainer.id, newInstance)
    }

    private fun openPostDetailScreen(bundle: Bundle) {
        // Adds the source screen to the caller's bundle itself, which is then passed unchanged to
        // the entry_detail container.
        bundle.putSerializable("from_screen", Screen.CLUBS)
        activity.openContainer("entry_detail", bundle, true)
    }

    private fun showClubJoinDialog(clubInfoModel: ClubInfoModel, bundle: Bundle) {
        // The callback reports whether the user chose to join. Joining tracks ClubJoinEvent, shows
        // the loader and calls joinClub; declining tracks the dismissal. The dialog is dismissed
        // either way, before the join response comes back.
        ClubJoinBottomDialog.newInstance(clubInfoModel, ScreenName.CLUBS) { isClubJoined, dialog ->
            if(isClubJoined) {
                ClubJoinEvent(
                    clubId = clubInfoModel.clubId, clubName = clubInfoModel.title, source = "",
                    memberCount = clubInfoModel.membersCount, screenName = ScreenName.PROFILE,
                    sectionName = SectionName.CLUBS, isLocked = clubInfoModel.isLocked ?: false
                ).track()
                setLoader()
                viewModel.joinClub(JoinLeftClubRequest(clubInfoModel.clubId))
                    .observe(viewLifecycleOwner, Observer {
                        // A non-empty result message counts as success and opens the post detail.
                        // Otherwise, a lockedClubInfo in the response shows the locked-club
                        // dialog, and with neither nothing is opened.
                        if(!it.result?.message.isNullOrEmpty()) {
                            openPostDetailScreen(bundle)
                        }
                        else {
                            if(it.lockedClubInfo!=null) {
                                showLockedClubDialog(it.lockedClubInfo, activity, childFragmentManager)
                            }
                        }
                    })
            }else{
                ClubDismissEvent(clubId = clubInfoModel.clubId, clubUrl = "",clubMembersCount = clubInfoModel.membersCount, screen = ScreenName.HOME, contactCount = 0).track()
            }
            dialog.dismiss()
        }.show(childFragmentManager, ClubJoinBottomDialog.getTag())
    }

    private fun showNewClubRevampUi(clubsModel: ClubsModel) {
        val newInstance = NewClubDiscoveryFragment().also {
            it.arguments = NewClubDiscoveryFragment.getBundle(clubsModel)
        }
        LWMasterFragment.replaceChildFragment(childFragmentManager, binding.fragmentContainer.id, newInstance)
    }

    /**
     * Discover content takes precedence: when discover is non-empty, headers are not looked at.
     * When both are null or empty, no child is replaced.
     */
    private fun showOldClubUi(clubsModel: ClubsModel) {
        when {

            !clubsModel.discover.isNullOrEmpty() -> {
                openDiscoverFragment(clubsModel)
                // During club onboarding with a non-empty club id, club details open on top of the
                // discovery list just shown.
                if (onBoardingManager.isClubOnBoardingActive()
                    && onBoardingManager.clubOnBoarding.clubId.length > 0
                ) {
                    val clubId = onBoardingManager.clubOnBoarding.clubId
                    activity.openContainer(
                        "clubDetails",
                        ClubDetailsFragment.createArguments(clubId, Screen.CLUBS_OB.screenName)
                    )
                }
            }

            !clubsModel.headers.isNullOrEmpty() -> {
                if (isShowAlreadyJoinedClub) {
                    isShowAlreadyJoinedClub = false
                    return
                }
                // Requires the host activity to be HomeNewActivity, or the cast throws. A pending
                // clubIdToShow is consumed once and cleared, so later refreshes show the
                // joined-club list for the model.
                val clubId = (requireActivity() as HomeNewActivity).clubIdToShow
                if (!clubId.isNullOrEmpty()) {
                    openJoinedClubFragmentWithClubId(clubId)
                    (requireActivity() as HomeNewActivity).clubIdToShow = null
                } else openJoinedClubFragment(clubsModel)
            }

        }
    }

    /**
     * Public entry used by the code 325 branch and the pending-club path. With the revamp visible
     * it opens a separate weekly container; otherwise it replaces the child with details built
     * from the id alone.
     */
    fun openJoinedClubFragmentWithClubId(clubId: String) {
        if (clubAbHandler.isVisible) {
            activity.openContainer("ClubWeeklyContainer", ClubWeeklyContainerFragment.createArguments(clubId))
        } else {
            val newInstance = JoinedClubDetailsFragment().also {
                it.arguments = JoinedClubDetailsFragment.getBundle(clubId)
            }
            LWMasterFragment.replaceChildFragment(childFragmentManager, binding.fragmentContainer.id, newInstance)
        }
    }

    /**
     * Shows the loader and requests headers with the current feature flag. The screen is rebuilt
     * when liveClubHeadersResponse emits, through discoveryClubObserver.
     */
    fun refreshScreen() {
        setLoader()
        viewModel.getClubHeaders(FeatureToggleUtils.getEnabledFlag(), true)

    }

    /**
     * Acts only when the bundle holds a "notificationClubInfo" JSON string. If it parses to null,
     * nothing happens. A joined club goes straight to the post detail, otherwise the join dialog
     * opens first, carrying the same bundle.
     */
    fun showJoinDialogOrOpenDetailScreen(bundle: Bundle) {
        if (bundle.getString("notificationClubInfo") != null) {
            val gson = Gson()
            val notificationClubInfo = bundle.getString("notificationClubInfo")
            val clubsModel: ClubInfoModel? = gson.fromJson<ClubInfoModel?>(notificationClubInfo,
                object : TypeToken<ClubInfoModel?>() {}.type
            )

            clubsModel?.let {
                if(it.isJoined) openPostDetailScreen(bundle)

                else {
                    showClubJoinDialog(clubsModel, bundle)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // Visibility hints are ignored.
    }

    override fun setUpObservers() {
        // Connects the header response LiveData to the observer that chooses the child screen and
        // triggers tracking.
        addObserver(viewModel.liveClubHeadersResponse, discoveryClubObserver)
    }
}
