/*
 * Dialog fragment that lists pending invites from its view model and sends an OpenScreenEvent once
 * the data has loaded and the fragment is resumed. init starts the fetch and attaches the adapter,
 * onViewCreated adds the observer, and the observer fills the adapter and records the invite
 * count. isApiLoaded and isOpenScreenEventFired coordinate the observer with onResume, so the
 * event is not missed when data arrives before resume. Between onStart and onStop the fragment
 * listens on EventBus for a sticky event with code 187, which opens a share sheet.
 */
package com.miretra.android.flow.friendship

import analytics.Screen
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.AppUtils
import app.common.setSafeClickListener
import app.dispatch.EventMessage
import app.feed4.ContactsInviteAdapter
import com.miretra.android.appdata.dto.activity.InvitedNonUsersResponse
import com.miretra.android.base.LWBaseDialogFragment
import app.databinding3.PendingInviteListBinding
import events.OpenScreenEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PendingInvitesFragment : LWBaseDialogFragment<NewUpdateViewModel, PendingInviteListBinding>() {
    /**
     * Starts with an empty list, which the observer replaces.
     */
    private var adapter: ContactsInviteAdapter = ContactsInviteAdapter(FID,ArrayList())
    private var pendingInvitesCount: Int? = null
    private var fromScreen = ""
    private var isApiLoaded = false
    /**
     * Stops the observer from sending the event a second time once it has been sent.
     */
    private var isOpenScreenEventFired = false

    override fun init() {
        viewModel.getInvitedNlwUsers()
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = adapter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstance: Bundle?): View {
        binding = PendingInviteListBinding.inflate(inflater)
        setup(NewUpdateViewModel::class.java, binding)

        return binding.root
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onLWEvent(event: EventMessage) {
        if (187 == event.code) {
            // Removing the sticky event stops it from being delivered again the next time the
            // fragment registers.
            EventBus.getDefault().removeStickyEvent(event)
            val shareData =
                event.data as Pair<String, String>
            activity?.let {
                AppUtils.openShareSheet(
                    it,
                    shareData.second,
                    shareData.first
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // After the first load, every later resume sends the event again with the last recorded
        // count.
        if (isApiLoaded) {
            OpenScreenEvent(pendingInvitesCount, fromScreen).send()
            isOpenScreenEventFired = true
        }
    }

    override fun onStart() {
        super.onStart()
        // Because the subscriber is sticky, registering here also delivers a code 187 event that
        // was posted while the fragment was stopped.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstance: Bundle?) {
        super.onViewCreated(view, savedInstance)
        addObserver(viewModel.invitedNlwUsersLiveData, pendingInvitesObserver)
        // A missing argument leaves fromScreen as an empty string for the event.
        fromScreen = arguments?.getString("arg_from_screen") ?: ""

        binding.stateBase.setBackgroundIcon(requireContext().getDrawable(com.miretra.android.R.drawable.toolbar_back_arrow_icon))
        binding.stateBase.backgroundView.setSafeClickListener {
            activity?.onBackPressed()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getScreenName(): Screen {
        return Screen.PENDING_INVITES
    }

    private val pendingInvitesObserver =
        Observer<InvitedNonUsersResponse?> { data ->
            data?.let {
                isApiLoaded = true
                pendingInvitesCount = it.invitedNonUsers?.data?.size
                // This covers data arriving while the fragment is already resumed; data that
                // arrives earlier is reported from onResume.
                if (!isOpenScreenEventFired && isResumed) {
                    OpenScreenEvent(pendingInvitesCount, fromScreen).send()
                    isOpenScreenEventFired = true
                }
                adapter.setData(it.invitedNonUsers?.data)
                // The whole list is redrawn on each update.
                adapter.notifyDataSetChanged()
            }
        }
}
