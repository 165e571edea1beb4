package com.miretra.android.flow.home.ui

import com.miretra.android.lwcommonui.model.UserLocationModel
import kotlinx.coroutines.CoroutineScope

// Coroutine block that waits for the activity's location check and update.
internal class AwaitLocationResult(private val activity: HomeNewActivity) : suspend (CoroutineScope) -> Pair<Boolean, UserLocationModel> {
    /**
     * Passes the activity's result pair through unchanged and ignores the scope argument.
     */
    override suspend operator fun invoke(scope: CoroutineScope): Pair<Boolean, UserLocationModel> = activity.checkAndUpdateLocation()
}
