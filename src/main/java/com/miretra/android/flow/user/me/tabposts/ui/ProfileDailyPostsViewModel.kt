/*
 * Exposes a profile's daily posts, a weekly summary, and loader and error state to the UI through
 * LiveData. Daily posts come from a use-case flow collected on the IO dispatcher, and each emitted
 * result is routed by its type into its own stream. The weekly summary is fetched on the main
 * scope from the inherited user repository. Both fetches drive the inherited loader status through
 * setLoaderStatusLoading and setLoaderStatusSuccess.
 */
package com.miretra.android.flow.user.me.tabposts.ui

import app.binding.runOnMainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.binding.AppUtils
import app.profileposts.DailyPostsUseCase
import app.profileposts.PostsResult

import com.miretra.android.appdata.dto.response.user.WeeklySummaryResponse
import com.miretra.android.flow.home.vm.SelectContactsViewModel
import com.miretra.android.flow.user.me.tabposts.network.models.ProfileDailyPosts

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.core.component.get

class ProfileDailyPostsViewModel : SelectContactsViewModel() {
    /**
     * Resolved from Koin on first access; NONE means that first resolution is not synchronized.
     */
    private val fetchDailyPostsUsecase: DailyPostsUseCase by lazy(LazyThreadSafetyMode.NONE) { get<DailyPostsUseCase>() }
    /**
     * Read once when the view model is created, then sent as the viewer id on every daily-posts
     * request.
     */
    private val myUserId: String = AppUtils.getUserId()

    private val _profileDailyPostsLiveData = MutableLiveData<ProfileDailyPosts>()
    val profileDailyPostsLiveData: LiveData<ProfileDailyPosts> = _profileDailyPostsLiveData

    /**
     * Carries the payload of empty results, kept apart from the stream of non-empty posts.
     */
    private val _emptyProfileDailyPostsLiveData = MutableLiveData<ProfileDailyPosts>()
    val emptyProfileDailyPostsLiveData: LiveData<ProfileDailyPosts> = _emptyProfileDailyPostsLiveData

    private val _progressLoaderLiveData = MutableLiveData<Boolean>()
    val progressLoaderLiveData: LiveData<Boolean> = _progressLoaderLiveData

    private val _errorLiveData = MutableLiveData<Throwable>()
    val errorLiveData: LiveData<Throwable> = _errorLiveData

    val weeklySummaryResponseLiveDataModel: MutableLiveData<WeeklySummaryResponse> = MutableLiveData()

    suspend fun fetchProfileDailyPosts(userId: String) {
        // Returns without doing anything while the inherited apiInProgress flag is set, so no
        // second collection starts.
        if (apiInProgress) return
        setLoaderStatusLoading()

        // launch returns at once, so this function finishes before any result arrives; postValue
        // is used below because collection runs off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            fetchDailyPostsUsecase.fetchDailyPosts(myUserId, userId).collect {
                // A result that matches none of these branches is ignored.
                when {
                    it is PostsResult.Error -> {
                        _errorLiveData.postValue(it.error)
                    }
                    it is PostsResult.Loading<*> -> {
                        updateLoaderState(it)
                    }
                    it is DailyPostsUseCase.DailyPostsUsecaseResult -> {
                        _profileDailyPostsLiveData.postValue(it.data)
                    }
                    it is DailyPostsUseCase.EmptyDailyPostsUsecaseResult -> {
                        _emptyProfileDailyPostsLiveData.postValue(it.data)
                    }
                }
            }
        }
    }

    fun getWeeklySummary(myId:String?, contactId:String?, forUserMe: Boolean? = null){
        // The coroutine runs on viewModelScope's main dispatcher, so the result is assigned with
        // value rather than posted; failures go to dispatchOnError, and a null result changes
        // nothing here.
        setLoaderStatusLoading()
        viewModelScope.launch {
            val res = userRepo.getWeeklySummary(myId, contactId, forUserMe, onError = { dispatchOnError(it)})
            res?.let { weeklySummaryResponse->
                setLoaderStatusSuccess()
                weeklySummaryResponseLiveDataModel.value = weeklySummaryResponse
            }
        }
    }

    /**
     * Moves back to the main scope to set the loader status, then also posts the raw flag; for
     * example, Loading with isLoading false marks success and posts false.
     */
    private fun updateLoaderState(result: PostsResult.Loading<*>) {
        viewModelScope.launch {
            if (result.isLoading) {
                setLoaderStatusLoading()
            } else {
                setLoaderStatusSuccess()
            }

            _progressLoaderLiveData.postValue(result.isLoading)
        }
    }
}
