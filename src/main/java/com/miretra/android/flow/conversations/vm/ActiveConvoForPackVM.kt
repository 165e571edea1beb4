/*
 * Fetches past conversations for a pack through the repository inherited from PacksLibraryVM,
 * exposing them as read-only LiveData backed by a mutable field.
 */
package com.miretra.android.flow.conversations.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.binding.addDisposable
import com.miretra.android.flow.conversations.model.PastConversationResponse

class ActiveConvoForPackVM : PacksLibraryVM() {

    val pastConversationDataLiveData: LiveData<PastConversationResponse>  get() =pastConversationDataMutableLiveData


    var pastConversationDataMutableLiveData =
        MutableLiveData<PastConversationResponse>()

    /**
     * Both ids pass to the repository unchanged. The returned object is the shared backing field,
     * so every call's result lands in the same LiveData.
     */
    fun getPastConversations(
        packId: String?,
        conversationId: String? = null
    ): MutableLiveData<PastConversationResponse> {
        setLoaderStatusLoading()
        addDisposable(
            compositeDisposable, repo.getPastConversations(packId, conversationId)
                .subscribe({
                    setLoaderStatusSuccess()
                    pastConversationDataMutableLiveData.postValue(it)

                }, { dispatchOnError(it) })
        )
        return pastConversationDataMutableLiveData
    }

}
