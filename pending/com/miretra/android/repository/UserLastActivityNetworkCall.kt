/*
 * Sends a last-activity update for the current session user's id.
 */
package com.miretra.android.repository

import com.miretra.android.appdata.NewNetworkManager
import com.miretra.android.appdata.dto.response.UserLastActivityUpdateDto
import app.binding.AppSession
import app.dispatch.NetworkResult

@Suppress("RedundantSuspendModifier")
private suspend fun userLastActivityNetworkCall(model: UserLastActivityUpdateDto): NetworkResult.Success<Unit> {
    NewNetworkManager.retrofit.userLastActivity(
        AppSession.getUserId(),
        model
    )
    // Reached only when the call returns without throwing; the call's response is not inspected.
    return NetworkResult.Success(Unit)
}
