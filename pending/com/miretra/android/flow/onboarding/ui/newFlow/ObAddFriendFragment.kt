/*
 * Shows the onboarding list of suggested friends, lets the user select some and sends one bulk
 * friend request before moving to ObAddContactFragment. Changes to friend-type cards only make the
 * view model rebuild the combined list, which then fills the adapter, header count and button
 * label. Row toggles arrive as EventBus events with code 240 while the fragment is started. The
 * bottom button requests every suggested id or just the selected ones, and navigation follows the
 * response.
 */
package com.miretra.android.flow.onboarding.ui.newFlow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.events.bus.BusEvent
import com.miretra.android.base.LWBaseDialogFragment as LWBaseFragment
import com.miretra.android.R
import com.miretra.android.ViewIds
import com.miretra.android.appdata.dto.requestDto.BulkFriendRequestDto
import com.miretra.android.appdata.dto.response.ActionOnRelationshipModel
import com.miretra.android.appdata.dto.response.SearchedUserData
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment as LWMasterFragment
import com.miretra.android.data.model.home.FriendTypeCard
import com.miretra.android.databinding.OnboardingAddFriendBinding
import com.miretra.android.flow.onboarding.ui.adapter.ObAddFriendAdapter
import com.miretra.android.flow.onboarding.ui.viewmodel.OnBoardingContactViewModel
import com.miretra.android.utils.setClickListener
import com.miretra.android.utils.toArrayList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ObAddFriendFragment : LWBaseFragment<OnBoardingContactViewModel, OnboardingAddFriendBinding>() {

    private lateinit var obAddFriendAdapter: ObAddFriendAdapter
    private var suggestedFriendList = listOf<SearchedUserData>()
    private var requestedFriendList = ArrayList<SearchedUserData>()
    /**
     * True while nothing is selected: it starts true, turns false on the first selection and turns
     * true again when the last selection is removed, so it always matches requestedFriendList
     * being empty.
     */
    private var addAllFriendFlag = true
    /**
     * Ignores the cards it is given; any change only asks the view model to rebuild the combined
     * list, which then reaches observerCombinedList.
     */
    private var suggestedFriendObserver = object : Observer<List<FriendTypeCard>> {
        override fun onChanged(t: List<FriendTypeCard>?) {
            viewModel.refreshCombinedList()
        }
    }
    private val observerCombinedList = object : Observer<ArrayList<SearchedUserData>> {
        override fun onChanged(list: ArrayList<SearchedUserData>) {
            suggestedFriendList = list
            // Header count example: a list of 1 gives "You have 1 friend here!", while a list of 3
            // gives "You have 3 friends here!".
            view!!.findViewById<TextView>(ViewIds.tv_header).text =
                (if (suggestedFriendList.size == 1) "You have 1 friend here!" else "You have ${suggestedFriendList.size} friends here!")
            setBottomCtaText()
            obAddFriendAdapter.updateList(list)
            obAddFriendAdapter.notifyDataSetChanged()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View
        val obj: OnboardingAddFriendBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.onboarding_new_add_friend,
            container,
            false
        )
        // The binding must be stored before setup, which reads it back through binding.
        setBinding(obj)
        val activity = activity
        setup(activity!!, OnBoardingContactViewModel::class.java, binding)
        view = binding.root
        return view
    }

    /**
     * Swaps R.id.container to ObAddContactFragment with an empty tag; activity!! throws if the
     * fragment is detached.
     */
    private fun openNextView() {
        LWMasterFragment.replaceFragment(
            activity!!,
            R.id.container,
            ObAddContactFragment(),
            ""
        )
    }


    /**
     * The label follows the selection: "ADD ALL FRIENDS" with no selection, and the continue
     * string once one or more users are selected.
     */
    private fun setBottomCtaText() {
        val message: String
        if (requestedFriendList.isEmpty()) {
            message = "ADD ALL FRIENDS"
        } else {
            message = getString(R.string.continue_btn)
        }
        view!!.findViewById<TextView>(ViewIds.tv_proceed).text = message
    }

    override fun popBackStack(): Boolean {
        return true
    }

    /**
     * Runs on the main thread only while registered between onStart and onStop; events posted
     * while stopped are not received here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLWEvent(busEvent: BusEvent) {
        val code = busEvent.code
        val data = busEvent.data
        // event code 240 carries a SearchedUserData whose selection was toggled
        if (code == 240 && data != null && data is SearchedUserData) {
            // Toggles by equality of SearchedUserData, so a second event for the same user removes
            // it and the list never holds duplicates.
            if (requestedFriendList.contains(data)) {
                requestedFriendList.remove(data)
                addAllFriendFlag = requestedFriendList.isEmpty()
            } else {
                addAllFriendFlag = false
                requestedFriendList.add(data)
            }
            setBottomCtaText()
        }
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun setUpListeners() {
        // With the add-all flag set, the ids of every suggested user are sent; otherwise only the
        // selected ids are sent. Example: with 4 suggested and 2 selected, only those 2 ids are
        // sent.
        view!!.findViewById<TextView>(ViewIds.tv_proceed).setClickListener {
            if (addAllFriendFlag) {
                val list = suggestedFriendList.map { it.id }
                hitAddFriendApi(list.toArrayList())
            } else {
                if (requestedFriendList.isNotEmpty()) {
                    val list = requestedFriendList.map { it.id }
                    hitAddFriendApi(list.toArrayList())
                } else {
                    openNextView()
                }
            }
        }
        view!!.findViewById<TextView>(ViewIds.tv_skip).setClickListener {
            openNextView()
        }
    }

    /**
     * Shows the loader, wraps the ids in BulkFriendRequestDto with the "requested" status and
     * observes the view model call; any response moves on, whatever its content.
     */
    fun hitAddFriendApi(friendList: ArrayList<String>) {
        try {
            setLoader()
            val requestApi =
                BulkFriendRequestDto(
                    friendList,
                    "requested"
                )
            addObserver(
                viewModel.bulkAddFriends(
                    requestApi
                ),
                object : Observer<ActionOnRelationshipModel> {

                    override fun onChanged(t: ActionOnRelationshipModel) {
                        openNextView()
                    }
                }
            )
        } catch (e: Exception) {

        }
    }

    /**
     * Registers both observers before creating the adapter with an empty list; rows appear only
     * once the combined list is delivered.
     */
    override fun init() {

        addObserver(
            viewModel.getFriendTypeCards(),
            suggestedFriendObserver
        )
        addObserver(
            viewModel.getCombinedListData(),
            observerCombinedList
        )

        obAddFriendAdapter =
            ObAddFriendAdapter(
                arrayListOf(),
                FID
            );
        binding.rvFriends.layoutManager =
            LinearLayoutManager(
                activity,
                RecyclerView.VERTICAL,
                false
            )
        binding.rvFriends.adapter = obAddFriendAdapter
    }
}
