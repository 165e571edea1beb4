/*
 * Passes an id and search keyword to the shared network client and returns its user search result
 * unchanged.
 */
package com.miretra.android.repository

import com.miretra.android.appdata.NewNetworkManager
import com.miretra.android.appdata.dto.response.search.SearchUserResultDto

@Suppress("RedundantSuspendModifier")
private suspend fun searchUsersNetworkCall(id: String, keyword: String): SearchUserResultDto {
    return NewNetworkManager.retrofit.searchUsers(
        id, keyword,
    )
}
