/*
 * Sends relationship actions about one user through the injected ListenRepo, fetches the listener
 * list, and publishes the results as LiveData for the screen to observe. Each action builds a
 * FriendRequestResponseDto from the user id and an action string, calls actOnRelation inside
 * viewModelScope, and branches on the NetworkResult. Friend actions post to one LiveData and
 * listen actions to another, so observers can tell them apart. Errors fill the inherited
 * errorState pair and set the loader status, and listen or unlisten errors also post the failed
 * request.
 */
package com.miretra.android.flow.listen.listener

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
import org.koin.core.component.inject

class ListenerViewModel : SelectContactsViewModel() {

    /**
     * Resolved lazily through Koin the first time an action or fetch uses it.
     */
    private val listenRepo: ListenRepo by inject()

    /**
     * Receives results of listenUser and unListenUser only.
     */
    private val _listenRelationActionResponseData: MutableLiveData<ActionOnRelationshipModel> =
        MutableLiveData()
    val listenRelationActionResponseData: LiveData<ActionOnRelationshipModel> =
        _listenRelationActionResponseData

    /**
     * Receives results of addFriend and cancelRequest only.
     */
    private val _friendRelationActionResponseData: MutableLiveData<ActionOnRelationshipModel> =
        MutableLiveData()
    val friendRelationActionResponseData: LiveData<ActionOnRelationshipModel> =
        _friendRelationActionResponseData

    /**
     * Holds the request that failed, so an observer knows which user and which action to roll
     * back. Only listenUser and unListenUser post here.
     */
    private val _listenActionFailure: MutableLiveData<FriendRequestResponseDto> = MutableLiveData()
    val listenActionFailure: LiveData<FriendRequestResponseDto> = _listenActionFailure

    /**
     * Filled only by getListeners, and only on success.
     */
    private val _listeners: MutableLiveData<ListenListResponse> = MutableLiveData()
    val listeners: LiveData<ListenListResponse> = _listeners

    fun addFriend(userId: String) {

        // The action string "requested" tells the repo to send a friend request for this user.
        val r = FriendRequestResponseDto(userId, "requested")
        viewModelScope.launch {
            val result = listenRepo.actOnRelation(r)
            try {
                when (result) {
                    is NetworkResult.Success -> {
                        // The id is written into the response's result so observers can match it
                        // to the user it concerns. If result is null, nothing is written but the
                        // data is still posted.
                        result.data.result?.to = userId
                        _friendRelationActionResponseData.value = result.data
                        setLoaderStatusSuccess()
                    }
                    is NetworkResult.Error -> {
                        // Missing fields fall back to defaults: an error with a null message and
                        // httpCode 404 gives ("Error", 404), and a null error gives ("Error",
                        // 400).
                        errorState.value =
                            Pair(
                                result.error?.message ?: "Error",
                                result.error?.httpCode ?: 400
                            )
                        setLoaderStatusFail()
                    }
                    else -> setLoaderStatusFail()
                }
            } catch (ex: Exception) {
                setLoaderStatusFail()
                // The class's simple name is used as the log tag.
                Log.e(ListenerViewModel::class.java.simpleName, ex.message ?: "Error")
            }
        }
    }


    fun cancelRequest(userId: String) {
        // Follows the same flow as addFriend, with "cancelRequest" as the action, and posts to the
        // same friend LiveData.
        val r = FriendRequestResponseDto(userId, "cancelRequest")
        viewModelScope.launch {
            val result = listenRepo.actOnRelation(r)
            try {
                when (result) {
                    is NetworkResult.Success -> {
                        result.data.result?.to = userId
                        _friendRelationActionResponseData.value = result.data
                        setLoaderStatusSuccess()
                    }
                    is NetworkResult.Error -> {
                        errorState.value =
                            Pair(
                                result.error?.message ?: "Error",
                                result.error?.httpCode ?: 400
                            )
                        setLoaderStatusFail()
                    }
                    else -> setLoaderStatusFail()
                }
            } catch (ex: Exception) {
                setLoaderStatusFail()
                Log.e(ListenerViewModel::class.java.simpleName, ex.message ?: "Error")
            }
        }
    }



    fun listenUser(userId: String) {
        // Declared var because the error branch reassigns it before posting it as the failure.
        var r = FriendRequestResponseDto(userId, "listen")
        viewModelScope.launch {
            val result = listenRepo.actOnRelation(r)
            try {
                when (result) {
                    is NetworkResult.Success -> {
                        result.data.result?.to = userId
                        // Posted before the loader status changes, so observers of the loader see
                        // the data already set.
                        _listenRelationActionResponseData.value = result.data
                        setLoaderStatusSuccess()
                    }
                    is NetworkResult.Error -> {
                        errorState.value =
                            Pair(
                                result.error?.message ?: "Error",
                                result.error?.httpCode ?: 400
                            )
                        // The request is rebuilt with the same id and action, so the failure value
                        // equals the one that was sent.
                        r = FriendRequestResponseDto(userId, "listen")
                        _listenActionFailure.value = r
                        setLoaderStatusFail()
                    }
                    else -> setLoaderStatusFail()
                }
            } catch (ex: Exception) {
                setLoaderStatusFail()
                Log.e(ListenerViewModel::class.java.simpleName, ex.message ?: "Error")
            }
        }
    }

    fun unListenUser(userId: String) {
        // Mirrors listenUser with the "unlisten" action; successes and failures go to the same
        // listen LiveData.
        var r = FriendRequestResponseDto(userId, "unlisten")
        viewModelScope.launch {
            val result = listenRepo.actOnRelation(r)
            try {
                when (result) {
                    is NetworkResult.Success -> {
                        result.data.result?.to = userId
                        _listenRelationActionResponseData.value = result.data
                        setLoaderStatusSuccess()
                    }
                    is NetworkResult.Error -> {
                        errorState.value =
                            Pair(
                                result.error?.message ?: "Error",
                                result.error?.httpCode ?: 400
                            )
                        r = FriendRequestResponseDto(userId, "unlisten")
                        _listenActionFailure.value = r
                        setLoaderStatusFail()
                    }
                    else -> setLoaderStatusFail()
                }
            } catch (ex: Exception) {
                setLoaderStatusFail()
                Log.e(ListenerViewModel::class.java.simpleName, ex.message ?: "Error")
            }
        }
    }

    /**
     * Unlike the relation actions, this marks the loader as loading before the call.
     */
    fun getListeners() {
        viewModelScope.launch {
            setLoaderStatusLoading()
            // The list type comes from ListenListResponse.Type.LISTENERS.value. Every non-success
            // result, errors included, only sets the loader to fail and leaves errorState
            // untouched.
            when (val response = listenRepo.fetchListenersByType(ListenListResponse.Type.LISTENERS.value)) {
                is NetworkResult.Success -> {
                    // The loader is marked successful before the list is posted.
                    setLoaderStatusSuccess()
                    _listeners.value = response.data
                }
                else -> setLoaderStatusFail()
            }
        }
    }
}
