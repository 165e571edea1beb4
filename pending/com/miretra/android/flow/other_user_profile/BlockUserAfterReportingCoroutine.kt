/*
 * Sends a "report" relationship change for the given user and reason through the repository. On
 * success the returned data is posted to the blocked-user live data; on error it is only logged.
 */
package com.miretra.android.flow.other_user_profile

import app.dispatch.DebugLog
import com.miretra.android.appdata.dto.requestDto.FriendRequestResponseDto
import com.miretra.android.longwalksnetwork.model.NetworkResult

internal suspend fun OtherUserDetailsViewModel.blockUserAfterReporting(to: String, reason: String) {
    val updateRSRequestDto = FriendRequestResponseDto(
        toRequestee = to, reasonToReport = reason, relationAction = "report"
    )

    when (val resourceRes = userRepo.changeRelationShip(updateRSRequestDto)) {
        is NetworkResult.Success -> {
            // postValue is usable from a background thread, so observers see the data on the main
            // thread later.
            _blockedUserSuccessLiveData.postValue(resourceRes.data)
        }
        is NetworkResult.Error -> {
            DebugLog.logDebug(
                TAG, "<<<<< error in updating relationship"
            )
        }
        else -> {}
    }
}
