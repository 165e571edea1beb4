package com.miretra.android.flow.home.ui

import com.google.android.gms.tasks.OnCanceledListener
import kotlinx.coroutines.CancellableContinuation

/** Resumes the FCM token request with null when the task is canceled. */
internal class FcmTokenCancelListener(
    private val continuation: CancellableContinuation<String?>
) : OnCanceledListener {
    /**
     * Cancellation resumes with null instead of cancelling the coroutine, matching the failure
     * path.
     */
    override fun onCanceled() {
        continuation.resumeWith(Result.success(null))
    }
}
