/*
 * ViewModel that loads conversation pack library data from ConversationRepo and hands it to the UI
 * as LiveData. Most requests set the loader to loading, subscribe to a repository stream, set it
 * to success when a response arrives, and route failures to dispatchOnError. Their subscriptions
 * are collected in compositeDisposable through addDisposable. Some methods write into long-lived
 * private LiveData that callers read through the getLive getters, while others return a fresh
 * LiveData for each call. fetchConversationDetails uses a coroutine and NetworkResult instead of a
 * stream, and the activity badge LiveData is obtained from FirebaseSources during construction.
 */
package com.miretra.android.flow.conversations.vm

import app.adapters.GenericRowAdapter
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.binding.addDisposable
import com.miretra.android.appdata.dto.response.conversation.ConversationInfoDetail
import com.miretra.android.base.LWBaseViewModel
import com.miretra.android.data.firebase.FirebaseSources
import com.miretra.android.flow.clubs.vm.JoinedClubDetailsViewModel
import com.miretra.android.flow.conversations.model.NewConvoCategoryDetailResponse
import com.miretra.android.flow.conversations.model.NewConvoLibraryPacksResponse
import com.miretra.android.flow.conversations.model.NewConvoLibraryResponse
import com.miretra.android.flow.conversations.model.PacksLibraryActiveResponse
import com.miretra.android.longwalksnetwork.model.NetworkResult
import com.miretra.android.repository.ConversationRepo
import kotlinx.coroutines.launch
import org.koin.core.component.inject

open class PacksLibraryVM : LWBaseViewModel() {

    /**
     * Resolved lazily by Koin on first access; protected so subclasses can issue their own
     * repository calls.
     */
    protected val repo: ConversationRepo by inject()

    lateinit var activityLiveData: LiveData<Int>

    /**
     * Backs getLivePackGalleryResponse and, with the next field, getLiveConversationHeaderItems;
     * unlike the per-call LiveData below, these last as long as the ViewModel and replay the
     * latest value to new observers.
     */
    private val mutablePackGalleryResponse = MutableLiveData<NewConvoLibraryResponse>()
    private val mutableConversationHeaderItems = MutableLiveData<PacksLibraryActiveResponse>()

    private val _conversationDetail = MutableLiveData<ConversationInfoDetail>()
    val conversationDetail: LiveData<ConversationInfoDetail> = _conversationDetail

    /**
     * Not assigned anywhere in this class; reading it before a caller sets it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var groupName: String
    var apiStatus = mutableListOf<GenericRowAdapter<Boolean>>()

    init {
        setupActivityBadge()
    }

    /**
     * Launched in viewModelScope, so the request is cancelled when the ViewModel is cleared.
     */
    fun fetchConversationDetails(id: String, type: String) {
        viewModelScope.launch {
            setLoaderStatusLoading()
            val result = repo.getConversationDetails(id, type)
            try {
                when (result) {
                    is NetworkResult.Success -> {
                        setLoaderStatusSuccess()
                        // postValue hands the value to the main thread; if several are posted
                        // before it runs, observers see only the latest.
                        _conversationDetail.postValue(result.data)
                    }
                    is NetworkResult.Error -> {
                        // When the error object is missing, the pair falls back to a default
                        // message and code, so a null error yields Pair("Error", 400).
                        errorState.postValue(Pair(result.error?.message ?: "Error", result.error?.httpCode ?: 400))
                        setLoaderStatusFail()
                    }
                    // A null result matches no other branch and leaves the loader state and
                    // conversationDetail untouched.
                    null -> {}
                }
            } catch (e: Exception) {
                Log.e(JoinedClubDetailsViewModel::class.java.simpleName, e.localizedMessage)
                setLoaderStatusFail()
            }
        }
    }

    /**
     * Returns a new LiveData on every call; the local variable shadows the field, so the shared
     * header LiveData read through getLiveConversationHeaderItems is not updated here.
     */
    fun getConversationHeaderItemList():MutableLiveData<PacksLibraryActiveResponse>{
        setLoaderStatusLoading()
        val mutableConversationHeaderItems = MutableLiveData<PacksLibraryActiveResponse>()
        addDisposable(compositeDisposable, repo.geConversationHeaderGallery(0).subscribe({ response ->
            setLoaderStatusSuccess()
            mutableConversationHeaderItems.value = response

        }, this::dispatchOnError))
        return mutableConversationHeaderItems
    }

    fun getConversationHeaderItems(){

        setLoaderStatusLoading()

        // Makes the same repository call as getConversationHeaderItemList but with argument 1 and
        // writes the response into the shared field.
        addDisposable(compositeDisposable, repo.geConversationHeaderGallery(1).subscribe({ response ->
            setLoaderStatusSuccess()
            mutableConversationHeaderItems.value = response
        }, this::dispatchOnError))
    }

    fun getConversationGallery() {
        setLoaderStatusLoading()

        addDisposable(compositeDisposable, repo.geConversationGallery().subscribe({ response ->
            setLoaderStatusSuccess()
            mutablePackGalleryResponse.value = response
        }, this::dispatchOnError))
    }

    fun getPacksSmallItems(url : String) : MutableLiveData<NewConvoLibraryPacksResponse> {

        setLoaderStatusLoading()
        // Each call gets its own LiveData, so several pack URLs can load side by side without
        // overwriting one another's results.
        val mutablePacksSmallItems = MutableLiveData<NewConvoLibraryPacksResponse>()
        addDisposable(compositeDisposable, repo.getPackSmallItems(url).subscribe({ response ->
            setLoaderStatusSuccess()
            mutablePacksSmallItems.value = response
        }, this::dispatchOnError))
        return mutablePacksSmallItems
    }
    fun getAllCollectionFeed(id :String?,categoryName : String?) : MutableLiveData<List<NewConvoLibraryPacksResponse>>{
        setLoaderStatusLoading()
        val mutableCollectionItems = MutableLiveData<List<NewConvoLibraryPacksResponse>>()

        addDisposable(compositeDisposable, repo.getAllCollectionFeed(id,categoryName).subscribe({ response ->
            setLoaderStatusSuccess()
            mutableCollectionItems.value = response
        }, this::dispatchOnError))
        return mutableCollectionItems
    }

    fun getAllCategoryFeed(id :String?,categoryName : String?) : MutableLiveData<List<NewConvoCategoryDetailResponse>>{
        setLoaderStatusLoading()
        val mutableCategoryItems = MutableLiveData<List<NewConvoCategoryDetailResponse>>()
        addDisposable(compositeDisposable, repo.getAllCategoryFeed(id,categoryName).subscribe({ response ->
            setLoaderStatusSuccess()
            mutableCategoryItems.value = response
        }, this::dispatchOnError))
        return mutableCategoryItems
    }

    /**
     * The returned LiveData emits Unit once the repository action completes; on failure only
     * dispatchOnError runs and this LiveData never receives a value.
     */
    fun groupActionJoinOrDecline(groupID :String,action : String) : LiveData<Unit>{
        setLoaderStatusLoading()
        val liveData = MutableLiveData<Unit>()
        addDisposable(compositeDisposable, repo.groupActionJoinOrDecline(groupID,action).subscribe({ response ->
            setLoaderStatusSuccess()
            liveData.value = response
        }, this::dispatchOnError))
        return liveData
    }

    fun getLiveConversationHeaderItems(): LiveData<PacksLibraryActiveResponse> {
        return mutableConversationHeaderItems
    }

    fun getLivePackGalleryResponse(): LiveData<NewConvoLibraryResponse> {
        return mutablePackGalleryResponse
    }

    /**
     * Called from init, after the field initializers above, so activityLiveData is set before any
     * caller can read it.
     */
    private fun setupActivityBadge() {
        activityLiveData = FirebaseSources.registerActivityBadgeObserver()
    }
}
