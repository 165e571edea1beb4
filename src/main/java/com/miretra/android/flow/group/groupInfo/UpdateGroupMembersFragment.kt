/*
 * Lets a user add people to an existing group. The group info and id arrive as fragment arguments,
 * and existing members and already-invited contacts are hidden from the selection list. The chosen
 * contacts are then sent as one update request. When the update result arrives, the invite link is
 * shared if any phone contacts were picked, and the screen goes back. Selecting, removing and
 * searching in the list each send an analytics event built from the same argument lookups, and
 * onCreate must succeed before onViewCreated or send, since both read the lateinit group fields.
 */
package com.miretra.android.flow.group.groupInfo

import analytics.RelationshipType
import analytics.ShareType
import android.Manifest
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.R
import com.miretra.android.appdata.dto.request.group.InvitedNLWGroup
import com.miretra.android.appdata.dto.request.group.UpdateGroupRequest
import com.miretra.android.appdata.dto.response.ContactModel
import com.miretra.android.appdata.dto.response.group.GroupInfoResponse
import com.miretra.android.flow.conversations.model.GroupCreationResponse
import com.miretra.android.flow.conversations.model.GroupSelectContactHeaderModel
import com.miretra.android.flow.group.vm.CreateGroupVM
import com.miretra.android.reusables.model.LocalContactModel
import com.miretra.android.reusables.ui.GeneralSelectContactFragment
import analytics.event.ContactRemovedEvent
import analytics.event.ContactSearchOpenedEvent
import analytics.event.ContactSelectedEvent
import app.groups.analytics.GroupData
import app.analytics2.GroupMemberJoinedEvent
import kotlinx.coroutines.delay
import app.binding.AppUtils
import app.binding.hasPermission
import app.binding.isDailyJalnoRaNewRenderEnabled as isDailyClubPostNewRenderEnabled
import app.binding.openContainerWithDefaults
import app.binding.replaceUserNameHash
import app.binding.toJsonString
import app.common.setSafeClickListener

class UpdateGroupMembersFragment : GeneralSelectContactFragment<CreateGroupVM>() {

    override fun getHeaderLayoutId(): Int =
        R.layout.group_contact_selection_header

    override fun getHeaderDataBindingModel(): Any {
        return GroupSelectContactHeaderModel("Select People")
    }

    override fun setUpViewModel() {
        setup(this, CreateGroupVM::class.java)
    }

    override fun getCtaText(): String {
        return getString(R.string.next)
    }

    private var groupCreationResponse: GroupCreationResponse? = null
    private lateinit var groupId: String
    private var isSentForSMS = false
    /**
     * Parsed from ARG_GROUP_INFO in onCreate; supplies the existing members, the invited contacts
     * and the invite text and link.
     */
    private lateinit var groupInfoModel: GroupInfoResponse

    /**
     * Both ARG_GROUP_INFO and ARG_GROUP_ID are required; missing arguments, a missing id or JSON
     * that parses to null all throw a RuntimeException, so the fragment never runs with the
     * lateinit fields unset.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val argValue = arguments
        if (argValue != null) {
            var arg = argValue.getString(ARG_GROUP_INFO)
            if (arg != null) {
                // The TypeToken gives Gson the full target type, and the nullable target lets the
                // elvis branch catch a null parse result.
                val token = object : TypeToken<GroupInfoResponse?>() {}.type
                groupInfoModel = Gson().fromJson(arg, token) ?: kotlin.run {
                    throw RuntimeException(
                        "GroupInfo object is required"
                    )
                }
                arg = argValue.getString(ARG_GROUP_ID)
                groupId = arg ?: kotlin.run {
                    throw RuntimeException(
                        "GroupInfo object is required"
                    )
                }
                // Returning here skips the final throw, which is reached only when the arguments
                // or the group-info string are absent.
                return
            }
        }
        throw RuntimeException("GroupInfo object is required")
    }

    /**
     * Does nothing while groupCreationResponse is null; otherwise it closes this screen and opens
     * the conversation container for that group, passing on the group and category names from this
     * fragment's own arguments.
     */
    private fun moveToIntroScreen() {
        groupCreationResponse?.let { groupInfo ->
            finish()
            val bundle = Bundle()
            bundle.putString("group_id",groupInfo.groupId)
            bundle.putString("group_name",arguments?.getString("group_name"))
            bundle.putString("category_name",arguments?.getString("category_name"))
            bundle.putBoolean("isNeedToShowStartConvo",true)
            activity.openContainerWithDefaults(
                "conversation_container",
                bundle
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Handler() binds to the current thread's looper, the main thread in onResume, so
        // navigation runs there 500 ms after resuming.
        if (isSentForSMS) {
            Handler().postDelayed({
                moveToIntroScreen()
            }, 500)
        }
    }

    private fun sendMemberJoinedEvent(lwIds: List<String>?) {
        try {
            // memberCount is null for a null list, and the takeIf below also skips an empty list,
            // so zero ids send no event.
            val memberCount =lwIds?.size
            lwIds?.takeIf { it.isNotEmpty() }?.let {
                // A single event carries the counts. For three ids, one event is sent, with
                // memberCount and newMemberCount equal to 3.
                val groupData = GroupData(groupId, memberCount = memberCount, newMemberCount = memberCount)
                GroupMemberJoinedEvent(groupData = groupData).track()
            }
        } catch (ex: Exception) {
            // Tracking failures are only logged and never rethrown, so an analytics error does not
            // interrupt the send flow.
            Log.e(this::class.java.simpleName, ex.localizedMessage ?: "")
        }
    }

    companion object {
        const val ARG_GROUP_INFO = "argGroupInfo"
        const val ARG_GROUP_ID = "groupId"
        const val ARG_GROUP_NAME = "groupName"

        /**
         * Builds the bundle that onCreate expects, with the group info serialised to JSON under
         * ARG_GROUP_INFO and read back with Gson. The showLocalContacts flag is not read in this
         * class.
         */
        fun createArguments(
            groupId:String,
            groupName: String,
            groupInfoModel: GroupInfoResponse
        ): Bundle {
            val bundle = Bundle()
            bundle.putString(ARG_GROUP_ID, groupId)
            bundle.putString(ARG_GROUP_NAME, groupName)
            bundle.putBoolean("showLocalContacts", true)
            bundle.putString(ARG_GROUP_INFO, groupInfoModel.toJsonString())
            return bundle
        }
    }

    /**
     * The message is the invite text, a space, then the link; when the new-render flag is on, the
     * text first goes through replaceUserNameHash. For text "Join us" and link L the flag-off
     * result is "Join us L".
     */
    private fun shareGroupLink() {

        val inviteLink = groupInfoModel.invite.inviteLink
        val text = groupInfoModel.invite.inviteText

        val message: String = if (isDailyClubPostNewRenderEnabled())
            text.replaceUserNameHash() + " " + inviteLink
        else
            text + " " + inviteLink
        AppUtils.shareTextChooser(requireActivity(), message)
    }

    /**
     * The ready pair holds app user ids first and local contacts second; the ids become members
     * and each local contact's number becomes an InvitedNLWGroup.
     */
    override fun send() {
        viewModel.initializeCreateData()
        addObserver(viewModel.readyToHit, object : Observer<Pair<Array<String>, Array<LocalContactModel>>> {
            override fun onChanged(contactBundle: Pair<Array<String>, Array<LocalContactModel>>) {
                // Handle only the first emission
                viewModel.readyToHit.removeObserver(this)
                val listLocalContacts = contactBundle?.second?.map {
                    InvitedNLWGroup(it.number)
                }
                val listLWContacts = contactBundle?.first?.toList()
                val updateGroup = UpdateGroupRequest(
                    members = listLWContacts,
                    invitedNLW = listLocalContacts,
                    groupId = groupId
                )
                // Runs when the update request's result is emitted.
                addObserver(viewModel.updateGroup(updateGroup)) {
                    // launchWhenStarted holds the block until the fragment is at least STARTED, so
                    // the share chooser and back navigation do not fire while it is stopped.
                    lifecycleScope.launchWhenStarted {
                        if (listLocalContacts != null) {
                            if (listLocalContacts.isNotEmpty()) {
                                shareGroupLink()
                            }
                        }
                        delay(1)
                        // Back navigation happens whether or not a share was opened.
                        activity?.onBackPressed()
                    }
                }
                // The member-joined event is sent right after the request is issued, without
                // waiting for the update result.
                sendMemberJoinedEvent(listLWContacts)
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val ivBack = requireView().findViewById<ImageView>(R.id.toolbar_icon)
        ivBack.setSafeClickListener {
            activity?.onBackPressed()
        }

        val viewModel = viewModel
        // Existing members are excluded by user id and invited contacts as given, so neither shows
        // in the selection list; this reads the groupInfoModel set in onCreate.
        val listOfLwIds = groupInfoModel.members.map { it.user.userId }
        viewModel.listOfLWUserNotToBeShown = listOfLwIds.toMutableList()
        viewModel.listOfNLWUserNotToBeShown = groupInfoModel.invitedNLW.toMutableList()
    }

    override fun onUserAdd(itemData: ContactModel) {
        // The group name is taken from "group_name" first, then ARG_GROUP_NAME, then an empty
        // string; createArguments writes only ARG_GROUP_NAME.
        val groupName = this.arguments?.getString("group_name") ?: this.arguments?.getString(ARG_GROUP_NAME) ?: ""
        val categoryName = this.arguments?.getString("category_name") ?: ""
        val shareType = ShareType.CONVERSATION
        val contactPermission = hasPermission(Manifest.permission.READ_CONTACTS, this.context)
        // "local" maps to NEW_USER and "miretra" to NON_FRIEND. Any other type counts as FRIEND.
        val relationshipType = if (itemData.type.equals("local")) RelationshipType.NEW_USER else
            if (itemData.type.equals("miretra")) RelationshipType.NON_FRIEND else RelationshipType.FRIEND
        ContactSelectedEvent(
            groupName,
            categoryName,
            shareType,
            contactPermission,
            relationshipType
        ).track()
    }

    override fun onUserRemoved(itemData: ContactModel) {
        // Uses the same argument lookups and type-to-relationship mapping as onUserAdd, tracked as
        // a removal.
        val groupName = this.arguments?.getString("group_name") ?: this.arguments?.getString(ARG_GROUP_NAME) ?: ""
        val categoryName = this.arguments?.getString("category_name") ?: ""
        val shareType = ShareType.CONVERSATION
        val contactPermission = hasPermission(Manifest.permission.READ_CONTACTS, this.context)
        val relationshipType = if (itemData.type.equals("local")) RelationshipType.NEW_USER else
            if (itemData.type.equals("miretra")) RelationshipType.NON_FRIEND else RelationshipType.FRIEND
        ContactRemovedEvent(
            groupName,
            categoryName,
            shareType,
            contactPermission,
            relationshipType
        ).track()
    }

    override fun contactSearched() {
        // Uses the same lookups as onUserAdd, but the search event carries no relationship type.
        val groupName = this.arguments?.getString("group_name") ?: this.arguments?.getString(ARG_GROUP_NAME) ?: ""
        val categoryName = this.arguments?.getString("category_name") ?: ""
        val shareType = ShareType.CONVERSATION
        val contactPermission = hasPermission(Manifest.permission.READ_CONTACTS, this.context)
        ContactSearchOpenedEvent(
            groupName,
            categoryName,
            shareType,
            contactPermission
        ).track()
    }

}
