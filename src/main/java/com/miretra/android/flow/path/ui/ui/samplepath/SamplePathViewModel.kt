/*
 * Loads sample path content and journal feeds for the sample path screen from three repositories
 * that Koin resolves on first use. The two journal methods each build a new LiveData per call and
 * return it right away; the value arrives later, once the Rx subscription or coroutine finishes.
 * getSampleData instead writes into the shared data field. Rx subscriptions go into
 * compositeDisposable and the coroutine runs in viewModelScope. Each failure goes to
 * dispatchOnError, and only getSampleData sets the loading status before its request starts.
 */
package com.miretra.android.flow.path.ui.ui.samplepath

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics.ContentSource
import app.binding.addDisposable
import com.miretra.android.appdata.dto.response.SampleJournalResponse
import com.miretra.android.base.LWBaseViewModel
import com.miretra.android.lwcore.model.FeedData
import com.miretra.android.repository.ConversationRepo
import com.miretra.android.repository.DailyContentRepo
import com.miretra.android.repository.HomeRepo
import kotlinx.coroutines.launch

class SamplePathViewModel : LWBaseViewModel() {

    /**
     * Nullable and reassignable; if it is set to null, later sample results are dropped silently
     * by the safe-call write.
     */
    var data : MutableLiveData<SampleJournalResponse>? = MutableLiveData()

    /**
     * NONE mode skips locking, so the first access must not race across threads.
     */
    val repo: HomeRepo by lazy(LazyThreadSafetyMode.NONE){
        getKoin().get<HomeRepo>()
    }

    val dailyContentRepo: DailyContentRepo by lazy(LazyThreadSafetyMode.NONE){
        getKoin().get<DailyContentRepo>()
    }

    val conversationRepo: ConversationRepo by lazy(LazyThreadSafetyMode.NONE){
        getKoin().get<ConversationRepo>()
    }

    fun getConversationJournal(id : String) : MutableLiveData<FeedData>{
        val journal = MutableLiveData<FeedData>()
        compositeDisposable.addDisposable(conversationRepo.getConversationJournal(id)
            .subscribe({
                setLoaderStatusSuccess()
                journal.value = it
            }){
                dispatchOnError(it)
            }
        )
        return journal
    }

    fun getDayJournal(date : String? = null): MutableLiveData<FeedData> {
        val journal = MutableLiveData<FeedData>()
        viewModelScope.launch {
            // When the call returns null, the LiveData is left without a value.
            dailyContentRepo.getDayJournal(date){ dispatchOnError(it) }?.let {
                setLoaderStatusSuccess()
                journal.value = it
            }
        }
        return journal
    }


    fun getSampleData(sparkId : String,type : ContentSource,parentId: String? = null){
        setLoaderStatusLoading()
        // The argument order passed to the repo differs from the order of this method's
        // parameters.
        compositeDisposable.addDisposable(repo.getSamplePath(type,sparkId,parentId)
            .subscribe({
                setLoaderStatusSuccess()
                data?.value = it
            }){
                dispatchOnError(it)
            })
    }

}
