/*
 * Holds an optional sign-in result and a status, both null by default.
 */
package com.miretra.android.data.model

import com.miretra.android.appdata.dto.response.SignInResultModel

data class CheckUserExist(
    var result: SignInResultModel? = null,
    var status: Status? = null
)
