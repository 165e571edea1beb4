/*
 * Fetches user lists for an answer through HomeRepo in conversation, journal and plain variants,
 * and publishes the results to LiveData. Each fetch marks the loader as loading, subscribes to the
 * repository stream and registers that subscription in compositeDisposable. A success marks the
 * loader successful and posts the response.
 */
package com.miretra.android.flow.home.vm

import androidx.lifecycle.MutableLiveData
import app.binding.addDisposable
import com.miretra.android.appdata.dto.response.UbuntuUserResponse
import com.miretra.android.appdata.dto.response.UbuntuUserResponseJournal
import com.miretra.android.base.LWBaseViewModel
import com.miretra.android.repository.HomeRepo

class UserListViewModel : LWBaseViewModel() {

    val repo: HomeRepo by lazy(LazyThreadSafetyMode.NONE) { HomeRepoProvider(this, null, null)() as HomeRepo }
    var ubuntuUserList: MutableLiveData<UbuntuUserResponse>? = MutableLiveData<UbuntuUserResponse>()
    var ubuntuUserListJournal: MutableLiveData<UbuntuUserResponseJournal>? = MutableLiveData<UbuntuUserResponseJournal>()
    var date: String? = null
    var answerId: String? = null

    /**
     * Uses dispatchOnSuccess, so this stream emits UbuntuUserResponseJournal and its result lands
     * in ubuntuUserListJournal, the same place as journal fetches.
     */
    fun getUbuntuUserListConversation(answerId: String) {
        setLoaderStatusLoading()
        addDisposable(compositeDisposable,repo.getUbuntuUsersConversation(answerId)
            .subscribe(::dispatchOnSuccess, ::dispatchOnError))
    }

    fun getUbuntuUserListJournal(answerId: String, date: String) {
        setLoaderStatusLoading()
        addDisposable(compositeDisposable,repo.getUbuntuUsersJournal(answerId, date)
            .subscribe(::dispatchOnSuccess, ::dispatchOnError))
    }

    /**
     * Only this fetch fills ubuntuUserList, through dispatchOnSuccess2.
     */
    fun getUbuntuUserList(answerId: String) {
        setLoaderStatusLoading()
        addDisposable(compositeDisposable,repo.getUbuntuUsers(answerId)
            .subscribe(::dispatchOnSuccess2, ::dispatchOnError))
    }

    private fun dispatchOnSuccess2(response: UbuntuUserResponse) {
        setLoaderStatusSuccess()
        // The safe call skips the post if the property has been set to null.
        ubuntuUserList?.setValue(response)
    }
    fun dispatchOnSuccess(response: UbuntuUserResponseJournal){
        setLoaderStatusSuccess()
        ubuntuUserListJournal?.setValue(response)
    }
}
