/*
 * Connects a Play services Task to a suspended coroutine that waits for a token string. A failed
 * task logs a warning and resumes it with null; a successful one resumes it with the result.
 */
package com.miretra.android.flow.home.ui

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CancellableContinuation

/** Resumes the FCM token request with the task's result, or null on failure. */
internal class FcmTokenCompleteListener<TResult>(
    private val continuation: CancellableContinuation<String?>
) : OnCompleteListener<TResult> {
    override fun onComplete(task: Task<TResult>) {
        if (!task.isSuccessful) {
            Log.w("tag", "getInstanceId failed", task.exception)
            continuation.resumeWith(Result.success(null))
            return
        }
        // The cast assumes TResult is a String or null. Any other result type would throw
        // ClassCastException here.
        val fcm = task.result as String?
        Log.d("FCM TOKEN: ", fcm ?: "")
        continuation.resumeWith(Result.success(fcm))
    }
}
