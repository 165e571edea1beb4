package com.miretra.android.repository

import com.miretra.android.appdata.NewNetworkManager
import com.miretra.android.appdata.dto.activity.InvitedUsersResponse

/**
 * Repository function getInvitedUsers.
 */
suspend fun UserRepo.getInvitedUsers(cursor: String): InvitedUsersResponse =
    NewNetworkManager.retrofit.getInvitedUsers(cursor)
