/*
 * Runs a Google Play in-app update check for an activity and reports when a flexible update has
 * finished downloading. startUpdateCheck creates the AppUpdateManager, registers stateListener and
 * then asks for update info. If an update is available, it starts a flexible flow when allowed,
 * falling back to an immediate one. After onInAppUpdateComplete fires, the host calls
 * completeUpdate, and release drops the listener and the references it holds.
 */
package com.miretra.android.flow.home.ui

import android.app.Activity
import android.content.IntentSender
import android.util.Log
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import app.dispatch.DebugLog

/**
 * Both properties are nullable so that release can clear them; with a null activity,
 * startUpdateCheck leaves the manager null and every call becomes a no-op.
 */
class InAppUpdateHelper(var activity: Activity?, var listener: InAppUpdateListener?) {

    /**
     * The manager is set only by startUpdateCheck, so completeUpdate and release do nothing before
     * that call.
     */
    private var appUpdateManager: AppUpdateManager? = null

    interface InAppUpdateListener {
        fun onInAppUpdateComplete()
    }

    companion object


    // Create a listener to track request state updates.
    private val stateListener = object : InstallStateUpdatedListener {
        // The listener is notified of download and install progress for the flow started below.
        override fun onStateUpdate(installState: InstallState) {
            DebugLog.logDebug("update_inapp", "onStateUpdate, state = ${installState.installStatus()}")
            if (installState.installStatus() == InstallStatus.DOWNLOADED) {
                listener?.onInAppUpdateComplete()
            }
            if (installState.installStatus() == InstallStatus.DOWNLOADED ||
                installState.installStatus() == InstallStatus.CANCELED ||
                installState.installStatus() == InstallStatus.FAILED ||
                installState.installStatus() == InstallStatus.INSTALLED
            ) {
                // On any of these final states, the listener unregisters itself from the current
                // manager so it is not called again for this flow.
                appUpdateManager?.unregisterListener(this)
            }
        }
    }

    fun startUpdateCheck() {
        appUpdateManager = activity?.let { AppUpdateManagerFactory.create(it) }
        // The listener is registered before the info request, so a download that is already in
        // progress also reports its states.
        appUpdateManager?.registerListener(stateListener)
        // Returns a task that checks for an update.
        val appUpdateInfoTask = appUpdateManager?.appUpdateInfo

        appUpdateInfoTask?.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val appUpdateInfo: AppUpdateInfo = task.result
                DebugLog.logDebug(
                    "update_inapp",
                    "task.isSuccessful and available = ${appUpdateInfo.updateAvailability()}"
                )
                // Checks that the platform will allow the specified type of update.
                try {
                    // Only UPDATE_AVAILABLE starts a flow; any other availability value falls
                    // through and does nothing.
                    if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                        if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                            // Request the update.
                            activity?.let {
                                // Both flow types use request code 1023, so an activity result
                                // cannot tell them apart by that code.
                                appUpdateManager?.startUpdateFlowForResult(
                                    appUpdateInfo,
                                    AppUpdateType.FLEXIBLE,
                                    it,
                                    1023
                                )
                            }
                        } else if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                            // Request the update.
                            activity?.let {
                                appUpdateManager?.startUpdateFlowForResult(
                                    appUpdateInfo,
                                    AppUpdateType.IMMEDIATE,
                                    it,
                                    1023
                                )
                            }
                        }
                    }
                } catch (e: IntentSender.SendIntentException) {
                    Log.e("InAppUpdatedHelper", "exception during in app update flow: ", e)
                }
            } else {
                DebugLog.logDebug("update_inapp", "task unSuccessful")
            }
        }
    }

    fun completeUpdate(){
        // Once the status is DOWNLOADED, this installs the update, which restarts the app.
        appUpdateManager?.completeUpdate()
    }

    fun release(){
        appUpdateManager?.unregisterListener(stateListener)
        // Clearing the references lets a pending task callback find a null activity and skip
        // starting a flow.
        activity = null
        listener = null

    }



}
