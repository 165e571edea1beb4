/*
 * Shows a searchable list of users that combines recent profiles, a default list, device contacts
 * and search results, fed through SearchFriendNewViewModel LiveData into a single
 * SearchUsersAdapter. Typing is debounced by a Timer: each keystroke cancels the pending task, and
 * after 600 ms the task picks a branch by query length and the last searched text, then hops to
 * the UI thread to call the view model. Row actions come back as EventBus messages filtered by
 * tag, which drive analytics, sharing, permission requests, relationship changes and a "view all"
 * mode. That mode changes the search bar layout and changes how back presses, the back icon and
 * onResume reload data.
 */
package com.miretra.android.flow.searchFriend

import adapters.SearchUsersAdapter
import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import analytics.Screen
import analytics.SearchTypingStartedEvent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SearchView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.SearchListBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.ContactModel
import com.miretra.android.appdata.dto.response.SearchedUserData
import com.miretra.android.appdata.dto.response.clubs.UpdateUserResponseNewModel
import com.miretra.android.appdata.dto.response.search.RelationshipCtaModel
import com.miretra.android.appdata.dto.response.search.SearchUserResultDto
import com.miretra.android.appdata.event.FriendInviteEventDataModel
import com.miretra.android.appdata.view.friendship.HeaderModel
import com.miretra.android.appdata.view.friendship.SearchHeaderModel
import com.miretra.android.base.LWBaseDialogFragment
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment
import com.miretra.android.lwcommonui.webview.ui.WebViewFragment
import app.common.hideKeyboard
import app.common.setSafeClickListener
import app.analytics.events3.FollowEventData
import app.analytics.events3.ScreenNamedEvent
import app.analytics.events3.SearchPageOpenedEvent
import app.follow.FollowViewManager
import fonts.FontLoader
import app.analytics4.PrivacyPolicyClickedEvent
import app.dispatch.EventMessage
import app.analytics.invite.NavigationSource
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import app.analytics.events4.PrivacyToggleEvent
import app.analytics.events4.UnblockClickedEvent
import app.remoteconfig2.RemoteConfigManager
import app.binding.AppUtils
import app.binding.ContactPermissionHandler
import app.binding.FollowState
import app.binding.getAnalyticsScreen
import java.util.Timer
import java.util.TimerTask

class SearchFriendsFragmentNew : LWBaseDialogFragment<SearchFriendNewViewModel, SearchListBinding>(),
    SearchView.OnQueryTextListener {
    /**
     * Last query that actually triggered a search; it suppresses repeating an identical search and
     * is replayed by back handling, the back icon and onResume.
     */
    var searchChar: String? = null
    private lateinit var searchUserListAdapters: SearchUsersAdapter
    /**
     * Holds the pending debounce task; it is replaced on every text change and cancelled in
     * onDestroy so no task outlives the fragment.
     */
    private var timer: Timer? = null
    private var fromScreen: NavigationSource = NavigationSource.SEARCH
    /**
     * Minimum query length for a server search; a one-character query only refreshes the current
     * lists.
     */
    private val searchThresholdCount = 2
    private var day = ""
    private var same_day_feed = false
    private lateinit var eventData: FriendInviteEventDataModel
    private var journal_shared = false
    /**
     * True while the view-all list is shown; back presses, onResume and the debounce task read it
     * to choose which list to reload.
     */
    private var isViewAllScreen = false
    /**
     * Makes sure the typing-started analytics event fires at most once per fragment instance.
     */
    private var isTypingStartedEventTriggered = false
    private val viewManager: FollowViewManager by inject()
    private var isInviteFlow = false
    private var isViewAllClickedFromInvite = false
    private var contactList: SearchUserResultDto? = null
    private val mContactsPermissionHandler: ContactPermissionHandler by inject()
    /**
     * Acts only on a granted result (first == true); a denial leaves contactPermission unchanged
     * and loads nothing.
     */
    private val contactPermissionObserver = Observer { event: Pair<Boolean, UpdateUserResponseNewModel?> ->
        if (event.first) {
            viewModel.contactPermission = true
            viewModel.syncAndLoadContacts()
        }
    }

    private fun clearSearchView() {
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
    }

    /**
     * Consumes the back press only in view-all mode, restoring the normal bar and rerunning the
     * last query (an empty string when none); otherwise it returns false so the caller handles
     * back normally.
     */
    private fun handleBackPress(): Boolean =
        if (isViewAllScreen) {
            isViewAllScreen = false
            initialStateSearchBar()
            searchUsers(searchChar ?: "")
            true
        } else {
            false
        }

    /**
     * Converts 16 dp to pixels rounding to nearest, e.g. density 2.75 gives 16 * 2.75 + 0.5 =
     * 44.5, truncated to 44 px, then applies it to all four margins while hiding imageView and
     * showing emptyText.
     */
    private fun initialStateSearchBar() {
        val scale = resources.displayMetrics.density
        val margin = (16 * scale + 0.5f).toInt()

        val searchViewParams =
            binding.searchView.layoutParams as ViewGroup.MarginLayoutParams

        binding.imageView.visibility = View.GONE
        binding.emptyText.visibility = View.VISIBLE

        searchViewParams.setMargins(margin, margin, margin, margin)
    }

    /**
     * Same 16 dp margin as initialStateSearchBar, but the start margin is 0 and the visibility of
     * imageView and emptyText is swapped.
     */
    private fun newStateSearchBar() {
        val scale = resources.displayMetrics.density
        val margin = (16 * scale + 0.5f).toInt()

        val searchViewParams =
            binding.searchView.layoutParams as ViewGroup.MarginLayoutParams

        binding.imageView.visibility = View.VISIBLE
        binding.emptyText.visibility = View.GONE

        searchViewParams.setMargins(0, margin, margin, margin)
    }

    /**
     * Can be called from the Timer thread, so the bar reset is posted to the main looper and the
     * loader plus the view model request run via runOnUiThread.
     */
    private fun searchUsers(newText: String) {
        val handler = context?.mainLooper?.let { Handler(it) }
        handler!!.post {
            initialStateSearchBar()
        }
        activity?.runOnUiThread {
            setLoader()
            viewModel.getSearchedUser(newText)
        }
    }

    /**
     * Invite view-all mode loads only the contact list passed in the arguments; otherwise it loads
     * contacts (when permitted), recent profiles and the default list.
     */
    override fun init() {
        if (isViewAllClickedFromInvite) {
            contactList?.let {
                viewModel.getContactList(it)
            }

            newStateSearchBar()
        } else {
            initialStateSearchBar()
            if (viewModel.contactPermission) {
                viewModel.syncAndLoadContacts()
            }
            viewModel.getRecentProfile()
            viewModel.getDefaultList()
        }

        // Falls back to NavigationSource.SEARCH when the argument is missing or the bundle is
        // null.
        fromScreen = arguments?.getSerializable(ARG_SCREEN) as NavigationSource? ?: NavigationSource.SEARCH

        // The adapter starts empty and is filled later by observerCombinedList.
        val searchUserList: ArrayList<HeaderModel<SearchedUserData, SearchHeaderModel>> = ArrayList()
        val notifyID = FID
        searchUserListAdapters = SearchUsersAdapter(searchUserList, notifyID, fromScreen, eventData)
        binding.recyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = searchUserListAdapters

        binding.searchView.setOnQueryTextListener(this)

        // Looks up the SearchView's internal text and close-button views by their framework ids so
        // their font, text colour and icon can be restyled.
        val id = binding.searchView.context.resources.getIdentifier("android:id/search_src_text", null, null)
        val textView = binding.searchView.findViewById<View>(id) as TextView
        textView.typeface = FontLoader.getFont(binding.searchView.context, R.font.nunito_regular)
        textView.setTextColor(activity!!.resources.getColor(R.color.black))

        val closeButtonId = resources.getIdentifier("android:id/search_close_btn", null, null)
        val closeButton = binding.searchView.findViewById<View>(closeButtonId) as ImageView
        closeButton.setImageResource(R.drawable.ic_search_close_icon)

        textView.requestFocus()

        SearchPageOpenedEvent().track()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Launchers are registered in onCreate and released in onDestroy, so they are paired with
        // the fragment's lifetime.
        mContactsPermissionHandler.registerLaunchers(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val dataBinding =
            DataBindingUtil.inflate<SearchListBinding>(
                inflater,
                R.layout.search_friends_view_new,
                container,
                false,
            )
        // Assigned before setup runs, so eventData and the argument-derived flags are in place
        // before the view model and binding are set up.
        eventData = FriendInviteEventDataModel()
        arguments?.run {
            day = getString("arg_day") ?: ""
            eventData.day = day

            same_day_feed = getBoolean("arg_same_day_feed")
            eventData.same_day_feed = same_day_feed

            journal_shared = getBoolean("arg_is_journal_shared")
            eventData.journal_shared = journal_shared
        }
        isInviteFlow = arguments?.getBoolean("arg_is_invite_flow") ?: false

        isViewAllClickedFromInvite = arguments?.getBoolean("arg_is_view_all_invite") ?: false

        // The contact list arrives as a JSON string and is parsed with Gson into
        // SearchUserResultDto; without the argument it stays null, and init then loads no contact
        // list.
        val contactString = arguments?.getString("arg_contact_list")
        contactList =
            if (contactString != null) {
                Gson().fromJson(
                    contactString,
                    object : TypeToken<SearchUserResultDto>() {}.type,
                )
            } else {
                null
            }

        setup(SearchFriendNewViewModel::class.java, dataBinding)

        // viewModel is only read after setup, so the permission flag and the invite-flow default
        // count are written after it.
        var isContactPermissionGranted = mContactsPermissionHandler.isContactPermissionGranted()
        viewModel.contactPermission = isContactPermissionGranted

        if (isInviteFlow) {
            // Sets defaultSearchCount to 3 only in the invite flow; otherwise the view model keeps
            // its own value.
            viewModel.defaultSearchCount = 3
        }

        return dataBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
        timer = null

        mContactsPermissionHandler.unregisterLaunchers()
    }

    /**
     * Runs on the main thread and ignores messages whose tag differs from FID; every accepted
     * message first hides the keyboard.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLWEvent(event: EventMessage) {
        if (event.tag != FID) {
            return
        }

        hideKeyboard(
            requireView().findViewById<RecyclerView>(R.id.rv_friends),
            requireView().findViewById<RecyclerView>(R.id.rv_friends).context,
        )

        val data = event.data
        when (event.code) {
            // Enters view-all mode: switches the bar layout, requests the people list with true,
            // and scrolls the list back to the top.
            1041 -> {
                isViewAllScreen = true

                newStateSearchBar()

                viewModel.getListOfPeopleOnMiretra(true)

                requireView().findViewById<RecyclerView>(R.id.rv_friends).smoothScrollToPosition(0)
            }

            184 -> {
                // Reports the removed id together with the recent-profile list size as it stands
                // when the event is handled.
                val searchedUserData = data as SearchedUserData
                val params: HashMap<String, Any> =
                    HashMap<String, Any>().apply {
                        put("total", viewModel.recentProfileList.size)
                        put("id", searchedUserData.id)
                    }
                AnalyticsTracker.trackEvent("Recent Search Removed", params)
            }

            35 -> {
                requestContactReadPermission()
            }

            187 -> {
                // The payload is cast without a check; note that openShareSheet receives second
                // before first.
                val transmit = data as Pair<String, String>

                activity?.run {
                    AppUtils.openShareSheet(this, transmit.second, transmit.first)
                }
            }

            // Payload is (position, user id, CTA). Analytics is chosen by the CTA label: unblock,
            // unfollow for "following", otherwise a follow event with position, day and same-day
            // flag.
            1074 -> {
                val payload =
                    data as Triple<Int, String, RelationshipCtaModel?>

                val endCta = payload.third?.label

                val userId = payload.second

                when (endCta) {
                    FollowState.UNBLOCK.state -> UnblockClickedEvent(userId, Screen.SEARCH).track()
                    FollowState.FOLLOWING.state -> ScreenNamedEvent(
                        AnalyticsEvent.UNFOLLOW_CLICKED,
                        userId,
                        Screen.SEARCH
                    ).track()
                    else -> {
                        viewManager.trackFollowEvent(
                            FollowEventData(
                                position = payload.first,
                                day = day,
                                screen = Screen.SEARCH,
                                sameDayFeed = same_day_feed
                            ),
                            endCta,
                            userId,
                        )
                    }
                }

                // The relationship change is requested for every such event, with an empty action
                // when the CTA is null.
                val actionType = payload.third?.action ?: ""

                viewManager.changeRelationWithUser(
                    scope = lifecycleScope,
                    userId = payload.second,
                    action = actionType,
                )
            }

            1097 -> {
                // The policy page opens only when the remote-config link is non-null and not
                // blank, shown as a dialog through the child fragment manager.
                PrivacyPolicyClickedEvent(getAnalyticsScreen(this).screenName).track()

                RemoteConfigManager.privacyLink?.let {
                    if (!it.isBlank()) {
                        val webViewFragment = WebViewFragment.newInstance(url = it)
                        LWMasterDialogFragment.showFragmentAsDialog(childFragmentManager, webViewFragment)
                    }
                }
            }
        }
    }

    /**
     * Returning false leaves submit handling to SearchView; searches are started only from
     * onQueryTextChange.
     */
    override fun onQueryTextSubmit(query: String?): Boolean = false

    /**
     * Returns true to mark the change as handled. Example: typing "a" fires the typing event and,
     * after 600 ms, only refreshes lists if an earlier search exists; "ab" then searches and
     * stores "ab"; a later "ab" with searchChar already "ab" does nothing.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        timer?.cancel()
        timer = null

        timer = Timer()
        if (isViewAllClickedFromInvite) {
            // In invite view-all mode contacts are re-synced on every keystroke, outside the
            // debounce.
            viewModel.syncAndLoadContacts()
        }
        if (!newText.isNullOrEmpty() && newText.length == 1 && !isTypingStartedEventTriggered) {
            SearchTypingStartedEvent().track()
            isTypingStartedEventTriggered = true
        }

        // TimerTask.run executes on the Timer's background thread, which is why each branch posts
        // UI work.
        timer?.schedule(
            object : TimerTask() {
                override fun run() {
                    // The view model always gets the latest text, whichever branch below runs.
                    viewModel.newSearchText = newText ?: ""
                    if (!newText.isNullOrEmpty() && newText.length >= searchThresholdCount && newText != searchChar) {
                        searchChar = newText
                        searchUsers(newText)
                        isViewAllScreen = false
                    } else if (!newText.isNullOrEmpty() && newText.length < searchThresholdCount && !searchChar.isNullOrEmpty()) {
                        if (isViewAllScreen) {
                            activity?.runOnUiThread {
                                viewModel.getListOfPeopleOnMiretra()
                            }
                        } else {
                            activity?.runOnUiThread {
                                viewModel.updateSearchedUserList()
                            }
                        }
                    } else if (newText != null && newText.isEmpty()) {
                        val handler = context?.mainLooper?.let { Handler(it) }
                        handler!!.post {
                            initialStateSearchBar()
                        }
                        isViewAllScreen = false
                        searchChar = ""
                        activity?.runOnUiThread {
                            viewModel.getDefaultList()
                        }
                    }
                }
            },
            600,
        )

        return true
    }

    /**
     * Replays the last query on return: when the back icon is visible the updated people list is
     * fetched, otherwise a normal search runs.
     */
    override fun onResume() {
        super.onResume()
        if (!searchChar.isNullOrEmpty()) {
            if (requireView().findViewById<ImageView>(R.id.iv_back_icon).visibility == View.VISIBLE) {
                activity?.runOnUiThread {
                    setLoader()
                    viewModel.getUpdatedListOfPeopleOnMiretra(searchChar ?: "")
                }
            } else {
                searchUsers(searchChar ?: "")
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // EventBus delivery is limited to the started state, paired with the unregister in onStop.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Touching the list hides the keyboard; returning false lets the RecyclerView still handle
        // scrolling and clicks.
        requireView().findViewById<RecyclerView>(R.id.rv_friends).setOnTouchListener(
            object : View.OnTouchListener {
                override fun onTouch(
                    v: View,
                    event: MotionEvent,
                ): Boolean {
                    hideKeyboard(
                        requireView().findViewById<RecyclerView>(R.id.rv_friends),
                        requireView().findViewById<RecyclerView>(R.id.rv_friends).context,
                    )
                    return false
                }
            },
        )
    }

    private var localContactObserver =
        Observer { _: List<ContactModel> ->
        }

    /**
     * Replaces the adapter's whole data set and redraws every row.
     */
    private val observerCombinedList =
        Observer { searchUserList: ArrayList<HeaderModel<SearchedUserData, SearchHeaderModel>> ->
            searchUserListAdapters.setData(searchUserList)
            searchUserListAdapters.notifyDataSetChanged()
        }

    override fun setUpObservers() {
        addObserver(viewModel.localContacts, localContactObserver)
        addObserver(viewModel.combinedListData, observerCombinedList)
        // Applies the current CTA to the row of the most recently updated user; nothing changes
        // when there is no current CTA.
        addObserver(viewManager.getCtaData()) {
            viewManager.getCurrentCta()?.let {
                searchUserListAdapters.updateCta(viewManager.latestUserIdUpdated.get(), it)
            }
        }
        requireView().findViewById<TextView>(R.id.tv_cancel).setSafeClickListener {
            activity?.onBackPressed()
        }

        val backBtn = requireView().findViewById<ImageView>(R.id.iv_back_icon)
        // In invite view-all mode the back icon closes the screen; otherwise it leaves view-all
        // mode and reruns the last query.
        backBtn.setSafeClickListener {
            if (isViewAllClickedFromInvite) {
                activity?.onBackPressed()
            } else {
                isViewAllScreen = false
                initialStateSearchBar()
                activity?.runOnUiThread {
                    setLoader()
                    viewModel.getSearchedUser(searchChar ?: "")
                }
            }
        }

        addObserver(mContactsPermissionHandler.getPermissionState(), contactPermissionObserver)
    }

    /**
     * Tracks the toggle click, then passes the request to the handler with Screen.SEARCH, routing
     * errors to dispatchOnError.
     */
    private fun requestContactReadPermission() {
        PrivacyToggleEvent(
            true,
            AnalyticsEvent.CONTACT_PERMISSION_TOGGLE_BUTTON_CLICKED
        ).track()

        var eventData = ContactPermissionHandler.ContactPermissionEventData(Screen.SEARCH)
        val data =
            ContactPermissionHandler.ContactsPermissionData(
                onError = { dispatchOnError(it) },
                eventData = eventData,
                coroutineScope = lifecycleScope,
                fragment = this
            )
        mContactsPermissionHandler.onPermissionRequest(data)
    }

    /**
     * Back navigation goes through handleBackPress, so view-all mode absorbs one back press.
     */
    override fun popBackStack(): Boolean = handleBackPress()

    companion object {
        const val ARG_SCREEN = "ca_screen"

        // Only the screen argument is set here; the other keys read in onCreateView then take
        // their defaults (false booleans, "" for day, no contact list).
        fun createArguments(screen: NavigationSource): Bundle =
            Bundle().apply {
                putSerializable(ARG_SCREEN, screen)
            }
    }
}
