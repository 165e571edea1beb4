/*
 * Fetches user detail by id and activityId, adding two values read from RemoteConfigManager on
 * each call.
 */
package com.miretra.android.repository

import com.miretra.android.appdata.NewNetworkManager
import com.miretra.android.data.model.user.getUserDetail.GetUserDetailResponse
import app.remoteconfig2.RemoteConfigManager

/**
 * If getProfileInviteCard returns null, card_validity is passed as null instead of failing.
 */
suspend fun UserRepo.getUserDetail(id: String, activityId: String): GetUserDetailResponse =
    NewNetworkManager.retrofit.getUserDetail(
        id, activityId,
        RemoteConfigManager.isProfileEmojiDrawerVisible,
        RemoteConfigManager.getProfileInviteCard()?.card_validity,
    )
