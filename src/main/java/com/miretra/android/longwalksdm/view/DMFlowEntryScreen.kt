/*
 * Hosts the direct-message entry flow: it starts loading conversations when its view is created
 * and swaps in the recent conversation list when a sticky event asks for it. onViewCreated runs
 * init, which creates the session and loader and starts a load. onStart then registers with
 * EventBus and onStop unregisters, so events arrive only while the screen is started. Because
 * onViewCreated comes before onStart, the lateinit loader is set before any 4001 event can reach
 * it. Code 4006 with list data replaces the container content with the list, passing along three
 * string arguments.
 */
package com.miretra.android.longwalksdm.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.chat2.ConversationSession
import com.miretra.android.longwalksdm.view.dm_conversations_list.RecentConversationListFragment
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment
import app.chat.conversations.ConversationLoader
import app.databinding2.BaseContainerBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import resources.R
import app.dispatch.DebugLog
import app.dispatch.EventMessage

class DMFlowEntryScreen : LWMasterDialogFragment() {
    private lateinit var binding: BaseContainerBinding
    private val TAG = DMFlowEntryScreen::class.java.simpleName
    private lateinit var mConversationListManager: ConversationLoader
    private lateinit var chatSession: ConversationSession

    private fun init() {
        chatSession = ConversationSession()
        mConversationListManager = ConversationLoader()
        mConversationListManager.loadConversations()
    }

    /**
     * Only the type of data is checked: any List, even an empty one, opens the list, and its
     * elements are never read. Any other value, including null, does nothing.
     */
    private fun openConversationList(data: Any?) {
        if(data is List<*>) {
            // Get parent fragment arguments from DMFlowEntryScreen
            val parentArgs: Bundle? = arguments
            // Any argument missing from this screen's arguments is forwarded as a null string
            // under the same key.
            val navigatedFrom = parentArgs?.getString("arg_navigated_from")
            val userId = parentArgs?.getString("otherUserId")
            val profile = parentArgs?.getString("profile")

            val fragment: Fragment = RecentConversationListFragment()
            val bundle = Bundle().apply {
                putString("arg_navigated_from", navigatedFrom)
                putString("otherUserId", userId)
                putString("profile", profile)
            }
            fragment.arguments = bundle

            // Replace the current fragment with the conversation list inside overlay
            val activity = requireActivity()
            replaceFragment(activity, R.id.fragment_container, fragment, addToBackStack = false)
        }
    }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_dm_flow_entry, container, false
        )
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Paired with unregister in onStop. Because the subscriber is sticky, the latest sticky
        // EventMessage is delivered again on each register; the list's sticky 1145 replaces the
        // 4006 that opened it, so a restart keeps the list.
        EventBus.getDefault().register(this)
    }
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onLWEvent(eventMessage: EventMessage) {
        // Any code other than 4001 and 4006 is ignored.
        when (eventMessage.code) {
            // Chat socket connected: reload the conversations
            4001 -> {
                DebugLog.logDebug(TAG, "<<<<<<<< comet chat socket connected")
                mConversationListManager.loadConversations()
            }
            4006 -> {
                openConversationList(eventMessage.data)
            }
        }
    }
    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }
}
