/*
 * Shows a day's set of recommended profiles as a pager with a progress-tab row, forward and back
 * arrow buttons and a follow button for the profile on screen. onViewCreated calls refreshScreen
 * to ask the view model for data. The dailyRecommendationLiveData observer then either builds the
 * pager or shows the loader layout, and fires a screen-opened analytics event on the first result
 * only. The pager adapter reports each shown profile through onRecommendationSelectionListener,
 * which stores the user id, recommendation and interests that the follow button later acts on.
 * Relation changes come back from FollowViewManager and sticky EventBus messages, and both trigger
 * a reload; back presses may first show an education dialog, gated by a stored preference.
 */
package com.miretra.android.flow.recommendation

import app.recommendations.RecommendationsPagerAdapter
import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import analytics.Screen
import android.content.Context
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.analytics.events4.UnblockScreenEvent
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.miretra.android.R
import com.miretra.android.appdata.dto.profile.Cta
import com.miretra.android.appdata.dto.response.DailyRecommendationsResponse
import com.miretra.android.appdata.dto.response.RecommendationsData
import com.miretra.android.appdata.dto.response.RecommendationsModel
import com.miretra.android.appdata.dto.response.daily.CreateWithAnsweredBy
import com.miretra.android.appdata.dto.response.search.RelationshipCtaModel
import com.miretra.android.base.LWBaseActivity
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.dialog.BottomListDialog
import com.miretra.android.flow.home.LWBaseFeedFragment
import com.miretra.android.flow.recommendation.dialog.MeetFriendsEducationDialog
import com.miretra.android.flow.recommendation.vm.RecommendationContainerVM
import com.miretra.android.lwcommonui.LoadState as LoaderStatus
import com.miretra.android.lwcommonui.model.UserInterestModel
import com.miretra.android.lwcommonui.model.UserLocationModel
import com.miretra.android.lwcommonui.model.followNote.SpecialNoteData
import com.miretra.android.lwcore.model.BlankGeneralModel
import com.miretra.android.lwcore.model.PostJournalResponse
import com.miretra.android.lwcore.model.UserProfileModel
import com.miretra.android.sendnote.ui.SendNoteFragment
import app.remoteconfig2.RemoteConfigManager
import databinding.RecommendationsBinding
import app.common.hide
import app.common.setSafeClickListener
import app.common.show
import app.follow.FollowViewManager
import app.analytics.events3.FollowClickedEvent
import app.analytics.events3.FollowEventData
import app.analytics.events3.NamedScreenEvent
import app.dispatch.EventMessage
import app.analytics.invite.NavigationSource
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.core.component.inject
import app.analytics.preferences.RecommendationScreenOpenedEvent
import app.binding.AppUtils as DimensionUtils
import app.binding.FollowAction
import app.binding.FollowState
import app.binding.HomeRefreshNotifier
import app.binding.logMessage as logError
import app.binding.navigateToHome
import app.binding.openContainerWithDefaults as openFragment
import app.binding.showToastIfContextAvailable
import app.binding.toArrayList

/**
 * Implements the adapter's selection listener so that each page can push its user id, CTA and
 * interests into this fragment, which owns the single follow button shown above the pager.
 */
class RecommendationContainerFragment :
    LWBaseFeedFragment<RecommendationContainerVM, RecommendationsBinding>(),
    RecommendationsPagerAdapter.RecommendationSelectionListener {

    companion object {

        /**
         * Argument key read by isOpenViaOnboardingFlow. When the flag is true, every close action
         * here goes to the home screen instead of a plain back press.
         */
        const val ARG_IS_ONBOARDING_FLOW = "isOnboardingFlow"

        private val TAG = RecommendationContainerFragment::class.java.simpleName

        /**
         * The keys written here must match the ones the lazy fromScreen and
         * isOpenViaOnboardingFlow properties read back. The source is stored as the
         * NavigationSource's string value, not as the enum itself.
         */
        fun createArguments(navigatedFrom: NavigationSource, isOpenViaOnboardingFlow: Boolean): Bundle {
            val bundle = Bundle()
            bundle.putString("navigated_from", navigatedFrom.value)
            bundle.putBoolean(ARG_IS_ONBOARDING_FLOW, isOpenViaOnboardingFlow)
            return bundle
        }
    }

    /**
     * Read once, on first access. It is null when there are no arguments or no "navigated_from"
     * entry, and it is passed both to the pager adapter and as navigatedFrom in the analytics
     * events.
     */
    val fromScreen by lazy {
        arguments?.getString("navigated_from")
    }

    /**
     * False when the fragment has no arguments, and getBoolean also yields false when the key is
     * missing.
     */
    private val isOpenViaOnboardingFlow by lazy {
        arguments?.getBoolean(ARG_IS_ONBOARDING_FLOW) ?: false
    }

    /**
     * Resolved lazily without synchronization. Every access shown is made from UI callbacks.
     */
    private val viewManager: FollowViewManager by inject(mode = LazyThreadSafetyMode.NONE)

    /**
     * Replaced by a new adapter on each successful load. Its itemCount gives the last page index
     * that the arrow handlers and onPageSelected use.
     */
    var viewPagerAdapter: RecommendationsPagerAdapter? = null
    /**
     * CTA for the profile currently on screen. It is set by setProfileActionButtonUI and by
     * relationShipObserver, and its action chooses the branch in handleProfileAction and is
     * matched against the label picked in the unfollow dialog.
     */
    var followCta: Cta? = null
    var lastFollowCtaAction: Cta? = null
    /**
     * Views of the progress-tab row. An empty list makes setupViewPager build the tabs, while a
     * non-empty one only recolors them.
     */
    private val tabViewList = mutableListOf<View>()
    /**
     * Set when a relation change for the shown user completes or when event code 1169 arrives.
     * checkIfEducationDialogShown then stores the education pop-up as already shown, so back
     * presses skip it.
     */
    private var isFollowActionTaken: Boolean = false
    private var selectedRecommendation: com.miretra.android.appdata.dto.response.RecommendationsModel? =
        null
    private var userInterestList: List<UserInterestModel>? = null
    /**
     * Keeps the screen-opened analytics event to the first result per fragment instance. Later
     * reloads, for example after a follow, do not fire it again.
     */
    private var isEventFiredOnce = false
    /**
     * Id of the profile on the current page, as reported by the adapter. It stays empty until the
     * first selection callback, and it serves as the key into the relation map and as the target
     * of follow calls.
     */
    private var otherUserId: String = ""
    /**
     * Mirrors lockedStatus.isLocked of the latest response. A locked screen skips the education
     * pop-up on back.
     */
    private var isLockedState: Boolean = false
    /**
     * Set when handleDeepLink starts resolving a link. While it is true, back presses skip the
     * education pop-up.
     */
    var isDeeplinkProcessing = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setup(this, RecommendationContainerVM::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflater =
            DataBindingUtil.inflate<RecommendationsBinding>(
                inflater,
                R.layout.fragment_recommendation_container,
                container,
                false
            )
        // binding has to be assigned before setup(binding) and before onViewCreated, because the
        // click listeners and observers all read it.
        binding = inflater
        setup(binding)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading starts before the listeners are wired. The relation observer is tied to the
        // fragment's lifecycle rather than the view's.
        refreshScreen()
        setClickListener()
        viewManager.getCtaData().observe(this, relationShipObserver)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The tab views belong to the destroyed view hierarchy. Clearing them makes the next
        // setupViewPager build a fresh row instead of recoloring detached views.
        tabViewList.clear()
    }

    /**
     * Sticky and delivered on the main thread, so a message posted before onStart registers this
     * fragment is still received. Each handled code removes its sticky copy so that it is not
     * delivered again on a later registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    override fun onLWEvent(eventMessage: EventMessage) {
        super.onLWEvent(eventMessage)
        val data = eventMessage.data
        if (eventMessage.code == 1165) {
            EventBus.getDefault().removeStickyEvent(eventMessage)
        } else if (eventMessage.code == 1167) {
            EventBus.getDefault().removeStickyEvent(eventMessage)
            // Unchecked cast: a 1167 message must carry a CreateWithAnsweredBy payload, otherwise
            // a ClassCastException is thrown here. Its template is handed to onStartButtonClicked.
            val answeredBy = data as CreateWithAnsweredBy<BlankGeneralModel>
            onStartButtonClicked(answeredBy.template)
        }
        // A separate if rather than else-if, but 1169 cannot equal the earlier codes, so at most
        // one branch runs. The reload marks a follow as taken before the data returns.
        if (eventMessage.code == 1169) {
            isFollowActionTaken = true
            EventBus.getDefault().removeStickyEvent(eventMessage)
            refreshScreen()
        }
        fid == eventMessage.tag
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on every return to the foreground, and EventBus throws if the same
        // subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistered only in onDestroy, so events are still received while the fragment is
        // stopped but alive.
        EventBus.getDefault().unregister(this)
    }

    override fun setUpObservers() {
        viewModel.dailyRecommendationLiveData.observe(
            viewLifecycleOwner,
            Observer {
                // A null result leaves the whole UI as it is; only a non-null result updates the
                // binding and the pager.
                val recommendationResult = it.result
                recommendationResult?.let { recommendationItem ->
                    binding.setTitle(recommendationItem.title)
                    binding.setExpanded(recommendationItem.isBeta)
                    binding.setPreferencesMismatch(recommendationItem.preferencesMismatch)
                    binding.setLockedStatus(recommendationItem.lockedStatus)
                    // A locked response changes neither pager nor loader here. The locked layout
                    // is driven by the binding's lockedStatus.
                    isLockedState = recommendationItem.lockedStatus?.isLocked ?: false
                    if (!(recommendationItem.lockedStatus?.isLocked ?: false)) {
                        val recommendationData = recommendationItem.data
                        // A null or empty list shows the loader layout, whose CTA closes the
                        // screen.
                        if (!recommendationData.isNullOrEmpty()) {
                            setupViewPager(recommendationData)
                        } else {
                            toggleLoaderScreenView(isVisible = true)
                        }
                    }
                    // Runs for locked and unlocked results alike. For example, a first result with
                    // lockedStatus.isLocked true fires the event with locked true and an empty
                    // recommendation count, and it never fires again for this instance.
                    if (!isEventFiredOnce) {
                        fireRecommendationScreenOpenedEvent(
                            recommendationData = recommendationItem?.data,
                            isLocked = recommendationItem?.lockedStatus?.isLocked,
                            status = recommendationItem?.lockedStatus?.label,
                            isMisMatched = recommendationItem?.preferencesMismatch?.mismatched
                        )
                    }
                }
            }
        )

        viewModel.errorState.observe(
            this,
            Observer {
                // Any error shows the loader layout and hides the pager and mismatch groups.
                toggleLoaderScreenView(isVisible = true)
            }
        )
    }

    private fun setupViewPager(recommendationData: List<RecommendationsData>) {
        // Swiping is turned off, so pages change only through the arrow buttons, which fire their
        // own analytics events.
        binding.pager.isUserInputEnabled = false
        binding.pager.offscreenPageLimit = 1
        viewPagerAdapter = RecommendationsPagerAdapter(
            childFragmentManager,
            lifecycle,
            recommendationData.toArrayList(),
            fromScreen,
            this
        )
        // The first load builds the tab row with one tab per page. Later loads only recolor it at
        // the saved position, which assumes the page count has not changed.
        if (tabViewList.isEmpty()) {
            initTabProgressUi(recommendationData.size)
        } else {
            updateTabProgressUi(viewModel.currentPagePosition)
        }
        binding.pager.registerOnPageChangeCallback(onPageChangeCallback)
        binding.pager.adapter = viewPagerAdapter
        // Restores the saved page after a reload, so a refresh triggered by a follow keeps the
        // user on the same profile. A value of -1 leaves the pager on its first page.
        if (viewModel.currentPagePosition != -1)
            binding.pager.currentItem = viewModel.currentPagePosition
        binding.groupPagerView.show()
        binding.loaderLayout.hide()
    }

    /**
     * Only onPageSelected acts. It saves the position in the view model, advances the tabs and
     * sets the arrow tints and follow-button visibility for the page.
     */
    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            // left intentionally empty
        }

        override fun onPageSelected(position: Int) {
            // lastPage is itemCount minus one, or -1 with no adapter. With three pages it is 2:
            // position 0 takes the first branch, 2 the lastPage branch and 1 the else branch. With
            // one page it is 0, and the first matching branch, 0, wins. avatarImage is the forward
            // arrow and coverImage the back arrow; each is orange when its move is possible and
            // grey otherwise.
            val lastPage = viewPagerAdapter?.let { it.itemCount.dec() } ?: -1
            viewModel.currentPagePosition = position
            updateTabProgressUi(position)
            when (position) {
                0 -> {
                    binding.frmFollowBtn.show()
                    // A single page has nothing ahead, so its forward arrow stays grey too.
                    binding.avatarImage.backgroundTintList = ColorStateList.valueOf(requireContext().resources.getColor(if (lastPage > 0) R.color.color_FFE8E4 else R.color.color_1aafafaf))
                    binding.avatarImage.imageTintList = ColorStateList.valueOf(requireContext().resources.getColor(if (lastPage > 0) R.color.primary_orange else R.color.color_afafaf))
                    binding.coverImage
                        .backgroundTintList = ColorStateList.valueOf(
                        requireContext().resources.getColor(
                            R.color.color_1aafafaf
                        )
                    )
                    binding.coverImage
                        .imageTintList = ColorStateList.valueOf(
                        requireContext().resources.getColor(
                            R.color.color_afafaf
                        )
                    )
                }

                lastPage -> {
                    // The follow button is hidden on the last page and shown on every other page.
                    binding.frmFollowBtn.hide()
                    binding.coverImage.backgroundTintList = ColorStateList.valueOf(requireContext().resources.getColor(R.color.color_FFE8E4))
                    binding.coverImage.imageTintList = ColorStateList.valueOf(requireContext().resources.getColor(R.color.primary_orange))
                    binding.avatarImage
                        .backgroundTintList = ColorStateList.valueOf(
                        requireContext().resources.getColor(
                            R.color.color_1aafafaf
                        )
                    )
                    binding.avatarImage
                        .imageTintList = ColorStateList.valueOf(
                        requireContext().resources.getColor(
                            R.color.color_afafaf
                        )
                    )
                }

                else -> {
                    binding.frmFollowBtn.show()
                    binding.coverImage.backgroundTintList = ColorStateList.valueOf(
                        requireContext().resources.getColor(
                            R.color.color_FFE8E4
                        )
                    )
                    binding.coverImage
                        .imageTintList = ColorStateList.valueOf(
                        requireContext().resources.getColor(
                            R.color.primary_orange
                        )
                    )
                    binding.avatarImage.backgroundTintList = ColorStateList.valueOf(
                        requireContext().resources.getColor(
                            R.color.color_FFE8E4
                        )
                    )
                    binding.avatarImage
                        .imageTintList = ColorStateList.valueOf(
                        requireContext().resources.getColor(
                            R.color.primary_orange
                        )
                    )
                }
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
            //left intentionally empty
        }
    }

    /**
     * Wires every tap on the screen. Close-type controls exit to home in the onboarding flow and
     * press back otherwise.
     */
    private fun setClickListener() = binding.run {

        listOf(binding.toolbarCrossIcon, binding.layoutLockedState.rowLayout).forEach {
            it.setSafeClickListener {
                if (isOpenViaOnboardingFlow)
                    openHomeScreen()
                else
                    activity?.onBackPressed()
            }
        }

        // The toolbar action and the update CTA open the same "findPeopleFragment", passing this
        // screen's name as the source and the onboarding flag as false.
        toolbarActionIcon.setSafeClickListener {
            val bundle = Bundle().apply {
                putString(
                    "navigated_from",
                    getScreenName().screenName
                )
                putBoolean("argIsOnboardingFlow", false)
            }
            activity.openFragment("findPeopleFragment", bundle, true)
        }

        tvUpdateCta.setSafeClickListener {
            val bundle = Bundle().apply {
                putString(
                    "navigated_from",
                    getScreenName().screenName
                )
                putBoolean("argIsOnboardingFlow", false)
            }
            activity.openFragment("findPeopleFragment", bundle, true)
        }

        binding.loaderLayout.findViewById<TextView>(R.id.tv_loader_view_cta)
            .setSafeClickListener {
                if (isOpenViaOnboardingFlow)
                    openHomeScreen()
                else
                    activity?.onBackPressed()
            }
        // Takes lockedStatus.cta.action from the latest response, or null when any link in the
        // chain is missing. handleDeepLink ignores null and empty values.
        binding.layoutLockedState.subtitleText.setSafeClickListener {
            val response =
                viewModel.dailyRecommendationLiveData.value
            val ctaAction =
                if (response != null && response.result != null && response.result?.lockedStatus != null && response.result?.lockedStatus?.cta != null)
                    response.result?.lockedStatus?.cta?.action
                else null


            handleDeepLink(ctaAction)
        }


        // Moves forward only when not on the last page. The analytics positions are one-based: at
        // position 0 of three pages, 0 is less than 2, so the event goes from 1 to 2 and the pager
        // moves to page 1.
        avatarImage.setOnClickListener {
            if (viewModel.currentPagePosition < (viewPagerAdapter?.itemCount ?: 0) - 1) {
                fireArrowClickedEvent(viewModel.currentPagePosition + 1, viewModel.currentPagePosition + 2)
                binding.pager.currentItem = binding.pager.currentItem.inc()
            }
        }

        // Moves back from any page except the first. From position 2 the event goes from 3 to 2
        // and the pager moves to page 1.
        coverImage.setOnClickListener {
            if (viewModel.currentPagePosition != 0) {
                fireArrowClickedEvent(viewModel.currentPagePosition + 1, viewModel.currentPagePosition)
                binding.pager.currentItem = binding.pager.currentItem.dec()
            }
        }

        btnFollowAction.setSafeClickListener {
            lastFollowCtaAction = followCta
            handleProfileAction()
        }
    }

    /**
     * Handles the 'Follow', 'Unfollow' and 'Unblock' action for a user.
     *
     */
    private fun handleProfileAction() {
        // A special note wins over every CTA. When the selected recommendation has both
        // specialNoteData and a profile, the note compose screen opens, and no follow, unfollow or
        // unblock call is made whatever followCta holds.
        val profile: UserProfileModel? = selectedRecommendation?.profile
        val followNoteData = selectedRecommendation?.specialNoteData
        if (followNoteData != null && profile != null) {
            openFollowNoteComposeScreen(followNoteData, profile)
            return
        }
        // A null followCta or action makes the tap do nothing.
        followCta?.action?.let { action ->
            when (action) {
                // An unfollow is not sent here. It waits for the confirmation dialog, whose
                // listener makes the call.
                FollowAction.UN_FOLLOW.action -> {
                    sendUnFollowIntentEvent()
                    showUnFollowConfirmationOption()
                }

                else -> {
                    // Fire follow cta click event
                    if (action == FollowAction.FOLLOW.action) {
                        // The position is the pager's current item plus one. Common interests are
                        // counted and listed only where isMutualInterest is true, and both stay
                        // null when the interest list is null. A missing love-match banner gives
                        // matchPercent 0.
                        val followData = FollowEventData(
                            getScreenName(),
                            "",
                            binding.pager.currentItem + 1,
                            false,
                            "",
                            "",
                            commonInterestsCount = userInterestList?.count { interest -> interest.isMutualInterest == true },
                            commonInterests = userInterestList?.filter { interest -> interest.isMutualInterest == true }
                                ?.map { interest -> interest.id }?.toTypedArray(),
                            matchPercent = selectedRecommendation?.loveMatchBanner?.match ?: 0,
                            age = selectedRecommendation?.profile?.ageLabel,
                            navigatedFrom = fromScreen
                        )

                        fireFollowCTAClickEvent(followData, followCta?.label, otherUserId)
                    } else if (action == FollowAction.UNBLOCK.action) {
                        sendUnBlockEvent()
                    }
                    // The binding's premium flag is raised together with the progress bar.
                    // relationShipObserver resets both once the result for this user arrives.
                    binding.setPremium(true)
                    binding.pgbar.show()
                    // Every action other than unfollow, such as follow or unblock, is sent
                    // straight away without confirmation.
                    viewManager.changeRelationWithUser(
                        lifecycleScope,
                        otherUserId,
                        action
                    )
                }
            }
        }
    }

    private fun sendUnBlockEvent() {
        UnblockScreenEvent(otherUserId, getScreenName().screenName).track()
    }

    /**
     * The observer which get notified once a follow, unfollow or block action is performed on a user.
     */
    private val relationShipObserver =
        Observer<java.util.HashMap<String, RelationshipCtaModel>> {
            if (it.containsKey(otherUserId)) {
                isFollowActionTaken = true
                binding.pgbar.hide()
                binding.setPremium(false)
                val relationModel: RelationshipCtaModel? = it[otherUserId]
                refreshScreen()
                followCta = relationModel?.followCta()
            }
        }

    private fun sendUnFollowEvent() {
        NamedScreenEvent(
            AnalyticsEvent.UNFOLLOW_CLICKED,
            otherUserId,
            getScreenName().screenName
        ).track()
    }

    private fun sendUnFollowIntentEvent() {
        NamedScreenEvent(
            AnalyticsEvent.UNFOLLOW_INTENT_SHOWN,
            otherUserId,
            getScreenName().screenName
        ).track()
    }

    /**
     * Offers the unfollow and cancel labels. The listener decides by label, not by position.
     */
    private fun showUnFollowConfirmationOption() {
        val eventListForOtherUser = arrayOf(getString(R.string.unfollow), getString(R.string.cancel))
        showBottomListDialogForOtherUser(
            eventListForOtherUser,
            childFragmentManager,
            bottomOptionsDialogListener
        )
    }

    /**
     * The unfollow runs only when the tapped label equals followCta's action, ignoring case.
     * Cancel, or any label that differs from the action, does nothing, so this relies on the
     * unfollow string resource matching the action text.
     */
    private val bottomOptionsDialogListener = object : BottomListDialog.ItemSelectionListener {
        override fun onItemSelected(position: Int, itemLabel: String?) {
            followCta?.action?.let { action ->
                if (action.equals(itemLabel, ignoreCase = true)) {
                    sendUnFollowEvent()
                    viewManager.changeRelationWithUser(
                        lifecycleScope,
                        otherUserId,
                        action
                    )
                }
            }
        }
    }

    /**
     * Opens the Follow Note compose screen where user can send a follow note to the target user.
     */
    private fun openFollowNoteComposeScreen(
        followNoteData: SpecialNoteData,
        profile: UserProfileModel
    ) {
        // Missing note constants show a generic error toast instead of opening the compose screen.
        val constants = followNoteData.specialNoteConstants
        if (constants != null) {
            // Without a stored location, or with one that fails to parse, the compose screen gets
            // a null location.
            val userLocationJson = AppPrefs.prefs.getString("user_location_data", null)
            var userLocation: UserLocationModel? = null
            if (userLocationJson != null) {
                try {
                    userLocation = GsonBuilder().create().fromJson(userLocationJson, UserLocationModel::class.java)
                } catch (e: Exception) {
                    // an unreadable stored location is sent as no location
                }
            }
            val composeScreenBundle = SendNoteFragment.buildArguments(
                sendNoteData = constants,
                otherUserProfileModel = profile,
                otherUserID = otherUserId,
                navigatedFrom = getScreenName().screenName,
                userProfileModel = userLocation
            )

            activity?.openFragment("sendFollowNoteFragment", composeScreenBundle, true)
        } else {
            getString(R.string.something_went_wrong).showToastIfContextAvailable(
                requireContext()
            )
        }
    }

    /**
     * Acts only while the fragment has a context; without one, followCta is not updated and null
     * is returned. The FOLLOWING and REQUESTED types get the bordered style with red text, every
     * other type gets the filled style with white text, and a null CTA hides the button.
     */
    private fun setProfileActionButtonUI(cta: Cta?): Context? {
        val context = context?.let { context ->
            followCta = cta
            cta?.let { cta ->
                binding.btnFollowAction.text = cta.label
                if (arrayOf(FollowState.FOLLOWING.state, FollowState.REQUESTED.state).contains(cta.type)) {
                    binding.btnFollowAction.background =
                        ContextCompat.getDrawable(context, R.drawable.round_orange_border_filled)
                    binding.btnFollowAction.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.tomato_red
                        )
                    )
                } else {
                    binding.btnFollowAction.background =
                        ContextCompat.getDrawable(context, R.drawable.button_enabled)
                    binding.btnFollowAction.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.white
                        )
                    )
                }
            }
            if (cta == null) binding.btnFollowAction.hide() else binding.btnFollowAction.show()
            context
        }
        return context
    }

    /**
     * Called by the pager adapter for the shown profile. The stored values feed
     * handleProfileAction and the follow analytics.
     */
    override fun onRecommendationSelectionListener(
        otherUserId: String,
        cta: Cta?,
        selectedRecommendation: RecommendationsModel?,
        userInterestList: List<UserInterestModel>?
    ) {
        this.otherUserId = otherUserId
        this.selectedRecommendation = selectedRecommendation
        this.userInterestList = userInterestList
        setProfileActionButtonUI(cta)
    }

    /**
     * On success it hides the progress, notifies the home refresh with the post id when one is
     * present, and reloads. On loading it attaches the loader to mainContainer. Other statuses are
     * ignored.
     */
    override val postObserver = Observer<PostJournalResponse> {
        when {
            it.loaderStatus === LoaderStatus.SUCCESS -> {
                loader?.hideProgress()
                it.torvoTorModel?.id?.let { it1 -> onPostShared(it1) }
                refreshScreen()
            }

            it.loaderStatus === LoaderStatus.LOADING -> {
                setLoader(binding.mainContainer)
                loader?.showProgress()
            }
        }
    }

    override fun onPostShared(postId: String) {
        HomeRefreshNotifier.sendDaysRefresh(postId, true)
    }

    /**
     * Every tab up to and including position is marked as selected. With four tabs and position 1,
     * tabs 0 and 1 are selected and tabs 2 and 3 are not.
     */
    private fun updateTabProgressUi(position: Int) {
        tabViewList.forEachIndexed { index, view ->
            if (index <= position) view.background = ResourcesCompat.getDrawable(
                resources,
                R.drawable.recommendation_tab_selected_state,
                null
            )
            else view.background = ResourcesCompat.getDrawable(
                resources,
                R.drawable.recommendation_tab_unselected_state,
                null
            )
        }
    }

    /**
     * Called on view creation, after a relation change, on event 1169 and after a successful post.
     * Each call ends in the same dailyRecommendationLiveData observer.
     */
    override fun refreshScreen() {
        setLoader()
        viewModel.loadDailyRecommendations()
    }

    /**
     * Only the visible case does anything; passing false changes nothing.
     */
    private fun toggleLoaderScreenView(isVisible: Boolean) {
        if (isVisible) {
            binding.mismatchUIGroup.hide()
            binding.groupPagerView.hide()
            binding.loaderLayout.show()
        }
    }

    private fun openHomeScreen() {
        navigateToHome(requireActivity())
    }

    private fun fireRecommendationScreenOpenedEvent(
        recommendationData: List<RecommendationsData>?,
        isLocked: Boolean?,
        status: String?,
        isMisMatched: Boolean?
    ) {
        // The flag is set before parsing, so a payload that fails to parse still counts as fired.
        isEventFiredOnce = true
        var matchCount = 0
        var loveMatchCount = 0
        var loveArrowPosition1 = 0
        var loveArrowPosition2 = 0
        var loveArrowPosition3 = 0
        var userId1 = ""
        var userId2 = ""
        var userId3 = ""
        // Only "recommendation" entries are counted, but every entry keeps its list index. For
        // types [recommendation with match 80 and love match, another type, recommendation with
        // match 60], matchCount is 2, loveMatchCount is 1 and the percents are 80, 0 and 60,
        // because index 1 is skipped.
        recommendationData?.forEachIndexed { index, data ->
            when (data.type) {
                "recommendation" -> {
                    // A payload that fails to parse is logged and skipped.
                    val recommendation: RecommendationsModel = try {
                        Gson().fromJson<RecommendationsModel>(
                            data.data,
                            object : TypeToken<RecommendationsModel>() {}.type
                        )
                    } catch (e: Exception) {
                        repeat(5) { logError("Parsing failed") }
                        return@forEachIndexed
                    }
                    matchCount += 1
                    if (recommendation.isLoveMatch)
                        loveMatchCount += 1

                    when (index) {
                        0 -> {
                            loveArrowPosition1 = recommendation.loveMatchBanner?.match ?: 0
                            userId1 = recommendation.userId ?: ""
                        }

                        1 -> {
                            loveArrowPosition2 = recommendation.loveMatchBanner?.match ?: 0
                            userId2 = recommendation.userId ?: ""
                        }

                        2 -> {
                            loveArrowPosition3 = recommendation.loveMatchBanner?.match ?: 0
                            userId3 = recommendation.userId ?: ""
                        }
                    }
                }
            }
        }

        // Percents and user ids are filled only from indices 0 to 2; slots 4 and 5 are always
        // null. The top-recommendation fields are fixed to absent.
        RecommendationScreenOpenedEvent(
            locked = isLocked ?: false,
            recommendationCount = matchCount,
            loveRecommendationCount = loveMatchCount,
            topRecommendationPresent = false,
            topRecommendationSubtext = "",
            matchPercent1 = loveArrowPosition1,
            matchPercent2 = loveArrowPosition2,
            matchPercent3 = loveArrowPosition3,
            matchPercent4 = null,
            matchPercent5 = null,
            matchPercent1UserId = userId1,
            matchPercent2UserId = userId2,
            matchPercent3UserId = userId3,
            matchPercent4UserId = null,
            matchPercent5UserId = null,
            lockedStateReason = status ?: "",
            recommendationMismatch = isMisMatched ?: false,
            navigatedFrom = fromScreen
        ).track()
    }

    /**
     * Adds one tab view per page to actionsRow and makes weightSum equal to the page count. Each
     * tab gets weight 1 and a height of 6 dp, so the tabs share the width equally, and only the
     * first starts out selected.
     */
    private fun initTabProgressUi(numberOfArrows: Int) {
        tabViewList.clear()
        for (tabIndex in 0 until numberOfArrows) {
            binding.actionsRow.weightSum = numberOfArrows.toFloat()
            val view: View = View(binding.mainContainer.context)
            if (tabIndex == 0) {
                view.background =
                    ResourcesCompat.getDrawable(resources, R.drawable.recommendation_tab_selected_state, null)
            } else {
                view.background =
                    ResourcesCompat.getDrawable(resources, R.drawable.recommendation_tab_unselected_state, null)
            }
            binding.actionsRow.addView(view)
            view.id = View.generateViewId()
            tabViewList.add(view)
        }
        tabViewList.forEach { view ->
            val params = view.layoutParams as LinearLayout.LayoutParams
            params.weight = 1f
            params.height = DimensionUtils.dpToPx(6)
            view.layoutParams = params
        }
        binding.actionsRow.gravity = Gravity.CENTER_HORIZONTAL
    }

    /**
     * Returns true when it handles the press itself. The education pop-up is shown only when no
     * deep link is resolving, the loader layout is hidden, the screen is unlocked and the pop-up
     * is not recorded as shown. Otherwise the onboarding flow goes home, and false lets the
     * default back handling run.
     */
    private fun handleBackPress(): Boolean {
        return if (!isDeeplinkProcessing &&
            binding.loaderLayout.visibility != View.VISIBLE &&
            !isLockedState &&
            !checkIfEducationDialogShown()
        ) {
            showEducationPopUp()
            true
        } else if (isOpenViaOnboardingFlow) {
            openHomeScreen()
            true
        } else
            false
    }

    /**
     * Has a side effect: when the pop-up was never shown but a follow was taken, it stores the
     * pop-up as shown. It returns false only when the preference is unset and no follow was taken.
     */
    private fun checkIfEducationDialogShown(): Boolean {
        var isEducationPopUpShown = false
        if (!AppPrefs.isMeetFriendsEducationPopUpShown) {
            if (isFollowActionTaken) {
                AppPrefs.isMeetFriendsEducationPopUpShown = true
                isEducationPopUpShown = true
            }
        } else {
            isEducationPopUpShown = true
        }
        return isEducationPopUpShown
    }

    /**
     * Looks up the remote config pop-up whose type is "dont_like_recommendation" and shows it only
     * when its data is present and visible. The dialog's callback stores the pop-up as shown,
     * opens a non-empty CTA link and then presses back. Without such data it presses back at once.
     */
    private fun showEducationPopUp() {
        val message =
            RemoteConfigManager.getPopUpData()
                ?.find { rcPopUpDataModel -> rcPopUpDataModel.type == "dont_like_recommendation" }
        message?.let { eduMsg ->
            if (eduMsg.data != null && eduMsg.data?.visibility == true) {
                MeetFriendsEducationDialog.newInstance(eduMsg.data) { ctaAction ->
                    AppPrefs.isMeetFriendsEducationPopUpShown = true
                    if (ctaAction.isNotEmpty()) {
                        handleDeepLink(ctaAction)
                    }
                    activity?.onBackPressed()
                }.show(
                    childFragmentManager,
                    MeetFriendsEducationDialog.getTag()
                )
                return
            }
        }
        activity?.onBackPressed()
    }

    private fun fireArrowClickedEvent(from: Int, to: Int) {
        // from and to are one-based page numbers supplied by the arrow handlers.
        val params = HashMap<String, Any?>()
        params["from"] = from
        params["to"] = to
        AnalyticsTracker.trackEvent(AnalyticsEvent.RECOMMENDATION_ARROW_CLICKED.title, params)
    }

    private fun fireLearnMoreClickEvent(isFromDeepLink: Boolean) {
        val properties = HashMap<String, Any?>()
        properties.put("navigated_from", fromScreen)
        properties.put("via_popup", isFromDeepLink)
        AnalyticsTracker.trackEvent(AnalyticsEvent.LEARN_MORE_CLICKED.title, properties)
    }

    /**
     * Fires the follow CTA click event.
     */
    private fun fireFollowCTAClickEvent(
        follow: FollowEventData? = null,
        cta: String? = null,
        otherUserId: String
    ) {

        // No event is sent when the label equals the FOLLOWING state. Missing string fields are
        // sent as empty strings, and null common-interest ids are dropped.
        if (cta == FollowState.FOLLOWING.state) return

        FollowClickedEvent(
            otherUserId,
            cta ?: "",
            follow?.screen?.screenName ?: "",
            follow?.day ?: "",
            -1,
            follow?.sameDayFeed,
            follow?.userTag ?: "",
            follow?.theme ?: "",
            follow?.userLocationCity,
            follow?.userLocationCountry,
            follow?.popupType,
            follow?.commonInterestsCount,
            follow?.commonInterests?.filterNotNull()?.toTypedArray(),
            follow?.matchPercent,
            follow?.age,
            follow?.navigatedFrom
        ).track()
    }

    /**
     * Null or empty links are ignored. The host activity must be an LWBaseActivity, otherwise the
     * cast throws. The resolved link is handled with a bundle that marks this screen as the
     * source.
     */
    private fun handleDeepLink(ctaAction: String?) {
        val paramBundle = Bundle().apply {
            putSerializable("ca_screen", NavigationSource.RECOMMENDATION_SCREEN)
        }
        ctaAction?.let { deepLink ->
            if (deepLink.isNotEmpty()) {
                val recommendationDeepLink =
                    Uri.parse(deepLink)
                // Set before resolution starts, so a back press during handling skips the
                // education pop-up.
                isDeeplinkProcessing = true
                recommendationDeepLink.getQueryParameter("screen")
                (requireActivity() as LWBaseActivity).deepLinkHandlingUsecase.resolveIncomingLink(
                    recommendationDeepLink,
                    null
                ) {
                    // Navigation is posted to run after the resolveIncomingLink callback returns. It
                    // is skipped if the fragment has been detached by then.
                    Handler().postDelayed({
                        if (activity != null && isAdded) {
                            (requireActivity() as LWBaseActivity).deepLinkHandlingUsecase.handleDeepLink(
                                (requireActivity() as LWBaseActivity),
                                paramBundle
                            )
                        }
                    }, 1)
                }
            }
        }
    }

    /**
     * Back presses routed to this fragment go through handleBackPress, and a true result means the
     * press was consumed.
     */
    override fun popBackStack(): Boolean = handleBackPress()

    override fun getScreenName(): Screen = Screen.DAILY_RECOMMENDATION_SCREEN

    override fun handleSpecificEvent(eventMessage: EventMessage): Boolean = false
}
