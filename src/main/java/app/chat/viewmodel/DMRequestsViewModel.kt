/*
 * Loads the declined DM requests through RecentConvRepo when the view model is created, and saves
 * a DM state on request, publishing results and failure flags through LiveData. UI callbacks from
 * DmRequestActions become integer-coded events on a SharedFlow, which the screen collects through
 * getActionFlow and branches on by code. Each repository call sets the base loader to loading
 * first and to success once the call returns.
 */
package app.chat.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.chat.repository.RecentConvRepo
import com.miretra.android.longwalksdm.data.dto.DeclinedRequestsResponse
import com.miretra.android.longwalksdm.data.dto.DeclinedRequestsResponseData
import com.miretra.android.longwalksdm.data.dto.UpdateDmStateRequest
import com.miretra.android.longwalksdm.data.dto.UpdateDmStateResponse
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import com.miretra.android.base.LWBaseViewModel as BaseViewModel

/**
 * DM requests flow:
 *
 * - [DmRequestActions]  → intents from the UI (row click, avatar click, accept button)
 * - [actions]           → one-time [SharedFlow] events
 * - [LiveData] properties         → observable state
 */
class DMRequestsViewModel(
    private val recentConvRepo: RecentConvRepo
) : BaseViewModel(), DmRequestActions {

    // One-time UI events: (1 row click, 2 accept, 3 avatar click) paired with their payload.
    private val actionFlow = MutableSharedFlow<Pair<Int, Any?>>()
    /**
     * The flow has no replay, so an event emitted while nothing is collecting is dropped and never
     * delivered later.
     */
    private val actions: SharedFlow<Pair<Int, Any?>> = actionFlow.asSharedFlow()

    // ----------------------------------------------------------------------
    // LiveData state exposed to the presentation layer
    // ----------------------------------------------------------------------

    private val declinedRequestsLiveData by lazy {
        MutableLiveData<DeclinedRequestsResponse>()
    }

    /**
     * The second element tells observers whether the save succeeded; when it did not, the response
     * part is null.
     */
    private val _updateRequestResponseData by lazy {
        MutableLiveData<Pair<UpdateDmStateResponse?, Boolean>>()
    }

    // Set to true when loading the declined requests fails.
    private val _loading = MutableLiveData<Boolean>()
    private val loading: LiveData<Boolean> = _loading

    // ----------------------------------------------------------------------
    // Loader control
    // ----------------------------------------------------------------------

    fun showLoader() {
        setLoaderStatusLoading()
    }

    fun hideLoader() {
        setLoaderStatusSuccess()
    }

    // ----------------------------------------------------------------------
    // DmRequestActions → intent handling
    // Each callback emits a typed event into [actionFlow]
    // (1 row click, 2 accept, 3 avatar click).
    // ----------------------------------------------------------------------

    init {
        // Kick off initial load of declined DM requests.
        getDeclinedRequestsList()
    }

    override fun onUserRowClick(user: DeclinedRequestsResponseData) {
        viewModelScope.launch {
            // The emit runs inside a launch because it suspends until every current collector has
            // taken the event; the payload is the whole row object.
            actionFlow.emit(1 to user)
        }
    }

    override fun onUserImageClick(user: DeclinedRequestsResponseData) {
        viewModelScope.launch {
            // Code 3 carries the same row object as a row click, so collectors can tell the two
            // apart only by the code.
            actionFlow.emit(3 to user)
        }
    }

    override fun onDmRequestAcceptClick(user: DeclinedRequestsResponseData) {
        viewModelScope.launch {
            // Unlike codes 1 and 3, the payload here is only userId, so a collector must cast the
            // payload according to the code before using it.
            actionFlow.emit(2 to user.userId)
        }
    }

    // ----------------------------------------------------------------------
    // Public accessors
    // ----------------------------------------------------------------------

    fun getDeclinedRequests(): LiveData<DeclinedRequestsResponse> =
        declinedRequestsLiveData

    fun getUpdateRequestResponseData(): LiveData<Pair<UpdateDmStateResponse?, Boolean>> =
        _updateRequestResponseData

    fun getLoading(): LiveData<Boolean> =
        loading

    /**
     * The payload type depends on the code: DeclinedRequestsResponseData for 1 and 3, and the user
     * id for 2.
     */
    fun getActionFlow(): SharedFlow<Pair<Int, Any?>> =
        actions

    // ----------------------------------------------------------------------
    // Data access → recentConvRepo
    // ----------------------------------------------------------------------

    fun getDeclinedRequestsList() {
        setLoaderStatusLoading()

        viewModelScope.launch(coroutineExceptionHandler) {
            // The block passed to the repository clears mutableLoading and sets _loading to true,
            // which matches the failure case noted on _loading.
            val response = recentConvRepo.getDeclinedRequestsList {
                mutableLoading.value = false
                _loading.value = true
            }

            // This runs once the call returns, whatever the outcome; a null response leaves the
            // previous list in declinedRequestsLiveData. An exception thrown in the coroutine goes
            // to coroutineExceptionHandler and skips this line.
            setLoaderStatusSuccess()
            response?.let {
                declinedRequestsLiveData.value = it
            }
        }
    }

    fun updateDmRequestState(request: UpdateDmStateRequest) {
        setLoaderStatusLoading()

        viewModelScope.launch(coroutineExceptionHandler) {
            val response = recentConvRepo.saveDmState(request) {
                mutableLoading.value = false
                // Observers receive (null, false) from this block, while a non-null response
                // afterwards posts (response, true).
                _updateRequestResponseData.value = Pair(null, false)
            }

            setLoaderStatusSuccess()
            response?.let {
                _updateRequestResponseData.value = Pair(it, true)
            }
        }
    }
}
