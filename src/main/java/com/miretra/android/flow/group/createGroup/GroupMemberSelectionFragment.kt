/*
 * Provides the people-picking step of group creation on top of GeneralSelectContactFragment,
 * supplying the header layout and model, the CTA text and a CreateGroupVM set up with the host
 * activity. Selections, deselections, search-bar focus, searches with no result and invite-link
 * choices are tracked as analytics events, most of them tagged with whether READ_CONTACTS is
 * granted. onCreate copies the invite-view and origin flags from the arguments. Both send paths
 * call initializeCreateData and then open enterGroupNameFragment with those origin flags. onResume
 * can schedule moveToIntroScreen, which finishes this screen and opens the conversation container
 * once a group creation response is held.
 */
package com.miretra.android.flow.group.createGroup

import analytics.RelationshipType
import analytics.ShareType
import android.Manifest
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import app.binding.hasPermission
import app.binding.openContainer
import app.common.setSafeClickListener
import app.groups.analytics.CreateGroupSearchNoResult
import app.groups.analytics.CreateGroupUserDeselected
import app.groups.analytics.CreateGroupUserSelectedEvent
import app.groups.analytics.GroupEnableContactsClickedEvent
import app.groups.analytics.GroupInviteLinkClickedEvent
import app.groups.analytics.GroupSearchBarEvent
import app.dispatch.EventMessage
import analytics.event.ContactSearchOpenedEvent
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.ContactModel
import com.miretra.android.flow.conversations.model.GroupCreationResponse
import com.miretra.android.flow.conversations.model.GroupSelectContactHeaderModel
import com.miretra.android.flow.group.vm.CreateGroupVM
import com.miretra.android.reusables.ui.GeneralSelectContactFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GroupMemberSelectionFragment : GeneralSelectContactFragment<CreateGroupVM>() {
    override fun getHeaderLayoutId() = R.layout.group_contact_selection_header
    /**
     * Origin flags read from the arguments in onCreate and forwarded unchanged to the group-name
     * step by both send methods.
     */
    var argIsNewGroupCreatedFromSelectiveSharing = false
    var argIsNewGroupCreatedFromGroupList = false
    private val CREATE_GROUP = "create group"
    /**
     * Checked in onResume. While it is true, each resume schedules moveToIntroScreen.
     */
    private var isSentForSMS = false
    private var groupCreationResponse: GroupCreationResponse? = null

    /**
     * Does nothing while groupCreationResponse is null. Otherwise it calls finish() and then opens
     * conversation_container with the response's group id and a flag to show the
     * start-conversation prompt. The group and category names come from this fragment's arguments
     * and are null when absent.
     */
    private fun moveToIntroScreen() {
        groupCreationResponse?.let {
            finish()
            val bundle = Bundle().apply {
                putString("group_id", it.groupId)
                putString("group_name", arguments?.getString("group_name"))
                putString("category_name", arguments?.getString("category_name"))
                putBoolean("isNeedToShowStartConvo", true)

            }
            openContainer(activity, "conversation_container", bundle)
        }
    }

    private fun sendCreateGroupUserDeSelectedEvent(source: String) {
        try {
            // The READ_CONTACTS permission status is sent as the contacts-enabled field.
            val isEnableContact =
                hasPermission(Manifest.permission.READ_CONTACTS, context)
            // Only "friend", "local" and "miretra" are mapped; any other source, including an
            // unexpected one, is reported as FRIEND.
            val relationshipType: String = when (source) {
                "friend" -> RelationshipType.FRIEND.value
                "local" -> RelationshipType.NEW_USER.value
                "miretra" -> RelationshipType.NON_FRIEND.value
                else -> RelationshipType.FRIEND.value
            }

            CreateGroupUserDeselected(
                isEnableContact,
                relationshipType
            ).track()
        } catch (e: Exception) {
            e.printStackTrace()

        }
    }

    private fun sendCreateGroupUserSelectedEvent(source: String) {
        try {
            val isEnableContact =
                hasPermission(Manifest.permission.READ_CONTACTS, context)
            // Uses the same source-to-relationship mapping as the deselect event. For example, a
            // contact whose type is "local" is tracked as NEW_USER.
            val relationshipType: String = when (source) {
                "friend" -> RelationshipType.FRIEND.value
                "local" -> RelationshipType.NEW_USER.value
                "miretra" -> RelationshipType.NON_FRIEND.value
                else -> RelationshipType.FRIEND.value
            }

            CreateGroupUserSelectedEvent(
                isEnableContact,
                relationshipType
            ).track()
        } catch (e: Exception) {
            e.printStackTrace()

        }

    }

    private fun sendGroupInviteLinkClickedEvent(): Unit {
        try {
            // Counts the contacts selected in the view model at call time. onLWEvent calls this
            // after send(true) has already run.
            val convoMembersCount = viewModel.selectedContactList.size

            GroupInviteLinkClickedEvent(
                hasPermission(
                    Manifest.permission.READ_CONTACTS,
                    context
                ),
                convoMembersCount.toString(),
                CREATE_GROUP
            ).track()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun sendGroupSearchBarClickedEvent(): Unit {
        try {
            GroupSearchBarEvent(
                hasPermission(
                    Manifest.permission.READ_CONTACTS,
                    context
                )
            ).track()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun contactSearched(): Unit {
        // Missing arguments, or no arguments bundle at all, become empty strings in the event
        // rather than null.
        val groupName = arguments?.getString("group_name") ?: ""
        val convoName = arguments?.getString("category_name") ?: ""
        ContactSearchOpenedEvent(
            groupName,
            convoName,
            ShareType.CONVERSATION,
            hasPermission(
                Manifest.permission.READ_CONTACTS,
                context
            )
        ).track()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getBoolean returns false for a missing key and the elvis operator covers null arguments,
        // so every flag defaults to false. The invite-view flag is stored on the view model, not
        // on the fragment.
        viewModel.isNeedShowInviteView = arguments?.getBoolean("showInviteView") ?: false
        argIsNewGroupCreatedFromSelectiveSharing =
            arguments?.getBoolean("argIsNewGroupCreatedFromSelectiveSharing") ?: false
        argIsNewGroupCreatedFromGroupList =
            arguments?.getBoolean("argIsNewGroupCreatedFromGroupList") ?: false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onLWEvent(event: EventMessage) {
        // The base handler runs first for every event code. The branches below only add work after
        // it.
        super.onLWEvent(event)
        val data = event.data
        when (event.code) {
            // invite by link chosen
            274 -> {
                // Moves to the group-name step with isFromInviteToLink set to true, then tracks
                // the invite link with the selection count as it stands after send.
                send(true)
                sendGroupInviteLinkClickedEvent()
            }
            // enable contacts button clicked
            35 -> {
                val groupListResponse = viewModel.groupListLiveData.value
                // Falls back to 0 when the live data has no value or no list. For example, 3
                // selected contacts and a 5-item list are tracked as "3" and "5".
                val groupmemberCount = groupListResponse?.list?.size ?: 0
                GroupEnableContactsClickedEvent(
                    viewModel.selectedContactList.size.toString(),
                    groupmemberCount.toString()
                ).track()
            }

            else -> {

            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (isSentForSMS) {
            // The no-argument Handler posts to the current thread's looper, which in onResume is
            // the main thread, so moveToIntroScreen runs there after 500 ms.
            Handler().postDelayed({ moveToIntroScreen() }, 500L)
        }
    }

    override fun getHeaderDataBindingModel(): Any = GroupSelectContactHeaderModel(
            "Select People"
        )

    override fun getCtaText(): String = getString(R.string.next)

    override fun onUserAdd(itemData: ContactModel) {
        // The contact's type string is the source that decides the relationship type in the event.
        sendCreateGroupUserSelectedEvent(itemData.type)
    }

    override fun onUserRemoved(itemData: ContactModel) {
        sendCreateGroupUserDeSelectedEvent(itemData.type)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Delegates to the activity's back handling. If the activity is null, the tap does
        // nothing.
        requireView().findViewById<ImageView>(R.id.toolbar_icon).setSafeClickListener {
            activity?.onBackPressed()
        }
        setSearchViewListener()
    }


    /**
     * CTA path. Unlike send(Boolean), it starts from an empty Bundle rather than
     * EnterGroupNameFragment.createArguments and forwards only the two origin flags.
     */
    override fun send(): Unit {
        viewModel.initializeCreateData()
        val bundleGoToEnterGroupName = Bundle()
        bundleGoToEnterGroupName.putBoolean(
            "argIsNewGroupCreatedFromSelectiveSharing",
            argIsNewGroupCreatedFromSelectiveSharing
        )
        bundleGoToEnterGroupName.putBoolean(
            "argIsNewGroupCreatedFromGroupList",
            argIsNewGroupCreatedFromGroupList
        )
        openContainer(activity, "enterGroupNameFragment", bundleGoToEnterGroupName)
    }

    override fun sendGroupSearchNoResultEvent(query: String): Unit {
        // The base handling runs before the create-group event, which carries the raw query text.
        super.sendGroupSearchNoResultEvent(query)
        try {
            CreateGroupSearchNoResult(
                hasPermission(
                    Manifest.permission.READ_CONTACTS,
                    context
                ),
                query,
            ).track()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun setUpViewModel(): Unit {
        // activity!! throws if the fragment is not attached when the view model is set up.
        setUpViewModel(activity!!, CreateGroupVM::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun send(isFromInviteToLink: Boolean) {
        viewModel.initializeCreateData()
        // createArguments supplies the invite-link setting, and the origin flags are added to that
        // same bundle so both reach enterGroupNameFragment.
        val bundleGoToEnterGroupName = EnterGroupNameFragment.createArguments(isFromInviteToLink)
        bundleGoToEnterGroupName.putBoolean(
            "argIsNewGroupCreatedFromSelectiveSharing",
            argIsNewGroupCreatedFromSelectiveSharing
        )
        bundleGoToEnterGroupName.putBoolean(
            "argIsNewGroupCreatedFromGroupList",
            argIsNewGroupCreatedFromGroupList
        )
        openContainer(activity, "enterGroupNameFragment", bundleGoToEnterGroupName)
    }

    private fun setSearchViewListener() {
        val searchView = requireView().findViewById<SearchView>(R.id.et_group_name_create_group)
        // Only gaining focus is reported, so every return of focus to the search field sends
        // another search-bar event. Losing focus sends nothing.
        searchView.setOnQueryTextFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    sendGroupSearchBarClickedEvent()
                }
            }

        })
    }
}
