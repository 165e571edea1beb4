/*
 * Lets the user pick contacts to add to a conversation group, submits them through
 * AddGroupParticipantsVM and, when needed, texts an invite link to phone-book contacts. A tap on
 * the call-to-action runs send(), which waits for viewModel.readyToHit and passes the resulting
 * member ids and local contacts to addParticipants. When the request's LiveData emits, analytics
 * are tracked, then either an SMS invite with a short dynamic link goes out or the screen closes.
 * The lateinit fields and isGroupLetterType are set in onCreate from the arguments that
 * newInstance builds, so they must exist before any send. isGroupLetterType switches the invite
 * text, analytics and navigation for the "letters" group type.
 */
package com.miretra.android.flow.conversations.ui

import analytics.AnalyticsTracker
import analytics.RelationshipType
import analytics.ShareType
import analytics.event.ContactRemovedEvent
import analytics.event.ContactSearchOpenedEvent
import analytics.event.ContactSelectedEvent
import analytics.event.MemberAddedEvent
import android.Manifest
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import androidx.lifecycle.Observer
import app.analytics.invite.ClubFriendInvited
import app.analytics.invite.ClubFriendInvited.InviteType
import app.analytics.invite.ClubFriendInvited.ShareVia
import app.analytics.invite.NavigationSource
import app.binding.AppUtils
import app.binding.DynamicLinkParams
import app.binding.ReminderAction
import app.binding.UtmSource as UtmCampaign
import app.binding.UtmMedium
import app.binding.hasPermission
import app.binding.toSnakeCase
import com.miretra.android.R
import com.miretra.android.appdata.dto.request.conversation.AddRemoveUserGroupRequest
import com.miretra.android.appdata.dto.response.ContactModel
import app.binding.getStringFromResource as getString
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.flow.conversations.model.ConversationSelectContactHeaderModel
import com.miretra.android.flow.conversations.vm.AddGroupParticipantsVM
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment
import com.miretra.android.lwcore.model.HeaderData
import com.miretra.android.reusables.model.LocalContactModel
import com.miretra.android.reusables.ui.GeneralSelectContactFragment

/**
 * A simple [Fragment] subclass.
 */
class AddGroupParticipantsFragment : GeneralSelectContactFragment<AddGroupParticipantsVM>() {
    /**
     * Bundle keys for the arguments; the section ids and "showLocalContacts" keys are written as
     * literals in newInstance and onCreate instead.
     */
    companion object {
        private const val GROUP_ID = "groupID"
        private const val GROUP_ACTION = "groupAction"
        private const val GROUP_NAME = "groupName"
        private const val HEADER_DATA = "headerData"
        private const val IS_NEED_TO_SEND_SMS = "isNeedToSendSms"
        private const val GROUP_TYPE = "groupType"

        /**
         * Builds the arguments bundle for this fragment.
         */
        fun newInstance(
                groupId: String,
                groupName: String,
                groupAction: String = "add",
                headerData: HeaderData,
                sectionID: String,
                subSectionID: String,
                isNeedToSendSms: Boolean,
                groupType: String = ""
        ): Bundle {
            // Returns only the arguments Bundle, not a fragment, so the caller must attach it.
            // showLocalContacts is always true, and the default groupType "" means not the letters
            // type.
            return Bundle().apply {
                putString(GROUP_ID, groupId)
                putString(GROUP_ACTION, groupAction)
                putString("section_id", sectionID)
                putString("subsection_id", subSectionID)
                putString(GROUP_NAME, groupName)
                putParcelable(HEADER_DATA, headerData)
                putBoolean(IS_NEED_TO_SEND_SMS, isNeedToSendSms)
                putString(GROUP_TYPE, groupType)
                putBoolean("showLocalContacts", true)
            }
        }
    }

    override fun getHeaderLayoutId() = R.layout.conversation_contact_selection_header

    override fun setUpViewModel() {
        setup(this, AddGroupParticipantsVM::class.java)
    }

    /**
     * Group name and type come straight from the arguments, so either may be null if the key was
     * never put.
     */
    override fun getHeaderDataBindingModel(): Any {
        return ConversationSelectContactHeaderModel(arguments?.getString(GROUP_NAME),
                arguments?.getString(GROUP_TYPE),
                getString(R.string.conversation_contact_help_text))
    }


    /**
     * Filled in onCreate; if arguments is null they stay unset and the read of groupType in
     * onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var groupId: String
    private lateinit var groupAction: String
    private lateinit var groupName: String
    /**
     * When null, every header-based analytics event is skipped, and the deep link falls back to
     * empty pack and category names.
     */
    private var headerData: HeaderData? = null
    private lateinit var sectionID: String
    private lateinit var subSectionID: String
    private lateinit var groupType: String


    override fun getCtaText(): String {
        return getString(R.string.next)
    }

    /**
     * Does nothing with no contact selected. The observer is added before intitializeCreateData so
     * the result it triggers is caught, and it removes itself on first change so one tap yields
     * one request.
     */
    override fun send() {
        if (viewModel.selectedContactList.size > 0) {
            addObserver(viewModel.readyToHit, object : Observer<Pair<Array<String>, Array<LocalContactModel>>> {
                override fun onChanged(data: Pair<Array<String>, Array<LocalContactModel>>) {
                    viewModel.readyToHit.removeObserver(this)
                    addParticipants(data!!.component1(), data.component2())
                }
            })
            viewModel.intitializeCreateData()
        }
    }

    /**
     * members holds ids for the group request; localContacts are phone-book entries that may also
     * get an SMS below.
     */
    fun addParticipants(members: Array<String>, localContacts: Array<LocalContactModel>) {
        val data = viewModel.addParticipants(AddRemoveUserGroupRequest(groupId, groupAction, members, localContacts))
        addObserver(data, object : Observer<Unit> {
            override fun onChanged(it: Unit) {
                // count adds the header's invited and joined counts, while joinedCount and
                // promptFilledCount come from the arrays: 3 members and 2 local contacts give
                // joinedCount 3 and promptFilledCount 2.
                headerData?.apply {
                    MemberAddedEvent(subSectionTitle,
                            sectionTitle,
                            count = invited + joined,
                            joinedCount = members.size,
                            yetToJoinCount = 0,
                            promptFilledCount = localContacts.size).track()
                }
                // For letter groups the count covers both arrays, so 3 members plus 2 local
                // contacts report 5.
                if(isGroupLetterType){
                    val map = hashMapOf<String, Any?>()
                    map.put("name", headerData?.subSectionTitle)
                    map.put("count", members.size + localContacts.size)
                    AnalyticsTracker.trackEvent("Letter Shared", map)
                }
                // Removed after the first result so a later emission does not repeat analytics or
                // navigation.
                data.removeObserver(this)
                // An SMS goes out only when the flag is set and there is at least one local
                // contact; in every other case the screen moves on at once.
                if (isNeedToSendSms) {

                    if (localContacts.isNotEmpty()) {
                        inviteFromContactListViaFirebaseLink(localContacts)
                        return
                    } else {
                        moveToNextScreen()
                    }
                } else {
                    moveToNextScreen()
                }
            }
        })
    }

    /**
     * Letter groups pop back to the PackDetailFragment tag; others just finish. Nothing happens
     * for letters if the activity is gone.
     */
    private fun moveToNextScreen() {
        if (isGroupLetterType) {
            activity?.let { LWMasterDialogFragment.popToFragmentTag(it, PackDetailFragment::class.java.simpleName) }
        } else {
            finish()
        }
    }

    /**
     * The loader is shown because the short-link request below is asynchronous. Numbers are
     * comma-joined, so "111" and "222" become "111,222" as the SMS recipient list.
     */
    private fun inviteFromContactListViaFirebaseLink(selectedLocalContacts: Array<LocalContactModel>) {
        setLoader()
        val phoneList = TextUtils.join(",", selectedLocalContacts.map { it.number })
        // Letter groups name the current user from AppPrefs; other groups name the group.
        val inviteMessagePrefix =
                if (isGroupLetterType)
                getString(R.string.letter_invite_msg, AppPrefs.getString("USER_FNAME"))
            else
                getString(R.string.invite_group_msg, groupName)
        val inviterName = AppUtils.getUserFullName()
        // subSectionID is passed as the pack id, and missing header data gives empty pack and
        // category names and a null onboarding key.
        val deepLink: Uri = AppUtils.buildConversationUri(
                conversationGroupId = groupId,
            organiserName = inviterName,
                packId = subSectionID,
                packName = headerData?.subSectionTitle ?: "",
                categoryName = headerData?.sectionTitle ?: "",
                onlyEmail = false,
                onBoardingKey = headerData?.onboardingKey,
                navigated_from = NavigationSource.CONVERSATION.value,
            isContactOnLW = true,
            type = InviteType.contacts,
            letter = isGroupLetterType)
        val deepLinkHandler = deepLinkHandlingUsecase
        // UTM values are the snake-cased invite campaign, path medium, join action and the group
        // name.
        val dynamicLink = deepLinkHandler.buildDynamicLink(
                deepLink,
                metaImageUrl = "https://firebasestorage.googleapis.com/v0/b/sample-app-test/o/Icons_3.0%2FAppLogo-NPSDrawer.png?alt=media&token=FIREBASE_STORAGE_TOKEN",
                utmParams = DynamicLinkParams(
                        UtmCampaign.CONVO_INVITE.value.toSnakeCase(),
                        UtmMedium.PATH,
                        ReminderAction.JOIN,
                        groupName
                )
        )

        // On success the SMS body is the prefix, a space and the short link. Tracking and sending
        // happen only while an activity is attached.
        deepLinkHandlingUsecase.requestShortLink(dynamicLink, {
            val smsInviteMessage = "$inviteMessagePrefix ${it.shortLink}"
            activity?.let {
                ClubFriendInvited(
                    fromScreen = NavigationSource.CONVERSATION,
                    via = ShareVia.MESSAGES,
                    type = InviteType.contacts
                ).track()
                AppUtils.sendSms(it, smsInviteMessage, phoneList)
            }
            // Moving on is delayed by 1000 ms and skipped if the fragment is no longer added, so
            // navigation never runs on a detached fragment.
            Handler().postDelayed({
                if (isAdded) moveToNextScreen()
            }, 1000L)

        }, {
            // If the short link fails, no SMS is sent and the screen simply moves on.
            moveToNextScreen()

        })

    }

    /**
     * True only when groupType is exactly "letters", set in onCreate.
     */
    private var isGroupLetterType: Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog style is set in onCreate, before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.dialog_theme)
        arguments?.let {
            // Missing group id, group name, section id or subsection id throws RuntimeException;
            // groupAction and groupType fall back to "".
            groupId = it.getString(GROUP_ID) ?: throw RuntimeException("Group id is required argument to add new user")
            groupName = it.getString(GROUP_NAME) ?: throw RuntimeException("Group name is required argument to add new user")
            groupAction = it.getString(GROUP_ACTION) ?: ""
            headerData = (it.getParcelable(HEADER_DATA) as HeaderData?)
            sectionID = it.getString("section_id") ?: throw RuntimeException("Section id is required argument to add new user")
            subSectionID = it.getString("subsection_id") ?: throw RuntimeException("Sub Section id is required argument to add new user")
            groupType = it.getString(GROUP_TYPE)?:""
        }
        // Case-sensitive comparison, so "Letters" is not treated as a letter group.
        isGroupLetterType = groupType == "letters"

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The event also records whether READ_CONTACTS is granted at the moment of selection.
     */
    override fun onUserAdd(itemData: ContactModel) {
        headerData?.apply {
            // The type "local" maps to NEW_USER, "miretra" to NON_FRIEND, and any other value to
            // FRIEND. Nothing is tracked without header data.
            ContactSelectedEvent(
                subSectionTitle,
                sectionTitle,
                ShareType.CONVERSATION,
                hasPermission(
                    Manifest.permission.READ_CONTACTS,
                    this@AddGroupParticipantsFragment.context
                ),
                when (itemData.type) {
                    "local" -> RelationshipType.NEW_USER
                    "miretra" -> RelationshipType.NON_FRIEND
                    else -> {
                        RelationshipType.FRIEND
                    }
                }
            ).track()
        }
    }

    /**
     * Uses the same type-to-relationship mapping as onUserAdd, so add and remove events stay
     * comparable.
     */
    override fun onUserRemoved(itemData: ContactModel) {
        headerData?.apply {
            ContactRemovedEvent(
                subSectionTitle,
                sectionTitle,
                ShareType.CONVERSATION,
                hasPermission(
                    Manifest.permission.READ_CONTACTS,
                    this@AddGroupParticipantsFragment.context
                ),
                when (itemData.type) {
                    "local" -> RelationshipType.NEW_USER
                    "miretra" -> RelationshipType.NON_FRIEND
                    else -> {
                        RelationshipType.FRIEND
                    }
                }
            ).track()
        }
    }

    /**
     * Like the selection events but with no relationship type, and it is skipped when headerData
     * is null.
     */
    override fun contactSearched() {
        headerData?.apply {
            ContactSearchOpenedEvent(
                subSectionTitle,
                sectionTitle,
                ShareType.CONVERSATION,
                hasPermission(
                    Manifest.permission.READ_CONTACTS,
                    this@AddGroupParticipantsFragment.context
                )
            ).track()
        }
    }


}
