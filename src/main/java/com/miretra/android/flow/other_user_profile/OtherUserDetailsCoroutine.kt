/*
 * Fetches the details of the user held in the view model's userId, also sending the id from
 * AppUtils.getUserId(). The repository's network result is returned unchanged.
 */
package com.miretra.android.flow.other_user_profile

import app.binding.AppUtils
import com.miretra.android.appdata.dto.response.BaseResponseDataGeneral
import com.miretra.android.appdata.dto.response.remind.UserBriefModel
import com.miretra.android.longwalksnetwork.model.NetworkResult

internal suspend fun OtherUserDetailsViewModel.loadOtherUserDetails(): NetworkResult<BaseResponseDataGeneral<UserBriefModel>>? {
    return userRepo.fetchOtherUserDetails(
        AppUtils.getUserId(), userId
    ).let {
        it
    }
}
