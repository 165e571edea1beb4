/*
 * Loads today's meet-new-friends checklist into LiveData and handles the continue button by
 * opening the first unfinished task or asking the screen to close. The load shows the loader,
 * fetches with the current date as yyyy-MM-dd, and publishes only a non-null result. Fetch errors
 * clear the loading flag and are dispatched. The continue handler works only from the last
 * published checklist value.
 */
package com.miretra.android.flow.recommendation.vm

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.binding.ActionMethod
import app.dispatch.EventBus
import app.image.DateUtils
import com.miretra.android.appdata.dto.onboarding.ObChecklistUiData
import com.miretra.android.base.LWBaseViewModel
import com.miretra.android.lwcore.model.UserStreakBadgeResponse
import com.miretra.android.repository.RecommendationsRepo
import kotlinx.coroutines.launch
import org.koin.core.component.inject

class MeetFriendsChecklistViewModel : LWBaseViewModel() {
    private val recommendationsRepo: RecommendationsRepo by inject()
    private val _mChecklistUiData : MutableLiveData<ObChecklistUiData> by lazy { MutableLiveData() }
    val mChecklistUiData: LiveData<ObChecklistUiData>
        get() = _mChecklistUiData
    private val _userStreakBadgeResponse: MutableLiveData<UserStreakBadgeResponse> = MutableLiveData()
    val userStreakBadgeResponse : LiveData<UserStreakBadgeResponse>  = _userStreakBadgeResponse
    private val _event: MutableLiveData<Int> by lazy { MutableLiveData() }
    val event: LiveData<Int>
        get() = _event

    fun getRecommendationCheckListData() {
        postLoaderStatusLoading()
        viewModelScope.launch {
            val date = DateUtils.formatNow("yyyy-MM-dd")
            val data = recommendationsRepo
                .getMeetNewFriendsChecklist(date, {
                   mutableLoading.value = false
                    dispatchOnError(it)
                })
            setLoaderStatusSuccess()
             data?.let {
                _mChecklistUiData.value = it
            }
        }
    }

    fun onContinueCtaClicked(view: View){
        val completedTask = mChecklistUiData.value?.completedTask
        val totalTask = mChecklistUiData.value?.totalTask
        if (completedTask != totalTask){
            // Open the first task that is not completed yet
            val ob = mChecklistUiData.value?.obDetails
            // indexOfFirst gives -1 when every task is completed, and null when there are no
            // details; in both cases nothing is posted.
            val taskEvent = ob?.indexOfFirst { it.data.iscompleted == false }
            if (taskEvent != null && taskEvent != -1) {
                val data = mChecklistUiData.value?.obDetails?.get(taskEvent)
                // The position is 1-based, so the task at index 0 is reported as position 1.
                data?.data?.itemPositionOnScreen = taskEvent + 1
                data?.data?.clickMethod = ActionMethod.CONTINUE
                data?.let {
                    // The posted data carries the position and the CONTINUE method set just above,
                    // so the receiver knows which task was opened and how.
                    EventBus.postSticky(1115, Pair(data.type, data.data))
                }
            }
        }else {
            // Equal counts mean no task is left to open, and this includes both being null before
            // any load. The view is then told to dismiss.
            _event.value = DISMISS_THIS_VIEW
        }
    }
    companion object {
        const val DISMISS_THIS_VIEW = 2
    }
}
