/*
 * Shows the paged list of another user's followers on a mutual tab, with swipe refresh and an
 * empty-state message. On view creation it passes the "other_user_id" argument to the view model,
 * wires the shared adapter and starts paging. Row taps come back through EventBus as EventMessage
 * objects: only messages whose tag matches this screen open a profile or change a follow relation
 * via FollowViewManager. FollowViewManager's cta LiveData then updates that one row and sends the
 * matching analytics event.
 */
package com.miretra.android.flow.user.ui.follow.followers

import analytics.AnalyticsEvent
import analytics.Screen
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.events3.FollowEventData
import app.analytics.events3.ScreenNamedEvent
import app.analytics.events4.UnblockScreenEvent
import app.binding.FollowAction as BlockAction
import app.binding.openOtherUserProfile
import app.databinding3.FollowersBinding
import app.dispatch.DebugLog
import app.dispatch.EventMessage
import app.follow.FollowViewManager
import app.follower.FollowerListAdapter
import com.miretra.android.appdata.dto.profile.Cta
import com.miretra.android.appdata.dto.profile.follower.FollowerItemDTO
import com.miretra.android.appdata.dto.profile.following.FollowingItemDTO
import com.miretra.android.base.LWBaseFragment
import com.miretra.android.flow.user.ui.follow.follow_container.FollowContainerViewModel
import com.miretra.android.lwanalytics.profile.UserProfileOpenedEventDto as EventDto
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject

class CommonFollowersFragment : LWBaseFragment<CommonFollowersViewModel, FollowersBinding>() {

    companion object {
        fun create() = CommonFollowersFragment()

        @JvmStatic
        fun newInstance() = create()
    }

    /**
     * Scoped to the parent fragment, so it is shared with the container and requires this fragment
     * to be hosted inside one.
     */
    private val followContainerViewModel: FollowContainerViewModel by lazy {
        ViewModelProvider(requireParentFragment()).get(FollowContainerViewModel::class.java)
    }
    private val followViewManager: FollowViewManager by inject()

    private fun loadFollowers() {
        setLoader(binding.emptyContainer)
        viewModel.getFollowers()
    }

    /**
     * Refreshes the paging source, then reapplies the tag and mutual flag and reattaches the
     * adapter so the list is bound to it again after a swipe.
     */
    private fun reloadData() {
        setLoader(binding.emptyContainer)
        viewModel.reloadFollowers()
        viewModel.adapter.setEventTag(TAG)
        viewModel.adapter.setMutualTab(true)
        binding.list.adapter = viewModel.adapter
    }

    /**
     * The tag set here is what row events carry back, and onLWEvent drops any message whose tag
     * differs.
     */
    private fun setFollowersList() {
        viewModel.adapter.setEventTag(TAG)
        binding.list.adapter = viewModel.adapter
        viewModel.adapter.setMutualTab(true)
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        setSwipeRefresh(true, binding.refreshLayout)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FollowersBinding.inflate(inflater)
        setup(CommonFollowersViewModel::class.java, binding)
        return binding.root
    }

    /**
     * Sticky and main-thread, so a message posted before onStart registration is still delivered
     * once registered, and UI work runs on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onLWEvent(message: EventMessage) {
        // userId, cta and index are pulled from either item type before the tag check; for other
        // data types they stay empty, null and -1.
        var userId = ""
        var cta: Cta? = null
        var index = -1
        if (message.data is FollowerItemDTO) {
            userId = message.data.member?.userId ?: ""
            cta = message.data.cta
            index = message.data.adapterPosition
        }else if(message.data is FollowingItemDTO) {
            userId = message.data.member?.userId ?: ""
            cta = message.data.cta
            index = message.data.adapterPosition
        }
        // Messages from other screens' adapters share the bus and are ignored here.
        if (message.tag != TAG) return
        when (message.code) {
            // open the profile of the tapped user
            1153 -> {
                // For this code the message data is expected to be the profile-opened event object
                // itself, not a list item.
                val eventDto = message.data as EventDto
                openOtherUserProfile(
                    userId = eventDto.userId,
                    activity = requireActivity(),
                    eventData = eventDto
                )
            }
            // follow / unfollow / unblock button tapped
            1061 -> {
                DebugLog.logCaller("action from followers on followers")
                // Expects the item to carry a cta with an action, since the action is
                // force-unwrapped here.
                followViewManager.changeRelationWithUser(
                    lifecycleScope,
                    userId,
                    cta?.action!!
                )
                // Only follow, unfollow and unblock send an analytics event; any other action just
                // changes the relation.
                when (cta.action) {
                    BlockAction.FOLLOW.action -> sendFollowEvent(userId, index, cta.label)
                    BlockAction.UN_FOLLOW.action -> sendUnFollowEvent(userId, index, cta.label)
                    BlockAction.UNBLOCK.action -> sendUnBlockEvent(userId, index, cta.label)
                }
            }
        }
    }
    public override fun onStart() {
        super.onStart()
        // Registration is tied to onStart and onStop, so events are only handled while the
        // fragment is visible.
        EventBus.getDefault().register(this)
    }

    public override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onSwipe() {
        super.onSwipe()
        reloadData()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be set before loadFollowers, because the paging source reads otherUserId when it is
        // created.
        viewModel.otherUserId = arguments?.getString("other_user_id") ?: ""
        setFollowersList()
        loadFollowers()
    }

    override fun setUpObservers() {
        // The map value is unused; the row to change comes from latestUserIdUpdated and its new
        // cta from currentCta, and nothing happens while currentCta is null.
        addObserver(followViewManager.ctaData) { map ->
            val cta = followViewManager.currentCta ?: return@addObserver
            val adapter = binding.list.adapter as FollowerListAdapter
            adapter.updateCta(
                userId = followViewManager.latestUserIdUpdated.get(),
                cta = cta.followCta()
            )
        }
        // A non-null empty state shows its message; null hides the text, for example once a later
        // load calls back with no empty state.
        addObserver(viewModel.emptyState) {
            if (it != null) {
                binding.emptyText.visibility = View.VISIBLE
                binding.emptyText.text = it.data.message
            } else {
                binding.emptyText.visibility = View.GONE
            }
        }
    }
    // analytics part
    private fun sendFollowEvent(userId: String, index: Int, label: String?) {
        // The list position is recorded as the index so the event carries which row was tapped; -1
        // means the data was not a list item.
        val followEvent = FollowEventData(
            Screen.FOLLOWERS,
            "",
            index,
            false,
            "",
            ""
        )
        followViewManager.trackFollowEvent(followEvent, label, userId)
    }

    private fun sendUnBlockEvent(userId: String, index: Int, label: String?) {
        UnblockScreenEvent(
            userId = userId,
            screen = Screen.FOLLOWERS.screenName
        ).track()
    }

    private fun sendUnFollowEvent(userId: String, index: Int, label: String?) {
        ScreenNamedEvent(
            mEventName = AnalyticsEvent.UNFOLLOW_CLICKED,
            of = userId,
            screen = Screen.FOLLOWERS
        ).track()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
