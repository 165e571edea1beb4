/*
 * Shows a list of invited users, loaded page by page from NewUpdateViewModel and updated after
 * follow changes. init reads the arguments, resets pagination, asks the view model for data and
 * builds the adapter over the shared invitedUsersList. invitedUsersObserver then fills that list
 * and, on the first data, attaches scrollListener, which asks for more pages near the end of the
 * list. Row actions arrive as sticky EventBus messages while the fragment is started. One kind
 * opens another user's profile; the other tracks analytics and asks FollowViewManager to change
 * the relation, and the result comes back through ctaData to update that row.
 */
package com.miretra.android.flow.friendship

import analytics.AnalyticsEvent
import analytics.Screen
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.events4.UnblockClickedEvent
import com.miretra.android.appdata.dto.activity.InvitedUsers
import com.miretra.android.appdata.dto.activity.InvitedUsersResponse
import com.miretra.android.base.LWBaseDialogFragment
import com.miretra.android.flow.other_user_profile.OtherUserDetailsFragment
import com.miretra.android.lwanalytics.profile.UserProfileOpenedEventDto
import app.databinding3.AcceptedInviteListFragmentBinding
import app.dispatch.EventMessage
import app.follow.FollowViewManager
import app.analytics.events3.FollowEventData
import app.analytics.events3.ScreenNamedEvent
import inviteevents.AcceptedInvitesScreenEvent
import app.feed4.InvitedUsersAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import app.binding.AppUtils
import app.binding.FollowState
import app.binding.logMessage
import app.binding.openContainer

class AcceptedInvitesFragment :
    LWBaseDialogFragment<NewUpdateViewModel, AcceptedInviteListFragmentBinding>() {
    companion object {
        /**
         * Number of rows from the end at which the next page is requested; also the starting value
         * of numberOfItemsToLoad.
         */
        private const val VISIBLE_THRESHOLD = 3
    }

    private var numberOfItemsToLoad = VISIBLE_THRESHOLD
    /**
     * Single list shared with the adapter; the observer replaces it on the first page and appends
     * to it on later pages.
     */
    private val invitedUsersList: MutableList<InvitedUsers> = ArrayList()
    private lateinit var adapter: InvitedUsersAdapter
    private var fromScreen = ""
    /**
     * Keeps scrollListener from being added twice; init clears it together with removing the
     * listener.
     */
    private var paginationListenerAdded = false
    /**
     * Set once the first page has arrived, so onResume knows a count is ready to report.
     */
    private var isApiLoaded = false
    /**
     * Holds the size of the first page only; later pages leave it unchanged.
     */
    private var acceptedInvitesCount :Int ? = null
    /**
     * Lets the observer send the opening event just once; onResume sends it on every resume after
     * loading.
     */
    private var isOpenScreenEventFired = false
    private var day: String? = null
    private var same_day_feed: Boolean? = null
    private var journal_shared: Boolean? = null

    private val followViewManager: FollowViewManager by inject()

    override fun getScreenName(): Screen {
        return Screen.ACCEPTED_INVITES
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val fragmentBinding = AcceptedInviteListFragmentBinding.inflate(inflater)
        binding = fragmentBinding
        setup(NewUpdateViewModel::class.java, binding)
        return binding.root
    }

    override fun init() {
        binding.stateView.setBackgroundIcon(requireContext().getDrawable(com.miretra.android.R.drawable.toolbar_back_arrow_icon))
        binding.stateView.backgroundView.setOnClickListener {
            activity?.onBackPressed()
        }
        // Bundle.getBoolean gives false for an absent key, so both flags are non-null after this
        // block whenever arguments exist.
        arguments?.let {
            day = it.getString("arg_day")
            same_day_feed = it.getBoolean("arg_same_day_feed")
            journal_shared = it.getBoolean("arg_is_journal_shared")
        }

        // Removing the listener before clearing the flag means a repeated init does not leave two
        // scroll listeners attached.
        binding.list.removeOnScrollListener(scrollListener)
        paginationListenerAdded = false
        numberOfItemsToLoad = VISIBLE_THRESHOLD
        viewModel.getFollowData()

        adapter = InvitedUsersAdapter(FID, invitedUsersList)
        binding.list.adapter = adapter
        binding.list.layoutManager = LinearLayoutManager(requireContext())
    }

    /**
     * With sticky delivery, the last posted message of this type is delivered again on registering
     * in onStart.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onLWEvent(eventMessage: EventMessage) {
        when(eventMessage.code){
            // Code 1153 carries a UserProfileOpenedEventDto; the cast throws if another type is
            // posted with this code.
            1153 ->{
                val data = eventMessage.data as UserProfileOpenedEventDto
                redirectToProfileScreen(data)
            }
            1074 -> {
                // The Triple holds the row's user, its list position and a user tag; the last two
                // are copied into the analytics data.
                val data = (eventMessage.data as Triple<InvitedUsers, Int, String>)
                val followEventData = FollowEventData(getScreenName()).apply {
                    arguments?.let {
                        this.day = it.getString("arg_day")
                        this.sameDayFeed = it.getBoolean("arg_same_day_feed")
                    }
                    this.position = data.second
                    this.userTag = data.third
                }
                // The label of the row's first CTA picks the analytics event: a block label is
                // tracked as unblock, a following label as unfollow, and anything else as follow,
                // with a null label or id passed as an empty string.
                when(data.first.cta1.label) {
                    FollowState.BLOCK.state ->{ // Unblocked
                        UnblockClickedEvent(data.first.member.userId, getScreenName()).track()
                    }
                    FollowState.FOLLOWING.state ->{ // Unfollow
                        ScreenNamedEvent(AnalyticsEvent.UNFOLLOW_CLICKED, data.first.member.userId, getScreenName()).track()
                    }
                    else ->{ // Follow
                        followViewManager.trackFollowEvent(followEventData, data.first.cta1.label?:"",data.first.member.userId?:"")
                    }
                }
                // The outcome of this call returns through followViewManager.ctaData, which is
                // observed in onViewCreated.
                followViewManager.changeRelationWithUser(
                    lifecycleScope,
                    data.first.member.userId ?: "",
                    data.first.cta1.action ?: "",
                    position = followEventData.position
                )
            }

        }
    }


    private fun redirectToProfileScreen(user: UserProfileOpenedEventDto) {
        // A tap on the logged-in user's own row only logs a message and opens nothing.
        if (user.userId == AppUtils.getLoggedInUserId()) {
            logMessage("Clicked own profile")
            return
        }
        activity.openContainer(
            "show_other_user_profile",
            OtherUserDetailsFragment.createArguments(user)
        )
    }

    private fun setUpLoadMoreListener() {
        binding.list.addOnScrollListener(scrollListener)
    }
    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val layoutManager = binding.list.layoutManager as LinearLayoutManager
            // lastVisibleItem holds the item count and totalItemCount holds the last visible
            // position plus VISIBLE_THRESHOLD. With 20 items and last visible position 17, 20 <=
            // 20, so a page is requested. At position 16, 20 <= 19 fails and nothing is requested.
            val lastVisibleItem = layoutManager.itemCount
            val totalItemCount = layoutManager.findLastVisibleItemPosition() + VISIBLE_THRESHOLD
            // Request the next page once the list is scrolled near its end
            if (viewModel.paginationLoading == false) {
                if (lastVisibleItem <= totalItemCount) {
                    viewModel.loadNextPage()
                }
            }
        }
    }

    override fun setUpObservers() {}

    private val invitedUsersObserver = Observer<InvitedUsersResponse> {
        // A null nextToLoad is treated as the first page: the list is replaced and the count
        // recorded.
        if (viewModel.nextToLoad == null) {
            isApiLoaded = true
            acceptedInvitesCount = it.data.size
            invitedUsersList.clear()
            invitedUsersList.addAll(it.data)
        } else {
            it.data.let {
                // A later page is skipped when every item is already in the list. An empty page is
                // also skipped, because containsAll of nothing is true.
                if (!(invitedUsersList.containsAll(it))) {
                    invitedUsersList.addAll(it)
                }
            }
        }
        // The isResumed check holds the event back while the fragment is not resumed; onResume
        // sends it once data has loaded.
        if (isOpenScreenEventFired.not() && isResumed)
        {
            AcceptedInvitesScreenEvent(acceptedInvitesCount, fromScreen).track()
            isOpenScreenEventFired = true
        }

        adapter.data = invitedUsersList
        adapter.notifyDataSetChanged()
        // The scroll listener is attached only after the first data arrives, so it cannot request
        // a page before the first load.
        if (paginationListenerAdded.not()) {
            paginationListenerAdded = true
            setUpLoadMoreListener()
        }
    }

    override fun onResume() {
        super.onResume()
        if (isApiLoaded) {
            AcceptedInvitesScreenEvent(acceptedInvitesCount, fromScreen).track()
            isOpenScreenEventFired = true
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with unregistering in onStop, so row messages are handled only
        // while the fragment is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addObserver(viewModel.invitedUsersLiveData, invitedUsersObserver)
        // Each ctaData change applies currentCta to the row of latestUserIdUpdated; nothing
        // happens when currentCta is null.
        addObserver(followViewManager.ctaData) {
            followViewManager.currentCta?.let { model ->
                adapter.updateInviteCta(followViewManager.latestUserIdUpdated.get(), model)
            }

        }
        arguments?.let {
            // A missing origin becomes an empty string in the opening event.
            fromScreen = it.getString("arg_from_screen") ?: ""
        }
    }

}
