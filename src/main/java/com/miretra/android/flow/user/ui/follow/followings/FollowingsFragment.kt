/*
 * Shows a paged list of followings and turns list-item actions, which arrive as EventBus messages
 * with numeric codes, into relationship changes and analytics events. The fragment attaches the
 * view model's adapter to the RecyclerView, starts paging, and listens on the bus only between
 * onStart and onStop. Follow, unfollow and unblock requests go through FollowViewManager, whose
 * CTA LiveData is observed so the affected row can be patched in place. A swipe refresh, or a
 * relationship change for a user not in the list, rebuilds the adapter and pager through
 * reloadData.
 */
package com.miretra.android.flow.user.ui.follow.followings

import analytics.AnalyticsEvent
import analytics.Screen
import app.analytics.events3.FollowEventData
import app.analytics.events3.ScreenNamedEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FollowAction
import app.binding.openOtherUserProfile
import app.analytics.events4.UnblockScreenEvent
import com.miretra.android.appdata.dto.profile.Cta
import com.miretra.android.appdata.dto.profile.follower.FollowerItemDTO
import com.miretra.android.appdata.dto.profile.following.FollowingItemDTO
import com.miretra.android.base.LWBaseFragment
import com.miretra.android.flow.user.ui.follow.follow_container.FollowContainerViewModel
import app.databinding3.FollowingsFragmentBinding
import app.dispatch.DebugLog
import app.dispatch.EventMessage
import app.follow.FollowViewManager
import followlist.FollowingsAdapter as FollowingsPagingAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import com.miretra.android.lwanalytics.profile.UserProfileOpenedEventDto

class FollowingsFragment : LWBaseFragment<FollowingsViewModel, FollowingsFragmentBinding>() {

    /**
     * Resolved from the parent fragment's ViewModel store, so this is the instance the parent
     * holds rather than one scoped to this fragment; lazy, so the parent is only looked up on
     * first access.
     */
    private val followContainerViewModel: FollowContainerViewModel by lazy {
        ViewModelProvider(requireParentFragment())[FollowContainerViewModel::class.java]
    }
    private val followViewManager: FollowViewManager by inject()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FollowingsFragmentBinding.inflate(inflater)
        setup(FollowingsViewModel::class.java, binding)
        return binding.root
    }

    /**
     * Shows the loader over the empty view, then starts collecting the view model's current pager
     * into the adapter that is already attached.
     */
    private fun loadFollowings() {
        setLoader(binding.emptyView)
        viewModel.getFollowings()
    }

    /**
     * reloadFollowings replaces the view model's adapter, so the new adapter must be tagged and
     * re-attached afterwards. Without the re-attach, the RecyclerView would keep showing the old
     * adapter, which no longer receives data.
     */
    private fun reloadData() {
        setLoader(binding.emptyView)
        viewModel.reloadFollowings()
        viewModel.adapter.eventTag = TAG
        binding.followingList.adapter = viewModel.adapter
    }

    /**
     * Attaches the initial adapter and layout manager; this must run before loadFollowings so
     * submitted pages have a list to render into.
     */
    private fun setFollowersList() {
        viewModel.adapter.eventTag = TAG
        binding.followingList.adapter = viewModel.adapter

        binding.followingList.layoutManager = LinearLayoutManager(requireContext())

        setSwipeRefresh(true, binding.refreshLayout)
    }

    /**
     * With sticky = true, EventBus also delivers the most recent sticky EventMessage as soon as
     * onStart registers, so a message posted while the fragment was stopped is still handled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onLWEvent(eventMessage: EventMessage) {
        // These defaults stay in place when the data is not a follower or following item, for
        // example for codes 1134, 1069 and 1153, whose payloads are a Pair or a profile DTO.
        var uId = ""
        var cta: Cta? = null
        var position = -1

        when {
            eventMessage.data is FollowerItemDTO -> {
                uId = eventMessage.data.member?.userId ?: ""
                cta = eventMessage.data.cta
                position = eventMessage.data.adapterPosition
            }
            eventMessage.data is FollowingItemDTO -> {
                uId = eventMessage.data.member?.userId ?: ""
                cta = eventMessage.data.cta
                position = eventMessage.data.adapterPosition
            }
        }

        // hide the loader
        if (eventMessage.code == 1136 || eventMessage.code == 1136) {
            // Runs before the tag check, so a message with this code hides the progress whatever
            // its tag.
            viewModel.hideProgress()
        }

        // An empty tag counts as a broadcast. Messages tagged for another screen stop here.
        if (eventMessage.tag.isNotEmpty() && eventMessage.tag != TAG) {
            return
        }

        when (eventMessage.code) {
            // follow button clicked on a list item
            1062 -> {
                DebugLog.logCaller("action from followings on followings")
                setLoader(binding.emptyView)
                // The payload must carry a Cta; the !! throws if cta or its action is null. The
                // action string then selects which analytics event to send.
                followViewManager.changeRelationWithUser(lifecycleScope, uId, cta?.action!!)
                when (cta.action) {
                    FollowAction.FOLLOW.action -> {
                        sendFollowEvent(uId, position, cta.label)
                    }
                    FollowAction.UN_FOLLOW.action -> {
                        sendUnFollowEvent(uId, position, cta.label)
                    }
                    FollowAction.UNBLOCK.action -> {
                        sendUnBlockEvent(uId, position, cta.label)
                    }
                }
            }
            // three-dot menu opened on a list item
            1134 -> {
                // For this code the payload is the tapped item paired with its anchor view, which
                // positions the popup menu.
                with((eventMessage.data as Pair<FollowingItemDTO, View>)) {
                    showPopupWindow(this.first, this.second, "Unfollow", TAG)
                }
            }
            // action chosen from the three-dot menu
            1135 -> {
                DebugLog.logCaller("action from three dots followings on followings")
                setLoader(binding.emptyView)
                // Unlike a plain follow-button click, this path also switches the view model's
                // loader to loading.
                viewModel.showProgress()
                followViewManager.changeRelationWithUser(lifecycleScope, uId, cta?.action!!)
                when (cta.action) {
                    FollowAction.FOLLOW.action -> {
                        sendFollowEvent(uId, position, cta.label)
                    }
                    FollowAction.UN_FOLLOW.action -> {
                        sendUnFollowEvent(uId, position, cta.label)
                    }
                    FollowAction.UNBLOCK.action -> {
                        sendUnBlockEvent(uId, position, cta.label)
                    }
                }
            }
            // relationship of a user changed
            1069 -> {
                // The payload pairs a userId with that user's new Cta.
                with(eventMessage.data as Pair<String, Cta>) {
                    (binding.followingList.adapter as FollowingsPagingAdapter).run {
                        // If the user is already in the list, only that row's CTA changes.
                        // Otherwise the whole list is rebuilt so the user's entry can be fetched.
                        if (this.hasUser(first)) {
                            this.updateCta(
                                userId = first,
                                cta = second
                            )
                        } else {
                            reloadData()
                        }
                    }
                }
            }
            // open a user's profile
            1153 -> {
                with(eventMessage.data as UserProfileOpenedEventDto) {
                    openOtherUserProfile(this.userId, requireActivity(), this)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Registering in onStart and unregistering in onStop keeps events from reaching the
        // fragment while it is stopped.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onSwipe() {
        super.onSwipe()
        reloadData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached before loading begins, so the first page has somewhere to go.
        setFollowersList()
        loadFollowings()
    }

    override fun setUpObservers() {
        addObserver(followViewManager.getCtaData()) {
            // Fires whenever the manager publishes CTA data. It patches the row of the last user
            // the manager changed, or loads from scratch if the list is still empty.
            followViewManager.getCurrentCta()?.let {
                if (viewModel.adapter.itemCount > 0) {
                    (binding.followingList.adapter as FollowingsPagingAdapter).updateCta(
                        followViewManager.latestUserIdUpdated.get(),
                        it.followCta()
                    )
                } else {
                    loadFollowings()
                }
            }
        }

        // A non-null empty state shows its message in the count text, while null hides that text.
        addObserver(viewModel.emptyState) { res ->
            res?.let {
                binding.countText.apply {
                    visibility = View.VISIBLE
                    text = it.data.message
                }
            } ?: run {
                binding.countText.visibility = View.GONE
            }
        }
    }

    private fun sendFollowEvent(userId: String, position: Int, label: String) {
        // Follow events carry this tab as the screen, the row position and the CTA label as the
        // action; day, user tag and theme are sent blank.
        followViewManager.trackFollowEvent(
            eventData = FollowEventData(
                screen = Screen.FOLLOWING_TAB,
                day = "", position = position,
                sameDayFeed = false,
                userTag = "", theme = ""
            ),
            action = label,
            userId = userId
        )
    }

    private fun sendUnFollowEvent(userId: String, position: Int, label: String) {
        ScreenNamedEvent(AnalyticsEvent.UNFOLLOW_CLICKED, userId, Screen.FOLLOWING_TAB).track()
    }

    private fun sendUnBlockEvent(userId: String, position: Int, label: String) {
        UnblockScreenEvent(userId, Screen.FOLLOWING_TAB.screenName).track()
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            FollowingsFragment()
    }
}
