/*
 * Backs a conversation's member list: it runs repository calls to add or remove members, leave a
 * group and load group info, and turns a members payload into a flat list of rows with one header.
 * Each repository call sets the loader to loading and registers its subscription in
 * compositeDisposable. On success it pushes the result into LiveData and marks the loader
 * successful; failures go to dispatchOnError. addOrRemoveUser and deleteGroup return a fresh
 * LiveData per call, while getGroupIntro publishes into the shared groupInfoLiveData.
 * parseResponse runs synchronously and uses the two getConUser overloads to map joined users,
 * invited users and local contacts.
 */
package com.miretra.android.flow.conversations.vm

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.binding.ContactCategory
import app.binding.addDisposable
import app.binding.logMessage
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.dto.request.conversation.AddRemoveUserGroupRequest
import com.miretra.android.appdata.dto.request.conversation.LeaveOrDeleteGroupRequest
import com.miretra.android.appdata.dto.response.conversation.ConUser
import com.miretra.android.appdata.dto.response.conversation.ConversationUserList
import com.miretra.android.appdata.dto.response.conversation.MiretraUserModel
import com.miretra.android.appdata.view.friendship.HeaderModel
import com.miretra.android.base.LWBaseViewModel
import com.miretra.android.lwcore.model.ContactsModel
import com.miretra.android.lwcore.model.UserProfileModel
import com.miretra.android.repository.ConversationRepo
import com.miretra.android.reusables.model.LocalContactModel
import org.koin.core.component.inject

class ConUserListViewModel : LWBaseViewModel() {
    private val conversationRepo: ConversationRepo by inject()
    /**
     * Backing holder for group info; only getGroupIntro writes it, and callers read it through the
     * read-only groupInfoLiveData.
     */
    private val mutableGroupInfoData = MutableLiveData<ConversationUserList>()

    val groupInfoLiveData: LiveData<ConversationUserList>
        get() = mutableGroupInfoData

    fun addOrRemoveUser(addRemoveUserGroupRequest: AddRemoveUserGroupRequest): LiveData<Unit> {
        // A new LiveData per call, so each caller observes only its own request's result; on
        // failure nothing is emitted here and only dispatchOnError runs.
        val observableGroupIntro = MutableLiveData<Unit>()
        setLoaderStatusLoading()
        addDisposable(
            compositeDisposable,
            conversationRepo
                .addOrRemoveConUser(addRemoveUserGroupRequest)
                .subscribe(
                    {
                        // setValue must run on the main thread, so the repository stream has to
                        // deliver its result there.
                        observableGroupIntro.setValue(it)
                        setLoaderStatusSuccess()
                    },
                    ::dispatchOnError
                )
        )

        return observableGroupIntro
    }

    fun deleteGroup(groupId: String): LiveData<Unit> {
        // Deleting sends a leave request for the group id; the outcome arrives only in this
        // per-call LiveData.
        val observableGroupIntro = MutableLiveData<Unit>()
        setLoaderStatusLoading()
        addDisposable(
            compositeDisposable,
            conversationRepo
                .leaveConversation(LeaveOrDeleteGroupRequest(groupId))
                .subscribe(
                    {
                        observableGroupIntro.setValue(it)
                        setLoaderStatusSuccess()
                    },
                    ::dispatchOnError
                )
        )

        return observableGroupIntro
    }

    fun getGroupIntro(groupId: String) {

        setLoaderStatusLoading()
        addDisposable(
            compositeDisposable,
            conversationRepo
                .getGroupInfo(groupId)
                .subscribe(
                    {
                        // Overwrites the shared group info, so observers of groupInfoLiveData
                        // always see the most recently loaded group.
                        mutableGroupInfoData.setValue(it)
                        setLoaderStatusSuccess()
                    },
                    ::dispatchOnError
                )
        )
    }

    /**
     * Joined members come first with no header, then, only if invitations exist, one "Yet to Join"
     * header followed by one row per invitation. For example, two joined users and one invite give
     * four rows: user, user, header, invite. If both lists are null or empty, the result is empty.
     */
    @SuppressLint("CheckResult")
    fun parseResponse(conversationUserList: ConversationUserList.Members): List<HeaderModel<ConUser, String>> {

        // conversation members, grouped under headers
        val mutableFriendsList = mutableListOf<HeaderModel<ConUser, String>>()

        /**
         * Joined Miretra users, listed first.
         */
        if (!conversationUserList.miretra.data.isNullOrEmpty()) {
            (conversationUserList.miretra.data.toMutableList() as List<MiretraUserModel>).forEach {
                // Joined users go through the overload with isJoined true, so they get the joined
                // category, no email, and remind stays false.
                mutableFriendsList.add(HeaderModel(null, getConUser(it, true)))
            }
        }

        /**
         * Invited users who have not joined yet.
         */
        if (!conversationUserList.invited.data.isNullOrEmpty()) {
            // The header row passes its text first and null second; member rows pass null first
            // and the ConUser second.
            mutableFriendsList.add(HeaderModel("Yet to Join",null))
            (conversationUserList.invited.data.toMutableList() as List<ConversationUserList.Members.Invited.Data>).forEach {
                // Used only to put its "id" entry into the exception message if parsing fails.
                val answerIdOrNulll = it.data

                // Entries typed "miretra" are parsed as Miretra users. Any other type, null
                // included, is read as a local contact.
                val userOrContact: Any?

                if (it.type == "miretra") {
                    // Any parse exception is logged and rethrown, so one bad invitation aborts the
                    // whole parseResponse call rather than being skipped.
                    try {
                        val type = object : TypeToken<MiretraUserModel>() {}.type
                        userOrContact = Gson().fromJson<MiretraUserModel>(it.data, type)
                    } catch (E: Exception) {
                        repeat(2) {
                            logMessage("Parsing failed")
                        }
                        // Wrapping E keeps the original cause and stack trace; the message adds
                        // the entry's type and id so the faulty invitation can be identified.
                        throw RuntimeException("Parsing failed!! Type of data = ${it.type}, and answerIdOrNull = ${answerIdOrNulll["id"]}", E)
                    }
                    // Invited Miretra users use isJoined false, which copies email as well as
                    // phone and marks them not joined; the invitation's remind flag is passed
                    // through.
                    mutableFriendsList.add(HeaderModel(null, getConUser(userOrContact as MiretraUserModel, false, it.remind)))
                } else {
                    try {
                        val type = object : TypeToken<LocalContactModel>() {}.type
                        userOrContact = Gson().fromJson<LocalContactModel>(it.data, type)
                    } catch (E: Exception) {
                        repeat(2) {
                            logMessage("Parsing failed")
                        }
                        throw RuntimeException("Parsing failed!! Type of data = ${it.type}, and answerIdOrNull = ${answerIdOrNulll["id"]}", E)
                    }
                    // Every non-Miretra entry uses the local-contact overload, which keeps only a
                    // split name and the number.
                    mutableFriendsList.add(HeaderModel(null, getConUser(userOrContact as LocalContactModel, it.remind)))
                }
            }
        }

        return mutableFriendsList
    }

    /**
     * Splits the name on single spaces and keeps at most two parts: "Ann Marie Lee" gives first
     * name Ann and last name Marie. A one-word name leaves the last name empty, and split always
     * yields at least one element, so index 0 is always present.
     */
    @SuppressLint("CheckResult")
    /**
     * Builds a ConUser for a local phone contact.
     */
    private fun getConUser(
        model: LocalContactModel,
        remind: Boolean
    ): ConUser {

        val nameSplit = model.name.split(" ")
        val firstName = nameSplit[0]
        var lastName = ""
        if (nameSplit.size > 1) {
            lastName = nameSplit[1]
        }

        return ConUser(
            profile = UserProfileModel(
                firstName = firstName,
                lastName = lastName
            ),
            number = model.number,
            isReminded = remind,
            type = ContactCategory.LOCAL_CONTACT
        )
    }

    /**
     * isJoined picks the category and whether email is copied: joined users keep id, profile and
     * phone, while not-joined users also keep email.
     */
    @SuppressLint("CheckResult")
    /**
     * Builds a ConUser for a Miretra user.
     */
    private fun getConUser(
        model: MiretraUserModel,
        isJoined: Boolean,
        remind: Boolean = false,
        contacts: ContactsModel? = null
    ): ConUser {
        return if (isJoined) {
            ConUser(
                model.userId,
                model.profile,
                phone = model.phone,
                isReminded = remind,
                type = ContactCategory.LONGNWALKS_JOINED_USER
            )
        } else {
            ConUser(model.userId,
                model.profile,
                email = model.email,
                phone = model.phone,
                isReminded = remind,
                type = ContactCategory.LONGNWALSK_NOT_JOINED_USER)
        }
    }
}
