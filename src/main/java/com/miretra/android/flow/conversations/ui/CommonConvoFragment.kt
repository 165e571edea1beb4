/*
 * Routes group-related event-bus messages to navigation and group join or decline actions for a
 * dialog fragment. Sticky events arrive on the main thread while the fragment is started, between
 * registration in onStart and unregistration in onStop. Each handled event code turns a payload
 * into a Bundle and opens a container. Join and decline requests go through the view model, and
 * their LiveData results feed one shared observer. That observer reads lastActionGroupID, set only
 * on the join path, to decide whether to open the group's conversation screen.
 */
package com.miretra.android.flow.conversations.ui

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import android.os.Bundle
import app.binding.openContainerWithDefaults
import app.binding.sendLetterContainer as openLetterContainer
import app.dispatch.EventMessage
import com.miretra.android.R
import com.miretra.android.base.LWBaseDialogFragment
import com.miretra.android.data.firebase.FirebaseSources
import com.miretra.android.flow.conversations.model.HeaderDataItem
import com.miretra.android.flow.conversations.vm.PacksLibraryVM
import com.miretra.android.lwcommonui.model.CommonDialogModel
import com.miretra.android.lwcommonui.view.CommonDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Generic over the view model and binding so subclasses can reuse the event routing with their own
 * layout, provided the view model is a PacksLibraryVM.
 */
open class CommonConvoFragment<VM : PacksLibraryVM, DB : ViewDataBinding> :
    LWBaseDialogFragment<VM, DB>() {

    /**
     * Group ID of the join awaiting a result; the observer consumes and clears it, so each join
     * navigates at most once.
     */
    private var lastActionGroupID: String? = null

    /**
     * Because the subscription is sticky, the most recent posted EventMessage is delivered again
     * on registration, including one posted while this fragment was stopped.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    open fun onLWEvent(event: EventMessage) {
        val payload = event.data
        // Event codes other than 169, 167, 158 and 166 fall through and are ignored.
        when (event.code) {
            // Open the group's conversation with the start-conversation prompt
            169 -> {
                // The cast is a precondition that the payload is a HeaderDataItem and smart-casts
                // it for the rest of the branch; any other payload type throws ClassCastException.
                payload as HeaderDataItem
                val bundle = Bundle()
                bundle.putString("group_id", payload.groupId)
                bundle.putString("group_name", payload.subSection?.title)
                bundle.putBoolean("isNeedToShowStartConvo", true)
                openContainerWithDefaults(
                    activity,
                    "conversation_container", bundle
                )
            }
            // Open a group: letters sections use the letter container, others the conversation container
            167 -> {
                payload as HeaderDataItem
                // After this equality check succeeds, section is known to be non-null, so the
                // arguments below read section.id and section.title without a safe call.
                if (payload.section?.type == "letters") {
                    openLetterContainer(
                        payload.groupId,
                        "received",
                        false,
                        payload.subSection?.title ?: "",
                        payload.section.id ?: "",
                        payload.section.title ?: "",
                        payload.subSection?.id ?: "",
                        payload.organiserId
                    )
                } else {
                    val bundle = Bundle()
                    bundle.putString("group_id", payload.groupId)
                    bundle.putString("group_name", payload.subSection?.title)
                    bundle.putString("conversation_type", payload.section?.type)
                    openContainerWithDefaults(
                        activity,
                        "conversation_container", bundle
                    )
                }
                // Runs after either container is opened, so the group's activity count is reset on
                // both the letters and the conversation path.
                FirebaseSources.resetGroupActivityCount(payload.groupId)
            }
            // Join or decline a group invitation
            158 -> {
                // The triple holds the group ID, whether to join (true) or decline (false), and
                // the group name.
                onJoinOrDeclineGroupJoin(payload as Triple<String, Boolean, String>)
            }
            // Show the join dialog for a group invitation, with the organiser's profile
            166 -> {
                payload as HeaderDataItem
                val bundle = Bundle()
                bundle.putString("group_id", payload.groupId)
                bundle.putString("subsection_id", payload.subSection?.id)
                bundle.putString("section_id", payload.section?.id)
                val userProfile =
                    payload.members.firstOrNull { member -> member.userId == payload.organiserId }
                bundle.putParcelable("userProfile", userProfile?.profile)
                bundle.putString("group_join_message", payload.inviteText)
                bundle.putBoolean("show_join_dialog", true)
                openContainerWithDefaults(activity, " conversation", bundle)
            }
        }
    }

    /**
     * Starts the loader and saves the group name, then joins at once or first asks the user to
     * confirm a decline.
     */
    fun onJoinOrDeclineGroupJoin(message: Triple<String, Boolean, String>) {
        setLoader()
        viewModel.groupName = message.third
        if (message.second) {
            lastActionGroupID = message.first
            addObserver(
                viewModel.groupActionJoinOrDecline(message.first, "join"),
                groupActionJoinOrDeclineObserver
            )
        } else {
            // The decline path never sets lastActionGroupID, so a decline result opens a screen
            // only if an earlier join ID has not yet been consumed.
            val commonModel = CommonDialogModel(
                null,
                getString(R.string.are_you_sure),
                getString(R.string.decline_group_request),
                getString(R.string.yes_i_am_not_joining),
                getString(R.string.cancel)
            )
            val dialogBox = CommonDialog.newInstance(commonModel)
            dialogBox.show(childFragmentManager, "dialog")
            // Only a confirmed decline sends the request; cancelling just dismisses the dialog.
            dialogBox.setHandlerListener {
                addObserver(
                    viewModel.groupActionJoinOrDecline(
                        message.first, "decline"
                    ), groupActionJoinOrDeclineObserver
                )
                dialogBox.dismiss()
            }
            dialogBox.setCancelListener {
                dialogBox.dismiss()
            }
        }
    }

    private val groupActionJoinOrDeclineObserver = Observer<Unit> { _ ->
        lastActionGroupID?.let { movieToGroupInfoScreen(it) }
        lastActionGroupID = null
    }

    private fun movieToGroupInfoScreen(it: String) {
        val bundle = Bundle()
        bundle.putString("group_id", it)
        bundle.putString("group_name", viewModel.groupName)
        // An empty category name is always passed.
        bundle.putString("category_name", "")
        bundle.putBoolean("isNeedToShowStartConvo", true)
        openContainerWithDefaults(
            activity,
            "conversation_container", bundle
        )
    }

    override fun onStart() {
        super.onStart()
        // Registration here is paired with unregistration in onStop, so events are handled only
        // while the fragment is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun init() {
    }

    override fun setUpObservers() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
