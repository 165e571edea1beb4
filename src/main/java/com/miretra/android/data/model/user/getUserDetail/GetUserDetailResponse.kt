/*
 * Response wrapper with a result and an ApiStatus, both null by default; only result is a var and
 * can be reassigned.
 */
package com.miretra.android.data.model.user.getUserDetail

import com.miretra.android.data.model.ApiStatus

data class GetUserDetailResponse(
    var result: GetUserDetailResult? = null,
    val status: ApiStatus? = null
)
