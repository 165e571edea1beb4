/*
 * Provides a one-shot timeout for waiting on remote config. waitForRemoteConfigSync schedules a
 * Timer that, after mRemoteConfigSyncWaitTimeOut milliseconds, posts GO_TO_NEXT_SCREEN to EVENT;
 * stopRemoteConfigSyncWait cancels it.
 */
package com.miretra.android.flow.splash.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.miretra.android.base.LWBaseViewModel
import java.util.Timer
import java.util.TimerTask

class SplashViewModel:LWBaseViewModel() {

    companion object {
        const val GO_TO_NEXT_SCREEN = 1
    }

    var mRemoteConfigSyncWaitTimer: Timer? = null
    var mRemoteConfigSyncWaitTimeOut = 2000L

    private val _EVENT by lazy { MutableLiveData<Int>() }
    val EVENT: LiveData<Int>
        get() = _EVENT

    fun stopRemoteConfigSyncWait() {
        mRemoteConfigSyncWaitTimer?.cancel()
        mRemoteConfigSyncWaitTimer = null
    }

    fun waitForRemoteConfigSync() {
        // Cancels any earlier timer, so at most one timeout is pending.
        stopRemoteConfigSyncWait()
        Timer().also { mRemoteConfigSyncWaitTimer = it }.schedule(object : TimerTask() {
            override fun run() {
                // postValue is needed because TimerTask runs on the timer's own background thread.
                _EVENT.postValue(GO_TO_NEXT_SCREEN)
                stopRemoteConfigSyncWait()
            }
        }, mRemoteConfigSyncWaitTimeOut)
    }

}
