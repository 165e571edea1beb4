package com.miretra.android.flow.home.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.binding.setDmEnabled
import com.cometchat.pro.core.CometChat
import com.cometchat.pro.core.ConversationsRequest
import com.cometchat.pro.exceptions.CometChatException
import com.cometchat.pro.models.Conversation
import com.miretra.android.appdata.dto.response.previousWeek.WeeklyHeader
import com.miretra.android.appdata.dto.response.weeklyHeader.WeekStatus
import com.miretra.android.base.LWBaseViewModel
import com.miretra.android.data.firebase.FirebaseSources
import com.miretra.android.repository.DailyContentRepo
import com.miretra.android.repository.UserRepo
import com.miretra.android.appdata.dto.request.userUpdate.UpdateDmPrivacy
import com.miretra.android.appdata.dto.request.userUpdate.UpdatePrivacySettings
import com.miretra.android.appdata.dto.request.userUpdate.UpdateState
import com.miretra.android.data.model.user.getUserDetail.DmIconInfo
import kotlinx.coroutines.launch
import org.koin.core.component.inject

/**
 * Shared by the Home and Explore tabs (scoped to the activity, or to a previous-week screen with
 * the header it was opened with): the week's days shown as tabs, from GET /api/v1/weekly/header,
 * the selected day, which days have an explore location filter on, and the counts shown on the
 * top bar and the bottom tabs (unread direct messages, pending DM requests, activity, profile).
 */
class HomeContainerVM(
    header: WeeklyHeader? = null,
    private val isBCMT: Boolean = false
) : LWBaseViewModel() {

    private val dailyContentRepo: DailyContentRepo by inject()
    private val userRepo: UserRepo by inject()

    var weekId: String? = header?.weekId

    /**
     * The days of the week, in tab order.
     */
    val weeklyStatusList = ArrayList<WeekStatus>(header?.weekStatus.orEmpty())
    val weekStatusList: List<WeekStatus> get() = weeklyStatusList
    val weeklyStatusListLiveData = MutableLiveData<List<WeekStatus>>()

    /**
     * First: whether the day pager is to be (re)built; second: the header.
     */
    val weeklyHeaderLiveData = MutableLiveData<Pair<Boolean, WeeklyHeader>>()

    var dailyTabCurrentDayPosition = 0
        private set

    /**
     * Week day id to whether the explore feed of that day is filtered by a location.
     */
    val exploreFilterState = HashMap<String, Boolean>()

    val dmUnreadMsgCount = MutableLiveData<Int?>()
    val pendingDmRequestLiveData = MutableLiveData<HashSet<String>?>()
    val activityLiveData: LiveData<Int> = FirebaseSources.registerActivityBadgeObserver()
    val profileTabLiveData: LiveData<Int> = FirebaseSources.registerProfileTabBadgeObserver()
    val dmStateToggleLiveData = MutableLiveData<Boolean>()
    private val dmFeatureExposure = MutableLiveData<Boolean?>()

    init {
        // A previous-week screen is opened with its header; its pager is built from it at once.
        header?.let { weeklyHeaderLiveData.value = Pair(true, it) }
    }

    fun setDailyTabCurrentDayPosition(position: Int) {
        dailyTabCurrentDayPosition = position
    }

    fun getWeekStatus(position: Int): WeekStatus = weeklyStatusList[position]

    fun getWeekStatusNew(position: Int): WeekStatus? = weeklyStatusList.getOrNull(position)

    /**
     * Loads the header of the week weekId names (the current week when null). A previous-week
     * screen keeps the header it was opened with.
     */
    fun fetchWeeklyHeader(shouldSetupPager: Boolean, weekId: String?, isPreviousWeek: Boolean) {
        if (isPreviousWeek && isBCMT) return
        viewModelScope.launch {
            val header = dailyContentRepo.getWeeklyHeader(weekId) { dispatchOnError(it) } ?: return@launch
            this@HomeContainerVM.weekId = header.weekId
            weeklyStatusList.clear()
            weeklyStatusList.addAll(header.weekStatus.orEmpty())
            weeklyStatusListLiveData.value = weeklyStatusList
            weeklyHeaderLiveData.value = Pair(shouldSetupPager, header)
        }
    }

    /**
     * Marks the day with this id as answered.
     */
    fun dailyContentDayTab(weekStatusId: String) {
        weeklyStatusList.firstOrNull { it.id == weekStatusId }?.let {
            it.done = true
            weeklyStatusListLiveData.value = weeklyStatusList
        }
    }

    fun isDMFeatureEnabled(): LiveData<Boolean?> = dmFeatureExposure

    fun updateDMFeatureExposureFlag(flag: Boolean) {
        dmFeatureExposure.value = flag
    }

    /**
     * Sums the unread messages over the user's direct-message conversations.
     */
    fun fetchDmUnreadCount() {
        if (CometChat.getLoggedInUser() == null) return
        ConversationsRequest.ConversationsRequestBuilder().setLimit(50).setConversationType("user").build()
            .fetchNext(object : CometChat.CallbackListener<List<Conversation>>() {
                override fun onSuccess(conversations: List<Conversation>) {
                    dmUnreadMsgCount.postValue(conversations.sumOf { it.unreadMessageCount })
                }

                override fun onError(e: CometChatException) {
                    dmUnreadMsgCount.postValue(null)
                }
            })
    }

    /**
     * Turns direct messages on for this user, as accepted from the DM invitation dialog: the
     * privacy update reaches the backend, and the state it stored is kept.
     */
    fun enabledDm() {
        viewModelScope.launch(coroutineExceptionHandler) {
            userRepo.updateUserProfile(
                UpdatePrivacySettings(privacy = UpdateDmPrivacy(dmToggle = UpdateState(DmIconInfo.DmToggle.State.ON.state))),
                onError = { dispatchOnError(it) }
            )?.let {
                val dmEnabled = it.privacy.dmToggle?.state == DmIconInfo.DmToggle.State.ON.state
                setDmEnabled(dmEnabled)
                dmStateToggleLiveData.value = dmEnabled
            }
        }
    }
}
