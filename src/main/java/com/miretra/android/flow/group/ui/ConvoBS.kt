/*
 * Lists the conversation packs GroupFeedVM loads. On a tap it opens a container screen for the
 * pack with this sheet's group id, then posts code 280 under its FID. The tap comes back as a
 * sticky EventMessage on the greenrobot bus and is handled only while the sheet is started. The
 * list view is looked up by id in the inflated view rather than through the binding.
 */
package com.miretra.android.flow.group.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.openContainerWithDefaults
import app.databinding3.ConversationBinding
import app.dispatch.EventBus as EventDispatcher
import app.dispatch.EventMessage
import app.group.adapters.ConvoAdapter
import com.miretra.android.R
import com.miretra.android.base.LWBaseDialogFragment
import com.miretra.android.flow.group.model.ConvoResponse
import com.miretra.android.flow.group.vm.GroupFeedVM
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Conversation tab of the group widget sheet (LWBaseBottomSheet): lists the conversation packs;
 * tapping one opens that pack's detail to start it inside this group, and closes the sheet.
 */
class ConvoBS : LWBaseDialogFragment<GroupFeedVM, ConversationBinding>() {

    private lateinit var groupId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Required; a missing id makes creation fail before the handler could need it.
        groupId = (arguments?.getString("arg_group_id") ?: throw RuntimeException("Group id is required"))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: ConversationBinding =
            DataBindingUtil.inflate(inflater, R.layout.group_convo_bottom_sheet, container, false)
        setup(requireActivity(), GroupFeedVM::class.java, binding)
        return binding.root
    }

    override fun init() {
        requireView().findViewById<RecyclerView>(R.id.convo_rv).layoutManager = LinearLayoutManager(requireContext())
        viewModel.groupConvoList.observe(this@ConvoBS, convoObserver)
        viewModel.getConvo()
    }

    /**
     * Each response replaces the adapter with one built from its list, tagged with FID.
     */
    private val convoObserver = Observer<ConvoResponse> {
        requireView().findViewById<RecyclerView>(R.id.convo_rv).adapter = ConvoAdapter(FID, it.list)
    }

    /**
     * ConvoAdapter posts code 292 with the tapped pack, tagged with this sheet's FID. PackDetailFragment
     * starts the conversation in the group named by argGroupId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onLWEvent(message: EventMessage) {
        // Drops events posted for other sheets or with other codes.
        if (message.fID != FID || message.code != 292) return
        // Removed so a re-register after onStop does not open the pack twice.
        EventBus.getDefault().removeStickyEvent(message)
        val pack = message.data as ConvoResponse.ConvoItem
        val bundle = Bundle()
        // The pack id and the group id travel as the screen's arguments under these keys.
        bundle.putString("subsection_id", pack.id)
        bundle.putString("argGroupId", groupId)
        activity.openContainerWithDefaults(" conversation", bundle)
        // Posted after the screen is opened, under this sheet's FID.
        EventDispatcher.postSticky(280, FID)
    }

    override fun onStart() {
        super.onStart()
        // Sticky taps posted while stopped arrive here on registering.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }
}
