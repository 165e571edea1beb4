/*
 * A BaseResponse with an optional SignInResultModel result, null by default.
 */
package com.miretra.android.appdata.dto.response

import com.miretra.android.longwalksnetwork.model.BaseResponse

data class UserRegisterModel(
    var result: SignInResultModel? = null,

    ) : BaseResponse()
