/*
 * Sends an untyped profile update body through the shared network client and returns its update
 * response unchanged.
 */
package com.miretra.android.repository

import com.miretra.android.appdata.NewNetworkManager
import com.miretra.android.appdata.dto.response.clubs.UpdateUserResponseNewModel

@Suppress("RedundantSuspendModifier")
private suspend fun updateUserProfileNetworkCall(requestBody: Any): UpdateUserResponseNewModel {
    return NewNetworkManager.retrofit.updateUserProfile(requestBody)
}
