/*
 * Lists the group prompt templates GroupFeedVM loads. On a tap it shows FillPathFragmentNew as a
 * dialog for that template in this group, tracks the pick when analytics data was given, and posts
 * code 280 under its FID. Taps arrive as sticky EventMessages on the greenrobot bus while the
 * sheet is started. groupId comes from the arguments in onCreate and is required.
 */
package com.miretra.android.flow.group.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.GroupShareMorePromptSelectedEvent
import app.databinding3.CoordinatorListBinding4
import app.dispatch.EventBus as EventDispatcher
import app.dispatch.EventMessage
import app.group.adapters.PromptAdapter
import app.groups.analytics.GroupData
import com.miretra.android.R
import com.miretra.android.base.LWBaseDialogFragment
import com.miretra.android.flow.group.model.GroupPromptResponse
import com.miretra.android.flow.group.vm.GroupFeedVM
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment
import com.miretra.android.lwcore.model.BlankGeneralModel
import com.miretra.android.lwcore.ui.fillpath.FillPathFragmentNew
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * "Share more" tab of the group widget sheet (LWBaseBottomSheet): lists the group prompt templates;
 * tapping one opens the fill-path screen to answer it for this group, and closes the sheet.
 */
class PromptBS : LWBaseDialogFragment<GroupFeedVM, CoordinatorListBinding4>() {

    private lateinit var groupId: String
    private var groupData: GroupData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        groupId = (arguments?.getString("arg_group_id") ?: throw RuntimeException("Group id is required"))
        // Absent data only skips the prompt-selected event below.
        arguments?.getString("group_event_data")?.let {
            groupData = GroupData.parse(it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: CoordinatorListBinding4 =
            DataBindingUtil.inflate(inflater, R.layout.group_prompt_bottom_sheet, container, false)
        setup(requireActivity(), GroupFeedVM::class.java, binding)
        return binding.root
    }

    override fun init() {
        binding.listView.layoutManager = LinearLayoutManager(requireContext())
        viewModel.groupPromptLiveData.observe(this@PromptBS, promptObserver)
        viewModel.getGroupPrompts()
    }

    /**
     * Each response swaps in a new adapter over its list, carrying FID so taps are tagged for this
     * sheet.
     */
    private val promptObserver = Observer<GroupPromptResponse> {
        binding.listView.adapter = PromptAdapter(FID, it.list)
    }

    /**
     * PromptAdapter posts code 201 with the tapped prompt's template, tagged with this sheet's FID.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onLWEvent(message: EventMessage) {
        // Other sheets' events and other codes share this handler and are ignored.
        if (message.fID != FID || message.code != 201) return
        // Cleared so the same tap is not replayed when the sheet registers again.
        EventBus.getDefault().removeStickyEvent(message)
        val template = message.data as BlankGeneralModel
        val fillPathFragment = FillPathFragmentNew()
        // The fill-path screen gets the template, no second value, this sheet's FID, the group id
        // and the group-prompt flag.
        fillPathFragment.arguments = FillPathFragmentNew.createArguments(
            template, null, FID, groupId = groupId, isGroupPrompt = true
        )
        // Shown through the activity, so the dialog is not a child of this sheet.
        LWMasterDialogFragment.showFragmentAsDialog(requireActivity(), fillPathFragment)
        groupData?.let {
            // The event carries a copy of the group data with the prompt's title and id filled in.
            GroupShareMorePromptSelectedEvent(it.copy(promptTitle = template.title, contentId = template.id)).track()
        }
        EventDispatcher.postSticky(280, FID)
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }
}
