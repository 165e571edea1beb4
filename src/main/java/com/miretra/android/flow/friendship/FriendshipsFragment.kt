/*
 * Shows the friends screen as one vertical list built from section adapters, filled each time the
 * view model publishes a FriendshipsUiModel through friendShipDataObserver into addAdapters.
 * Reloads come from swipe, resume, a local broadcast, sync and permission actions and several bus
 * event codes, and each reload first resets section visibility and then asks the view model for
 * all friendship data. Bus events are filtered by this fragment's FID and dispatched in two steps:
 * navigation codes in handleTaggedEvent, then list, badge and contact actions in onMessageEvent. A
 * badge count travels from event code 25 through activityBadgeCount to repeated code 21 posts.
 */
package com.miretra.android.flow.friendship

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.dispatch.EventMessage as BusEvent
import app.dispatch.EventBus
import com.miretra.android.base.LWBaseDialogFragment as LWBaseFragment
import com.miretra.android.MireTraApplication
import com.miretra.android.R
import com.miretra.android.lwbase.CompositeAdapter as ContainerAdapter
import analytics.Screen as EntryPoint
import com.miretra.android.analytics.tracking.events.friends.ContactSyncEvent
import com.miretra.android.analytics.tracking.events.friends.FriendTapEvent
import com.miretra.android.analytics.tracking.events.friends.RemindFriendEvent
import com.miretra.android.analytics.tracking.events.friends.SearchEvent
import com.miretra.android.analytics.tracking.events.friends.SeeAllTrackEvent
import com.miretra.android.analytics.tracking.events.friends.SyncContactTapEvent
import com.miretra.android.appdata.dto.RemindFriendCallbackFriendShip
import com.miretra.android.appdata.dto.response.ActionOnRelationshipModel
import com.miretra.android.appdata.dto.response.ContactResponse
import com.miretra.android.appdata.dto.response.FriendListApplicableToRemind
import com.miretra.android.appdata.dto.response.RelationShipModel
import com.miretra.android.appdata.dto.response.UpcomingBirthdayData
import com.miretra.android.appdata.view.friendship.FriendshipsUiModel
import com.miretra.android.appdata.view.friendship.SeeAllModel
import app.location.AdapterParams
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.databinding.FragmentFriendshipsBinding
import com.miretra.android.flow.friendTabNew.adapter.BirthdayUpcomingRequestAdapter
import com.miretra.android.flow.friendTabNew.adapter.FriendRequestAdapter
import com.miretra.android.flow.friendTabNew.adapter.FriendsToBeRemindedAdapter
import com.miretra.android.flow.friendTabNew.adapter.InviteContactsAdapter
import com.miretra.android.flow.friendTabNew.adapter.MireTraContactsAdapter
import com.miretra.android.flow.friendTabNew.adapter.MyFriendListAdapter
import com.miretra.android.ui.common.state.UiProgressState
import com.miretra.android.flow.friendship.adapter.FlyingSoloAdapter
import com.miretra.android.flow.home.ui.HomeNewActivity
import com.miretra.android.interfaces.FillpathCompleteListener
import app.binding.AppUtils
import app.binding.hasPermission
import app.binding.createLazy as lazyDelegate
import app.binding.openContainerWithDefaults as navigateTo
import com.yanzhenjie.permission.AndPermission
import kotlinx.android.synthetic.main.fragment_friendships.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FriendshipsFragment : LWBaseFragment<FriendshipViewModel, FragmentFriendshipsBinding>(), View.OnClickListener, FillpathCompleteListener {

    companion object {

        /**
         * Sends the same action that registerForRemindUpdateRefresh listens for, through the
         * application context, so any caller can trigger a reload without holding this fragment.
         */
        fun sendUserFriendListUpdatedEvent() {
            LocalBroadcastManager.getInstance(MireTraApplication.appContext()).sendBroadcast(Intent().apply {
                action = "FRIENDSHIP_FRAGMENT_REFRESH"
            })
        }

    }

    /**
     * Badge count taken from event code 25; it is reported through code 21 and set back to zero
     * after each rebuild and whenever the fragment becomes hidden.
     */
    private var activityBadgeCount = 0
    private lateinit var friendShipRemindAdapter: FriendsToBeRemindedAdapter
    /**
     * Tracks the last value given to setUserVisibleHint; code 25 uses it to decide whether to
     * reset the friend badge count in the view model.
     */
    private var isFragmentVisible: Boolean = false
    private lateinit var myFriendListAdapter: MyFriendListAdapter
    private lateinit var birthdayUpcoming: BirthdayUpcomingRequestAdapter
    /**
     * Becomes true on the first rebuild; until then code 25 only stores the badge count instead of
     * fetching again.
     */
    private var dataLoaded: Boolean = false

    /**
     * Indexed by the position stored in a clicked view's tag and by the pos returned in remind
     * callbacks, so those positions must match entries in this list.
     */
    var adapterParamsList: ArrayList<AdapterParams> = ArrayList<AdapterParams>()

    /**
     * Composite adapter that holds the section adapters; created on first access, which is in init
     * when it is attached to rv_friends.
     */
    val mRecyclerViewAdapter by lazyDelegate {
        ContainerAdapter()
    }
    /**
     * Built eagerly, unlike the lateinit sections, so resetAllTillNowVisible and
     * addLWSuggestedObserver can touch it without a guard. addAdapters overwrites its seeAllModel
     * and data on every load, so the same instance is reused across refreshes.
     */
    private var getMireTraContactsAdapter: MireTraContactsAdapter =
        MireTraContactsAdapter(FID, SeeAllModel("", "", false, ""))

    /**
     * Registers the refresh receiver here; onDestroy pairs it with unregisterReceiver, so the two
     * must stay in matching lifecycle callbacks.
     */
    override fun init() {
        setLoader(cl_container_friendship)
        registerForRemindUpdateRefresh()
        val swipeRefresh = swipe_layout
        setSwipeRefresh(true, swipeRefresh)
        binding.rvFriends.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.rvFriends.adapter = mRecyclerViewAdapter
        binding.btnAddManually.setOnClickListener(this)
        setToolBar(binding.toolbar, "", showToolbarIcon = true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for request code 123 that finished with RESULT_OK are handled; the extra
        // "invite_complete_type" picks the follow-up screen and any other value does nothing.
        if (requestCode == 123 && resultCode == Activity.RESULT_OK) {
            when (data?.getStringExtra("invite_complete_type")) {
                "complete_path" -> {
                    (activity as HomeNewActivity).navigateToTab(HomeNewActivity.TAB_HOME)
                }
                "complete_bio" -> {
                    // Opens the bio screen in bio-only mode, recording the invite screen as the
                    // entry point.
                    val bundle = Bundle()
                    bundle.putString("cpfrom", EntryPoint.INVITE_PEOPLE.toString())
                    bundle.putBoolean("ARG_ONLY_BIO_UPDATE", true)

                    (activity as HomeNewActivity).navigateTo(" update_bio", bundle)
                }
            }
        }
    }


    /**
     * Rebuilds the whole list from scratch on every load: clears every section, then either adds
     * one empty-state section or adds the non-empty sections in a fixed order followed by the
     * invite section.
     */
    private fun addAdapters(friendSharedFetchModel: FriendshipsUiModel) {
        dataLoaded = true

        mRecyclerViewAdapter.clearItems()
        mRecyclerViewAdapter.notifyDataSetChanged()

        // Posts code 21 with the badge only when the stored count is zero, for example when no
        // code 25 event arrived since the last rebuild.
        if (activityBadgeCount + 0 == 0)
            EventBus.post(21, Pair(1, activityBadgeCount + 0))
        // Empty-state branch: without READ_CONTACTS only the flying solo section is shown,
        // otherwise only the invite-contacts section, each driven by a single true item.
        if (friendSharedFetchModel.isAllListEmpty()) {
            if (!hasPermission(Manifest.permission.READ_CONTACTS, context)) {
                mRecyclerViewAdapter.addItem(FlyingSoloAdapter(FID).also {
                    it.data = listOf(true)
                })
            } else {
                mRecyclerViewAdapter.addItem(InviteContactsAdapter(FID).also {
                    it.data = listOf(true)
                })
            }
        } else {

            with(mRecyclerViewAdapter) {
                // The suggested section appears when either contact list is non-empty, but its
                // data wraps only longWalkContactsData as a single list element; the count text
                // also comes from that list.
                if (friendSharedFetchModel.longWalkContactsData.isNotEmpty() || friendSharedFetchModel.groupedLongWalkContact.isNotEmpty()) {
                    getMireTraContactsAdapter.apply {
                        seeAllModel = SeeAllModel(
                            "SUGGESTED FRIENDS",
                            AppUtils.getCountText(friendSharedFetchModel.longWalkContactsData),
                            false,
                            ""
                        )
                        data = mutableListOf(friendSharedFetchModel.longWalkContactsData)
                    }
                    addItem(getMireTraContactsAdapter)
                }

                if (friendSharedFetchModel.myMiretraFriendList.isNotEmpty()) {
                    // A new friends adapter is created on each load, so no visibility or scroll
                    // state carries over from the previous build.
                    myFriendListAdapter =
                        MyFriendListAdapter(
                            FID,
                            SeeAllModel(
                                getString(R.string.my_friends_all_caps),
                                AppUtils.getCountText(friendSharedFetchModel.myMiretraFriendList),
                                false,
                                ""
                            ),
                            true
                        )
                    myFriendListAdapter.apply {
                        data = friendSharedFetchModel.myMiretraFriendList
                    }
                    addItem(myFriendListAdapter)
                }

                if (friendSharedFetchModel.birthdayUpcoming.isNotEmpty()) {
                    // Keeps the header count from the full list while showing at most five rows;
                    // with 8 upcoming birthdays the header count is built from 8 and take(5)
                    // leaves 5 rows.
                    birthdayUpcoming = BirthdayUpcomingRequestAdapter(
                        FID,
                        SeeAllModel(
                            getString(R.string.upcoming_birthdays_all_caps), AppUtils.getCountText(friendSharedFetchModel.birthdayUpcoming), false, ""
                        ),
                        true
                    )
                    birthdayUpcoming.apply {
                        data = friendSharedFetchModel.birthdayUpcoming.take(5)
                    }
                    addItem(birthdayUpcoming)
                }

                // The invite-contacts section is appended after every non-empty build, so it
                // always sits last.
                addItem(InviteContactsAdapter(FID).also {
                    it.data = listOf(true)
                })

                notifyDataSetChanged()
            }
        }
        // Clears the badge count after the rebuild so the next code 21 post in this method reports
        // zero unless code 25 sets it again.
        activityBadgeCount = 0
    }

    /**
     * Hooks the three view model streams before the first fetch, so the first result reaches
     * friendShipDataObserver.
     */
    override fun setUpListeners() {
        addObserver(viewModel.linkCreated, observerLinkCreated)
        addObserver(viewModel.friendshipLiveData, friendShipDataObserver)
        addObserver(viewModel.addSuggestedLWContactLivedData, addLWSuggestedObserver)
        setLoader(cl_container_friendship)
        resetAllTillNowVisible()
        viewModel.getFriendshipAllData(true)
    }

    /**
     * Inflates with data binding and hands the binding and view model class to setup before
     * returning the root view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: FragmentFriendshipsBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_friendships, container, false)
        setup(FriendshipViewModel::class.java, binding)
        return binding.root
    }

    /**
     * Swipe refresh goes through refreshScreen(true), which shows the loader; many other triggers
     * here reuse this method to get the same visible reload.
     */
    override fun onSwipe() {
        super.onSwipe()
        refreshScreen(true)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_frnd_action -> {
                // Rows store their list position in the view tag; this cast throws if the tag is
                // not an Int.
                val position = v.tag as Int
                val data = adapterParamsList[position].data as RelationShipModel.Result.Data
                RemindFriendEvent(
                    AppPrefs.getString("USER_ID"),
                    data.userId,
                    EntryPoint.FRIENDSHIP
                ).send()
                // Starts the remind request for this position; remindPathObserver later marks the
                // same entry as reminded if the user ids still match.
                viewModel.remindPath(data.userId, data, position)
                addObserver(viewModel.remindPath, remindPathObserver)
            }
            R.id.cl_friend_request -> {
                FriendTapEvent(
                    FriendTapEvent.RelationshipState.FRIEND,
                    EntryPoint.FRIENDSHIP
                ).send()
                val position = v.tag as Int
                val data = adapterParamsList[position].data as RelationShipModel.Result.Data
                val bundle = Bundle()
                bundle.putString("OTHERUSERID", data.userId)
                activity.navigateTo("show_other_user_profile", bundle)
            }
            R.id.button_sync_contact -> {
                syncContact()
            }
            R.id.search_view -> {
                // Checks READ_CONTACTS only to report it in the search analytics event; the search
                // screen opens either way.
                val hasReadContactPermission =
                    ContextCompat.checkSelfPermission(
                        MireTraApplication.instance(),
                        Manifest.permission.READ_CONTACTS
                    ) == PackageManager.PERMISSION_GRANTED
                SearchEvent(EntryPoint.FRIENDSHIP, hasReadContactPermission).send()
                val bundle = Bundle()
                bundle.putString("screen", EntryPoint.FRIENDSHIP.toString())
                activity.navigateTo(" search_friends", bundle)

            }
            R.id.add_manually -> {
                addManually()
            }
        }
    }

    /**
     * Sends the sync tap event, then reloads at once if READ_CONTACTS is granted, or asks for it
     * first and reloads only on grant.
     */
    private fun syncContact() {
        SyncContactTapEvent(EntryPoint.FRIENDSHIP).send()
        if (!hasPermission(Manifest.permission.READ_CONTACTS, context)) {
            checkPermissionAndDoRefresh()
        } else {
            onSwipe()
        }

    }

    /**
     * Asks for READ_CONTACTS at runtime through AndPermission; a grant reloads the list, a denial
     * does nothing, and nothing happens if the fragment has no context.
     */
    private fun checkPermissionAndDoRefresh() {
        context?.let {
            AndPermission.with(it).runtime().permission(
                Manifest.permission.READ_CONTACTS
            ).onGranted {
                onSwipe()
            }.onDenied {

            }.start()
        }
    }

    override fun onDestroy() {
        // Uses context!!, so this throws if the fragment is already detached when onDestroy runs.
        LocalBroadcastManager.getInstance(context!!).unregisterReceiver(receiver)
        super.onDestroy()
    }

    /**
     * Reloads on every resume without showing the loader, since refreshScreen only shows it for
     * swipe reloads.
     */
    override fun onResume() {
        super.onResume()
        refreshScreen(false)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Becoming visible with a view redraws the current sections without fetching.
        if (null != view && isVisibleToUser) {
            mRecyclerViewAdapter.notifyDataSetChanged()
        }
        isFragmentVisible = isVisibleToUser

        // Becoming hidden resets section visibility and clears the badge, posting code 21 with
        // zero.
        if (!isVisibleToUser && null != view) {
            resetAllTillNowVisible()
            activityBadgeCount = 0
            EventBus.post(21, Pair(1, activityBadgeCount))
        }
    }

    /**
     * Maps the adapter class name from a see-all tap to a title resource and item count for
     * SeeAllTrackEvent; for example 7 suggested contacts under MireTraContactsAdapter send the
     * new_on_miretra title with 7. Unknown names and MyFriendListAdapter map to null and send
     * nothing, as does the whole method when the view model has no UI model yet.
     */
    private fun trackSeeAllEvent(screen: String?) {
        viewModel.friendShipUiModel?.let { fshipUIData ->
            val screenAndCount = when (screen) {
                FriendRequestAdapter::class.java.name -> Pair(
                    R.string.friendships_request,
                    fshipUIData.friendsToBeRemindedData.size
                )
                FriendsToBeRemindedAdapter::class.java.name -> Pair(
                    R.string.remind_friends,
                    fshipUIData.friendsToBeRemindedData.size
                )
                MireTraContactsAdapter::class.java.name -> Pair(
                    R.string.new_on_miretra,
                    fshipUIData.longWalkContactsData.size
                )
                MyFriendListAdapter::class.java.name -> null
                BirthdayUpcomingRequestAdapter::class.java.name -> Pair(
                    R.string.upcoming_birthdays,
                    fshipUIData.birthdayUpcoming.size
                )
                else -> null
            }

            screenAndCount?.let {
                SeeAllTrackEvent(this.getString(it.first), it.second).send()
            }
        }
    }

    override fun onFillPathComplete() {

    }

    private fun refreshRemindCarousalHome() {
        // Broadcasts HOME_UPDATE so the remind carousel on the home screen reloads after a friend
        // is reminded.
        LocalBroadcastManager.getInstance(context!!).sendBroadcast(Intent("HOME_UPDATE"))
    }

    // Handles only events addressed to this fragment's id
    private fun handleTaggedEvent(eventBusObjReceived: BusEvent) {

        // Events for other fragment ids are dropped here; onMessageEvent repeats the same check
        // for its own codes.
        if (eventBusObjReceived.fid != FID) return

        when (eventBusObjReceived.code) {
            // Codes 24, 23 and 8 all open the other user's profile from the user id carried as
            // String data; 23 also passes true to navigateTo.
            24 -> {
                val bundle = Bundle()
                bundle.putString("OTHERUSERID", eventBusObjReceived.data as String)
                activity.navigateTo("show_other_user_profile", bundle)
            }
            23 -> {
                val bundle = Bundle()
                bundle.putString("OTHERUSERID", eventBusObjReceived.data as String)
                activity.navigateTo("show_other_user_profile", bundle, true)
            }
            8 -> {
                val bundle = Bundle()
                bundle.putString("OTHERUSERID", eventBusObjReceived.data as String)
                // Code 8 does nothing when the id is the logged-in user, so the user's own profile
                // is not opened through this path.
                if (eventBusObjReceived.data == AppUtils.getLoggedInUserId())
                    return

                activity.navigateTo("show_other_user_profile", bundle)
            }
            70 -> {
                // Code 70 carries an UpcomingBirthdayData; its user id and parcelable profile are
                // passed to the birthday template screen.
                val data = eventBusObjReceived.data as UpcomingBirthdayData
                val bundle = Bundle()
                bundle.putString("userId", data.userId)
                bundle.putParcelable("profile", data.profile)

                activity.navigateTo("birthday_template", bundle)
            }
            223 -> shareDefaultAppLink()

        }
    }

    private fun addManually() {
        // Reports with ContactSyncEvent whether READ_CONTACTS is missing (true) or granted
        // (false), then opens the manual add screen; activity!! throws if detached.
        if (hasPermission(Manifest.permission.READ_CONTACTS, context))
            ContactSyncEvent(false).send()
        else
            ContactSyncEvent(true).send()

        startActivity(Intent(activity!!, AddFriendManuallyActivity::class.java))
    }

    /**
     * After a suggested contact is added, marks that contact's row as successful in the suggested
     * adapter and posts code 31 with no data.
     */
    private val addLWSuggestedObserver = Observer<Triple<ContactResponse.Result.MiretraUsers.Data, ActionOnRelationshipModel, Int>> {
        getMireTraContactsAdapter.changeData(it.first, UiProgressState.SUCCESS)
        EventBus.post(31, null)
    }

    private var receiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Triggered only by the FRIENDSHIP_FRAGMENT_REFRESH action registered in
        // registerForRemindUpdateRefresh; it ignores the intent and reloads with the loader.
        override fun onReceive(p0: Context?, p1: Intent?) {
            this@FriendshipsFragment.onSwipe()
        }
    }

    private val remindPathObserver = Observer<RemindFriendCallbackFriendShip> {
        // A null callback or position is ignored; the user id comparison keeps the flag from being
        // cleared on a different entry if the list changed since the click.
        val pos = it?.pos
        if (pos != null) {
            val remindedFriendData = adapterParamsList[pos].data as RelationShipModel.Result.Data
            if (remindedFriendData.userId == it.data?.userId) {
                (adapterParamsList[pos].data as RelationShipModel.Result.Data).remind = false
                refreshRemindCarousalHome()
            }
        }
    }

    private val friendShipDataObserver = Observer<FriendshipsUiModel> {
        addAdapters(it)
    }

    private val observerLinkCreated = Observer<Pair<String, String>> {
        // Passes the created link pair to AppUtils.showLink with the first and second values
        // around the context; context!! throws if detached.
        AppUtils.showLink(it.first, context!!, it.second)
    }

    /**
     * Shared reload path: swipe reloads show the loader, resume reloads do not, and both reset
     * visibility before fetching all data.
     */
    private fun refreshScreen(fromSwipe: Boolean) {
        if (fromSwipe)
            setLoader(cl_container_friendship)
        resetAllTillNowVisible()
        viewModel.getFriendshipAllData(true)

    }

    private fun resetAllTillNowVisible() {
        // The lateinit sections are checked with isInitialized because they exist only after a
        // load that built them.
        getMireTraContactsAdapter.resetVisibility()
        if (::friendShipRemindAdapter.isInitialized)
            friendShipRemindAdapter.resetVisibility()
        if (::birthdayUpcoming.isInitialized)
            birthdayUpcoming.resetVisibility()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers for greenrobot bus events with the view; onDestroyView unregisters, so events
        // arrive only while the view exists.
        org.greenrobot.eventbus.EventBus.getDefault().register(this)
    }

    private fun registerForRemindUpdateRefresh() {
        LocalBroadcastManager.getInstance(context!!).registerReceiver(
            receiver, IntentFilter("FRIENDSHIP_FRAGMENT_REFRESH")
        )
    }

    override fun onDestroyView() {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /**
     * Runs on the main thread, so handlers can change adapters and navigate directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(eventBusObjReceived: BusEvent) {
        // handleTaggedEvent runs first for every event; the codes it handles do not overlap the
        // ones below, so each event acts once.
        handleTaggedEvent(eventBusObjReceived)
        if (eventBusObjReceived.fid != FID) return
        when (eventBusObjReceived.code) {
            11 -> {
                val class_name_id = eventBusObjReceived.data as String

                // See-all taps from FriendRequestAdapter are ignored; other class names open the
                // relation list with that class name as the screen param and then are tracked.
                if (class_name_id == FriendRequestAdapter::class.java.name) {
                    return
                }
                val bundle = Bundle()
                bundle.putString(
                    "FRIEND_RELATIONS_SCREEN_PARAM",
                    eventBusObjReceived.data
                )
                activity.navigateTo("friend_relation_list", bundle)

                trackSeeAllEvent(eventBusObjReceived.data)
            }
            22 -> {
                // Removes the sticky event so it is not delivered again on the next registration,
                // then reloads.
                org.greenrobot.eventbus.EventBus.getDefault()
                    .removeStickyEvent(eventBusObjReceived)
                onSwipe()
            }
            48 -> onSwipe()

            // Codes 33 and 32 with data 1 replay the visible and hidden paths of
            // setUserVisibleHint; other values do nothing.
            33 -> if (eventBusObjReceived.data as Int == 1) setUserVisibleHint(true)
            32 -> if (eventBusObjReceived.data as Int == 1) setUserVisibleHint(false)

            28 -> {
                val position = eventBusObjReceived.data as String

                // Code 28 shows a hidden section again, picked by its adapter class name; each
                // branch needs the matching adapter to be initialized, and birthdayUpcoming is set
                // only by a load with upcoming birthdays.
                if (position != FriendRequestAdapter::class.java.name) {
                    when (position) {
                        FriendsToBeRemindedAdapter::class.java.name -> {
                            mRecyclerViewAdapter.showItem(friendShipRemindAdapter)
                        }
                        MireTraContactsAdapter::class.java.name -> {
                            mRecyclerViewAdapter.showItem(getMireTraContactsAdapter)
                        }
                        BirthdayUpcomingRequestAdapter::class.java.name -> {
                            mRecyclerViewAdapter.showItem(birthdayUpcoming)
                        }
                    }
                }
            }

            176 -> addManually()

            175 -> syncContact()

            17 -> {
                // Code 17 carries a pair of the row index and the suggested contact;
                // addLWSuggestedObserver handles the result.
                val pair = eventBusObjReceived.data as Pair<*, *>
                viewModel.addSuggestedLWContact(
                    pair.second as ContactResponse.Result.MiretraUsers.Data,
                    pair.first as Int
                )
            }

            18 -> {
                val pair = eventBusObjReceived.data as Pair<*, *>
                // Checks the pair types before casting, so a wrongly shaped pair is ignored; a
                // null contact or user id makes no removal call.
                if (pair.first is Int && (pair.second == null || pair.second is ContactResponse.Result.MiretraUsers.Data)) {

                    val data = pair.second as ContactResponse.Result.MiretraUsers.Data?
                    data?.userId?.let {
                        viewModel.makeLWSuggestionRemoveCall(it)
                    }
                }
            }

            16 -> {
                // A null friend is ignored; otherwise the loader is shown and a join reminder is
                // sent.
                val data = eventBusObjReceived.data as FriendListApplicableToRemind.Result.Data?
                if (data != null) {
                    setLoader(cl_container_friendship)
                    viewModel.remindFriendToJoin(data)
                }
            }

            25 -> {
                // Before the first load, the count is only stored and addAdapters later uses it;
                // after it, the count is stored and data is fetched again with false.
                if (dataLoaded) {
                    activityBadgeCount = eventBusObjReceived.data as Int + 0
                    viewModel.getFriendshipAllData(false)
                } else
                    activityBadgeCount = eventBusObjReceived.data as Int
                // The sticky badge event is removed so the same count is not delivered twice, then
                // code 21 reports the count at once.
                org.greenrobot.eventbus.EventBus.getDefault()
                    .removeStickyEvent(eventBusObjReceived)
                EventBus.post(21, Pair(1, activityBadgeCount))

                // The view model's friend badge count is reset only while the fragment is visible.
                if (isFragmentVisible)
                    viewModel.resetFriendBadgeCount()
            }
        }
    }
}
