/*
 * Sends an untyped user update model through the shared network client's update call and returns
 * the resulting response unchanged.
 */
package com.miretra.android.repository

import com.miretra.android.appdata.NewNetworkManager
import com.miretra.android.appdata.dto.response.clubs.UpdateUserResponseNewModel

@Suppress("RedundantSuspendModifier")
private suspend fun updateUserRequestNetworkCall(userUpdateRequestModel: Any): UpdateUserResponseNewModel {
    return NewNetworkManager.retrofit.updateUser(userUpdateRequestModel)
}
