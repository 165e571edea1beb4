/*
 * Fetches the daily recommendations off the main thread. On a non-null result it switches to the
 * UI to mark success, publish the response and save it with saveDailyRecommendations. Repository
 * errors mark the loader failed and are dispatched. currentPagePosition is plain mutable state
 * that callers read and write, and nothing in this class changes it.
 */
package com.miretra.android.flow.recommendation.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.binding.runOnUi
import app.binding.saveDailyRecommendations
import com.miretra.android.appdata.dto.response.DailyRecommendationsResponse
import com.miretra.android.flow.home.vm.SelectContactsViewModel
import com.miretra.android.repository.RecommendationsRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.inject

/**
 * ViewModel that loads the daily recommendations and tracks the current page position.
 */
class RecommendationContainerVM : SelectContactsViewModel() {

    private val recommendationsRepo: RecommendationsRepo by inject()
    private val _dailyRecommendationLiveData: MutableLiveData<DailyRecommendationsResponse> =
        MutableLiveData()
    val dailyRecommendationLiveData: LiveData<DailyRecommendationsResponse> =
        _dailyRecommendationLiveData

    var currentPagePosition: Int = -1 // Tracks the current page position

    fun loadDailyRecommendations() {
        setLoaderStatusLoading()
        // The inherited coroutineExceptionHandler is combined with Dispatchers.IO so the
        // repository call runs off the main thread.
        viewModelScope.launch(coroutineExceptionHandler + Dispatchers.IO) {
            val response =
                recommendationsRepo.getRecommendations(isViedFromRecommendationScreen = true, onError = {
                    setLoaderStatusFail()
                    dispatchOnError(it)
                })

            // A null response leaves the LiveData and the saved data unchanged.
            if (response != null) {

                runOnUi {
                    setLoaderStatusSuccess()
                    // postValue hands the value to the main thread and delivers it on a later
                    // pass, not at once.
                    _dailyRecommendationLiveData.postValue(response)
                    saveDailyRecommendations(response)
                }
            }


        }

    }
}
