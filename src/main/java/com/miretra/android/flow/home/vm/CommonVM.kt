/*
 * Holds home data that several screens share: the previous-weeks header list with its paging
 * cursor, app constants copied into AppPrefs, and the user's streak badge. Each loader launches a
 * coroutine in viewModelScope, calls a repository, and publishes the result through LiveData or
 * preferences. Failures go to dispatchOnError or errorState from the base view model.
 */
package com.miretra.android.flow.home.vm

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.miretra.android.appdata.dto.response.previousWeek.WeeklyHeader
import com.miretra.android.base.LWBaseViewModel
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.longwalksnetwork.model.NetworkResult
import com.miretra.android.lwcore.model.UserStreakBadgeResponse
import com.miretra.android.repository.DailyContentRepo
import com.miretra.android.repository.UserRepo
import com.miretra.android.repository.previousPath.PreviousPathRepo
import kotlinx.coroutines.launch
import org.koin.core.component.inject

class CommonVM : LWBaseViewModel() {

    // Loads the previous weeks only once unless a refresh is forced
    fun fetchPreviousWeek(forceRefresh: Boolean = false) {
        // The flag is set before the coroutine starts, so a call made while a request is in flight
        // starts no second one. It is never reset, so after a failed or empty load only
        // forceRefresh asks again.
        if (!previousWeekApiHit || forceRefresh) {
            previousWeekApiHit = true

            viewModelScope.launch {
                previousWeekRepo.getDatesResponse(true, null, { dispatchOnError(it) })?.let {
                    mutablePreviousWeekHeaderList.postValue(it.weeks)
                    // next is kept as the cursor for fetching the following page of weeks; when
                    // the repository returns null, both LiveData keep their old values.
                    mutableWeekHeaderCursor.postValue(it.next)
                }
            }
        }


    }

    var previousWeekApiHit = false

    private val previousWeekRepo by inject<PreviousPathRepo>()


    val mutablePreviousWeekHeaderList =
        MutableLiveData<List<WeeklyHeader>>()

    val mutableWeekHeaderCursor = MutableLiveData<String>()


    private val userRepo by inject<UserRepo>()




    override fun getConstants() {
        viewModelScope.launch(coroutineExceptionHandler) {
           userRepo.getConstants(onError = { dispatchOnError(it) })?.result?.also { constantsObject ->
                setLoaderStatusSuccess()
                val shortBio = constantsObject.user.shortBio
                // A stored short bio is never overwritten; the server value is saved only when
                // none is stored yet and the server sends one. The info and toggle below are
                // written on every successful load.
                if (AppPrefs.getShortBio() == null && shortBio != null) {
                    AppPrefs.saveShortBio(shortBio)
                }
                constantsObject.ambassador?.let {
                    AppPrefs.saveAmbassadorObject(it)
                }
                AppPrefs.put(constantsObject.miretraInfo, "miretra_info")
                AppPrefs.put("dm_accept_deny_flow_enabled", constantsObject.dmAcceptDenyToggle)


            }

        }

    }

    private val _userStreakBadgeResponse = MutableLiveData<UserStreakBadgeResponse>()
    private val dailyContentRepo by inject<DailyContentRepo>()
    val userStreakBadgeResponse: LiveData<UserStreakBadgeResponse> = _userStreakBadgeResponse


    fun getUserStreakData(isManual: Boolean) {
        viewModelScope.launch {
            setLoaderStatusLoading()
            val response = userRepo.getUserStreakData()
            // Loading is cleared before the result is examined, so success, error and any other
            // result all end with the loader marked successful.
            setLoaderStatusSuccess()
            try {
                when (response) {
                    is NetworkResult.Success -> {
                        // isManual is copied onto the response so observers can tell which kind of
                        // call produced it. Null data throws at the !! and is only logged by the
                        // catch.
                        val result = response.data as UserStreakBadgeResponse?
                        result!!.isManual = isManual
                        _userStreakBadgeResponse.value = result
                    }

                    is NetworkResult.Error -> {
                        // Missing error details fall back to defaults; for example, an error with
                        // no body posts Pair("Error", 400).
                        val message = response.error?.message ?: "Error"
                        val errorCode = response.error?.httpCode ?: 400
                        errorState.value = Pair(message, errorCode)
                    }

                    else -> {}
                }
            } catch (e: Exception) {
                Log.e(CommonVM::class.java.simpleName, e.message ?: "")
            }
        }
    }

}
