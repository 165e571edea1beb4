/*
 * Sends friend and listen relationship actions for a user through ListenRepo and loads the user's
 * listenings list, publishing the results as LiveData. Each action method builds a
 * FriendRequestResponseDto with a fixed action string and launches a coroutine in viewModelScope.
 * On success, it writes the target user id and action onto the returned model before posting it.
 * Friend actions and listen actions post to separate streams. Failures go to the inherited
 * errorState and loader status, and failed listen or unlisten calls also post the attempted
 * request.
 */
package com.miretra.android.flow.listen.listening

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.miretra.android.appdata.dto.requestDto.FriendRequestResponseDto
import com.miretra.android.appdata.dto.response.ActionOnRelationshipModel
import com.miretra.android.appdata.dto.response.listen.ListenListResponse
import com.miretra.android.flow.home.vm.SelectContactsViewModel
import com.miretra.android.longwalksnetwork.model.NetworkResult
import com.miretra.android.repository.ListenRepo
import kotlinx.coroutines.launch

class ListeningViewModel: SelectContactsViewModel() {
    /**
     * The repository is fetched from Koin on first use. LazyThreadSafetyMode.NONE does no locking,
     * so that first use must happen on one thread. Every access here is inside a viewModelScope
     * launch, which runs on the main dispatcher by default.
     */
    private val listenRepo: ListenRepo by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<ListenRepo>() }

    /**
     * This stream receives the results of both addFriend and cancelRequest. Observers read the
     * action field to tell the two apart.
     */
    private val _friendRelationActionResponseData = MutableLiveData<ActionOnRelationshipModel>()
    val friendRelationActionResponseData: LiveData<ActionOnRelationshipModel> = _friendRelationActionResponseData

    private val _listenRelationActionResponseData = MutableLiveData<ActionOnRelationshipModel>()
    val listenRelationActionResponseData: LiveData<ActionOnRelationshipModel> = _listenRelationActionResponseData

    /**
     * This is set only by listenUser and unListenUser. It carries the request that failed, so the
     * screen knows which user and action to roll back.
     */
    private val _listenActionFailure = MutableLiveData<FriendRequestResponseDto>()
    val listenActionFailure: LiveData<FriendRequestResponseDto> = _listenActionFailure

    private val _listenings = MutableLiveData<ListenListResponse>()
    val listenings: LiveData<ListenListResponse> = _listenings


    fun addFriend(userId: String) {
        // Unlike fetchListenings, the relationship actions do not set the loader to loading before
        // the request.
        val requestDto = FriendRequestResponseDto(userId, "requested")
        viewModelScope.launch {
            val response = listenRepo.actOnRelation(requestDto)
            try {
                if (response is NetworkResult.Success) {
                    // The target id is stamped onto the result so observers of the shared stream
                    // can match the response to a user. If result is null, only the action string
                    // is written.
                    response.data.result?.to = userId
                    response.data.action = "requested"
                    _friendRelationActionResponseData.value = response.data
                    setLoaderStatusSuccess()
                } else if (response is NetworkResult.Error) {
                    // Missing error details fall back to "Error" and code 400. For example, an
                    // error with a message but no httpCode yields a pair of that message and 400.
                    errorState.value = Pair(
                        response.error?.message ?: "Error",
                        response.error?.httpCode ?: 400
                    )
                    setLoaderStatusFail()
                } else {
                    setLoaderStatusFail()
                }
            } catch (ex: Exception) {
                setLoaderStatusFail()
                // Exceptions raised while handling the response are logged under the class's
                // simple name and never reach errorState.
                Log.e(ListeningViewModel::class.java.simpleName, ex.message ?: "Error")
            }
        }
    }

    fun cancelRequest(userId: String) {
        val requestDto = FriendRequestResponseDto(userId, "cancelRequest")
        viewModelScope.launch {
            val response = listenRepo.actOnRelation(requestDto)
            try {
                if (response is NetworkResult.Success) {
                    response.data.result?.to = userId
                    response.data.action = "cancelRequest"
                    _friendRelationActionResponseData.value = response.data
                    setLoaderStatusSuccess()
                } else if (response is NetworkResult.Error) {
                    errorState.value = Pair(
                        response.error?.message ?: "Error",
                        response.error?.httpCode ?: 400
                    )
                    setLoaderStatusFail()
                } else {
                    setLoaderStatusFail()
                }
            } catch (ex: Exception) {
                setLoaderStatusFail()
                Log.e(ListeningViewModel::class.java.simpleName, ex.message ?: "Error")
            }
        }
    }

    fun listenUser(userId: String) {
        val requestDto = FriendRequestResponseDto(userId, "listen")
        viewModelScope.launch {
            val response = listenRepo.actOnRelation(requestDto)
            try {
                if (response is NetworkResult.Success) {
                    response.data.result?.to = userId
                    response.data.action = "listen"
                    // Listen results use their own stream, so friend-request observers are not
                    // triggered by listen changes.
                    _listenRelationActionResponseData.value = response.data
                    setLoaderStatusSuccess()
                } else if (response is NetworkResult.Error) {
                    errorState.value = Pair(
                        response.error?.message ?: "Error",
                        response.error?.httpCode ?: 400
                    )
                    // A new DTO with the same content as requestDto is posted. For example, a
                    // failed listenUser("u1") posts FriendRequestResponseDto("u1", "listen").
                    FriendRequestResponseDto(userId, "listen")
                        .apply {
                            _listenActionFailure.value = this
                        }
                    setLoaderStatusFail()
                } else {
                    setLoaderStatusFail()
                }
            } catch (ex: Exception) {
                setLoaderStatusFail()
                Log.e(ListeningViewModel::class.java.simpleName, ex.message ?: "Error")
            }
        }
    }

    fun unListenUser(userId: String) {
        val requestDto = FriendRequestResponseDto(userId, "unlisten")
        viewModelScope.launch {
            val response = listenRepo.actOnRelation(requestDto)
            try {
                if (response is NetworkResult.Success) {
                    response.data.result?.to = userId
                    response.data.action = "unlisten"
                    _listenRelationActionResponseData.value = response.data
                    setLoaderStatusSuccess()
                } else if (response is NetworkResult.Error) {
                    errorState.value = Pair(
                        response.error?.message ?: "Error",
                        response.error?.httpCode ?: 400
                    )
                    FriendRequestResponseDto(userId, "unlisten")
                        .apply {
                            _listenActionFailure.value = this
                        }
                    setLoaderStatusFail()
                } else {
                    setLoaderStatusFail()
                }
            } catch (ex: Exception) {
                setLoaderStatusFail()
                Log.e(ListeningViewModel::class.java.simpleName, ex.message ?: "Error")
            }
        }
    }

    /**
     * The loader status is set before the value is posted, so an observer of the loader runs
     * before the list updates. Any non-Success result only marks failure and leaves errorState
     * unchanged.
     */
    fun fetchListenings() {
        viewModelScope.launch {
            setLoaderStatusLoading()
            val response =
                listenRepo.fetchListenersByType(ListenListResponse.Type.LISTENINGS.value)
            if (response is NetworkResult.Success) {
                setLoaderStatusSuccess()
                _listenings.value = response.data
            } else {
                setLoaderStatusFail()
            }
        }
    }
}
