/*
 * Sends top-banner images, reusing the banner item type from the user-detail response.
 */
package com.miretra.android.appdata.dto.request.userUpdate

import com.miretra.android.data.model.user.getUserDetail.GetUserDetailResult

data class UpdateUserProfileBg(
    val topBanner: List<GetUserDetailResult.Data.ProfileBannerImage>
) : BaseUserUpdateRequest()
