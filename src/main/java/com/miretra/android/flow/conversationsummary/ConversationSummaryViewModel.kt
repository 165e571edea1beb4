/*
 * Fetches a conversation summary for one group from the injected ConversationRepo and publishes it
 * as LiveData, setting the base view model's loader status as the request runs.
 */
package com.miretra.android.flow.conversationsummary

import androidx.lifecycle.MutableLiveData
import com.miretra.android.base.LWBaseViewModel as BaseViewModel
import com.miretra.android.flow.conversations.model.ConversationSummaryResponse
import com.miretra.android.repository.ConversationRepo
import app.binding.addDisposable as addNow
import org.koin.core.component.inject

class ConversationSummaryViewModel : BaseViewModel() {

    val repo: ConversationRepo by inject()

    /**
     * Each call returns a new LiveData that gets a value only on success. An error goes to
     * dispatchOnError and leaves the LiveData empty. The subscription is kept in
     * compositeDisposable so the base class holds it.
     */
    fun getConversationSummary(groupId: String, startTime: String? = null): MutableLiveData<ConversationSummaryResponse> {
        setLoaderStatusLoading()
        val summaryResponse = MutableLiveData<ConversationSummaryResponse>()
        compositeDisposable.addNow(
            repo.getConversationSummary(groupId, startTime)
                .subscribe({
                    setLoaderStatusSuccess()
                    summaryResponse.value = it
                }, {
                    dispatchOnError(it)
                })
        )
        return summaryResponse
    }
}
