/*
 * Shows the user's groups in a RecyclerView built from a CompositeAdapter. It also keeps per-group
 * activity counts that arrive over the socket "badge_count" event. setUpObservers attaches
 * groupListObserver and then fetches through the view model. Each GroupListResponse clears the
 * adapter, switches between the list and the empty state, and rebuilds the rows with counts from
 * groupActivityCountMap. A socket message updates that map, pushes the summed count to
 * HomeNewActivity, and refetches the list without a loader. EventBus messages received between
 * onStart and onStop can open a group feed or reload the list.
 */
package com.miretra.android.flow.conversations.viewPagerHolder

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import app.binding.getAnalyticsScreen
import app.binding.openContainer
import app.binding.setVisible
import app.common.hide
import app.common.setSafeClickListener
import app.databinding3.GroupListBinding
import app.dispatch.EventBus as EventDispatcher
import app.dispatch.EventMessage
import app.groups.analytics.CreateGroupButtonClicked
import app.groups.analytics.GroupData
import analytics.Screen
import app.socket.SocketManager.SocketConnection as SocketManager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.group.CreateGroupModel
import com.miretra.android.appdata.dto.response.group.GroupItem
import com.miretra.android.appdata.dto.response.group.GroupListResponse
import com.miretra.android.appdata.socket.model.response.GroupActivityCountModel
import com.miretra.android.appdata.socket.model.response.GroupBadgeCountResponse
import com.miretra.android.base.LWBaseDialogFragment
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.flow.common.OnBoardingManager
import com.miretra.android.flow.conversations.viewPagerHolder.adapter.GroupItemAdapter
import com.miretra.android.flow.conversations.viewPagerHolder.vm.ConvoTabViewPagerVM
import com.miretra.android.flow.group.ui.GroupFeedFragment
import com.miretra.android.flow.home.ui.GroupOnboardingFragment
import com.miretra.android.flow.home.ui.HomeNewActivity
import com.miretra.android.flow.home.ui.OnboardingFinishListener
import com.miretra.android.longwalksnetwork.model.BaseSocketModel
import com.miretra.android.lwbase.CompositeAdapter

import kotlinx.android.synthetic.main.group_list_layout.*
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import org.koin.android.ext.android.inject

import io.socket.emitter.Emitter

class GroupListFragment : LWBaseDialogFragment<ConvoTabViewPagerVM, GroupListBinding>(), OnboardingFinishListener {

    /**
     * Cleared and refilled on every list response; it stays null until init runs.
     */
    var containerAdapter: CompositeAdapter? = null
    /**
     * Holds the latest response list; updateGroupActivityCount reads it inside a coroutine.
     */
    private var groupItemlist: List<GroupItem>? = null
    /**
     * Maps a groupId to its activity count and is only ever written to, so a group missing from a
     * later socket message keeps its old count. The home tab badge is the sum of all values.
     */
    private val groupActivityCountMap: MutableMap<String, Int> = mutableMapOf()
    private val onBoardingManager by inject<OnBoardingManager>()
    /**
     * The groups model from the last socket message; openGroupFeedFragment reads its count from
     * here rather than from groupActivityCountMap.
     */
    var groupActivityCountModel: GroupActivityCountModel? = null
    private val EMPTY_STATE = "empty state"


    /**
     * Wires pull-to-refresh, the list, both click listeners and the onboarding sheet; the list
     * itself is fetched from setUpObservers.
     */
    override fun init() {
        setSwipeRefresh(true, swipe_layout)
        containerAdapter = CompositeAdapter()
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.list.apply {
            setLayoutManager(layoutManager)
            adapter = containerAdapter
        }
        tv_create_group
            .setSafeClickListener {
                val bundle = Bundle().apply {
                    putBoolean("isNeedToSendSms", true)
                    putBoolean("showLocalContacts", true)
                    putBoolean("showInviteView", true)
                }
                openContainer(activity, "groupContactSelection", bundle)
                sendCreateGroupButtonClickedEvent()
            }
        btn_grp_coachmrk_gotit
            .setSafeClickListener {
                // The stored flag is what groupListObserver checks, so after this the coach mark
                // stays hidden on later loads.
                AppPrefs.isGroupListCoachMarkShown = true
                binding.contentFrame.findViewById<View>(R.id.group_coachmark).hide()
            }
        initSocket()
        observeOnBoardingManager()


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.group_list_layout, container, false)
        setup(this, ConvoTabViewPagerVM::class.java, binding)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The coach mark starts hidden; only a non-empty response with a coach mark model and the
        // unset flag shows it.
        binding.contentFrame.findViewById<View>(R.id.group_coachmark).hide()
    }

    private fun hideAllGroupOBViews() {}


    private val groupListObserver: Observer<GroupListResponse> =
        Observer { response ->
            containerAdapter?.clearAll()
            groupItemlist = response.list
            if (!groupItemlist.isNullOrEmpty()) {
                Log.i("listrefresh", "groupItemlist : ${groupItemlist!!.size}")
                swipe_layout.setVisible()
                cl_empty_state.hide()
                updateGroupActivityCount()
                // Show coach mark if it has not been shown before
                response.groupsCoachmark?.let {
                    if (!AppPrefs.isGroupListCoachMarkShown){
                        binding.setCoachMarkModel(it)
                        binding.contentFrame.findViewById<View>(R.id.group_coachmark).setVisible()
                    }else{
                        binding.contentFrame.findViewById<View>(R.id.group_coachmark).hide()
                    }
                }

            } else {
                binding.contentFrame.findViewById<View>(R.id.group_coachmark).hide()
                cl_empty_state.setVisible()
                swipe_layout.hide()
                // An empty list posts the same sticky code 312 as updateGroupActivityCount, with a
                // zero count and zero groups.
                EventDispatcher.postSticky(
                    312,
                    GroupDataModel(0, 0)
                )
            }

            // to show refreshed badge count(if new update comes)
            if (!isFirstTimeActivityCountIsLoaded) {
                isFirstTimeActivityCountIsLoaded = true
                SocketManager.emit(
                    "group_badge_count", BaseSocketModel())
            }
        }

    var isFirstTimeActivityCountIsLoaded = false
    /**
     * Runs the parsing inside lifecycleScope. Any exception, such as args[0] not being a
     * JSONObject or the fragment being detached, is logged and the message dropped.
     */
    private var onBadgeChangeReceived =
        Emitter.Listener { args ->
            Log.i("list refresh", "updated badge count received")
            lifecycleScope.launch {
                try {
                    Log.i("list refresh", "onBadgeChangeReceived : ${args[0]}")
                    val jsonObject =  (args[0] as JSONObject)
                    val responseModel : GroupBadgeCountResponse? =
                        com.google.gson.Gson().fromJson(
                        Gson().toJson(jsonObject).toString(),
                        object : TypeToken<GroupBadgeCountResponse>() {}.type
                    )
                    responseModel?.let {
                        groupActivityCountModel = it.nameValuePairs.groups
                        // With null or empty values the map is unchanged, but the badge is still
                        // recomputed. Example: map {a:2} and values [{b:3}] give {a:2, b:3} and a
                        // tab badge of 5.
                        if (groupActivityCountModel != null && groupActivityCountModel!!.values.isNotEmpty()) {
                            groupActivityCountModel!!.values.forEach { store ->
                                groupActivityCountMap[store.nameValuePairs.groupId] = store.nameValuePairs.count
                        }
                    }
                        // Update Home Tab Badge count
                      var  tabBadgeCount = groupActivityCountMap.values.sum()
                        // requireActivity throws when the fragment is not attached; the catch
                        // below absorbs it.
                        if (requireActivity() is HomeNewActivity){
                            (requireActivity() as HomeNewActivity).updateGroupsBadgeCount(tabBadgeCount)
                        }

                        // Update Group Tab Badge count
                        refreshScreen(false)
                    }

                } catch (e: Exception) {
                    Log.e("list refresh", ": ",e )
                }
            }
        }

    /**
     * Results arrive only through groupListObserver, not as a return value.
     */
    fun refreshScreen(needToShowLoader: Boolean = true) {
        //show loader
        if (needToShowLoader)
            setLoader()
        viewModel.getGroupList()
    }


    private fun openGroupFeedFragment(groupId: String,
                                      createGroupModel: CreateGroupModel? = null) {
        // Defaults to 0 when no socket message has arrived or the group is not in it.
        var count = 0
        groupActivityCountModel?.let {
          var countModel =  it.values.find { store -> store.nameValuePairs.groupId == groupId }
            count = countModel?.nameValuePairs?.count?: 0
        }
        openContainer(
            activity, "groupFeed", GroupFeedFragment.buildArguments(
                groupId = groupId, createGroupModel = createGroupModel, groupEventData = GroupData(groupId = groupId, fromScreen = getAnalyticsScreen().screenName, answerCount = count)
            )
        )
    }

    /**
     * This event indicates that createGroup button was clicked
     */
    private fun sendCreateGroupButtonClickedEvent() {
        // Runs after navigation has started; a tracking failure is swallowed so it cannot escape
        // the click listener.
        try {
            CreateGroupButtonClicked(EMPTY_STATE).track()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

//here if you update the currently listed group rows when count is updated.
    private fun updateGroupActivityCount() {
        Log.i("list refresh", "updateGroupActivityCount called")
        lifecycleScope.launch {
            var groupTabBadgeCount = 0
            groupItemlist?.let {
            it.forEach { item ->
                groupActivityCountMap[item.groupId]?.let {
                    item.activityCount = it
                    groupTabBadgeCount += it
                }
                containerAdapter?.addItem(GroupItemAdapter(item,fid))
                binding.list.recycledViewPool.clear()
                containerAdapter?.notifyDataSetChanged()
                Log.i("list refresh", "groupTabBadgeCount : $groupTabBadgeCount")
            }
        }
            // Posted after the loop in the same coroutine, so the total covers every item.
            EventDispatcher.postSticky(
                312,
                GroupDataModel(groupTabBadgeCount ,groupItemlist?.size?:0)
            )
        }
    }

    /**
     * The observer is attached before the first fetch so that response is not missed.
     */
    override fun setUpObservers() {
        addObserver(
            viewModel.groupListLiveData,
            groupListObserver
        )
        refreshScreen()

    }

    private fun initSocket() {}
    /**
     * The groups onboarding sheet is shown over the list once; finishing it marks it shown.
     */
    private fun observeOnBoardingManager(){
        // Shown over the list only while the flag is unset.
        if (!AppPrefs.isGroupOnBoardingCoachMarkShown) {
            GroupOnboardingFragment.newInstance().show(childFragmentManager, GroupOnboardingFragment::class.java.simpleName)
        }
    }

    /**
     * The skipped value is ignored; finishing and skipping both set the flag.
     */
    override fun onOnboardingFinish(skipped: Boolean) {
        AppPrefs.isGroupOnBoardingCoachMarkShown = true
    }

    override fun getScreenName(): Screen {
        return Screen.GROUP_LIST
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Makes the DialogFragment embed its view in the layout instead of opening a dialog
        // window.
        showsDialog = false
        // Registered in onCreate and removed in onDestroy, so badge pushes are handled even while
        // the fragment is stopped, unlike EventBus messages.
        SocketManager.on("badge_count",
            onBadgeChangeReceived
        )
    }

    override fun onDestroy() {
        // Removal needs the same listener instance, which is why it is kept in a property.
        SocketManager.socket.off("badge_count", onBadgeChangeReceived)
        super.onDestroy()
    }

    /**
     * Because sticky is true, events posted before registration in onStart are delivered on
     * registration. Handled sticky events are removed so they are not replayed on the next
     * onStart.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onLWEvent(event: EventMessage) {
        // Code 271 carries a CreateGroupModel; its group's feed opens and the list reloads.
        if (event.code == 271) {
            val model = event.data as CreateGroupModel
            // Open group Feed Fragment fpr that group
            openGroupFeedFragment(groupId = model.groupInfoModel._id, createGroupModel = model)
            // Call get group list api
            refreshScreen()
            EventBus.getDefault().removeStickyEvent(event)
        }
        // These codes only reload the list and are handled whatever their fID.
        if (event.code == 318 || event.code == 348 || event.code == 349) {
            // reload groups screen
            EventBus.getDefault().removeStickyEvent(event)
            refreshScreen()
        }

        if (event.code == 350) {
            EventBus.getDefault().removeStickyEvent(event)
            refreshScreen()
        }

        // Only the codes below are limited to events addressed to this fragment's fid.
        val tag = event.fID
        if (tag != fid)
            return

        when (event.code) {
            272 -> {
                // Data that is not a String is ignored.
                val data = event.data
                (data as? String)?.let { groupId ->
                    // Open group Feed Fragment fpr that group
                    openGroupFeedFragment(groupId)
                }
            }
        }
    }


    override fun onStart() {
        super.onStart()
        // Pairs with the unregister in onStop, so EventBus messages are handled only while
        // started.
        EventBus.getDefault().register(this)
    }
    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }
    override fun onSwipe() {
        super.onSwipe()
        // A swipe reload shows the loader, unlike the socket-driven refresh.
        refreshScreen()
    }
    override fun onDetach() {
        super.onDetach()
        Log.e("listrefresh", "onDetach called")
    }
}
