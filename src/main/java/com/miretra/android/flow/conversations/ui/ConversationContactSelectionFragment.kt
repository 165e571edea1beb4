/*
 * Lets the user pick contacts for a new conversation group. It creates the group through the view
 * model, can text an invite link to phone-book contacts, and then opens the conversation
 * container. Tapping the CTA runs send, which waits for viewModel.readyToHit to emit member IDs
 * and local contacts; createGroup then observes the creation result once and either starts the SMS
 * invite or navigates straight away. The response is kept in groupCreationResponse so
 * moveToIntroScreen can use it after the SMS app returns, which onResume detects through
 * isSentForSMS. An event-bus message with code 308 takes a separate path that creates a group
 * conversation from a group ID.
 */
package com.miretra.android.flow.conversations.ui

import analytics.RelationshipType
import analytics.ShareType
import analytics.event.ContactRemovedEvent
import analytics.event.ContactSearchOpenedEvent
import analytics.event.ContactSelectedEvent
import analytics.event.ConversationGroupCreated
import analytics.event.CreateGroupEvent
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.widget.EditText
import androidx.lifecycle.Observer
import app.analytics.invite.ClubFriendInvited
import app.analytics.invite.NavigationSource
import app.binding.AppUtils
import app.binding.DynamicLinkParams
import app.binding.HomeRefreshNotifier
import app.binding.ReminderAction
import app.binding.UtmMedium
import app.binding.UtmSource
import app.binding.hasPermission
import app.binding.openContainerWithDefaults
import app.binding.toSnakeCase
import app.dispatch.EventMessage
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.ContactModel
import com.miretra.android.flow.conversations.model.ConversationSelectContactHeaderModel
import com.miretra.android.flow.conversations.model.CreateConvoGroupDto
import com.miretra.android.flow.conversations.model.CreateGroupConvoDto
import com.miretra.android.flow.conversations.model.GroupCreationResponse
import com.miretra.android.flow.conversations.vm.ConversationSelectContactVM
import com.miretra.android.reusables.model.LocalContactModel
import com.miretra.android.reusables.ui.GeneralSelectContactFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ConversationContactSelectionFragment : GeneralSelectContactFragment<ConversationSelectContactVM>() {

    /**
     * Set only when a creation result arrives; moveToIntroScreen does nothing while this is null,
     * so it must be stored before any invite or navigation step runs.
     */
    private var groupCreationResponse: GroupCreationResponse? = null
    /**
     * Set to true just before the SMS app is launched so that onResume, on return, moves on to the
     * conversation container; nothing in this class sets it back to false, so each later resume
     * schedules that navigation again.
     */
    private var isSentForSMS = false

    override fun getHeaderLayoutId(): Int = R.layout.conversation_contact_selection_header

    /**
     * Builds an invite text with a short dynamic link and opens the SMS app addressed to every
     * given phone-book number. The steps run in order: join the numbers, format the message with
     * the group name, build the conversation URI from the response IDs, wrap it in a dynamic link
     * with UTM values, then request a short link asynchronously. A missing groupId or subSectionId
     * is passed as an empty string.
     */
    private fun inviteFromContactListViaFirebaseLink(response: GroupCreationResponse,
                                                     localContacts: Array<LocalContactModel>) {
        setLoader()
        // Holds phone numbers, not names, joined by commas; two contacts with numbers 5551 and
        // 5552 give "5551,5552".
        val names =  TextUtils.join(",",localContacts.map {
            it.number
        })
                val message = getString(R.string.invite_group_msg,arguments?.getString("group_name"))
        val uri = AppUtils.buildConversationUri( response.groupId ?: "",
                                         AppUtils.getUserFullName(),
                                         response.subSectionId  ?: "",
                                         arguments?.getString("group_name") ?: "",
                                         arguments?.getString("conversation_type") ?: "",
                                         onlyEmail = false,
                                         isContactOnLW = true,
                                         onBoardingKey = response.onboardingKey,
                                         navigated_from = NavigationSource.CONVERSATION.value,
                                         type = ClubFriendInvited.InviteType.contacts)
        val dynamicLink = deepLinkHandlingUsecase.buildDynamicLink(uri,
                                                                   metaImageUrl = "https://firebasestorage.googleapis.com/v0/b/example-app-test/o/Icons%2FAppLogo.png?alt=media&token=YOUR_STORAGE_TOKEN" , utmParams = DynamicLinkParams(source =  UtmSource.CONVO_INVITE.value.toSnakeCase(),
                                                                                                                                                                                        medium =  UtmMedium.PATH,
                                                                                                                                                                                        campaign =  ReminderAction.JOIN,
                                                                                                                                                                                        content = arguments?.getString("group_name")))

        // On success the short link is appended after one space and the SMS is sent, leaving
        // navigation to onResume; on failure no SMS is sent and the user goes straight to the
        // conversation container.
        deepLinkHandlingUsecase.requestShortLink(dynamicLink,
                                                 { shortDynamicLinkResult ->
                                                     val actualMessage = message + " " + shortDynamicLinkResult.shortLink
                                                     // If the fragment has no activity here, no SMS is
                                                     // sent and isSentForSMS stays false, so this path
                                                     // leads to no navigation.
                                                     activity?.let { act ->
                                                         isSentForSMS = true
                                                         ClubFriendInvited(fromScreen = NavigationSource.CONVERSATION, via = ClubFriendInvited.ShareVia.MESSAGES, type = ClubFriendInvited.InviteType.contacts).track()
                                                         AppUtils.sendSms(act, actualMessage, names)
                                                     }
                                                 },
                                                 {
                                                           moveToIntroScreen()
                                                 })
    }

    override fun setUpViewModel() {
        setup(this, ConversationSelectContactVM::class.java)
    }

    /**
     * Finishes this screen and opens the conversation container for the created group, passing
     * this fragment's group and category names and asking it to show the start-conversation
     * prompt. Does nothing until groupCreationResponse is set.
     */
    private fun moveToIntroScreen(){
        groupCreationResponse?.let { response->
            finish()
            val arg = Bundle().apply {
                putString("group_id", response.groupId)
                putString("group_name", arguments?.getString("group_name"))
                putString("category_name", arguments?.getString("category_name"))
                putBoolean("isNeedToShowStartConvo", true)
            }
            activity.openContainerWithDefaults(
                    "conversation_container",
                    arg
            )
        }
    }

    override fun getCtaText() = getString(R.string.next)

    /**
     * Group name and conversation type come from the arguments and may be null.
     */
    override fun getHeaderDataBindingModel(): Any? {
        return ConversationSelectContactHeaderModel(arguments?.getString("group_name"),arguments?.getString("conversation_type"), helpText =getString(R.string.conversation_contact_help_text))
    }

    override fun contactSearched() {
        ContactSearchOpenedEvent(

                groupName = arguments?.getString("group_name") ?: "",
                categoryName = arguments?.getString("category_name") ?: "",
                type = ShareType.CONVERSATION,
                contactPermission = hasPermission(android.Manifest.permission.READ_CONTACTS, context)

        ).track()
    }


    /**
     * Tracks a creation event, sends the create request and reacts to the first response only.
     * With 2 member IDs and 3 local contacts the events report count 5, friendCount 2,
     * newUserCount 3, and nonFriendCount is always 0. If subsection_id is missing from the
     * arguments, the !! throws before any request is made.
     */
    fun createGroup(wlMembers: Array<String>, localContacts: Array<LocalContactModel>) {
        setLoader()

        CreateGroupEvent(
                groupName = arguments?.getString("group_name") ?: "",
                categoryName = arguments?.getString("category_name") ?: "",
                count = wlMembers.size + localContacts.size,
                friendCount = wlMembers.size,
                nonFriendCount = 0,
                newUserCount = localContacts.size
        ).track()
        val model = CreateConvoGroupDto(
                subSectionId = arguments?.getString("subsection_id")!!,
                name = null,
                members = wlMembers,
                contacts = localContacts
        )
        val result = viewModel.createGroup(model)
        addObserver(result, object : Observer<GroupCreationResponse> {
            override fun onChanged(response: GroupCreationResponse) {
                groupCreationResponse = response
                // Tells home-refresh listeners about the new group through both the EventBus and
                // the broadcaster.
                EventBus.getDefault().post(HomeRefreshNotifier.WeekRefreshEvent())
                HomeRefreshNotifier.broadcaster.sendDaysRefresh()
                ConversationGroupCreated(
                        groupName = arguments?.getString("group_name") ?: "",
                        categoryName = arguments?.getString("category_name") ?: "",
                        count = wlMembers.size + localContacts.size,
                        friendCount = wlMembers.size,
                        nonFriendCount = 0,
                        newUserCount = localContacts.size,
                        packId = arguments?.getString("subsection_id") ?: "",
                        groupID = response?.groupId ?: ""
                ).track()
                // The observer removes itself after the first emission, so later values from
                // result cause no extra refreshes, events or invites.
                result.removeObserver(this)
                // The SMS invite runs only when the base-class flag asks for it and at least one
                // phone-book contact was chosen; otherwise navigation happens at once.
                if(isNeedToSendSms && localContacts.isEmpty().not()){
                    groupCreationResponse?.let {
                        inviteFromContactListViaFirebaseLink(it, localContacts)
                    }
                }else
                    moveToIntroScreen()
            }
        })
    }


    /**
     * When the returnContact argument is true, this sends the first-name field text back to the
     * target fragment with result code 1 and creates no group. Otherwise, with at least one
     * selected contact, it registers a one-shot readyToHit observer and then calls
     * initializeCreateData. With nothing selected it does nothing.
     */
    override fun send() {
        if(arguments?.getBoolean("returnContact", false) == true){
            val returnIntent = Intent()
            returnIntent.putExtra("fName",requireView().findViewById<EditText>(R.id.etFirstName).text.toString())
            targetFragment?.onActivityResult(targetRequestCode, 1, returnIntent)
        }else if (viewModel.selectedContactList.size > 0) {
            addObserver(
                    viewModel.readyToHit, object : Observer<Pair<Array<String>, Array<LocalContactModel>>> {
                        override fun onChanged(pair: Pair<Array<String>, Array<LocalContactModel>>) {
                            viewModel.readyToHit.removeObserver(this)
                            // The first array holds member IDs and the second the phone-book
                            // contacts to invite; both are passed to createGroup as they are.
                            val wlMembers = pair?.first!!
                            createGroup(wlMembers, pair.second)
                        }
                    })
            viewModel.initializeCreateData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Copies the base-class flag into the view model before the contact list is used.
        viewModel.isNeedShowCustomGroupList = isNeedToShowCustomGroupList
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onLWEvent(message: EventMessage) {
        super.onLWEvent(message)
        // The base class handles every message first; only code 308 is handled further here. Its
        // data is read as a group ID string and combined with subsection_id to create a group
        // conversation whose result goes to groupConvoCreateObserver.
        if (308 == message.code) {
            val wlMembers = message.data as String

            val result = viewModel.createGroupConversation(
                    createConvoGroupDto = CreateGroupConvoDto(
                            subSectionId = arguments?.getString("subsection_id")!!,
                            groupId = wlMembers//groupid
                    )
            )
            addObserver(result, groupConvoCreateObserver)
        }
    }

    override fun onUserRemoved(itemData: ContactModel) {
        // "local" maps to NEW_USER and "miretra" to NON_FRIEND. Any other type, including null,
        // counts as FRIEND. onUserAdd uses the same mapping.
        val rele =
                when(itemData.type){
                    "local" -> RelationshipType.NEW_USER
                    "miretra" -> RelationshipType.NON_FRIEND
                    else -> RelationshipType.FRIEND
                }
        ContactRemovedEvent(
                groupName = arguments?.getString("group_name") ?: "",
                categoryName = arguments?.getString("category_name") ?: "",
                screen = ShareType.CONVERSATION,
                contactPermission  = hasPermission(android.Manifest.permission.READ_CONTACTS, context),
                userType = rele
        ).track()
    }


    override fun onUserAdd(itemData: ContactModel) {
        val rele =
                when(itemData.type){
                    "local" -> RelationshipType.NEW_USER
                    "miretra" -> RelationshipType.NON_FRIEND
                    else -> RelationshipType.FRIEND
                }
        ContactSelectedEvent(
                name = arguments?.getString("group_name") ?: "",
                category = arguments?.getString("category_name") ?: "",
                contactPermission = hasPermission(android.Manifest.permission.READ_CONTACTS, context),
                type = ShareType.CONVERSATION,
                userType = rele
        ).track()
    }

    override fun onResume() {
        super.onResume()
        // Navigation waits 500 ms after the fragment resumes, which is normally the return from
        // the SMS app.
        if(isSentForSMS){
            Handler().postDelayed({ moveToIntroScreen() },500)
        }
    }

    /**
     * Unlike moveToIntroScreen, this opens the container with empty group and category names and
     * false as the third argument, and it ignores groupCreationResponse. It never removes itself,
     * so every emission from an observed result finishes the screen and navigates.
     */
    private val groupConvoCreateObserver = Observer<GroupCreationResponse> {
        finish()
        val arg = Bundle().apply {
            putString("group_id", it?.groupId)
            putString("group_name", "")
            putString("category_name", "")
            putBoolean("isNeedToShowStartConvo", true)
        }
        activity.openContainerWithDefaults(
                "conversation_container",
                arg,
                false
        )
    }

}
