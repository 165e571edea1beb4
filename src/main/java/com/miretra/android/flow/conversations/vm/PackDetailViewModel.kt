/*
 * Connects a pack detail screen to ConversationRepo and GroupRepo calls: creating groups, loading
 * conversation details and past conversations, joining or declining a group, and marking interest
 * in an upcoming pack. Each method follows one pattern. It sets the loader to loading, subscribes
 * to the repo call and keeps the subscription in compositeDisposable. On success it marks the
 * loader successful and pushes the result into a fresh LiveData that it returns. On failure it
 * passes the error to dispatchOnError and leaves that LiveData empty.
 */
package com.miretra.android.flow.conversations.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.binding.addDisposable
import com.miretra.android.appdata.dto.request.conversation.InterestedUpcomingPackRequest
import com.miretra.android.base.LWBaseViewModel
import com.miretra.android.data.model.conversations.ConversationDetailResponse
import com.miretra.android.flow.conversations.model.CreateConvoGroupDto
import com.miretra.android.flow.conversations.model.CreateGroupConvoDto
import com.miretra.android.flow.conversations.model.GroupCreationResponse
import com.miretra.android.flow.conversations.model.PastConversationResponse
import com.miretra.android.repository.ConversationRepo
import com.miretra.android.repository.GroupRepo
import org.koin.core.component.inject

class PackDetailViewModel : LWBaseViewModel() {

    /**
     * groupName, pastConversationExists and sectionName are plain state that callers set and read;
     * no method in this class uses them.
     */
    var groupName: String? = null
    var pastConversationExists = false
    var sectionName: String? = null

    private val repo by inject<ConversationRepo>()
    private val groupRepo by inject<GroupRepo>()

    /**
     * Each call returns a new LiveData instance, so observers of an earlier call's LiveData never
     * receive this result.
     */
    fun createGroup(createConvoGroupDto: CreateConvoGroupDto): MutableLiveData<GroupCreationResponse> {

        val mutableLiveData = MutableLiveData<GroupCreationResponse>()

        setLoaderStatusLoading()

        compositeDisposable.addDisposable(repo.createConvoGroup(createConvoGroupDto).subscribe({
            setLoaderStatusSuccess()
            mutableLiveData.value = it
        }, { dispatchOnError(it) }))

        return mutableLiveData

    }

    /**
     * Follows the same path as createGroup, but goes through GroupRepo with a CreateGroupConvoDto.
     */
    fun createGroupConversation(createConvoGroupDto: CreateGroupConvoDto): MutableLiveData<GroupCreationResponse> {

        val mutableLiveData = MutableLiveData<GroupCreationResponse>()

        setLoaderStatusLoading()

        compositeDisposable.addDisposable(
            groupRepo.createGroupConvo(
                createConvoGroupDto
            ).subscribe({
                setLoaderStatusSuccess()
                mutableLiveData.value = it
            }, { dispatchOnError(it) })
        )

        return mutableLiveData

    }


    /**
     * Both type and id are passed to the repo unchanged, including null; id is null when the
     * caller omits it.
     */
    fun getConversationDetail(
        type: String?, id: String? = null
    ): LiveData<ConversationDetailResponse> {
        setLoaderStatusLoading()
        val liveData = MutableLiveData<ConversationDetailResponse>()
        compositeDisposable.addDisposable(
            repo.getConversationTypeDetail(type, id).subscribe({
                setLoaderStatusSuccess()
                liveData.value = it
            }, { dispatchOnError(it) })
        )
        return liveData
    }

    /**
     * Takes the same arguments as getConversationDetail but returns the past-conversation response
     * for that type and id.
     */
    fun getPastConversations(
        type: String?, id: String? = null
    ): MutableLiveData<PastConversationResponse> {

        setLoaderStatusLoading()
        val liveData = MutableLiveData<PastConversationResponse>()

        compositeDisposable.addDisposable(
            repo.getPastConversations(type, id).subscribe({
                setLoaderStatusSuccess()
                liveData.value = it
            }, { dispatchOnError(it) })
        )

        return liveData
    }

    /**
     * action is passed to the repo as a raw string; the Unit value only signals that the call
     * completed successfully.
     */
    fun groupActionJoinOrDecline(groupID: String, action: String): MutableLiveData<Unit> {
        val liveData = MutableLiveData<Unit>()
        setLoaderStatusLoading()
        compositeDisposable.addDisposable(
            repo.groupActionJoinOrDecline(groupID, action).subscribe({
                setLoaderStatusSuccess()
                liveData.value = it
            }, { dispatchOnError(it) })
        )
        return liveData
    }

    /**
     * Exposed as read-only LiveData; a value is posted only after the repo call succeeds.
     */
    fun updateUpcoming(interestedUpcomingPackRequest: InterestedUpcomingPackRequest): LiveData<Unit> {

        val liveData = MutableLiveData<Unit>()
        setLoaderStatusLoading()
        compositeDisposable.addDisposable(
            repo.interestedUpcomingPack(interestedUpcomingPackRequest).subscribe({
                setLoaderStatusSuccess()
                liveData.value = it
            }, { dispatchOnError(it) })
        )
        return liveData
    }

}
