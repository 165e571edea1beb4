/*
 * Extends BaseResponse with a required result that can be any type.
 */
package com.miretra.android.appdata.dto.response

import com.miretra.android.longwalksnetwork.model.BaseResponse

data class SignOutResponse(
        var result:Any
) : BaseResponse()
