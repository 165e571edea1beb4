/*
 * Backs the friend request popup by accepting all pending requests, accepting or declining one,
 * and counting requests not marked old. Each action sends a FriendsPopupRepo Rx call. On success
 * it refreshes home and posts to getActionOnRequest; on failure it posts an empty model before the
 * base error handling. Counting and preference writes run on a one-off single-thread executor and
 * set the newRequests field.
 */
package com.miretra.android.flow.home.vm

import analytics.Screen
import android.os.Handler
import android.os.Looper
import androidx.databinding.ObservableField
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.binding.AppUtils
import app.binding.HomeRefreshNotifier
import app.binding.addDisposable
import app.events.AllFriendRequestsAcceptedEvent
import app.events.FriendRequestAcceptedEvent
import com.miretra.android.appdata.dto.requestDto.BulkFriendRequestDto
import com.miretra.android.appdata.dto.requestDto.FriendRequestResponseDto
import com.miretra.android.appdata.dto.response.ActionOnRelationshipModel
import com.miretra.android.appdata.dto.response.RelationShipModel
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.repository.FriendsPopupRepo
import java.util.concurrent.Executors

open class FriendRequestViewModel()  : SelectContactsViewModel() {
    var blogListLiveData: MutableLiveData<ArrayList<RelationShipModel.Result.Data>>? = MutableLiveData()
    var size = ObservableField<Int>()
    var newRequests = ObservableField<Int>()
    var getActionOnRequest: MutableLiveData<ActionOnRelationshipModel>? = MutableLiveData()
    var finishPopup: MediatorLiveData<Boolean>? = MediatorLiveData()
    private val friendsPopupRepo  = FriendsPopupRepo()



    fun acceptAllFriendRequest() {
        // When no list is loaded, -1 is logged, so the event tells a missing list apart from an
        // empty one, which logs 0.
        val size = blogListLiveData?.value?.size ?: -1
        //Analytics - to log event
        AllFriendRequestsAcceptedEvent(count = size).track()
        val executor = Executors.newSingleThreadExecutor()
        executor.execute {
                blogListLiveData?.value?.let {
                    val keyListNewRequest = ArrayList<String>()
                    var count: Int
                    for (i in it.indices) {
                        keyListNewRequest.add(it[i].userId)
                        count = it[i].userId.toCharArray()[0].toInt()
                    }
                Handler(Looper.getMainLooper()).post {
                    // User ids are gathered off the main thread, then all of them go in one
                    // "accepted" bulk request posted on the main looper, so the success handler
                    // runs once per batch.
                    val requestDto = BulkFriendRequestDto(keyListNewRequest, "accepted")
                    friendsPopupRepo.actionOnRelationShips(requestDto).subscribe({actionOnRequestData ->  dispatchOnAcceptFriendshipSuccess(actionOnRequestData)},  ::dispatchOnError)


                }


            }
        }
        // Shutdown still lets the queued task run and then ends the thread; each call creates its
        // own executor.
        executor.shutdown()
        // This runs right after the task is queued, so finishPopup is posted without waiting for
        // the ids or the request.
        onDone()
    }

    /**
     * Accept and bulk accept use this handler, so every successful accept refreshes
     * home before the result is posted.
     */
    private fun dispatchOnAcceptFriendshipSuccess(actionOnRequestData: ActionOnRelationshipModel) {
        HomeRefreshNotifier.sendHomeRefresh()
        //Analytics - to log event
        FriendRequestAcceptedEvent(AppUtils.getUserId(), actionOnRequestData.result?.to ?: "", true, Screen.SEARCH).track()
        getActionOnRequest?.postValue(actionOnRequestData)
    }

    fun acceptFriendRequest(userId: String) {

        val requestDto = FriendRequestResponseDto(userId, "accepted")
        addDisposable(compositeDisposable,
        friendsPopupRepo.actionOnRelationShips(requestDto).subscribe({ actionOnRequestData -> dispatchOnAcceptFriendshipSuccess(actionOnRequestData) }, ::dispatchOnError)
        )

    }

    fun cancelFriendRequest(userId: String) {
        val requestDto = FriendRequestResponseDto(userId, "declined")
        addDisposable(compositeDisposable,
            friendsPopupRepo.actionOnRelationShips(requestDto).subscribe({ actionOnRequestData ->
                HomeRefreshNotifier.sendHomeRefresh()
                getActionOnRequest?.postValue(actionOnRequestData)
            }, ::dispatchOnError)
        )


    }


    override fun dispatchOnError(throwable: Throwable) {
        // Posting an empty model means observers of getActionOnRequest get a value on failure too.
        getActionOnRequest?.postValue(ActionOnRelationshipModel())
        super.dispatchOnError(throwable)
    }


    fun updateFriendRequestPrefs(friendRequests: ArrayList<RelationShipModel.Result.Data>) {
        val executor = Executors.newSingleThreadExecutor()
        executor.execute {
            var newRequestsCount = 0
                for (i in friendRequests) {
                    // Every user id is stored as true in AppPrefs, old or not, but only requests
                    // not marked old are counted. For example, three requests with one old set
                    // newRequests to 2.
                    if (!i.old) {
                        newRequestsCount++
                    }
                    AppPrefs.put(i.userId, true)

                }

            newRequests.set(newRequestsCount)
        }
        executor.shutdown()

    }

    /**
     * Gives the same count as updateFriendRequestPrefs without writing to AppPrefs.
     */
    fun updateNewRequestCount(friendRequests: ArrayList<RelationShipModel.Result.Data>) {
        val executor = Executors.newSingleThreadExecutor()
        executor.execute {
            var newRequestsCount = 0
                for (i in friendRequests) {
                    if (!i.old) {
                        newRequestsCount++
                    }
                }

            newRequests.set(newRequestsCount)
        }
        executor.shutdown()

    }


    fun onDone() {
        // postValue lets this be called from any thread.
        finishPopup?.postValue(true)
    }

}
