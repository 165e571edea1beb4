/*
 * Adds or removes group participants through ConversationRepo and splits the selected contacts
 * into ids and local contacts for a request.
 */
package com.miretra.android.flow.conversations.vm

import androidx.lifecycle.MutableLiveData
import app.binding.addDisposable
import org.koin.core.component.inject
import com.miretra.android.appdata.dto.request.conversation.AddRemoveUserGroupRequest
import com.miretra.android.repository.ConversationRepo
import com.miretra.android.repository.HomeRepo
import com.miretra.android.reusables.model.LocalContactModel
import com.miretra.android.reusables.vm.GeneralSelectContactVM

class AddGroupParticipantsVM : GeneralSelectContactVM() {

    private val homeRepo by inject<HomeRepo>()

    private val conversationRepo by inject<ConversationRepo>()

    /**
     * Creates a new LiveData per call. It receives Unit on success and stays empty on error, which
     * goes to dispatchOnError.
     */
    fun addParticipants(addRemoveUserGroupRequest: AddRemoveUserGroupRequest): MutableLiveData<Unit> {
        val data = MutableLiveData<Unit>()
        setLoaderStatusLoading()
        addDisposable(
            compositeDisposable, conversationRepo.addOrRemoveConUser(addRemoveUserGroupRequest)
                .subscribe({
                    setLoaderStatusSuccess()
                    data.postValue(it)
                }, { dispatchOnError(it) })
        )
        return data
    }

    /**
     * The first array holds ids and the second holds local contacts; it is created on first
     * access.
     */
    val readyToHit by lazy { MutableLiveData<Pair<Array<String>, Array<LocalContactModel>>>() }

    /**
     * Contacts of any other type fall into neither array. Example: one local contact and two
     * friends give two ids and one LocalContactModel.
     */
    fun intitializeCreateData() {
        val loList = arrayListOf<String>()
        val lList = arrayListOf<LocalContactModel>()

        selectedContactList.filter { it.type == "local" }.forEach {
            lList.add(LocalContactModel(it.firstName, it.number))
        }

        // "miretra" contacts and friends contribute their ids.
        selectedContactList.filter { it.type == "miretra" || it.type == "friend" }.map { it.id }
            .forEach {
                loList.add(it)
            }

        // postValue lets this run off the main thread; if several pairs post before dispatch, only
        // the latest one is delivered.
        readyToHit.postValue(Pair(loList.toTypedArray(), lList.toTypedArray()))

    }
}
