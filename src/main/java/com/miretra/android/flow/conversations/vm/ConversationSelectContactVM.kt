/*
 * Turns the contacts picked on a selection screen into the request data for a new conversation
 * group, and sends group-creation calls. initializeCreateData splits selectedContactList into
 * app-user ids and local phone contacts and publishes them through readyToHit. The caller then
 * builds a DTO and passes it to createGroup or createGroupConversation. Each of those returns its
 * own new LiveData, so the caller must observe the instance it gets back.
 */
package com.miretra.android.flow.conversations.vm

import androidx.lifecycle.MutableLiveData
import app.binding.addDisposable
import com.miretra.android.flow.conversations.model.CreateConvoGroupDto
import com.miretra.android.flow.conversations.model.CreateGroupConvoDto
import com.miretra.android.flow.conversations.model.GroupCreationResponse
import com.miretra.android.repository.ConversationRepo
import com.miretra.android.reusables.model.LocalContactModel
import com.miretra.android.reusables.vm.GeneralSelectContactVM
import org.koin.core.component.inject

open class ConversationSelectContactVM : GeneralSelectContactVM() {

    /**
     * Resolved from Koin on first access rather than at construction.
     */
    private val conversationRepo by inject<ConversationRepo>()
    /**
     * Created lazily on first access; it holds no value until initializeCreateData runs, and each
     * run replaces the previous pair.
     */
    val readyToHit by lazy {
        MutableLiveData<Pair<Array<String>, Array<LocalContactModel>>>()
    }

    /**
     * Shows the loader, then fills the returned LiveData once the repo call succeeds. On error
     * only dispatchOnError runs, so the returned LiveData never gets a value and the loader is not
     * set to success.
     */
    fun createGroup(createConvoGroupDto: CreateConvoGroupDto): MutableLiveData<GroupCreationResponse> {
        setLoaderStatusLoading()
        val mutableLiveData = MutableLiveData<GroupCreationResponse>()
        compositeDisposable.addDisposable(
            conversationRepo.createConvoGroup(createConvoGroupDto).subscribe({
                setLoaderStatusSuccess()
                mutableLiveData.value = it
            }, { dispatchOnError(it) })
        )
        return mutableLiveData
    }

    /**
     * Follows the same loader and error path as createGroup, but sends a CreateGroupConvoDto
     * through groupRepo.
     */
    fun createGroupConversation(createConvoGroupDto: CreateGroupConvoDto): MutableLiveData<GroupCreationResponse> {
        val mutableLiveData = MutableLiveData<GroupCreationResponse>()
        setLoaderStatusLoading()
        compositeDisposable.addDisposable(
            groupRepo.createGroupConvo(createConvoGroupDto).subscribe({
                setLoaderStatusSuccess()
                mutableLiveData.value = it
            }, { dispatchOnError(it) })
        )
        return mutableLiveData
    }

    /** Splits the selected contacts into local contacts and ids of app users and friends. */
    fun initializeCreateData() {
        val idList = arrayListOf<String>()
        val localContact = arrayListOf<LocalContactModel>()
        // Only firstName and number are kept for local contacts; contacts whose type is none of
        // "local", "miretra" or "friend" are dropped.
        selectedContactList.filter { contact -> contact.type == "local" }.forEach {
            localContact.add(LocalContactModel(it.firstName, it.number))
        }

        // Ids for "miretra" contacts come before "friend" ids. For example, a selection of friend
        // F1, local A and miretra M1 yields ids [M1, F1] and locals [A].
        selectedContactList.filter { contact -> contact.type == "miretra" }
            .map { contact -> contact.id }.forEach { idList.add(it) }

        selectedContactList.filter { contact -> contact.type == "friend" }
            .map { contact -> contact.id }.forEach { idList.add(it) }

        readyToHit.value = Pair(idList.toTypedArray(), localContact.toTypedArray())
    }
}
