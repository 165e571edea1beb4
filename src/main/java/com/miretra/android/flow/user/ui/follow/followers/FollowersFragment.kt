/*
 * Shows a paged list of followers and handles actions on its rows through event-bus messages.
 * onViewCreated attaches the view model's adapter and starts loading, and a swipe or a finished
 * removal rebuilds the adapter through reloadData. Row actions arrive as sticky EventMessage
 * objects on the main thread, but only while the fragment is started, and only those tagged with
 * TAG are handled. Each event code opens a popup, removes a user, opens a profile or changes the
 * follow relation. Relation changes seen on followViewManager.ctaData update the matching row and
 * are posted again on EventDispatcher.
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
import app.binding.FollowAction
import app.binding.openOtherUserProfile
import app.databinding3.FollowersBinding
import app.dispatch.DebugLog
import app.dispatch.EventBus as EventDispatcher
import app.dispatch.EventMessage
import app.follow.FollowViewManager
import app.follower.FollowerListAdapter
import com.miretra.android.lwanalytics.profile.UserProfileOpenedEventDto as EventDto
import com.miretra.android.appdata.dto.profile.Cta
import com.miretra.android.appdata.dto.profile.follower.FollowerItemDTO
import com.miretra.android.appdata.dto.profile.following.FollowingItemDTO
import com.miretra.android.base.LWBaseFragment
import com.miretra.android.flow.user.ui.follow.follow_container.FollowContainerViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject

class FollowersFragment :
    LWBaseFragment<FollowersViewModel, FollowersBinding>() {

    companion object {
        @JvmStatic
        fun newInstance() = FollowersFragment()
    }

    /**
     * get view model from parent
     */
    private val followContainerViewModel by lazy {
        // Resolved from the parent fragment's ViewModelStore, so it is the instance the parent
        // holds; requireParentFragment throws if this fragment is not nested in another fragment.
        ViewModelProvider(requireParentFragment()).get(FollowContainerViewModel::class.java)
    }

    /**
     * Injects [FollowViewManager]
     */
    private val followViewManager: FollowViewManager by inject()

    // to load the initial followers
    // with the loader in the screen
    private fun loadFollowers(){
        // The loader is tied to the empty container before the view model starts collecting pages.
        setLoader(binding.emptyContainer)
       viewModel.getFollowers()
    }

    // to reload the followers list
    private fun reloadData(){
        setLoader(binding.emptyContainer)
        // reloadFollowers replaces viewModel.adapter, so the tag and the RecyclerView binding
        // below must use the new instance, read after this call. Otherwise the list would keep the
        // old adapter, which no longer receives data.
        viewModel.reloadFollowers()
        viewModel.adapter.setEventTag(TAG)
        binding.list.adapter = viewModel.adapter
    }

    /**
     * Tracks follow action
     * @param userId id of user to follow
     * @param position item position in list
     */
    private fun sendFollowEvent(userId: String, position: Int, label: String){
      // Only the screen and the list position carry data here; the other event fields are left
      // empty or false.
      followViewManager.trackFollowEvent(
          eventData = FollowEventData(
              Screen.FOLLOWERS,
              "",
              position,
              false,
              "",
              ""
          ),
          action = label,
          userId = userId
      )
    }

    private fun sendUnFollowEvent(userId: String, position: Int, label: String){
        val event = ScreenNamedEvent(
            AnalyticsEvent.UNFOLLOW_CLICKED,
            userId,
            Screen.FOLLOWERS
        )
        event.track()
    }

    /**
     * Tracks the unblock action with the user id and the followers screen name.
     */
    private fun sendUnBlockEvent(userId: String, position: Int, label: String){
        val event = UnblockScreenEvent(
            userId,
            Screen.FOLLOWERS.screenName
        )
        event.track()
    }


    private fun setFollowersList(){
        viewModel.adapter.setEventTag(
            TAG
        )
        binding.list.adapter = viewModel.adapter
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        // Enabling swipe refresh routes pull-to-refresh to onSwipe, which calls reloadData.
        setSwipeRefresh(isEnable = true, swipeRefreshLayout = binding.refreshLayout)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FollowersBinding.inflate(inflater)
        // The base class receives the inflated binding and the view model class here, before the
        // root view is returned.
        setup(viewModel = FollowersViewModel::class.java, dataBinding = binding)

        return binding.root
    }

    /**
    * to receive event bus events
    */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onLWEvent(event: EventMessage) {
        // userId, cta and adapterPosition are filled only when the payload is a FollowerItemDTO or
        // a FollowingItemDTO. For other payloads, such as the Pair or the EventDto below, they
        // stay "", null and -1.
        var userId = ""
        var cta : Cta? = null
        var adapterPosition = -1
        if(event.data is FollowerItemDTO){
            userId = event.data.member?.userId ?: ""
            cta = event.data.cta
            adapterPosition = event.data.adapterPosition
        }
        else if(event.data is FollowingItemDTO){
            userId = event.data.member?.userId ?: ""
            cta = event.data.cta
            adapterPosition = event.data.adapterPosition
        }

        // Messages carrying another screen's tag are ignored, even though the fields above were
        // already read.
        if(event.tag != TAG) return

        when(event.code){
            // show the remove pop up for the selected item
            1133 -> {
                // For this code the payload is expected to be a Pair of the row item and its
                // anchor view; the popup it opens is tagged with TAG.
                val data = (event.data as Pair<FollowerItemDTO, View>)
                showPopupWindow(
                    model = data.first,
                    anchorView = data.second,
                    label = "Remove",
                    eventTag = TAG
                )
            }
            1135 -> {
                // Shows both the screen loader and the progress state, then asks followViewManager
                // to remove the user, using the row's cta action.
                setLoader(binding.emptyContainer)
                viewModel.showProgress()
                // call request
                followViewManager.removeUser(
                    scope = lifecycleScope,
                    userId = userId,
                    action = cta?.action!!,
                    tag = TAG
                )
            }
            1136 -> {
                viewModel.hideProgress()
                // Hides progress, then rebuilds the adapter and pager so the list is loaded again
                // from the start.
                reloadData()
            }
            1137 -> {
                // Only clears progress; the list is left as it was.
                viewModel.hideProgress()
            }
            // open the profile of the selected user
            1153 -> {
                val contributor = event.data as EventDto
                val otherUserId = contributor.userId
                openOtherUserProfile(otherUserId, requireActivity(), contributor)
            }
            // cta of a list item tapped
            1061 -> {
                DebugLog.logCaller("action from followers on followers")
                // The analytics event is chosen by the cta action and sent before the relation
                // request. For example, a cta action equal to FOLLOW's action tracks a follow
                // event with the row position. The same action is then passed to
                // changeRelationWithUser whichever branch matched.
                if(cta?.action == FollowAction.FOLLOW.action){
                    sendFollowEvent(userId, adapterPosition, cta.label)
                }
                else if(cta?.action == FollowAction.UN_FOLLOW.action){
                    sendUnFollowEvent(userId, adapterPosition, cta.label)
                }
                else if(cta?.action == FollowAction.UNBLOCK.action){
                    sendUnBlockEvent(userId, adapterPosition, cta.label)
                }
                followViewManager.changeRelationWithUser(
                    scope = lifecycleScope,
                    userId = userId,
                    action = cta?.action!!
                )
            }
        }
    }

    /**
     * When ctaData changes, the observer reads the current cta and user from followViewManager. It
     * updates that user's row in the attached FollowerListAdapter and posts the user id with the
     * new follow cta as a sticky event. The second observer shows the empty-state message while
     * one is set and hides the text when it is null.
     */
    override fun setUpObservers() {
        // to observer follow cta object value
        addObserver(followViewManager.ctaData) {
            // currently selected cta
            val model = followViewManager.currentCta

            // user the cta belongs to
            val userId = followViewManager.currentUserId.get()

            // update state in list, if cta is not null
            model?.let { cta->
                val myAdapter = binding.list.adapter as FollowerListAdapter
                myAdapter.updateCta(
                    userId = userId,
                    cta = cta.followCta()
                )
                EventDispatcher.postSticky(
                    1069,
                    Pair(userId, cta.followCta()
                    )
                )
            }
        }

        // empty text in screen
        addObserver(
            viewModel.emptyState
        ){ model ->
            if (model != null) {
                binding.emptyText.visibility = View.VISIBLE
                binding.emptyText.text = model.data.message
            } else {
                binding.emptyText.visibility = View.GONE
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Registering in onStart and unregistering in onStop means events are handled only while
        // the fragment is started. Because the subscription is sticky, the last sticky
        // EventMessage is delivered again on each registration.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter and layout manager are attached before loadFollowers starts collecting pages
        // into that adapter.
        setFollowersList()
        loadFollowers()
    }

    override fun onSwipe() {
        super.onSwipe()
        reloadData()
    }

}
