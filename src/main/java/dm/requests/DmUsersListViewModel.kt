/*
 * Backs the DM users list screen: the user list and search results both feed one StateFlow of
 * UsersState, and one-off repository calls (recent conversations, DM request state updates, report
 * reasons, user reports) publish their results to separate LiveData holders. User picks and
 * removals arriving through UserListener, and the invite CTA, are emitted as (event code, payload)
 * pairs on a SharedFlow. Most calls set the loader status before and after they run. Construction
 * starts the user-list fetch at once. Removing a user also checks a pending-request set cached in
 * preferences and reports that request as seen.
 */
package dm.requests

import android.util.Log
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.chat.ChatModule
import app.chat.repository.RecentConvRepo
import app.chat.repository.ReportRepo2
import app.dispatch.Result2
import app.dm.search.GetDMUserListUseCase
import app.dm.search.SearchDMUsersUseCase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.longwalksdm.data.dto.RecentConvRequest
import com.miretra.android.longwalksdm.data.dto.RecentConvResponse
import com.miretra.android.longwalksdm.data.dto.ReportUserProfile
import com.miretra.android.longwalksdm.data.dto.ReportUserRequest
import com.miretra.android.longwalksdm.data.dto.ReportUserResponse
import com.miretra.android.longwalksdm.data.dto.SubCategory
import com.miretra.android.longwalksdm.data.dto.UpdateDmStateRequest
import com.miretra.android.longwalksdm.data.dto.UpdateDmStateResponse
import com.miretra.android.longwalksdm.domain.model.DMUserModel
import com.miretra.android.longwalksdm.domain.model.ReportOption
import com.miretra.android.longwalksdm.domain.model.ReportReasonsResponse
import com.miretra.android.longwalksdm.model.CommonInfoTextDataModel
import lordenia.DmRemoteConfig
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.miretra.android.base.LWBaseViewModel as BaseViewModel
import java.util.HashSet

class DmUsersListViewModel(
    private val getDMUserListUseCase: GetDMUserListUseCase,
    private val searchDMUsersUseCase: SearchDMUsersUseCase,
    private val recentConvRepo: RecentConvRepo,
    private val reportRepo: ReportRepo2
): BaseViewModel(),UserListener {


    /**
     * Starts as Loading(true) so the screen shows a loader until the fetch started in init emits
     * its first result.
     */
    private val _state = MutableStateFlow<UsersState>(UsersState.Loading(true))
    val state: StateFlow<UsersState> = _state.asStateFlow()


    /**
     * Pairs the response with a success flag, so a failure can be published as (null, false)
     * without a separate error holder.
     */
    private val recentConvData by lazy {
        MutableLiveData<Pair<RecentConvResponse?, Boolean>>()
    }

    private val _updateRequestResponseData by lazy {
        MutableLiveData<Pair<UpdateDmStateResponse?, Boolean>>()
    }

    private val _reportUserReasonsData by lazy {
        MutableLiveData<ReportReasonsResponse>()
    }

    private val _reportUserResponseData by lazy {
        MutableLiveData<ReportUserResponse>()
    }

    init {
        fetchUserList()
    }


    // Marks the DM request from this user as seen if it is still pending
    private fun markSeenIfPending(userId: String) {
        val pendingDmRequestsMap: HashSet<String> = try {
            // The TypeToken keeps the full generic set type, which Gson needs because the element
            // type is erased at runtime.
            val pendingDmRequestsMapVal = object : TypeToken<HashSet<String?>?>() {}.type
            val jsonString = ChatModule.appPreferences.getString("pref_pending_dm_request_list", "")
            // A null parse result (the ?:) and a parse exception (the catch) both give an empty
            // set, so nothing is marked seen in either case.
            Gson().fromJson(jsonString, pendingDmRequestsMapVal) ?: HashSet()
        } catch (e: Exception) {
            Log.e("pendingDmRequestsMap", "error while parsing user_dm_requests set: ", e)
            HashSet()
        }

        // Call the seen DM request API if the userId is pending in cache
        if(pendingDmRequestsMap.contains(userId)) {
            callSeenDmRequestApi(userId)
        }
    }

    fun getRecentConvLiveData(): LiveData<Pair<RecentConvResponse?, Boolean>> = recentConvData

    fun loadRecentConversations(request: RecentConvRequest) {
        this.setLoaderStatusLoading()
        viewModelScope.launch(coroutineExceptionHandler) {
            // When the repository invokes the trailing lambda, the loader is cleared and (null,
            // false) is published; a non-null response is published afterwards as (response,
            // true).
            val response = recentConvRepo.getRecentConversations(request) {
                mutableLoading.value = false
                recentConvData.value = Pair(null, false)
            }
            // Runs once the call returns, whether or not the lambda was invoked.
            setLoaderStatusSuccess()
            response?.let { recentConvData.value = Pair(it, true) }
        }
    }



    /**
     * The first element is one of the EVENT_ constants and the second is its payload: a
     * DMUserModel, or null for an invite. With the default no-replay setup, an event emitted while
     * nothing collects is lost.
     */
    private val _events = MutableSharedFlow<Pair<Int, Any?>>()
    val events: SharedFlow<Pair<Int, Any?>> = _events.asSharedFlow()

    private val commonInfoData by lazy { MutableLiveData<CommonInfoTextDataModel>() }

    fun getCommonInfoLiveData() : LiveData<CommonInfoTextDataModel> = commonInfoData

    fun onCta1Click(view: View) {
        val ctaData = getCommonInfoLiveData().value?.cta1
        // Only the "Invite" action emits an event; any other action, or no common info yet, does
        // nothing.
        if(ctaData?.action == "Invite") {
            viewModelScope.launch {
                _events.emit(Pair(EVENT_INVITE, null))
            }

        }
    }

    fun getReportUserReasonsData() : LiveData<ReportReasonsResponse> {
        return _reportUserReasonsData
    }

    fun getReportUserResponseData() : LiveData<ReportUserResponse> {
        return _reportUserResponseData
    }

    fun getUpdateRequestResponseData() : LiveData<Pair<UpdateDmStateResponse?, Boolean>> {
        return _updateRequestResponseData
    }

    fun reportUserProfile(reportReasonCode: ReportOption, subCategory: ReportOption?, reasonText: String, otherUserId: String ) {
        this.setLoaderStatusLoading()
        viewModelScope.launch (coroutineExceptionHandler){
            // A null subCategory leaves the report's sub-category null instead of failing.
            val reportSubCategory = subCategory?.let { SubCategory(it.id, it.text) }
            val reportUserProfile = ReportUserProfile(reportReasonCode.id, reportReasonCode.text, reportSubCategory)
            // The last two fixed strings are sent as given with every report from this screen.
            val reportUserRequest = ReportUserRequest(reportUserProfile,reasonText, otherUserId, "user_reporting","dm")
            val response = reportRepo.reportUserProfile(reportUserRequest) {
                mutableLoading.value = false
                dispatchOnError(it)
            }
            setLoaderStatusSuccess()
            response?.let { _reportUserResponseData.value = it }
        }
    }


    private var searchJob: Job? = null

    fun searchUsers(searchText: String, showLoading: Boolean = false) {

        // Each call cancels the previous search collector before starting a new one, so only the
        // latest search text writes _state.
        searchJob?.cancel()
        // Result2 is mapped onto UsersState: Success gives the list (empty when data is null),
        // Failure gives the message or a fallback text, and Loaded shows the loader.
        searchJob = searchDMUsersUseCase.searchUsers(searchText,showLoading)
            .onEach {
                when (it) {
                    is Result2.Success -> {
                        setLoaderStatusSuccess()
                        _state.value =
                            UsersState.Success(it.data ?: emptyList())
                    }

                    is Result2.Failure -> {
                        setLoaderStatusFail()
                        _state.value =
                            UsersState.Error(it.message ?: "Something went wrong")
                    }

                    is Result2.Loaded -> {
                        setLoaderStatusLoading()
                        _state.value = UsersState.Loading(true)
                    }
                }
            }.launchIn(viewModelScope)
    }


    /**
     * Emits from a new coroutine, so the listener callback returns without waiting for a
     * collector.
     */
    override fun onUserSelected(user: DMUserModel) {
        viewModelScope.launch {
            _events.emit(Pair(EVENT_USER_SELECTED, user))
        }
    }

     override fun onUserRemoved(user: DMUserModel) {
        // Runs before the event is emitted and reads preferences on the calling thread.
        markSeenIfPending(user.metadata.userId)
        viewModelScope.launch {
            _events.emit(Pair(EVENT_USER_REMOVED, user))
        }
    }

    fun fetchReportUserReasons() {
        this.setLoaderStatusLoading()
        viewModelScope.launch (coroutineExceptionHandler){
            val response = reportRepo.getReportReasons {
                mutableLoading.value = false
                dispatchOnError(it)
            }
            this@DmUsersListViewModel.setLoaderStatusSuccess()
            response?.let { r ->
                if (r.isSuccessful && r.code() in 200..210) {
                    // Serialising the body back to JSON and parsing it into ReportReasonsResponse
                    // means the body only has to match that class's JSON shape.
                    _reportUserReasonsData.value = Gson().fromJson(Gson().toJson(r.body()), ReportReasonsResponse::class.java)
                }
            }
        }
    }

     /**
      * Writes the same _state as searchUsers, so whichever flow emits last sets what the screen
      * shows. Each call starts one more collector in viewModelScope.
      */
     fun fetchUserList(showLoading: Boolean = false) {
         getDMUserListUseCase.fetchUserList(showLoading)
             .onEach {
                 when (it) {
                     is Result2.Success ->{
                         setLoaderStatusSuccess()
                         _state.value = UsersState.Success(it.data ?: emptyList())
                     }

                     is Result2.Failure -> {
                         setLoaderStatusFail()
                         _state.value =
                             UsersState.Error(it.message ?: "Something went wrong")
                     }

                     is Result2.Loaded -> {
                         setLoaderStatusLoading()
                         _state.value = UsersState.Loading(true)
                     }
                 }
             }
             .launchIn(viewModelScope)
    }

    fun updateDmRequestState(request: UpdateDmStateRequest) {
        this.setLoaderStatusLoading()
        viewModelScope.launch(coroutineExceptionHandler) {
            // Follows the same pattern as loadRecentConversations: (null, false) when the lambda
            // is invoked, and (response, true) for a non-null response.
            val response = recentConvRepo.saveDmState(request) {
                mutableLoading.value = false
                _updateRequestResponseData.value = Pair(null, false)
            }
            this@DmUsersListViewModel.setLoaderStatusSuccess()
            response?.let { _updateRequestResponseData.value = Pair(it, true) }
        }
    }

     fun getCommonInfoData() {

         // A null from the remote config keeps the previous commonInfoData value.
         DmRemoteConfig.getUserListEmptyData()?.let { commonInfoData.value = it }

    }

    private fun callSeenDmRequestApi(userId: String) {
        // Runs without a loader, and nothing is published on success; failures go only through
        // dispatchOnError.
        viewModelScope.launch (coroutineExceptionHandler){
            recentConvRepo.callSeenDmRequestApi(dmId = userId) {
                dispatchOnError(it)
            }
        }
    }

    companion object {
        /**
         * These values are the first element of the pairs sent on events, so collectors must
         * compare against these same constants.
         */
        const val EVENT_USER_SELECTED = 1
        const val EVENT_USER_REMOVED = 2
        const val EVENT_INVITE = 4
    }

}
