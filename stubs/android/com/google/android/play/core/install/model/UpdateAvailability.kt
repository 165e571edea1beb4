// Plain stand-in for Play In-App Update's constants (com.google.android.play:core).
package com.google.android.play.core.install.model

/**
 * The library also defines DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS (3), which this stub omits.
 */
object UpdateAvailability {
    const val UNKNOWN = 0
    const val UPDATE_NOT_AVAILABLE = 1
    const val UPDATE_AVAILABLE = 2
}

object AppUpdateType {
    const val FLEXIBLE = 0
    const val IMMEDIATE = 1
}

object InstallStatus {
    const val UNKNOWN = 0
    const val FAILED = 5
    const val CANCELED = 6
    const val INSTALLED = 4
    const val DOWNLOADED = 11
}
