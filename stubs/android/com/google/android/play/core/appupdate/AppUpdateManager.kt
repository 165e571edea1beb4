// Plain stand-in for Play In-App Update (com.google.android.play:core): with no Play Store here every
// check answers "no update available", so no update flow starts and no install state changes; only a
// test's own call sets updateAvailable, and then an update flow downloads at once (DOWNLOADED) and
// completeUpdate installs it.
package com.google.android.play.core.appupdate

import android.app.Activity
import android.content.Context
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.tasks.Task

class AppUpdateInfo internal constructor(private val availability: Int, private val status: Int) {
    fun updateAvailability(): Int = availability
    fun installStatus(): Int = status
    fun isUpdateTypeAllowed(appUpdateType: Int): Boolean = availability == UpdateAvailability.UPDATE_AVAILABLE
}

interface AppUpdateManager {
    val appUpdateInfo: Task<AppUpdateInfo>
    fun registerListener(listener: InstallStateUpdatedListener)
    fun unregisterListener(listener: InstallStateUpdatedListener)
    fun startUpdateFlowForResult(appUpdateInfo: AppUpdateInfo, appUpdateType: Int, activity: Activity, requestCode: Int): Boolean
    fun completeUpdate(): Task<Void>
}

object AppUpdateManagerFactory {
    /** Whether Play offers a newer version; only a test's own call sets it. */
    @JvmStatic
    var updateAvailable = false

    @JvmStatic
    fun create(context: Context): AppUpdateManager = object : AppUpdateManager {
        private val listeners = mutableSetOf<InstallStateUpdatedListener>()
        override val appUpdateInfo: Task<AppUpdateInfo>
            get() = Task.of(AppUpdateInfo(
                if (updateAvailable) UpdateAvailability.UPDATE_AVAILABLE else UpdateAvailability.UPDATE_NOT_AVAILABLE,
                InstallStatus.UNKNOWN))
        override fun registerListener(listener: InstallStateUpdatedListener) { listeners.add(listener) }
        override fun unregisterListener(listener: InstallStateUpdatedListener) { listeners.remove(listener) }
        override fun startUpdateFlowForResult(appUpdateInfo: AppUpdateInfo, appUpdateType: Int, activity: Activity, requestCode: Int): Boolean {
            if (!appUpdateInfo.isUpdateTypeAllowed(appUpdateType)) return false
            listeners.toList().forEach { it.onStateUpdate(InstallState(InstallStatus.DOWNLOADED)) }
            return true
        }
        override fun completeUpdate(): Task<Void> {
            updateAvailable = false
            listeners.toList().forEach { it.onStateUpdate(InstallState(InstallStatus.INSTALLED)) }
            return Task.of(null)
        }
    }
}
