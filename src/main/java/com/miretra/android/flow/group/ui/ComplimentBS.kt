/*
 * Shows the compliments GroupFeedVM loads for the group id in the arguments and turns a tap into a
 * share. The tap arrives as a sticky EventMessage on the greenrobot bus, which this sheet listens
 * to only between onStart and onStop. The handler tracks the pick, asks the view model to post the
 * compliment, then posts code 280 under its FID. Both init and the handler rely on groupId, which
 * is set in onCreate.
 */
package com.miretra.android.flow.group.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding3.CoordinatorListBinding
import app.dispatch.EventBus as EventDispatcher
import app.dispatch.EventMessage
import app.group.adapters.ComplimentAdapter
import app.groups.analytics.GroupComplimentSelectedEvent
import app.groups.analytics.GroupComplimentSharedEvent
import app.groups.analytics.GroupData
import com.miretra.android.R
import com.miretra.android.base.LWBaseDialogFragment
import com.miretra.android.flow.group.model.Compliment
import com.miretra.android.flow.group.model.PostComplimentRequest
import com.miretra.android.flow.group.vm.GroupFeedVM
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Compliment tab of the group widget sheet (LWBaseBottomSheet): lists compliments for the group
 * given in the arguments; tapping one shares it to the group and closes the sheet.
 */
class ComplimentBS : LWBaseDialogFragment<GroupFeedVM, CoordinatorListBinding>() {

    private lateinit var groupId: String
    private var groupData: GroupData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a group id the sheet fails as it is created.
        groupId = (arguments?.getString("arg_group_id") ?: throw RuntimeException("Group id is required"))
        // Optional; when absent, the selected event reports a total count of 0.
        arguments?.getString("group_event_data")?.let {
            groupData = GroupData.parse(it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: CoordinatorListBinding =
            DataBindingUtil.inflate(inflater, R.layout.group_compliment_bottom_sheet, container, false)
        setup(requireActivity(), GroupFeedVM::class.java, binding)
        return binding.root
    }

    override fun init() {
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        viewModel.complimentList.observe(this@ComplimentBS, complimentListObserver)
        viewModel.getCompliments(groupId)
    }

    /**
     * Each emitted list replaces the adapter; FID goes with it so its taps come back tagged for
     * this sheet.
     */
    private val complimentListObserver = Observer<List<Compliment>> {
        binding.list.adapter = ComplimentAdapter(FID, it)
    }

    /**
     * ComplimentAdapter posts code 279 with the tapped compliment, tagged with this sheet's FID.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onLWEvent(message: EventMessage) {
        // Every sticky EventMessage reaches this handler, so events of other sheets or codes are
        // dropped here.
        if (message.fID != FID || message.code != 279) return
        // Cleared first so a later register, after onStop and onStart, does not replay the same
        // tap.
        EventBus.getDefault().removeStickyEvent(message)
        val compliment = message.data as Compliment
        GroupComplimentSelectedEvent(groupId, groupData?.totalCount ?: 0, compliment.complimentId).track()
        viewModel.postCompliment(
            PostComplimentRequest(PostComplimentRequest.ComplimentData(compliment.complimentId), groupId)
        )
        EventDispatcher.postSticky(280, FID)
        GroupComplimentSharedEvent(groupId, compliment.content, compliment.complimentId).track()
    }

    override fun onStart() {
        super.onStart()
        // Registering delivers any sticky tap posted while the sheet was stopped.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }
}
