/*
 * Shows a long snackbar on the home screen's root layout announcing a downloaded update, with a
 * restart action that completes the in-app update through the activity's helper. Because it is a
 * suspend function taking a CoroutineScope, it can be passed straight to coroutine helpers.
 */
package com.miretra.android.flow.home.ui

import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.miretra.android.R
import kotlinx.coroutines.CoroutineScope

// Shows the snackbar that offers to restart once an in-app update has been downloaded.
internal class PopupUpdateSnackbar(private val activity: HomeNewActivity) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Any failure while building or showing the snackbar is logged and swallowed, so the
        // caller's coroutine continues.
        try {
            val snackbar: Snackbar = Snackbar.make(
                activity.findViewById(R.id.cl_home_root),
                activity.getString(R.string.an_update_has_downloaded),
                Snackbar.LENGTH_LONG
            )
            snackbar.setAction(activity.getString(R.string.restart_all_caps)) { view: View? -> completeUpdate(activity, view) }
            snackbar.setActionTextColor(ContextCompat.getColor(snackbar.context, R.color.colorAccent))
            snackbar.show()
        } catch (e: Exception) {
            Log.e("tag", "inAppUpdate popupSnackbarForCompleteUpdate: ", e)
        }
    }
    private fun completeUpdate(activity: HomeNewActivity, view: View?) {
        // If the activity has no update helper, the safe call turns the restart tap into a no-op.
        activity.inAppUpdatedHelper?.completeUpdate()
    }
}
