package com.miretra.android.flow.home.ui

import app.binding.runOnUi
import kotlinx.coroutines.CoroutineScope

// Runs the update snackbar block through the shared coroutine helper.
internal class PopupUpdateSnackbarScope(private val activity: HomeNewActivity) : suspend (CoroutineScope) -> Unit {
    /**
     * Hands the snackbar block to runOnUi; the scope argument itself goes unused.
     */
    override suspend operator fun invoke(scope: CoroutineScope) { runOnUi(PopupUpdateSnackbar(activity)) }
}
