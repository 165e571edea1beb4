// Plain stand-in for Play In-App Update's install state (com.google.android.play:core); the update
// stand-in reports one only for an update a test has made available (see AppUpdateManager.kt).
package com.google.android.play.core.install

class InstallState internal constructor(private val status: Int) {
    fun installStatus(): Int = status
}

fun interface InstallStateUpdatedListener {
    fun onStateUpdate(installState: InstallState)
}
