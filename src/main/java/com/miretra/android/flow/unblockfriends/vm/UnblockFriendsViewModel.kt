/*
 * Loads a user's relationships of a given type and sends unblock actions through UserRepo,
 * publishing the results through LiveData. The list fetch runs as a coroutine in viewModelScope,
 * and the unblock is an Rx subscription kept in compositeDisposable. Each path sets the loader to
 * loading first and to success when a result comes back. Errors from either path go to
 * dispatchOnError. The two dispatchOnSuccess overloads are chosen by the type of the result.
 */
package com.miretra.android.flow.unblockfriends.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.miretra.android.appdata.dto.requestDto.FriendRequestResponseDto
import com.miretra.android.appdata.dto.response.ActionOnRelationshipModel
import com.miretra.android.appdata.dto.response.RelationShipModel
import com.miretra.android.base.LWBaseViewModel
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.data.model.RelationShipModelNew
import com.miretra.android.lwcommonui.LoadState
import com.miretra.android.lwcommonui.ProgressHost
import com.miretra.android.repository.UserRepo
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import app.binding.addDisposable

class UnblockFriendsViewModel : LWBaseViewModel() {
    var result: RelationShipModelNew? = null

    val userRepo: UserRepo by inject()
    var blockUserListResponse: MutableLiveData<RelationShipModel>? = MutableLiveData()


    var unBlockFriendResponse: MutableLiveData<ActionOnRelationshipModel>? = MutableLiveData()

    val getApiStatus = MutableLiveData<ApiStatus2>()

    enum class ApiStatus2{
        GET_API_RESPONSE, IN_PROGRESS, COMPLETED
    }
    /**
     * Posts GET_API_RESPONSE to getApiStatus.
     */
    fun init(){
        getApiStatus.postValue(ApiStatus2.GET_API_RESPONSE)
    }
    public  fun getFriendShipRequests(req: String) {
        setLoaderStatus(ProgressHost.StateHolder(LoadState.LOADING))
        viewModelScope.launch {
            // The user id comes from AppPrefs under "USER_ID". If the repository returns null, no
            // success dispatch happens.
            userRepo.getRelationShips(AppPrefs.getString("USER_ID"),req,this@UnblockFriendsViewModel::dispatchOnError)?.let(this@UnblockFriendsViewModel::dispatchOnSuccess)
        }

    }
    fun unblockFriend(obj: FriendRequestResponseDto) {

        setLoaderStatusLoading()
        compositeDisposable.addDisposable(userRepo.actionOnRelationShips(obj)
            .subscribe({
                dispatchOnSuccess(it)
            }, {
                dispatchOnError(it)
            }))

    }


    /**
     * postValue lets the Rx callback deliver from any thread, with observers receiving the value
     * on the main thread.
     */
    private fun dispatchOnSuccess(it: ActionOnRelationshipModel) {
        setLoaderStatusSuccess()
       unBlockFriendResponse?.postValue(it)

    }



    /**
     * A null model still sets the loader to SUCCESS but posts nothing, so blockUserListResponse
     * keeps its previous value.
     */
    private fun dispatchOnSuccess(it: RelationShipModel?) {
        setLoaderStatus(ProgressHost.StateHolder(LoadState.SUCCESS))
        it?.let {
            blockUserListResponse?.postValue(it)
        }
    }



}
