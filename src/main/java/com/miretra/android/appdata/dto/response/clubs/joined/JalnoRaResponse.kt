/*
 * Extends BaseResponse with a single answer identifier that may be null.
 */
package com.miretra.android.appdata.dto.response.clubs.joined

import com.miretra.android.longwalksnetwork.model.BaseResponse

data class JalnoRaResponse(
    val answerId: String?
): BaseResponse()
