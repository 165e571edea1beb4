/*
 * Logs the outcome of a Google sign-out task, warning with its exception on failure.
 */
package com.miretra.android

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * This is just for logging the result
 */
internal class GmailLogoutListener : OnCompleteListener<Void> {

    override fun onComplete(task: Task<Void>) {
        if (!task.isSuccessful) {
            Log.w("LwBaseFrag", "gmail logout failed", task.exception)
        } else {
            Log.i("LwBaseFrag", "gmail logout status ${task.isComplete}")
        }
    }

    /**
     * One instance with no state, shared by every sign-out call.
     */
    companion object {
        val instance = GmailLogoutListener()
    }
}
