/*
 * Holds the LiveData for a user's club posts list and the actions taken on it. fetchClubPosts
 * collects a use-case flow through ResultCollector, which writes the internal posts, empty-posts,
 * error and loader LiveData. deleteJalnoRa, joinClub and hidePost call clubRepo and report through
 * the loader status and through their own or shared LiveData. Delete and join failures reach
 * dispatchOnError through DeleteErrorHandler and JoinErrorHandler, while hidePost maps its errors
 * into errorState itself.
 */
package com.miretra.android.flow.user.me.tabposts.ui

import app.binding.runOnMainThread
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.binding.AppUtils
import app.profileposts.ClubPostsUseCase
import app.profileposts.PostsResult
import com.miretra.android.appdata.dto.response.clubs.joined.ClubJoinedResponse
import com.miretra.android.appdata.dto.response.clubs.joined.JalnoRaResponse
import com.miretra.android.flow.clubs.model.JoinLeftClubRequest
import com.miretra.android.flow.home.vm.SelectContactsViewModel
import com.miretra.android.flow.user.me.tabposts.network.models.ProfileDailyPosts
import com.miretra.android.longwalksnetwork.model.BaseResponse
import com.miretra.android.longwalksnetwork.model.NetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProfileClubPostsViewModel : SelectContactsViewModel() {

    /**
     * Resolved from Koin on first access, which happens inside the IO coroutine of fetchClubPosts;
     * the NONE mode skips locking.
     */
    private val fetchClubPostsUseCase: ClubPostsUseCase by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<ClubPostsUseCase>()
    }
    /**
     * Read once when the view model is built, so later changes to the stored user id are not
     * picked up here.
     */
    private val userId = AppUtils.getUserId()

    /**
     * Internal rather than private so ResultCollector can set it; views observe the read-only
     * property below.
     */
    internal val _profileClubPostsLiveData = MutableLiveData<ProfileDailyPosts>()
    val profileClubPostsLiveData: LiveData<ProfileDailyPosts> = _profileClubPostsLiveData

    internal val _emptyProfileClubPostsLiveData = MutableLiveData<ProfileDailyPosts>()
    val emptyProfileClubPostsLiveData: LiveData<ProfileDailyPosts> = _emptyProfileClubPostsLiveData

    private val _progressLoaderLiveData = MutableLiveData<Boolean>()
    val progressLoaderLiveData: LiveData<Boolean> = _progressLoaderLiveData

    internal val _errorLiveData = MutableLiveData<Throwable>()
    val errorLiveData: LiveData<Throwable> = _errorLiveData

    private val _jalnoRaDeleteResponse = MutableLiveData<JalnoRaResponse>()
    val jalnoRaDeleteResponse: LiveData<JalnoRaResponse> = _jalnoRaDeleteResponse

    private val _postHideResponse = MutableLiveData<BaseResponse>()
    val postHideResponse: LiveData<BaseResponse> = _postHideResponse

    // Collection runs in viewModelScope on Dispatchers.IO; the caller does not wait for it.
    suspend fun fetchClubPosts(clubId: String?) {
        // Launched in viewModelScope, so clearing the ViewModel cancels the collection.
        viewModelScope.launch(Dispatchers.IO) {
            // A null clubId is sent as an empty string.
            fetchClubPostsUseCase.fetchClubPosts(userId, clubId.orEmpty())
                .apply { collect(ResultCollector(model = this@ProfileClubPostsViewModel)) }
        }
    }

    /**
     * Each call returns its own LiveData and also posts to the shared jalnoRaDeleteResponse. A
     * value is posted only for a non-null response; failures go through DeleteErrorHandler.
     */
    fun deleteJalnoRa(answerId: String): MutableLiveData<JalnoRaResponse> {
        val deleteJalnoRaResponse = MutableLiveData<JalnoRaResponse>()
        setLoaderStatusLoading()
        viewModelScope.launch {
            val response =
                clubRepo.deleteJalnoRa(answerId, DeleteErrorHandler(this@ProfileClubPostsViewModel))
            response?.let {
                deleteJalnoRaResponse.postValue(it)
                _jalnoRaDeleteResponse.postValue(it)
                setLoaderStatusSuccess()
            }
        }
        return deleteJalnoRaResponse
    }

    fun joinClub(joinLeftClubRequest: JoinLeftClubRequest): MutableLiveData<ClubJoinedResponse> {
        val clubJoinedResponse = MutableLiveData<ClubJoinedResponse>()
        setLoaderStatusLoading()
        viewModelScope.launch {
            val response =
                clubRepo.joinClub(
                    joinLeftClubRequest,
                    JoinErrorHandler(this@ProfileClubPostsViewModel)
                )
            // Loader status is set to success before the response is posted, which is the reverse
            // of the order in deleteJalnoRa.
            response?.let {
                setLoaderStatusSuccess()
                clubJoinedResponse.postValue(it)
            }
        }
        return clubJoinedResponse
    }

    fun hidePost(feedId: String) {
        viewModelScope.launch {
            setLoaderStatusLoading()
            val result = clubRepo.hidePost(feedId)
            // The loader is marked done before the result is examined, so it ends the same way for
            // success, error and null.
            setLoaderStatusSuccess()
            try {
                when (result) {
                    is NetworkResult.Success -> _postHideResponse.value = result.data
                    is NetworkResult.Error -> {
                        // Missing error details fall back to defaults, so an Error result with a
                        // null error gives Pair("Error", 400).
                        errorState.value = Pair(result.error?.message ?: "Error", result.error?.httpCode ?: 400)
                    }
                    // A null result posts nothing.
                    null -> {}
                }
            } catch (e: Exception) {
                // Exceptions thrown while setting the LiveData values are logged under the class's
                // simple name and are not rethrown.
                Log.e(ProfileClubPostsViewModel::class.java.simpleName, e.message ?: "Error")
            }
        }
    }

    /**
     * Called by ResultCollector for Loading emissions; it launches in viewModelScope, whose main
     * dispatcher is where these LiveData values are set.
     */
    internal fun updateLoaderState(result: PostsResult.Loading<ProfileDailyPosts>) {
        viewModelScope.launch {
            if (result.isLoading) setLoaderStatusLoading()
            else setLoaderStatusSuccess()
            // Mirrors isLoading separately from the loader status, so isLoading true sets the
            // loading status and also posts true here.
            _progressLoaderLiveData.value = result.isLoading
        }
    }
}
