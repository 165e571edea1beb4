/*
 * Backs the onboarding checklist screen: it loads today's checklist details, the user's streak
 * badge and a request to disable the checklist, each in a viewModelScope coroutine. Results go
 * into private MutableLiveData exposed through read-only LiveData getters. Each load marks the
 * loader as loading before launching and success once the repository call returns. Screen-level
 * navigation is signalled through event with the integer codes in the companion object. Opening a
 * specific item is instead handed off as a sticky EventBus post.
 */
package com.miretra.android.flow.onboarding.ui.vm

import analytics.Screen as ScreenName
import android.util.Log
import android.view.View
import android.widget.CompoundButton
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.binding.ActionMethod
import app.onboarding.checklist.ObChecklistDetailsRepo
import com.miretra.android.appdata.dto.onboarding.ObChecklistUiData
import com.miretra.android.longwalksnetwork.model.NetworkResult
import com.miretra.android.lwcore.model.UserStreakBadgeResponse
import com.miretra.android.repository.UserRepo
import app.analytics4.ChecklistDismissedEvent
import kotlinx.coroutines.launch
import app.dispatch.EventBus
import app.image.DateUtils
import com.miretra.android.base.LWBaseViewModel as BaseViewModel

class OBChecklistViewModel : BaseViewModel() {
    /**
     * Resolved from Koin on first access; LazyThreadSafetyMode.NONE does no locking, so first
     * access is expected on one thread.
     */
    private val checklistService: ObChecklistDetailsRepo by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get()
    }

    private val userRepo: UserRepo by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get()
    }

    private val checklistUiLiveData by lazy { MutableLiveData<ObChecklistUiData>() }
    private val streakBadgeLiveData = MutableLiveData<UserStreakBadgeResponse>()
    private val streakBadgeResponse: LiveData<UserStreakBadgeResponse> = streakBadgeLiveData
    private val eventLiveData by lazy { MutableLiveData<Int>() }
    private val dontShowAgainLiveData by lazy { MutableLiveData(false) }
    val mChecklistUiData: LiveData<ObChecklistUiData> get() = checklistUiLiveData
    val userStreakBadgeResponse get() = streakBadgeResponse
    val event: LiveData<Int> get() = eventLiveData
    val dontShowAgain: LiveData<Boolean> get() = dontShowAgainLiveData

    fun fetchChecklistData() {
        postLoaderStatusLoading()
        viewModelScope.launch {
            // The date is passed as the pattern yyyy-MM-dd. The error lambda clears loading and
            // dispatches the error; a null response leaves the current checklist data untouched.
            val response = checklistService.getObChecklistDetails(DateUtils.formatNow("yyyy-MM-dd")) {
                mutableLoading.value = false
                dispatchOnError(it)
            }
            setLoaderStatusSuccess()
            response?.let { checklistUiLiveData.value = it }
        }
        setLoaderStatusSuccess()
    }

    // Opens the first incomplete checklist item, or navigates back once every task is done.
    fun onContinueCtaClicked(view: View) {
        // If the UI data is not loaded, both counts are null and compare equal, so the else branch
        // navigates back. With 3 of 5 tasks completed, the checklist is opened instead.
        val shouldOpenChecklist = mChecklistUiData.value?.completedTask != mChecklistUiData.value?.totalTask
        if (shouldOpenChecklist) {
            val index = mChecklistUiData.value?.obDetails?.indexOfFirst { !it.data.iscompleted }
            // indexOfFirst gives -1 when every item is flagged completed even though the counts
            // differ; in that case nothing happens.
            if (index != null && index != -1) {
                val updateData = mChecklistUiData.value?.obDetails?.get(index)
                updateData?.data?.apply {
                    // One-based position, so the first incomplete item at index 0 is reported as
                    // 1.
                    itemPositionOnScreen = index + 1
                    clickMethod = ActionMethod.CONTINUE
                }
                updateData?.also {
                    // Posted as sticky so a subscriber that registers after this call still
                    // receives the type-and-data pair.
                    EventBus.postSticky(1115, it.type to it.data)
                }
            }
        } else {
            eventLiveData.value = OpenChecklistParentPage.NAVIGATE_BACK_TO_NH
        }
    }

    fun fetchStreakData() {
        postLoaderStatusLoading()
        viewModelScope.launch {
            val responseResult = userRepo.getUserStreakData()
            setLoaderStatusSuccess()
            try {
                when (responseResult) {
                    is NetworkResult.Success -> {
                        streakBadgeLiveData.postValue(responseResult.data)
                    }
                    is NetworkResult.Error -> {
                        // Missing error details fall back to the message "Error" and code 400
                        // before being posted to errorState.
                        val errorMsg = responseResult.error?.message ?: "Error"
                        val httpErrorCode = responseResult.error?.httpCode ?: 400
                        errorState.postValue(errorMsg to httpErrorCode)
                    }
                    // A null result is ignored without touching either LiveData.
                    null -> {}
                }
            } catch (ex: Exception) {
                Log.e(OBChecklistViewModel::class.java.simpleName, ex.message ?: "")
            }
        }
    }

    fun dontShowMeAgain() {
        postLoaderStatusLoading()
        viewModelScope.launch {
            val response = checklistService.disableObChecklist {
                mutableLoading.value = false
                dispatchOnError(it)
            }
            setLoaderStatusSuccess()
            // Navigation back happens only when the disable call returned a non-null response.
            response?.let { eventLiveData.value = OpenChecklistParentPage.NAVIGATE_BACK_TO_NH }
        }
        setLoaderStatusSuccess()
    }

    fun onChecklistToggled(buttonView: CompoundButton, isChecked: Boolean) {
        // Only the checked state is handled; unchecking does nothing. Counts are tracked as -1
        // when checklist data has not loaded.
        if (isChecked) {
            ChecklistDismissedEvent(
                ScreenName.ONBOARDING_CHECKLIST_DETAIL_PAGE,
                mChecklistUiData.value?.completedTask ?: -1,
                mChecklistUiData.value?.totalTask ?: -1
            ).track()
            eventLiveData.value = OpenChecklistParentPage.CHECKLIST_COLLAPSED
        }
    }

    /**
     * Integer codes emitted through event for the screen to act on.
     */
    companion object OpenChecklistParentPage {
        const val CHECKLIST_COLLAPSED = 1
        const val NAVIGATE_BACK_TO_NH = 2
    }

    fun resetDontShowAgain() {
        dontShowAgainLiveData.value = false
    }
}
