/*
 * Lists the contacts found on the service with one button that sends friend requests to all of
 * them, and goes to the home screen when there is nothing left to show. setUpListeners subscribes
 * to the view model's lwContacts. Each response is parsed into combinedList, and updateUi collects
 * the distinct user ids into userIDSet, labels the button and binds a FriendsAdapter. While the
 * fragment is started, bus events of type 31 remove ids from that set, so both the label and the
 * later bulk request use what remains. Tapping the button sends one "requested" bulk relationship
 * for every id still in the set, and the screen opens home once addContact emits.
 */
package com.miretra.android.flow.signup.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.miretra.android.base.LWBaseDialogFragment as LWBaseFragment
import com.miretra.android.R
import com.miretra.android.analytics.core.EntryPoint
import com.miretra.android.analytics.core.events.friends.AddFriendEvent
import com.miretra.android.appdata.dto.request.SaveBulkRelationship
import com.miretra.android.appdata.dto.response.ActionOnRelationshipModel
import com.miretra.android.appdata.dto.response.ContactResponse
import com.miretra.android.appdata.view.friendship.HeaderModel
import com.miretra.android.databinding.AddFriendFragmentBinding
import com.miretra.android.flow.home.ui.HomeNewActivity
import com.miretra.android.presentation.contacts.viewmodel.ContactsViewModel
import com.miretra.android.presentation.friends.adapter.FriendsAdapter

import events.bus.model.BusEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe

class AddFriendFragment : LWBaseFragment<ContactsViewModel, AddFriendFragmentBinding>(),
    View.OnClickListener {

    /**
     * Rows returned by parseResponse; only rows whose groupData is non-null count as users.
     */
    private var combinedList: List<HeaderModel<ContactResponse.Result.MiretraUsers.Data, String>> = arrayListOf()
    private lateinit var adapter: FriendsAdapter
    private var totalUserCount = 0
    /**
     * Distinct user ids, shared by the label, the bus handler and the bulk request; lateinit until
     * the first response reaches updateUi, which onClick checks before reading it.
     */
    private lateinit var userIDSet: HashSet<String>
    private var isBulkOperation: Boolean = false
    /**
     * Null responses are dropped, so only a real response can move the screen to updateUi or home.
     */
    val observer: Observer<ContactResponse?> = Observer {
        it?.let {
            handleResponse(it)
        }
    }

    /**
     * Builds a new set on every call, so ids repeated across rows count once: rows with ids a, a,
     * b give 2.
     */
    private fun getGroupListCount(): Int {
        userIDSet = HashSet()
        combinedList.forEach {
            if (it.groupData != null) {
                userIDSet.add(it.groupData.userId)
            }
        }
        return userIDSet.size
    }

    /**
     * A missing result and a list that parses to nothing both leave for home.
     */
    private fun handleResponse(response: ContactResponse) {
        response.result?.let {
            combinedList = getViewModel().parseResponse(it)
            if (combinedList.isNotEmpty())
                updateUi()
            else {
                openHomeView()
            }
        } ?: openHomeView()
    }

    private fun openHomeView() {
        startActivity(Intent(activity, HomeNewActivity::class.java))
        // Finishing the host activity keeps the signup screens off the back stack once home is
        // open.
        activity?.finish()
    }

    /**
     * Removing an id that is not in the set changes nothing. The remaining size picks the label: 3
     * gives "ADD ALL 3 FRIENDS", 1 gives "ADD 1 FRIEND", and 0 leaves for home.
     */
    private fun updateTotalUserCount(userId: String) {
        userIDSet.remove(userId)
        totalUserCount = userIDSet.size
        if (totalUserCount > 1) {
            requireView().findViewById<TextView>(R.id.tv_add_friend_button).text =
                "ADD ALL $totalUserCount FRIENDS"
        } else if (totalUserCount == 1) {
            requireView().findViewById<TextView>(R.id.tv_add_friend_button).text =
                "ADD $totalUserCount FRIEND"
        } else {
            openHomeView()
        }
    }

    private fun updateUi() {
        totalUserCount = getGroupListCount()
        // Unlike updateTotalUserCount, a count of 0 here only relabels the button: rows that all
        // lack groupData show "ADD 0 FRIEND".
        if (totalUserCount > 1) {
            requireView().findViewById<TextView>(R.id.tv_add_friend_button).text =
                "ADD ALL $totalUserCount FRIENDS"
        } else {
            requireView().findViewById<TextView>(R.id.tv_add_friend_button).text =
                "ADD $totalUserCount FRIEND"
        }

        adapter = FriendsAdapter(combinedList)
        binding.rvFriends.adapter = adapter
        adapter.notifyDataSetChanged()
        val bottomGradient = requireView().findViewById<View>(R.id.bottom_gradient)
        // Posting waits for the list to lay out its rows, so the scroll ranges reflect them; the
        // gradient is hidden when every row fits.
        binding.rvFriends.post {
            if (!isRecyclerScrollable()) {
                bottomGradient.visibility = View.GONE
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding =
            DataBindingUtil.inflate<AddFriendFragmentBinding>(inflater, R.layout.add_friend_fragment, container, false)
        setup(activity!!, ContactsViewModel::class.java, binding)
        return binding.root
    }

    override fun init() {
        setLoader(requireView().findViewById<ConstraintLayout>(R.id.cl_root))
        setToolBar(requireView().findViewById(R.id.toolbar), "Add Friends")
        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

        binding.rvFriends.apply {
            setLayoutManager(layoutManager)
        }
    }

    /**
     * True when the content extends past the view's width or height.
     */
    fun isRecyclerScrollable(): Boolean {
        return binding.rvFriends.computeHorizontalScrollRange() > binding.rvFriends.width || binding.rvFriends.computeVerticalScrollRange() > binding.rvFriends.height
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_add_friend_button -> {
                // nothing to send until the list has been loaded
                if (::userIDSet.isInitialized) {
                    // Copies the current ids into a list so the request carries exactly the users
                    // still shown.
                    val list = arrayListOf<String>()
                    userIDSet.forEach {
                        list.add(it)
                    }
                    val data = SaveBulkRelationship("requested", list)

                    AddFriendEvent(0, EntryPoint.SIGNUP, AddFriendEvent.Mode.ALL).send()
                    // Set to true before the request is sent.
                    isBulkOperation = true
                    setLoader(requireView().findViewById<ConstraintLayout>(R.id.cl_root))
                    getViewModel().addBulkContact(data)
                    // The observer is attached after the request starts, and any emission of
                    // addContact opens home.
                    addObserver(
                        getViewModel().addContact,
                        addLongWalkUser
                    )
                }
            }
            R.id.tv_next -> {
                openHomeView()
            }
        }
    }

    /**
     * Ignores the payload, so a null or failed result navigates the same way as a successful one.
     */
    private val addLongWalkUser = Observer<ActionOnRelationshipModel?> {
        openHomeView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLWEvent(busEvent: BusEvent) {
        val type = busEvent.type
        val data = busEvent.data
        when (type) {
            // a user was removed from the list; data holds that user's id
            31 -> {
                // Other payload types are ignored.
                if (data != null && data is String) {
                    updateTotalUserCount(data)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // register with the event bus
        EventBus.getDefault().p(this)
    }

    override fun onStop() {
        super.onStop()
        // unregister from the event bus
        EventBus.getDefault().s(this)
    }

    override fun setUpListeners() {
        addObserver(getViewModel().lwContacts, observer)
        // Both buttons route to onClick, which tells them apart by view id.
        requireView().findViewById<TextView>(R.id.tv_add_friend_button).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_next).setOnClickListener(this)
    }
}
