package com.miretra.android.flow.user.me

import kotlinx.coroutines.delay
import app.dispatch.LoaderStatus

// Dismisses the QR tooltip after five seconds.
internal suspend fun qrToolTipCoroutine(loaderStatus:LoaderStatus?){
    delay(5000)
    // Cancelling the caller during the delay skips the dismiss; null status does nothing.
    loaderStatus?.dismiss()
}
