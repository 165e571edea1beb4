/*
 * Backs a group info screen. It fetches group details and local phone contacts, then merges them
 * into one flat list of header, action and member rows. Two flags, localContactsLoaded and
 * groupInfoDataLoaded, track which source has arrived, and getGroupInfo builds the list only when
 * contacts are already in. Each group action (delete, leave or remove, admin change, invite link
 * fetch or reset, name and image update) starts the loader and subscribes to a GroupRepo call.
 * Results come back on a fresh MediatorLiveData or a shared LiveData, and repository failures go
 * through dispatchOnError into errorState.
 */
package com.miretra.android.flow.group.vm

import android.Manifest
import android.util.Log
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.binding.ContactCategory
import app.binding.addDisposable
import app.binding.getStringFromResource
import app.binding.hasPermission
import app.dispatch.DebugLog
import com.google.firebase.database.DatabaseError
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.MireTraApplication
import com.miretra.android.R
import com.miretra.android.appdata.dto.request.group.GroupAdminActionRequest
import com.miretra.android.appdata.dto.request.group.GroupRemoveMemberRequest
import com.miretra.android.appdata.dto.request.group.ResetGroupLinkRequest
import com.miretra.android.appdata.dto.request.group.UpdateGroupRequest
import com.miretra.android.appdata.dto.response.ContactModel
import com.miretra.android.appdata.dto.response.conversation.ConUser
import com.miretra.android.appdata.dto.response.group.GroupInfoResponse
import com.miretra.android.appdata.dto.response.group.GroupInviteLinkResponse
import com.miretra.android.appdata.view.friendship.HeaderModel
import com.miretra.android.base.LWBaseViewModel
import com.miretra.android.data.firebase.FirebaseSources
import com.miretra.android.lwcore.model.ContactsModel
import com.miretra.android.lwcore.model.UserProfileModel
import com.miretra.android.repository.ContactsRepo
import com.miretra.android.repository.GroupRepo
import com.miretra.android.reusables.model.LocalContactModel
import com.lw.longwalkslibrary.model.NewErrorResponseModel
import org.koin.core.component.inject
import retrofit2.HttpException

class GroupInfoVM : LWBaseViewModel() {

    /**
     * Koin's inject delegate resolves these lazily on first use.
     */
    private val groupRepo: GroupRepo by inject()
    private val contactRepo: ContactsRepo by inject()
    private val firebaseSources: FirebaseSources by inject()

    /**
     * Readiness flags. Each load resets its flag to false and sets it to true when its data
     * arrives; without contacts permission, localContactsLoaded becomes true at once.
     */
    var localContactsLoaded = false
    var groupInfoDataLoaded = false


    val groupInfoLiveData = MutableLiveData<GroupInfoResponse>()
    val updateGroupLiveData = MutableLiveData<Unit>()

    /**
     * parseResponse clears and refills this same instance on every build, then posts it as the
     * value of combinedListMutableList.
     */
    val combinedList: MutableList<HeaderModel<ConUser, String>> = arrayListOf()
    val combinedListMutableList = MutableLiveData<List<HeaderModel<ConUser, String>>>()

    /**
     * Fetched at construction and used only as the first value of contactsSource.
     */
    val contacts = contactRepo.getLocalContacts()


    /**
     * Fed by whichever contacts LiveData is the current source; parseResponse reads its value to
     * name invited numbers.
     */
    var localContacts = MediatorLiveData<List<ContactModel>>()

    /**
     * Remembers the attached source so loadLocalContacts can detach it before adding a new one,
     * keeping a single source at a time.
     */
    private var contactsSource = contacts


    /**
     * Returns a new LiveData per call that gets the result on success; on failure nothing is
     * posted to it and the error goes to errorState instead.
     */
    fun deleteGroup(groupId: String): MediatorLiveData<Unit> {
        val leaveConObserver = MediatorLiveData<Unit>()
        setLoaderStatusLoading()

        // Registering the subscription in compositeDisposable keeps it tracked by the view model.
        compositeDisposable.addDisposable(
            groupRepo.deleteGroup(groupId)
                .subscribe(
                    {
                        setLoaderStatusSuccess()
                        leaveConObserver.value = it
                    },
                    this::dispatchOnError
                )
        )

        return leaveConObserver

    }

    /**
     * Starts from the generic message and code 0. An HttpException's error body is parsed with
     * Gson, giving error.message or an empty string plus the HTTP status. If parsing throws, the
     * exception is only logged and the values set so far stay. For example, a malformed body makes
     * Gson throw before the message and code are overwritten, so the result is the generic message
     * with code 0.
     */
    override fun dispatchOnError(throwable: Throwable) {

        var message: String = getStringFromResource(R.string.something_went_wrong)
        var errorCode = 0
        try {

            setLoaderStatusFail()

            if (throwable is HttpException) {

                // The response body can be consumed only once, so it is read into a string here.
                val errorResponse: String? = throwable.response()?.errorBody()?.string()

                var errorResponseModel: NewErrorResponseModel? = null
                if (errorResponse != null) {
                    val type =
                        object : TypeToken<NewErrorResponseModel>() {}.type
                    errorResponseModel = Gson().fromJson<NewErrorResponseModel>(errorResponse, type)
                }
                // A parsed body without error.message yields an empty message, not the generic
                // one.
                message = errorResponseModel?.error?.message ?: ""
                errorCode = throwable.code()
            } else {
                message = getStringFromResource(R.string.something_went_wrong)
            }
        } catch (exception: Exception) {
            Log.e(TAG, ": ", exception)
        }

        // Posted on every path, including after a caught exception.
        errorState.value = Pair(message, errorCode)
    }

    /**
     * Resets groupInfoDataLoaded and starts contact loading, which may reset localContactsLoaded,
     * before the group fetch.
     */
    fun getGroupInfo(groupId: String){
        groupInfoDataLoaded = false
        loadLocalContacts()
        setLoaderStatusLoading()
        compositeDisposable.addDisposable(
            groupRepo.getGroupInfo(groupId).subscribe(
                {
                    setLoaderStatusSuccess()
                    groupInfoDataLoaded = true
                    groupInfoLiveData.value = it
                    // If contacts are still loading, the list is not built here.
                    if (localContactsLoaded)
                        parseResponse()
                },
                this::dispatchOnError
            )
        )
    }

    fun getInviteLink(groupId: String): MediatorLiveData<GroupInviteLinkResponse> {
        val mediatorLiveData = MediatorLiveData<GroupInviteLinkResponse>()
        setLoaderStatusLoading()

        compositeDisposable.addDisposable(
            groupRepo.getGroupInviteLink(groupId)
                .subscribe(
                    {
                        setLoaderStatusSuccess()
                        mediatorLiveData.value = it
                    },
                    this::dispatchOnError
                )
        )

        return mediatorLiveData

    }

    /**
     * Builds the rows in this order: an optional "Members" header, action rows, one row per
     * member, then a pending-invitations header and one row per invited number. With 2 actions, 3
     * members and 1 invite this gives 1 + 2 + 3 + 1 + 1 = 8 rows. Without group info it returns a
     * new empty list and posts nothing, though the shared list has already been cleared.
     */
    fun parseResponse() : List<HeaderModel<ConUser, String>>{
        combinedList.clear()
        val groupInfo = groupInfoLiveData.value ?: return arrayListOf()

        if (!groupInfo.ctaList.isNullOrEmpty() && groupInfo.members.isNotEmpty()) {
            // The header appears only when there is at least one action and at least one member.
            combinedList.add(HeaderModel("Members", null))
        }

        groupInfo.ctaList?.forEach {
            // Only these two cta values produce a row; any other value is dropped.
            when (it.cta) {
                "addMember" -> {
                    combinedList.add(HeaderModel(it.cta, null))
                }

                "copyInviteLink" -> {
                    combinedList.add(HeaderModel(it.cta, null))
                }
            }
        }

        if (groupInfo.members.isNotEmpty()) {
            // Every member is built as a joined user, and flagged admin when its type is "admin".
            groupInfo.members.forEach {
                combinedList.add(
                    HeaderModel(
                        null,
                        getConUser(it.user, true, isAdmin = it.type == "admin")
                    )
                )
            }
        }

        if (groupInfo.invitedNLW.isNotEmpty()) {

            combinedList.add(HeaderModel("Invitation Pending", null))

            // When this is null, because contacts are not loaded or permission is missing, every
            // invited number uses the fallback row.
            val contactsCache = localContacts.value
            groupInfo.invitedNLW.forEach { phoneNumber ->
                contactsCache?.find { it.number == phoneNumber }?.let {
                    combinedList.add(
                        HeaderModel(
                            null,
                            ConUser(
                                number = phoneNumber,
                                profile = UserProfileModel(
                                    firstName = it.firstName,
                                    lastName = it.lastName
                                ),
                                type = ContactCategory.LONGNWALSK_NOT_JOINED_USER
                            )
                        )
                    )
                } ?: combinedList.add(
                    HeaderModel(
                        null,
                        ConUser(
                            number = phoneNumber,
                            profile = UserProfileModel(firstName = phoneNumber, lastName = ""),
                            type = ContactCategory.LONGNWALSK_NOT_JOINED_USER
                        )
                    )
                )
            }
        }

        // Posts the shared list instance itself, not a copy.
        combinedListMutableList.value = combinedList
        return combinedList
    }


    /**
     * Removing another member and leaving the group use one request type; otherUser defaults to
     * null.
     */
    fun removeOrExitGroup(
        groupId: String,
        otherUser: String? = null
    ): MediatorLiveData<Unit> {
        val leaveConObserver = MediatorLiveData<Unit>()
        val request = GroupRemoveMemberRequest(otherUser, groupId = groupId)
        setLoaderStatusLoading()

        compositeDisposable.addDisposable(
            groupRepo.removeOrExitGroup(request)
                .subscribe(
                    {
                        setLoaderStatusSuccess()
                        leaveConObserver.value = it
                    },
                    this::dispatchOnError
                )
        )

        return leaveConObserver

    }

    /**
     * The action string goes into the request unchanged; no check is made here.
     */
    fun removeOrMakeAdmin(
        groupId: String,
        otherUserId: String,
        action: String
    ): MediatorLiveData<Unit> {
        val mediatorLiveData = MediatorLiveData<Unit>()
        val group = GroupAdminActionRequest(groupId, otherUserId, action)
        setLoaderStatusLoading()

        compositeDisposable.addDisposable(
            groupRepo.removeMakeAdminGroup(group)
                .subscribe(
                    {
                        setLoaderStatusSuccess()
                        mediatorLiveData.value = it
                    },
                    this::dispatchOnError
                )
        )

        return mediatorLiveData

    }

    /**
     * The new link response is delivered only on the returned LiveData.
     */
    fun resetInviteLink(groupId: String): MediatorLiveData<GroupInviteLinkResponse> {
        val mediatorLiveData = MediatorLiveData<GroupInviteLinkResponse>()
        val group = ResetGroupLinkRequest(groupId)
        setLoaderStatusLoading()

        compositeDisposable.addDisposable(
            groupRepo.resetGroupInviteLink(group)
                .subscribe(
                    {
                        setLoaderStatusSuccess()
                        mediatorLiveData.value = it
                    },
                    this::dispatchOnError
                )
        )

        return mediatorLiveData
    }

    /**
     * Sets the loader, then either uploads the image under eventTag and continues with the
     * returned URL, or calls updateGroup straight away. An empty path skips the upload, so
     * updateGroup is sent an empty image path.
     */
    fun startGroupUpdate(
        groupName: String,
        imagePath: String,
        oldGroupInfo: GroupInfoResponse,
        eventTag: String,
        groupId: String
    ) {

        setLoaderStatusLoading()
        // Local images are uploaded first; images already in Firebase Storage are used as they are
        if (!imagePath.contains("firebasestorage.googleapis.com") && imagePath.isNotEmpty()) {
            firebaseSources.submitGroupImage(eventTag, imagePath,
                object : FirebaseSources.ResultCallBack<String?> {
                    override fun handleResult(result: String?) {
                        // A null upload result is sent as an empty image path.
                        updateGroup(groupName, result ?: "", oldGroupInfo, eventTag, groupId)
                    }

                    override fun handleProgress(progress: Int) {}

                    // An upload failure marks the loader failed and logs the error; updateGroup is
                    // not called and errorState is not set.
                    override fun handleError(error: DatabaseError) {
                        setLoaderStatusFail()
                        DebugLog.logCaller(error)
                    }
                })
        } else {
            updateGroup(groupName, imagePath, oldGroupInfo, eventTag, groupId)
        }
    }

    /**
     * On success posts Unit to updateGroupLiveData. Failures go to dispatchOnError.
     */
    fun updateGroup(
        groupName: String,
        imagePath: String,
        oldGroupInfo: GroupInfoResponse,
        eventTag: String,
        groupId: String

    ) {

        setLoaderStatusLoading()
        compositeDisposable.addDisposable(
            groupRepo.updateGroup(
                UpdateGroupRequest(
                    oldGroupInfo.members.map { it.user.userId },
                    null,
                    groupName,
                    imagePath,
                    groupId
                )
            )
                .subscribe(
                    {
                        setLoaderStatusSuccess()
                        updateGroupLiveData.value = it
                    },
                    this::dispatchOnError
                )
        )
    }

    /**
     * With READ_CONTACTS granted, it swaps the mediator's source to a fresh repository LiveData
     * and sets the flag on its first emission. Without permission it only sets the flag, so the
     * list is not held back and localContacts keeps whatever value it had.
     */
    fun loadLocalContacts() {
        if (hasPermission(
                Manifest.permission.READ_CONTACTS,
                MireTraApplication.getAppContext()
            )
        ) {
            localContactsLoaded = false
            // This local shadows the property, which is why the mediator is reached through this.
            val localContacts = contactRepo.getLocalContacts()
            this.localContacts.removeSource(contactsSource)
            contactsSource = localContacts
            this.localContacts.addSource(localContacts) {
                localContactsLoaded = true
                this.localContacts.value = it
            }
        } else {
            localContactsLoaded = true
        }
    }

    private fun getConUser(
        localContactModel: LocalContactModel,
        isJoined: Boolean
    ): ConUser {
        // Splits the name on single spaces and keeps the first two tokens. For example, "A B C"
        // gives first "A" and last "B", and a one-word name gives an empty last name.
        val (first, second) = localContactModel.name.split(" ").let { it.get(0) to (it.getOrNull(1) ?: "") }

        return ConUser(
            number = localContactModel.number,
            profile = UserProfileModel(firstName = first, lastName = second),
            type = ContactCategory.LOCAL_CONTACT
        )
    }

    /**
     * Builds a joined or not-joined user from the member's id and profile, carrying the admin
     * flag; parseResponse always passes isJoined as true.
     */
    private fun getConUser(
        user: GroupInfoResponse.Member.User,
        isJoined: Boolean,
        isBirthdayActive: Boolean = false,
        isAdmin: Boolean = false,
        thisUser: ContactsModel? = null
    ): ConUser {
        return if (isJoined) {
            ConUser(
                userId = user.userId,
                profile = user.profile,
                isAdmin = isAdmin,
                type = ContactCategory.LONGNWALKS_JOINED_USER
            )
        } else ConUser(
            userId = user.userId,
            profile = user.profile,
            isAdmin = isAdmin,
            type = ContactCategory.LONGNWALSK_NOT_JOINED_USER
        )
    }


}
